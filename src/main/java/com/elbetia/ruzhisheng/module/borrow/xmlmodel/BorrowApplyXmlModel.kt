/*
 * Holds loan application form state for data binding: observable amount, limits, days, photo path
 * and fee strings, all starting empty, an agreement flag starting false, and click listeners left
 * null for other code to assign.
 */
package com.elbetia.ruzhisheng.module.borrow.xmlmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.view.View

import com.draroro.base.BaseXmlModel

/**
 * Observables are val, so updates go through set() and notify bound views; the listener vars are
 * not observed.
 */
class BorrowApplyXmlModel : BaseXmlModel() {

    //申请金额
    val amount = ObservableField<String>("")
    //最小金额
    val min = ObservableField<String>("")
    //最大金额
    val max = ObservableField<String>("")
    //借款天数
    val day = ObservableField<String>("")
    //拍摄照片
    val filePath = ObservableField<String>("")
    //固定费用生成
    val fixedCycle = ObservableField<String>("")
    //借款手续费
    val borrowings = ObservableField<String>("")
    //管理费
    val managementFee = ObservableField<String>("")
    //减借款天数
    var reduceClick: View.OnClickListener? = null
    //加借款天数
    var addClick: View.OnClickListener? = null
    //借款协议
    var protocolClick: View.OnClickListener? = null
    //电子合同
    var electronicContractClick: View.OnClickListener? = null
    //申请贷款
    var confirmClick: View.OnClickListener? = null
    //是否勾选借款协议
    val isChecked = ObservableBoolean(false)

}
