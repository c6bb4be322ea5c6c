/*
 * Holds bindable state for one user item: an optional click listener, an observable name starting
 * empty, a drawable icon and two flags starting false.
 */
package com.elbetia.ruzhisheng.module.home.xmlmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.graphics.drawable.Drawable
import android.view.View
import com.draroro.base.BaseXmlModel

class UserItemXmlModel : BaseXmlModel() {
    var click: View.OnClickListener? = null
    var name = ObservableField("")
    var icon = ObservableField<Drawable>()
    var stateNo = ObservableBoolean(false)
    var stateYes = ObservableBoolean(false)
}
