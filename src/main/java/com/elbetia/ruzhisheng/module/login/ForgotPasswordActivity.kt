/*
 * Drives a forgot-password screen bound to ForgotPasswordXmlModel, whose click listeners are wired
 * in initXmlModel before the model is handed to the binding. Sending a code checks the phone,
 * requests a code, then starts a 60-second countdown whose ticks disable the send button and
 * relabel it. Modifying checks the fields, updates the password, then logs in with the new
 * password, returning RESULT_OK on success. A failed auto-login still closes the screen. The timer
 * field is shared with onDestroy, which cancels it so ticks stop touching the model once the
 * screen is gone.
 */
package com.elbetia.ruzhisheng.module.login

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.api.data.User
import com.elbetia.ruzhisheng.app.App
import com.elbetia.ruzhisheng.databinding.ActivityForgotPasswordBinding
import com.elbetia.ruzhisheng.module.login.xmlmodel.ForgotPasswordXmlModel
import com.draroro.api.ApiException
import com.draroro.base.BaseBindingActivity
import com.draroro.utils.hideSoftKeyboard
import com.draroro.utils.isMobileNo
import com.draroro.utils.toast
import io.reactivex.functions.Consumer
import java.util.Locale

class ForgotPasswordActivity : BaseBindingActivity<ActivityForgotPasswordBinding>() {

    companion object {
        /**
         * Uses request code 1; the caller receives RESULT_OK only after the reset and the
         * auto-login both succeed.
         */
        fun start(activity: Activity) {
            activity.startActivityForResult(Intent(activity, ForgotPasswordActivity::class.java), 1)
        }
    }

    /**
     * Created on first access in initXmlModel and then shared by the click listeners and
     * CodeTimer.
     */
    val xmlModel by lazy { ForgotPasswordXmlModel() }

    override fun initXmlModel() {

        //验证码
        xmlModel.codeDes.set(App.instance.getString(R.string.sendCode))
        //忘记登陆密码
        xmlModel.modifyClick = View.OnClickListener {
            // Only null fields are caught here; empty strings pass on to doModify, whose own
            // checks reject them.
            if (xmlModel.phone.get() == null
                    || xmlModel.password.get() == null
                    || xmlModel.confirmPassword.get() == null
                    || xmlModel.code.get() == null)
                toast(getString(R.string.empty_error))
            else
                doModify(xmlModel.phone.get()!!, xmlModel.password.get()!!, xmlModel.confirmPassword.get()!!, xmlModel.code.get()!!)
        }
        //发送验证码
        xmlModel.sendCodeClick = View.OnClickListener {
            doSendCode(xmlModel.phone.get()!!)
        }


        // Assigned after the listeners are set, so the layout binds with them already in place;
        // the safe call skips this when binding is null.
        binding?.xmlmodel = xmlModel
    }

    /**
     * 忘记登陆密码
     */
    private fun doModify(phone: String, password: String, confirmPassword: String, code: String) {
        // Checks run in order: phone, phone format, code, passwords, match. The first failure
        // toasts and stops, so an empty code with mismatched passwords reports only the missing
        // code.
        if (TextUtils.isEmpty(phone)) {
            toast(getString(R.string.toast_please_input_phone))
            return
        }
        if (!isMobileNo(phone)) {
            toast(getString(R.string.toast_please_input_phone_error))
            return
        }
        if (TextUtils.isEmpty(code)) {
            toast(getString(R.string.toast_please_input_validateCode))
            return
        }
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            toast(getString(R.string.toast_please_input_password))
            return
        }
        if (password != confirmPassword) {
            toast(getString(R.string.toast_please_input_password_not_same))
            return
        }
        // The keyboard is hidden and the loading dialog shown only after every check has passed.
        hideSoftKeyboard(currentFocus)
        showLoadingDialog()
        // Login is nested in the update's success, so it runs only after the server accepts the
        // new password; each callback path closes the loading dialog.
        addObservable(Api.instance.updatePass(phone, password, code)
                .success(Consumer {
                    //忘记密码成功，已经成功更改了用户密码，然后使用新密码登陆
                    addObservable(Api.instance.login(phone, password).success(Consumer { user: User? ->
                        //登陆成功
                        closeLoadingDialog()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }).error(Consumer { e: ApiException? ->
                        //自动登陆失败，关闭页面
                        closeLoadingDialog()
                        toast(getString(R.string.toast_auto_login_fail))
                        // Finishes without setting a result, so the caller gets the default
                        // cancelled result.
                        finish()
                    }))
                })
                .error(Consumer { e: ApiException? ->
                    closeLoadingDialog()
                    // Unlike the auto-login failure, this path keeps the screen open so the user
                    // can try again.
                    toast(e?.message)
                })
        )
    }

    private fun doSendCode(phone: String) {
        if (TextUtils.isEmpty(phone)) {
            toast(getString(R.string.toast_please_input_phone))
            return
        }
        if (!isMobileNo(phone)) {
            toast(getString(R.string.toast_please_input_phone_error))
            return
        }
        showLoadingDialog()
        addObservable(Api.instance.getForgotPasswordCode(phone)
                .success(Consumer {
                    closeLoadingDialog()
                    // Kept in the field so onDestroy can cancel it; 60 * 1000 ms with 1000 ms
                    // ticks counts down one minute.
                    timer = CodeTimer(60 * 1000, 1000).start()
                })
                .error(Consumer { e: ApiException? ->
                    closeLoadingDialog()
                    toast(e?.message)
                }))
    }

    /** The running countdown, cancelled with the screen. */
    private var timer: CountDownTimer? = null

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Inner, so its callbacks can reach the activity's xmlModel.
     */
    inner class CodeTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            // Restores the button and the same label that initXmlModel sets.
            xmlModel.isSendBtnEnable.set(true)
            xmlModel.codeDes.set(App.instance.getString(R.string.sendCode))
        }

        override fun onTick(millisUntilFinished: Long) {
            xmlModel.isSendBtnEnable.set(false)
            // Integer division drops the fraction: 59,400 ms left shows 59.
            xmlModel.codeDes.set(String.format(Locale.getDefault(), App.instance.getString(R.string.sendCodeFormat), millisUntilFinished.toInt() / 1000))
        }

    }

    /**
     * Nothing to read, since start puts no extras in the intent.
     */
    override fun initIntentData() {

    }

    override fun getLayoutID(): Int {
        return R.layout.activity_forgot_password
    }
}
