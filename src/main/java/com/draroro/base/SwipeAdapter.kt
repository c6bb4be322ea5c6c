/*
 * Keeps the rows in data and maps adapter calls onto it. Each bind hands data[position] to the
 * holder, and every mutator notifies the RecyclerView after changing the list.
 */
package com.draroro.base

import com.malinskiy.superrecyclerview.swipe.BaseSwipeAdapter

abstract class SwipeAdapter : BaseSwipeAdapter<SwipeViewHolder>() {

    val data: ArrayList<Any?>? = arrayListOf()

    override fun onBindViewHolder(viewHolder: SwipeViewHolder, position: Int) {
        viewHolder.bindViewHolder(getItem(position))
    }

    fun getItem(position: Int): Any? {
        return if (data == null) null else data[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so an item's id changes whenever rows are inserted or removed
        // before it.
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    fun setData(objects: ArrayList<*>) {
        data!!.clear()
        append(objects)
    }

    fun append(objects: ArrayList<*>) {
        val currentSize: Int = data!!.size
        val appendSize: Int = objects.size
        data.addAll(objects)
        // Only a non-empty append to a non-empty list gets a range insert: 10 items plus 5
        // notifies positions 10 to 14. setData (size 0 after clear) or an empty append falls back
        // to a full refresh.
        if (currentSize > 0 && appendSize > 0) {
            notifyItemRangeInserted(currentSize, appendSize)
        } else {
            notifyDataSetChanged()
        }
    }

    fun add(any: Any) {
        data!!.add(any)
        notifyDataSetChanged()
    }

    fun insert(index: Int, any: Any) {
        data!!.add(index, any)
        notifyDataSetChanged()
    }

    fun set(index: Int, any: Any) {
        // -1 is skipped, so the result of index for a missing item can be passed in directly.
        if (index != -1) {
            data!![index] = any
            notifyDataSetChanged()
        }
    }

    fun remove(any: Any) {
        data!!.remove(any)
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        data!!.removeAt(position)
        notifyDataSetChanged()
    }

    fun index(any: Any): Int {
        return data!!.indexOf(any)
    }

    fun clear() {
        data!!.clear()
        notifyDataSetChanged()
    }

    fun contains(any: Any): Boolean {
        return data?.contains(any) ?: false
    }


}
