/*
 * Adds a data-bound list to a binding screen. initRecycleView runs only after the base onCreate
 * has run every hook, so reading baseAdapter inside those hooks throws, because its backing field
 * is still null. An override of initRecycleView must call super, since only this code assigns that
 * private field.
 */
package com.draroro.base

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.malinskiy.superrecyclerview.SuperRecyclerView

/**
 * The activity twin of BaseRecyclerViewFragment; the list is set up once the screen's hooks have run.
 */
abstract class BaseRecyclerViewActivity<B : ViewDataBinding> : BaseBindingActivity<B>() {

    private var _baseAdapter: RecyclerAdapter? = null

    val baseAdapter: RecyclerAdapter
        get() = _baseAdapter!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecycleView()
    }

    open fun initRecycleView() {
        getRecyclerView().setLayoutManager(initLayoutManager())
        _baseAdapter = object : RecyclerAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerViewHolder {
                // Inflates with the activity as context and the parent for layout params, without
                // attaching. Each holder keeps its own binding and hands it with the item to
                // initItemXmlModel.
                val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this@BaseRecyclerViewActivity), getItemLayoutID(), parent, false)
                return object : RecyclerViewHolder(binding) {
                    override fun initXmlModel(any: Any?): BaseXmlModel = initItemXmlModel(any, binding)
                }
            }
        }
        getRecyclerView().adapter = baseAdapter
    }

    abstract fun initLayoutManager(): RecyclerView.LayoutManager

    abstract fun getRecyclerView(): SuperRecyclerView

    abstract fun getItemLayoutID(): Int

    abstract fun initItemXmlModel(item: Any?, binding: ViewDataBinding): BaseXmlModel
}
