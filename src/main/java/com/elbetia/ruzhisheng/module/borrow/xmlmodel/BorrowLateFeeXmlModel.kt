/*
 * Holds the late fee amount, period and type as observable strings, empty until set, for a bound
 * layout.
 */
package com.elbetia.ruzhisheng.module.borrow.xmlmodel

import android.databinding.ObservableField

import com.draroro.base.BaseXmlModel

class BorrowLateFeeXmlModel : BaseXmlModel() {

    //滞纳金金额
    val amount = ObservableField<String>("")
    //滞纳金周期
    val timer = ObservableField<String>("")
    //滞纳金类型
    val type = ObservableField<String>("")
}
