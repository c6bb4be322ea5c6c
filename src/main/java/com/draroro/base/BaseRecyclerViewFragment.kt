/*
 * Sets up the list on each new view, after the base hooks: layout manager, optional decoration,
 * then an adapter whose holders inflate getItemLayoutID(). Reading baseAdapter inside initXmlModel
 * or initCustomView throws, because it is assigned only afterwards. An override of initRecycleView
 * must call super, since the backing field is private.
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

/**
 * A fragment whose binding holds a SuperRecyclerView: each item is getItemLayoutID() bound to the
 * model that initItemXmlModel builds for it.
 */
abstract class BaseRecyclerViewFragment<B : ViewDataBinding> : BaseBindingFragment<B>() {

    private var _baseAdapter: RecyclerAdapter? = null

    val baseAdapter: RecyclerAdapter
        get() = _baseAdapter!!

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycleView()
    }

    open fun initRecycleView() {
        getRecyclerView().setLayoutManager(initLayoutManager())
        // A null result means no decoration. A non-null one is added to the list of the view just
        // created.
        initItemDecoration()?.let { getRecyclerView().addItemDecoration(it) }
        _baseAdapter = object : RecyclerAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerViewHolder {
                val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getItemLayoutID(), parent, false)
                // Runs once per inflated holder, before any item is bound, so it suits listeners
                // and fixed setup rather than per-item state.
                initViewHolderView(binding)
                return object : RecyclerViewHolder(binding) {
                    override fun initXmlModel(any: Any?): BaseXmlModel = initItemXmlModel(any, binding)
                }
            }
        }
        getRecyclerView().adapter = baseAdapter
    }

    open fun initItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    /**
     * called with each item's binding as it is inflated
     */
    open fun initViewHolderView(binding: ViewDataBinding) {
    }

    abstract fun initLayoutManager(): RecyclerView.LayoutManager

    abstract fun getRecyclerView(): SuperRecyclerView

    abstract fun getItemLayoutID(): Int

    abstract fun initItemXmlModel(item: Any?, binding: ViewDataBinding): BaseXmlModel
}
