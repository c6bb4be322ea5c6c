/*
 * Holds verification-page state for data binding: three picture strings, personal text fields, a
 * numeric state with its label, and five click listeners.
 */
package com.elbetia.ruzhisheng.module.user.xmlmodel

import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.View

import com.draroro.base.BaseXmlModel

/**
 * 认证页面的XmlModel
 */
class UserAuthXmlModel : BaseXmlModel() {

    /**
     * All five listeners stay null until the page assigns them.
     */
    var pic1Click: View.OnClickListener? = null
    var pic2Click: View.OnClickListener? = null
    var pic3Click: View.OnClickListener? = null
    var helpClick: View.OnClickListener? = null
    var submitClick: View.OnClickListener? = null

    var account = ObservableField<String>("")
    var facePic = ObservableField<String>("")
    var idCardPic01 = ObservableField<String>("")
    var idCardPic02 = ObservableField<String>("")
    var name = ObservableField<String>("")
    /**
     * Starts at 0 with an empty stateText; this class does not keep the two in step.
     */
    var state = ObservableInt(0)
    var stateText = ObservableField<String>("")
    var idCardNo = ObservableField<String>("")
    var workTime = ObservableField<String>("")
    var callNumber = ObservableField<String>("")
}
