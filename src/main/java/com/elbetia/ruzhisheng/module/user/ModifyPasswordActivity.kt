/*
 * Lets the user change their password. initXmlModel builds a ModifyPasswordXmlModel, wires its
 * modify listener and hands it to the binding. A click reads the three fields and passes them to
 * doModify, which checks them locally, shows a loading dialog and calls resetPass. On success it
 * closes the dialog and goes to MainActivity's login route; on error it closes the dialog and
 * toasts the message. The request is registered through addObservable.
 */
package com.elbetia.ruzhisheng.module.user

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.databinding.ActivityModifyPasswordBinding
import com.elbetia.ruzhisheng.module.home.MainActivity
import com.elbetia.ruzhisheng.module.user.xmlmodel.ModifyPasswordXmlModel
import com.draroro.api.ApiException
import com.draroro.base.BaseBindingActivity
import com.draroro.utils.hideSoftKeyboard
import com.draroro.utils.toast
import io.reactivex.functions.Consumer

class ModifyPasswordActivity : BaseBindingActivity<ActivityModifyPasswordBinding>() {
    override fun initXmlModel() {
        val xmlModel = ModifyPasswordXmlModel()

        xmlModel.modifyClick = View.OnClickListener {
            // The !! calls throw if any field holds null, before doModify's checks run.
            doModify(
                    xmlModel.oldPassword.get()!!,
                    xmlModel.newPassword.get()!!,
                    xmlModel.confirmPassword.get()!!)
        }
        binding?.xmlmodel = xmlModel

    }

    private fun doModify(oldPassword: String, newPassword: String, confirmPassword: String) {
        if (!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword)) {
            // The comparison is exact and case-sensitive; a mismatch returns here and sends no
            // request.
            if (!newPassword.contentEquals(confirmPassword)) {
                toast(getString(R.string.toast_please_input_password_not_same))
                return
            }
            // The keyboard is hidden and the dialog shown only after both checks pass.
            hideSoftKeyboard(currentFocus)
            showLoadingDialog()

            addObservable(
                    Api.getInstance()
                            .resetPass(newPassword, oldPassword)
                            .success(Consumer<Any?> {
                                // Each callback closes the dialog first, so it is dismissed
                                // whichever way the call ends.
                                closeLoadingDialog()
                                MainActivity.startThenToLogin(this)
                            })
                            .error(Consumer<ApiException?> {
                                closeLoadingDialog()
                                toast(it?.message)
                            })
            )

        } else {
            // Reached when any of the three fields is empty.
            toast(getString(R.string.toast_please_input_password))
        }
    }

    override fun getLayoutID(): Int = R.layout.activity_modify_password

    override fun initIntentData() {}

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ModifyPasswordActivity::class.java))
        }
    }
}
