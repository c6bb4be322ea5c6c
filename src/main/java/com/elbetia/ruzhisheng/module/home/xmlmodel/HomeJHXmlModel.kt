/*
 * Holds bindable values for a home card: a height, type texts, four price strings and a button
 * label, plus three click handlers that the owning screen assigns.
 */
package com.elbetia.ruzhisheng.module.home.xmlmodel

import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.View

import com.draroro.base.BaseXmlModel

class HomeJHXmlModel: BaseXmlModel(){
    var height = ObservableInt(0)
    var type = ObservableField("")
    var typeDes = ObservableField("")
    var price = ObservableField("")
    var price1 = ObservableField("")
    var price2 = ObservableField("")
    var price3 = ObservableField("")
    var btnName = ObservableField("")

    var loanClick: View.OnClickListener? = null
    var modifyClick: View.OnClickListener? = null
    var saleClick: View.OnClickListener? = null
}
