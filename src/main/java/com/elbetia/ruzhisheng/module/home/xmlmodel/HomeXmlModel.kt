/*
 * Holds bindable home summary amounts that show dashes until real values are set, plus a loan
 * click handler assigned by the owner.
 */
package com.elbetia.ruzhisheng.module.home.xmlmodel

import android.databinding.ObservableField
import android.view.View

import com.draroro.base.BaseXmlModel

class HomeXmlModel: BaseXmlModel(){
    var maxLoan = ObservableField("--")
    var canLoan = ObservableField("--元")
    var repay = ObservableField("--元")

    var loanClick: View.OnClickListener? = null

}
