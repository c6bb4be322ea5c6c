/*
 * Shows one borrow's details through a data-binding model. The Borrow passed in the intent is
 * shown first, and each onStart reloads it by id from Api and redraws it. refreshView is the
 * single place that copies borrow fields into the model. One click listener opens the pay screen,
 * but only in one state; the other opens the late-fee screen by id.
 */
package com.elbetia.ruzhisheng.module.borrow

import android.app.Activity
import android.content.Intent
import android.view.View

import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.api.data.Borrow
import com.elbetia.ruzhisheng.app.Constants
import com.elbetia.ruzhisheng.databinding.ActivityBorrowDetailBinding
import com.elbetia.ruzhisheng.module.borrow.xmlmodel.BorrowDetailXmlModel
import com.draroro.api.ApiException
import com.draroro.base.BaseBindingActivity

import io.reactivex.functions.Consumer

/**
 * 还款详情页面
 */
class BorrowDetailActivity : BaseBindingActivity<ActivityBorrowDetailBinding>() {

    private val xmlModel: BorrowDetailXmlModel by lazy {
        BorrowDetailXmlModel()
    }


    /**
     * Starts as the intent copy and is replaced by each successful detail reload; it is null when
     * no extra was given.
     */
    private var borrow: Borrow? = null


    companion object {
        /**
         * Passes the whole Borrow as a serializable extra under Constants.IntentParam.tag, which
         * initIntentData reads back.
         */
        fun start(activity: Activity, borrow: Borrow) {
            val intent = Intent(activity, BorrowDetailActivity::class.java)
                    .putExtra(Constants.IntentParam.tag, borrow)
            activity.startActivity(intent)
        }
    }


    override fun initIntentData() {
        borrow = intent.getSerializableExtra(Constants.IntentParam.tag) as Borrow?
    }

    override fun initXmlModel() {
        // Fills the model from the intent copy before any network result arrives, so the screen is
        // not blank while loading; this needs borrow to have been read by initIntentData already.
        refreshView()
        xmlModel.borrowClick = View.OnClickListener {
            doBorrow()
        }
        xmlModel.lateFeeClick = View.OnClickListener {
            doLateFee()
        }
        binding?.xmlmodel = xmlModel
    }

    private fun refreshView() {
        xmlModel.state.set(borrow?.state ?: 0)
        xmlModel.money.set(getString(R.string.format_money, borrow?.borrowAmount))
        // Picks texts by state: repaid shows the done tip and the date range; either borrowed
        // state shows the due date from endDate plus the range; any other state shows stateMark
        // with no range.
        if (borrow?.state == Constants.BorrowState.hasRepay) {
            xmlModel.isRepayed.set(true)
            xmlModel.date.set(getString(R.string.tip_repay_done))
            xmlModel.borrowDeadline.set(getString(R.string.borrowStartEndTimerFormat, borrow?.borrowDate, borrow?.endDate))

        } else if (borrow?.state == Constants.BorrowState.hasBorrow || borrow?.state == Constants.BorrowState.hasBorrow1) {
            xmlModel.date.set(getString(R.string.tip_repay_format, borrow?.endDate))
            xmlModel.isRepayed.set(false)
            xmlModel.borrowDeadline.set(getString(R.string.borrowStartEndTimerFormat, borrow?.borrowDate, borrow?.endDate))
        } else {
            xmlModel.isRepayed.set(false)
            xmlModel.date.set(borrow?.stateMark)
            xmlModel.borrowDeadline.set("")

        }
        xmlModel.borrowMoney.set(getString(R.string.format_money, borrow?.borrowAmount))
        xmlModel.interestMoney.set(getString(R.string.format_money, borrow?.interest))
        xmlModel.serviceCharge.set(getString(R.string.format_money, borrow?.manageAmount))
        xmlModel.lateFee.set(getString(R.string.format_money, borrow?.lateFee))
        //当前详情

        xmlModel.accountAmount.set(getString(R.string.format_money, borrow?.accountAmount))
        // These run after the sets above, so interestMoney, serviceCharge and lateFee end up
        // showing dayAmount, sumBackAmount and amerceLateFee, while wyqzj takes lateFee.
        xmlModel.interestMoney.set(getString(R.string.format_money, borrow?.dayAmount))
        xmlModel.serviceCharge.set(getString(R.string.format_money, borrow?.sumBackAmount))
        xmlModel.wyqzj.set(getString(R.string.format_money, borrow?.lateFee))
        xmlModel.lateFee.set(getString(R.string.format_money, borrow?.amerceLateFee))


    }

    override fun onStart() {
        super.onStart()
        showLoadingDialog()
        // Runs on every start, so returning from the pay or late-fee screen reloads fresh data; on
        // error only the dialog closes and the last shown data stays.
        addObservable(
                Api.instance
                        .getBorrowDetail(borrow?.id)
                        .success(Consumer<Borrow> {
                            closeLoadingDialog()
                            borrow = it
                            refreshView()
                        })
                        .error(Consumer<ApiException> {
                            closeLoadingDialog()

                        })
        )

    }

    private fun doBorrow() {
        borrow?.apply {
            // Only hasBorrow1 opens the pay screen; in any other state, or with no borrow, the
            // click does nothing.
            if (state == Constants.BorrowState.hasBorrow1) {
                //还款
                BorrowPayActivity.start(this@BorrowDetailActivity, this)
            }
        }
    }

    /**
     * 逾期处理
     */
    private fun doLateFee() {
        // The id passed on is null when no borrow was given.
        BorrowLateFeeActivity.start(this@BorrowDetailActivity, borrow?.id)
    }


    override fun getLayoutID(): Int {
        return R.layout.activity_borrow_detail
    }


}
