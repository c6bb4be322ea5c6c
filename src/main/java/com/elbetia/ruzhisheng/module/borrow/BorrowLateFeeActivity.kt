/*
 * Fetches the late-fee log for an id passed in the launching intent and shows it as a list.
 * initCustomView shows a loading dialog and starts the request. On success it hands the list to
 * the base adapter, and the base class then calls initItemXmlModel to build one row model per
 * entry. On error it shows the message as a toast. start() is the entry point that puts the id
 * into the intent.
 */
package com.elbetia.ruzhisheng.module.borrow

import android.app.Activity
import android.content.Intent
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.api.data.LateFeeLog
import com.elbetia.ruzhisheng.app.Constants
import com.elbetia.ruzhisheng.databinding.ActivityLateFeeBinding
import com.elbetia.ruzhisheng.module.borrow.xmlmodel.BorrowLateFeeXmlModel
import com.draroro.base.BaseRecyclerViewActivity
import com.draroro.base.BaseXmlModel
import com.malinskiy.superrecyclerview.SuperRecyclerView
import com.draroro.utils.toast

class BorrowLateFeeActivity: BaseRecyclerViewActivity<ActivityLateFeeBinding>() {

    override fun getLayoutID() = R.layout.activity_late_fee

    override fun initIntentData() {
    }

    override fun initXmlModel() {
    }

    override fun initCustomView() {

        showLoadingDialog()

        // If the intent has no id extra, the request is still sent, with an empty string as the
        // id.
        addObservable(
            Api.instance.getLateFeeLog(
                intent?.getStringExtra(Constants.IntentParam.tag) ?: ""
            )
                .success {
                    // The dialog is closed on both the success path and the error path, so it does
                    // not stay on screen after either result.
                    closeLoadingDialog()
                    baseAdapter.setData(it)
                }
                .error {
                    closeLoadingDialog()
                    toast(it.message)
                }
        )
    }

    override fun initLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    /**
     * This assumes the binding is already inflated when the base class asks for the list view;
     * `!!` throws if it is still null.
     */
    override fun getRecyclerView(): SuperRecyclerView = binding?.recyclerView!!

    override fun getItemLayoutID() = R.layout.item_latefee

    /**
     * An item that is not a LateFeeLog still gets a model, but its fields are left unset, so the
     * row shows empty values.
     */
    override fun initItemXmlModel(item: Any?, binding: ViewDataBinding): BaseXmlModel {
        val xmlModel = BorrowLateFeeXmlModel()

        if (item is LateFeeLog) {

            xmlModel.amount.set(item.amount)
            // The late-day count is shown in the field named timer.
            xmlModel.timer.set(item.lateDay)
            xmlModel.type.set(item.typeName)

        }

        return xmlModel
    }

    companion object {
        fun start (activity: Activity, id: String?) {
            val intent = Intent(activity, BorrowLateFeeActivity::class.java)
            // a null id leaves the extra out
            id?.let { intent.putExtra(Constants.IntentParam.tag, it) }
            activity.startActivity(intent)
        }
    }

}
