/*
 * Keeps its own item list, replaced by setData or emptied by clear, each followed by a full
 * refresh. Binding hands the item at a position to its holder, which builds the model.
 */
package com.draroro.base

import android.support.v7.widget.RecyclerView

/**
 * The plain (non-swipe) list adapter of BaseRecyclerViewActivity and BaseRecyclerViewFragment.
 */
abstract class RecyclerAdapter : RecyclerView.Adapter<RecyclerViewHolder>() {

    val data: ArrayList<Any?> = arrayListOf()

    override fun onBindViewHolder(viewHolder: RecyclerViewHolder, position: Int) {
        viewHolder.bindViewHolder(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Copies the elements, so later changes to the passed list do not show.
     */
    fun setData(objects: ArrayList<*>) {
        data.clear()
        data.addAll(objects)
        notifyDataSetChanged()
    }

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }
}
