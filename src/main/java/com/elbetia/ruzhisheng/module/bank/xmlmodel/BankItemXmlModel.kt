/*
 * Holds observable state, name and number text, plus item and delete click listeners, for a
 * data-bound list item to read.
 */
package com.elbetia.ruzhisheng.module.bank.xmlmodel

import android.databinding.ObservableField
import android.view.View

import com.draroro.base.BaseXmlModel

class BankItemXmlModel : BaseXmlModel() {
    var state = ObservableField("")
    var name = ObservableField("")
    var number = ObservableField("")
    var itemClick: View.OnClickListener? = null
    var deleteClick: View.OnClickListener? = null
}
