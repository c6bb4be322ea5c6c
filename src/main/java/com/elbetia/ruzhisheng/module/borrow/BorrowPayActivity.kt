/*
 * Shows the repayment screen for one Borrow and starts either a full payment or a 1-, 3- or 7-day
 * renewal for it. The Borrow arrives as an intent extra, is read in initIntentData, and
 * initXmlModel turns its amounts and renewal flags into display strings and click handlers on a
 * bound BorrowPayXmlModel. Each pay or renew click calls doPay, which creates an order, hands it
 * to the Alipay or LianLian flow picked by the model's isAliPay flag, reports success back to the
 * server, then closes the screen.
 */
package com.elbetia.ruzhisheng.module.borrow

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View

import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.api.DataManager
import com.elbetia.ruzhisheng.api.data.Borrow
import com.elbetia.ruzhisheng.app.Constants
import com.elbetia.ruzhisheng.databinding.ActivityBorrowPayBinding
import com.elbetia.ruzhisheng.module.borrow.xmlmodel.BorrowPayXmlModel
import com.elbetia.ruzhisheng.module.web.WebActivity
import com.elbetia.ruzhisheng.pay.Pay
import com.draroro.base.BaseBindingActivity
import com.draroro.utils.JSONUtils
import com.draroro.utils.toast

class BorrowPayActivity : BaseBindingActivity<ActivityBorrowPayBinding>() {

    companion object {
        /**
         * A null borrow is allowed; the extra is then null and the screen shows "null" amounts
         * with renewal options off.
         */
        fun start(activity: Activity, borrow: Borrow?) {
            activity.startActivity(Intent(activity, BorrowPayActivity::class.java).apply {
                putExtra(Constants.IntentParam.tag, borrow)
            })
        }
    }

    private val xmlModel by lazy { BorrowPayXmlModel() }

    private var borrow: Borrow? = null

    override fun getLayoutID(): Int {
        return R.layout.activity_borrow_pay
    }


    override fun initIntentData() {
        // The cast means the Borrow must have been put in as a Serializable under the same key
        // used by start.
        borrow = intent.getSerializableExtra(Constants.IntentParam.tag) as Borrow?
    }


    /**
     * Depends on borrow having been read by initIntentData; every field is read null-safely, so a
     * missing Borrow never throws here.
     */
    override fun initXmlModel() {
        xmlModel.totleAmount.set(getString(R.string.format_yuan, borrow?.borrowAmount))
        xmlModel.borrowings.set(getString(R.string.format_yuan, borrow?.interest))
        xmlModel.managementFee.set(getString(R.string.format_yuan, borrow?.manageAmount))
        xmlModel.payAmount.set(
                getString(
                        R.string.format_borrow_amount,
                        borrow?.sumAmount
                )
        )

        // Both renewal flags fall back to false when borrow is null, which keeps the renewal
        // controls off.
        xmlModel.canRenew.set(borrow?.canContinueBorrow ?: false)
        if (borrow != null && borrow!!.canContinueBorrow) {
            xmlModel.renewAmount.set(
                    getString(
                            R.string.format_borrow_renew,
                            borrow?.continueAmount
                    )
            )
        } else {
            xmlModel.renewAmount.set("")
        }
        xmlModel.openReNew.set(borrow != null && borrow!!.openReNew == 1)
        if (borrow != null && borrow!!.openReNew == 1) {
            // With oneDayAmount 12.5 the label reads the renew1 string followed by "(¥12.5)"; the
            // amount is joined as is, without rounding.
            xmlModel.renew1AmountDes.set(getString(R.string.renew1) + "(¥" + borrow?.oneDayAmount + ")")
            xmlModel.renew3AmountDes.set(getString(R.string.renew3) + "(¥" + borrow?.threeDayAmount + ")")
        }


        xmlModel.protocolClick = View.OnClickListener { doProtocol() }

        // Day count 0 marks a full payment, so doPay requires the protocol checkbox only on this
        // path.
        xmlModel.payClick = View.OnClickListener { doPay(Constants.OrderType.pay, 0) }


        xmlModel.renewClick = View.OnClickListener { doPay(Constants.OrderType.reNew, 7) }

        xmlModel.renew1Click = View.OnClickListener { doPay(Constants.OrderType.reNew, 1) }

        xmlModel.renew3Click = View.OnClickListener { doPay(Constants.OrderType.reNew, 3) }

        // The later sets below overwrite totleAmount, borrowings, payAmount and renewAmount, so
        // those final values are what the bound layout ends up showing.
        binding?.xmlmodel = xmlModel


        xmlModel.totleAmount.set(getString(R.string.format_yuan, borrow?.sumBackAmount))

        xmlModel.borrowings.set(getString(R.string.format_yuan, borrow?.daySumAmount))

        xmlModel.managementFee.set(getString(R.string.format_yuan, borrow?.manageAmount))

        // %.2f rounds to two places, e.g. a sumAmount of 1234.5 shows as 1234.50; a null amount
        // prints as "null".
        xmlModel.payAmount.set(String.format("终止合同需支付总额：%.2f", borrow?.sumAmount))

        xmlModel.renewAmount.set(String.format("续租总额：%.2f", borrow?.continueAmount))

        // Splits the termination total into phone market value and unpaid rent.
        xmlModel.payAmountDes.set(String.format("(手机市值：%.2f;未付租金：%.2f)", borrow?.sumBackAmount, borrow?.daySumAmount))

        xmlModel.renewAmountDes.set(String.format("(未付租金：%.2f)", borrow?.daySumAmount))

    }

