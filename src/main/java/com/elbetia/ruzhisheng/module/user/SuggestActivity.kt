/*
 * Runs a feedback form. A text watcher keeps an "n/200" character counter in the model, and the
 * submit handler sends the text with the current user's mobile number through Api.feedBack. One
 * lazily created SuggestXmlModel is shared by the binding, the watcher and doSubmit, so all three
 * read and write the same observable fields. A loading dialog is shown before the request and
 * closed on both success and error, and the screen finishes only on success.
 */
package com.elbetia.ruzhisheng.module.user

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.api.DataManager
import com.elbetia.ruzhisheng.databinding.ActivitySuggestBinding
import com.elbetia.ruzhisheng.module.user.xmlmodel.SuggestXmlModel
import com.draroro.base.BaseBindingActivity
import com.draroro.utils.toast
import io.reactivex.functions.Consumer

class SuggestActivity : BaseBindingActivity<ActivitySuggestBinding>() {
    override fun initIntentData() {
    }
    /**
     * It is created lazily on first access, which is initXmlModel, and the same instance is reused
     * afterwards.
     */
    private val xmlModel: SuggestXmlModel by lazy {
        SuggestXmlModel()
    }

    override fun initXmlModel() {
        xmlModel.submitClick=View.OnClickListener{
            // The !! requires the bound text field to be non-null when the button is tapped.
            doSubmit(xmlModel.suggest.get()!!)
        }
        binding?.xmlmodel = xmlModel
    }

    override fun initCustomView() {
        binding?.suggest?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the current length against 200. For example, 15 typed
                // characters give "15/200".
                xmlModel.number.set("${s?.length}/200")
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }

    private fun doSubmit(suggest:String){
        // Empty input returns silently, before any loading dialog or request.
        if(TextUtils.isEmpty(xmlModel.suggest.get())){
            return
        }
            showLoadingDialog()
            // If no user is stored, the safe call sends a null mobile value.
            addObservable(Api.getInstance()
            .feedBack(DataManager.getInstance().curUser?.mobile,suggest).success(Consumer {
                // The loading dialog is closed first in both branches, so it never stays up after
                // the request ends.
                closeLoadingDialog()
                toast(getString(R.string.toast_submit_success))
                finish()
            }).error(Consumer {
                closeLoadingDialog()
                toast(it.message)
            }))
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SuggestActivity::class.java))

        }
    }

    override fun getLayoutID(): Int = R.layout.activity_suggest
}
