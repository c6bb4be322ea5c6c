/*
 * Holds observable name, number and type text, plus add and protocol click listeners, for a
 * data-bound layout to read.
 */
package com.elbetia.ruzhisheng.module.bank.xmlmodel

import android.databinding.ObservableField
import android.view.View

import com.draroro.base.BaseXmlModel

class BankAddXmlModel : BaseXmlModel() {

    var name = ObservableField("")
    var number = ObservableField("")
    var type = ObservableField("")
    var addClick:View.OnClickListener? = null
    var protocolClick:View.OnClickListener? = null
}
