/*
 * Row model for one borrow in the repay list; RepayFragment fills the text, colour and click, and
 * statusColor stays 0 until set.
 */
package com.elbetia.ruzhisheng.module.home.xmlmodel

import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.View

import com.draroro.base.BaseXmlModel

class RepayItemXmlModel: BaseXmlModel(){
    var repay = ObservableField("")
    var timer = ObservableField("")
    var status = ObservableField("")
    var statusColor = ObservableInt(0)
    var itemClick: View.OnClickListener? = null
}
