/*
 * Holds bindable state for a phone selection view: type, colour, size, image, description, price
 * and imei text, all starting empty, and a checked flag starting true, plus five click handlers
 * the owner assigns.
 */
package com.elbetia.ruzhisheng.module.home.xmlmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.view.View

import com.draroro.base.BaseXmlModel

class PhoneXmlModel: BaseXmlModel(){
    var type = ObservableField("")
    var color = ObservableField("")
    var size = ObservableField("")
    var image = ObservableField("")
    var des = ObservableField("")
    var price = ObservableField("")
    var checked = ObservableBoolean(true)
    var imei = ObservableField("")

    var typeClick: View.OnClickListener? = null
    var colorClick: View.OnClickListener? = null
    var sizeClick: View.OnClickListener? = null
    var questionClick: View.OnClickListener? = null
    var confirmClick: View.OnClickListener? = null
}
