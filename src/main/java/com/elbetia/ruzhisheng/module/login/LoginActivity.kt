package com.elbetia.ruzhisheng.module.login

import android.app.Activity
import android.content.Intent
import android.view.View
import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.api.data.User
import com.elbetia.ruzhisheng.databinding.ActivityLoginBinding
import com.elbetia.ruzhisheng.module.login.xmlmodel.LoginXmlModel
import com.draroro.api.ApiException
import com.draroro.base.BaseBindingActivity
import com.draroro.utils.hideSoftKeyboard
import com.draroro.utils.isMobileNo
import com.draroro.utils.toast
import io.reactivex.functions.Consumer

class LoginActivity : BaseBindingActivity<ActivityLoginBinding>() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    private val xmlModel: LoginXmlModel by lazy { LoginXmlModel() }

    override fun getLayoutID(): Int = R.layout.activity_login

    override fun initIntentData() {
    }

    override fun initXmlModel() {
        xmlModel.loginClick = View.OnClickListener { doLogin(xmlModel.phone.get()!!, xmlModel.password.get()!!) }
        xmlModel.registerClick = View.OnClickListener { RegisterActivity.start(this) }
        xmlModel.forgotPasswordClick = View.OnClickListener { ForgotPasswordActivity.start(this) }
        binding?.xmlmodel = xmlModel
    }

    private fun doLogin(phone: String, password: String) {
        if (phone.isEmpty()) {
            toast(getString(R.string.toast_please_input_phone))
            return
        }
        if (!phone.isMobileNo()) {
            toast(getString(R.string.toast_please_input_phone_error))
            return
        }
        if (password.isEmpty()) {
            toast(getString(R.string.toast_please_input_password))
            return
        }
        currentFocus.hideSoftKeyboard()
        showLoadingDialog()
        // Api.login keeps the token, the user and the login phone in DataManager.
        addObservable(Api.instance.login(phone, password)
                .success(Consumer { user: User? ->
                    closeLoadingDialog()
                    finish()
                })
                .error(Consumer { e: ApiException? ->
                    closeLoadingDialog()
                    toast(e?.message)
                }))
    }

    /** Register and forgot password answer RESULT_OK once they have logged in. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) finish()
    }
}
