/*
 * Binds a row by setting BR.xmlmodel to the model from initXmlModel and applying it at once with
 * executePendingBindings; the default model is null.
 */
package com.draroro.base

import android.databinding.ViewDataBinding

import com.draroro.BR
import com.malinskiy.superrecyclerview.swipe.BaseSwipeAdapter

abstract class SwipeViewHolder(val binding: ViewDataBinding) : BaseSwipeAdapter.BaseSwipeableViewHolder(binding.root){

    open fun bindViewHolder(any: Any?) {
        binding.setVariable(BR.xmlmodel, initXmlModel(any))
        binding.executePendingBindings()
    }

    open fun initXmlModel(any: Any?): BaseXmlModel? {
        return null
    }

}