    private fun doProtocol() {
        // Uses the first saved login entry as the phone, or an empty string when none is stored.
        val phone =
                if (DataManager.instance.loginInfo.size > 0) DataManager.instance.loginInfo[0] else ""
        if (!TextUtils.isEmpty(DataManager.instance.config?.agreeUrl2)) {
            WebActivity.start(
                    this,
                    getString(R.string.detail_repay),
                    DataManager.instance.config?.agreeUrl2 + "?token=" + DataManager.instance.token+"&mob="+phone
            )
        } else {
            toast(getString(R.string.toast_error_url))
        }
    }

    private fun doPay(orderType: Int, renewday: Int) {
        //renewday=0 为支付，7、3、1 为续租天数
        if (renewday == 0 && !xmlModel.isChecked.get()) {
            toast(getString(R.string.toast_please_agree_protocol))
            return
        }

        // The pay method is read at click time, and the success handler reads isAliPay again, so
        // both calls follow the user's current choice.
        val payType = if (xmlModel.isAliPay.get()) Constants.PayType.ali else Constants.PayType.lianLian
        showLoadingDialog()
        addObservable(Api.instance
                .orderPay(borrow?.id, orderType, payType, renewday)
                .success { data ->
                    if (xmlModel.isAliPay.get()) {
                        Pay()
                                .success {
                                    addObservable(Api.instance
                                            .sendPayResult(borrow?.id, orderType)
                                            .success {
                                                showLoadingDialog(getString(R.string.getPayResult))
                                                // Keeps the result-fetching dialog up for 3000 ms
                                                // before closing the screen.
                                                Handler().postDelayed({
                                                    closeLoadingDialog()
                                                    finish()
                                                }, 3000)
                                            }
                                            .error {
                                                // Even if reporting the result fails, the screen
                                                // closes, because the SDK had already reported
                                                // success.
                                                closeLoadingDialog()
                                                finish()
                                            }
                                    )
                                }
                                .error {
                                    closeLoadingDialog()
                                    // An Alipay failure keeps the screen open and shows the SDK's
                                    // memo text.
                                    toast(it?.memo)
                                }
                                .payAli(this, data.url)
                    } else {
                        Pay()
                                .success {
                                    addObservable(Api.instance
                                            .sendPayResult(borrow?.id, orderType)
                                            .success {
                                                showLoadingDialog(getString(R.string.getPayResult))
                                                Handler().postDelayed({
                                                    closeLoadingDialog()
                                                    finish()
                                                }, 3000)
                                            }
                                            .error {
                                                closeLoadingDialog()
                                                finish()
                                            }
                                    )
                                }
                                .error {
                                    closeLoadingDialog()
                                    // A LianLian failure keeps the screen open and shows its
                                    // ret_msg text.
                                    toast(it?.ret_msg)
                                }
                                .payRepayment(this, JSONUtils.toJson(data))
                    }
                }
                .error {
                    // A failed order request ends the loading dialog and shows the exception
                    // message, and no payment SDK is started.
                    closeLoadingDialog()
                    toast(it.message)
                })
    }

}
