/*
 * Binds an item by building a fresh model on every bind, setting it as xmlmodel and flushing
 * bindings at once.
 */
package com.draroro.base

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView

import com.draroro.BR

abstract class RecyclerViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindViewHolder(any: Any?) {
        binding.setVariable(BR.xmlmodel, initXmlModel(any))
        binding.executePendingBindings()
    }

    abstract fun initXmlModel(any: Any?): BaseXmlModel?
}
