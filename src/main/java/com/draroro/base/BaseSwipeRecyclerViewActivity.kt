/*
 * Builds a swipeable list after the base onCreate hooks have run. baseAdapter holds the items, but
 * the list itself gets a WrapperAdapter around it. Positions seen by the list are therefore
 * shifted past any header row, while baseAdapter keeps its own positions. Data changes go to
 * baseAdapter, and the wrapper relays them. Reading baseAdapter before initRecycleView throws.
 */
package com.draroro.base

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.malinskiy.superrecyclerview.SuperRecyclerView
import com.malinskiy.superrecyclerview.swipe.SwipeLayout
import com.draroro.superrecyclerview.WrapperAdapter

/**
 * The activity twin of BaseSwipeRecyclerViewFragment: items carry a SwipeLayout
 * (@id/recyclerview_swipe) and the list is wrapped so that footers can be added.
 */
abstract class BaseSwipeRecyclerViewActivity<B : ViewDataBinding> : BaseBindingActivity<B>() {

    private var _baseAdapter: SwipeAdapter? = null

    val baseAdapter: SwipeAdapter
        get() = _baseAdapter!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecycleView()
    }

    open fun initRecycleView() {
        getRecyclerView().setLayoutManager(initLayoutManager())
        _baseAdapter = object : SwipeAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): SwipeViewHolder {
                val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this@BaseSwipeRecyclerViewActivity), getItemLayoutID(), parent, false)
                val holder = object : SwipeViewHolder(binding) {
                    override fun initXmlModel(any: Any?): BaseXmlModel = initItemXmlModel(any, binding)
                }
                // Runs after the holder is built, so its swipe layout is ready. It runs once per
                // inflated holder rather than per bound item.
                initViewHolderView(binding, holder.swipeLayout)
                return holder
            }
        }
        // The wrapper observes baseAdapter, so notifications on baseAdapter reach the list with
        // positions moved past the header.
        getRecyclerView().adapter = WrapperAdapter(this, baseAdapter)
    }

    /**
     * called with each item's binding and its swipe layout as it is inflated
     */
    open fun initViewHolderView(binding: ViewDataBinding, swipeLayout: SwipeLayout) {
    }

    abstract fun initLayoutManager(): RecyclerView.LayoutManager

    abstract fun getRecyclerView(): SuperRecyclerView

    abstract fun getItemLayoutID(): Int

    abstract fun initItemXmlModel(item: Any?, binding: ViewDataBinding): BaseXmlModel

    /**
     * Valid only while the list's adapter is the wrapper installed above. Any other adapter makes
     * the cast throw. The footer shows as one extra row after the items.
     */
    fun addFooterView(footerView: View) {
        (getRecyclerView().adapter as WrapperAdapter).addFooterView(footerView)
    }
}
