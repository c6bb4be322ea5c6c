/*
 * Backs the repayment screen's bindings: amount and explanation strings, plus payment method,
 * agreement and renewal flags, are held as observables alongside click listeners. The pay, renew
 * and protocol listeners stay null until assigned elsewhere, while the two payment method
 * listeners are built in and flip isAliPay.
 */
package com.elbetia.ruzhisheng.module.borrow.xmlmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.view.View

import com.draroro.base.BaseXmlModel

class BorrowPayXmlModel : BaseXmlModel() {

    //应还金额
    val totleAmount = ObservableField<String>("")
    //借款手续费
    val borrowings = ObservableField<String>("")
    //管理费
    val managementFee = ObservableField<String>("")
    //立即还款金额
    val payAmount = ObservableField<String>("")
    //立即还款金额说明
    val payAmountDes = ObservableField<String>("")
    //续期金额
    val renewAmount = ObservableField<String>("")
    //续期金额说明
    val renewAmountDes = ObservableField<String>("")
    //是否选中支付宝
    val isAliPay = ObservableBoolean(true)

    //立即还款按钮
    var payClick: View.OnClickListener? = null
    //续期按钮
    var renewClick: View.OnClickListener? = null
    //协议
    var protocolClick: View.OnClickListener? = null
    //支付宝选中
    var aliPayClick: View.OnClickListener = object : View.OnClickListener {
        // isAliPay starts true, so Alipay is selected until unionPayClick runs; whichever of the
        // two listeners fired last decides the method.
        override fun onClick(v: View?) {
            isAliPay.set(true)
        }
    }
    //银联支付选中
    var unionPayClick: View.OnClickListener = object : View.OnClickListener {
        // Setting false selects UnionPay; ObservableBoolean skips notifying when the value is
        // already false.
        override fun onClick(v: View?) {
            isAliPay.set(false)
        }
    }
    //是否确认协议
    var isChecked = ObservableBoolean(false)
    //续期是否可点击
    var canRenew = ObservableBoolean(false)
    //是否开启了续借
    val openReNew = ObservableBoolean(true)
    //选择下一期续借
    var renew1Click: View.OnClickListener? = null
    //下一期续借
    val renew1AmountDes = ObservableField<String>("")
    //选择后两期续借
    var renew3Click: View.OnClickListener? = null
    //后两期续借
    val renew3AmountDes = ObservableField<String>("")

}
