package com.elbetia.ruzhisheng.module.borrow

import android.app.Activity
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.SeekBar
import com.draroro.base.BaseBindingActivity
import com.draroro.utils.toast
import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.api.DataManager
import com.elbetia.ruzhisheng.api.data.DepositRate
import com.elbetia.ruzhisheng.databinding.ActivityBorrowApplyBinding
import com.elbetia.ruzhisheng.databinding.LayoutElectronicContractDialogBinding
import com.elbetia.ruzhisheng.module.borrow.xmlmodel.BorrowApplyXmlModel
import com.elbetia.ruzhisheng.module.home.MainActivity
import com.elbetia.ruzhisheng.module.web.WebActivity
import java.io.File

/**
 * 申请回购：金额在最低和最高额度之间，天数在一个周期之内，签署电子合同并同意协议后提交
 */
class BorrowApplyActivity : BaseBindingActivity<ActivityBorrowApplyBinding>() {

    companion object {
        fun start(activity: Activity, max: Int, min: Int) {
            activity.startActivity(Intent(activity, BorrowApplyActivity::class.java)
                    .putExtra("max", max)
                    .putExtra("min", min))
        }
    }

    private val xmlModel by lazy { BorrowApplyXmlModel() }
    private var max = 0
    private var min = 0
    private var rate = DepositRate()
    private var day = rate.Day

    override fun getLayoutID() = R.layout.activity_borrow_apply

    override fun initIntentData() {
        max = intent.getIntExtra("max", 0)
        min = intent.getIntExtra("min", 0)
    }

    override fun initXmlModel() {
        xmlModel.min.set("最低${min}元")
        xmlModel.max.set("最高${max}元")
        xmlModel.reduceClick = View.OnClickListener { changeDay(day - 1) }
        xmlModel.addClick = View.OnClickListener { changeDay(day + 1) }
        xmlModel.protocolClick = View.OnClickListener { doProtocol() }
        xmlModel.electronicContractClick = View.OnClickListener { doElectronicContract() }
        xmlModel.confirmClick = View.OnClickListener { doConfirm() }
        binding?.xmlmodel = xmlModel
    }

    override fun initCustomView() {
        binding?.seekbar?.max = max - min
        binding?.seekbar?.progress = max - min
        binding?.seekbar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                refreshAmount()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        refreshAmount()
        showLoadingDialog()
        addObservable(Api.instance.getDepositRate()
                .success {
                    closeLoadingDialog()
                    rate = it
                    day = it.Day
                    refreshAmount()
                }.error {
                    closeLoadingDialog()
                    toast(it.message)
                })
    }

    private fun amount() = min + (binding?.seekbar?.progress ?: 0)

    private fun changeDay(newDay: Int) {
        if (newDay in 1..rate.Day) {
            day = newDay
            refreshAmount()
        }
    }

    private fun refreshAmount() {
        xmlModel.amount.set(amount().toString())
        xmlModel.day.set("${day}天")
        xmlModel.borrowings.set(String.format("租金：%.2f元", amount() * rate.dayRate * day))
        xmlModel.managementFee.set(String.format("管理费：%.2f元", amount() * rate.ManageFee))
    }

    private fun doProtocol() {
        val mobile = if (DataManager.instance.loginInfo.size > 0) DataManager.instance.loginInfo[0] else ""
        if (!rate.AgreeUrl.isNullOrEmpty())
            WebActivity.start(this, getString(R.string.title_borrowProtocol), rate.AgreeUrl + "?token=" + DataManager.instance.token + "&mob=" + mobile)
        else
            toast(getString(R.string.toast_error_url))
    }

    /**
     * 电子合同：签名保存成图片，随申请一起提交
     */
    private fun doElectronicContract() {
        val dialogBinding = LayoutElectronicContractDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialogBinding.clear.setOnClickListener { dialogBinding.signView.clear() }
        dialogBinding.cancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.confirm.setOnClickListener {
            val path = File(externalCacheDir ?: cacheDir, "contract.png").absolutePath
            try {
                dialogBinding.signView.save(path)
                xmlModel.filePath.set(path)
                binding?.applySign?.text = "电子合同已签署"
                dialog.dismiss()
            } catch (e: Exception) {
                toast("签名出错，请重试")
            }
        }
        dialog.show()
    }

    private fun doConfirm() {
        if (!xmlModel.isChecked.get()) {
            toast(getString(R.string.toast_please_agree_protocol))
            return
        }
        if (xmlModel.filePath.get().isNullOrEmpty()) {
            toast(getString(R.string.toast_please_agree_electronicContract))
            return
        }
        showLoadingDialog()
        addObservable(Api.instance.applyBorrow(amount().toString(), day.toString(), File(xmlModel.filePath.get()))
                .success {
                    closeLoadingDialog()
                    toast(it.msg)
                    // 申请成功后回到首页的还款页，新的订单在列表中
                    MainActivity.startToBorrow(this)
                    finish()
                }.error {
                    closeLoadingDialog()
                    toast(it.message)
                })
    }
}
