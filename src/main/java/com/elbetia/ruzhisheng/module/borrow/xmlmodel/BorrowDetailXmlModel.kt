/*
 * Holds loan order detail values for data binding: an integer order state starting at 0, a repaid
 * flag, money, date, fee and due amount strings starting empty, and two click listeners left null
 * until assigned.
 */
package com.elbetia.ruzhisheng.module.borrow.xmlmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.View

import com.draroro.base.BaseXmlModel

/**
 * Fields are var, so replacing an observable instead of calling set() leaves bound views watching
 * the old one.
 */
class BorrowDetailXmlModel : BaseXmlModel() {
    //订单状态
    var state = ObservableInt(0)
    //延期按钮
    var borrowClick: View.OnClickListener? = null
    //滞纳金详情
    var lateFeeClick: View.OnClickListener? = null
    //是否已还款
    var isRepayed = ObservableBoolean(false)
    //实际金额
    var money = ObservableField<String>("")
    //日期
    var date = ObservableField<String>("")
    //借款
    var borrowMoney = ObservableField<String>("")
    //到账金额
    var accountAmount = ObservableField<String>("")
    //借款周期
    var borrowDeadline = ObservableField<String>("")
    //利息
    var interestMoney = ObservableField<String>("")
    //服务费
    var serviceCharge = ObservableField<String>("")
    //应还金额
    var wyqzj = ObservableField<String>("")
    //滞纳金
    var lateFee = ObservableField<String>("")
}
