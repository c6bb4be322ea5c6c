/*
 * Drives a registration screen that collects a phone number, a verification code, a password
 * entered twice and, when the server config asks for it, an email. RegisterXmlModel holds the
 * observable field values and click listeners that the layout binds to. The send-code button
 * validates the phone, requests a code and then starts CodeTimer, which locks the button for a
 * minute and shows the remaining seconds. Registering validates every field, calls the register
 * API and then logs in with the same credentials. The screen returns RESULT_OK only when both
 * calls succeed.
 */
package com.elbetia.ruzhisheng.module.login

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.api.DataManager
import com.elbetia.ruzhisheng.api.data.User
import com.elbetia.ruzhisheng.app.App
import com.elbetia.ruzhisheng.databinding.ActivityRegisterBinding
import com.elbetia.ruzhisheng.module.login.xmlmodel.RegisterXmlModel
import com.draroro.api.ApiException
import com.draroro.base.BaseBindingActivity
import com.draroro.utils.hideSoftKeyboard
import com.draroro.utils.isMobileNo
import com.draroro.utils.toast
import io.reactivex.functions.Consumer
import java.util.Locale
import java.util.regex.Pattern

class RegisterActivity : BaseBindingActivity<ActivityRegisterBinding>() {

    companion object {

        fun start(activity: Activity) {
            // Opened with request code 1, so the caller's onActivityResult gets RESULT_OK only
            // after registration and the automatic login both succeed.
            activity.startActivityForResult(Intent(activity, RegisterActivity::class.java), 1)
        }

    }

    private val xmlModel: RegisterXmlModel by lazy { RegisterXmlModel() }

    override fun getLayoutID(): Int = R.layout.activity_register

    override fun initIntentData() {
        //状态栏透明
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the content is laid out under a status bar painted
            // transparent, while KitKat falls back to the translucent-status flag.
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView: View = window.decorView
            val option: Int = android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = android.graphics.Color.TRANSPARENT
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            val layoutParams: android.view.WindowManager.LayoutParams = window.attributes
            layoutParams.flags = android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or layoutParams.flags
        }
    }

    override fun initXmlModel() {
        xmlModel.codeDes.set(App.instance.getString(R.string.sendCode))
        xmlModel.registerClick = View.OnClickListener {
            // Field values are read when the button is clicked, not when the listener is created.
            doRegister(xmlModel.phone.get()!!, xmlModel.password.get()!!, xmlModel.confirmPassword.get()!!, xmlModel.code.get()!!, xmlModel.email.get()!!)
        }
        // The email field is shown only when the config's needEmail equals 1, and a null config
        // hides it.
        xmlModel.emailVisible.set(DataManager.instance.getConfig()?.needEmail == 1)
        xmlModel.sendCodeClick = View.OnClickListener { doSendCode(xmlModel.phone.get()!!) }
        // Bound after both listeners are assigned, so the layout receives a fully populated model.
        binding?.xmlmodel = xmlModel
    }

    /**
     * Checks run in a fixed order (phone present, phone format, code, both passwords, passwords
     * equal, email), and the first failure toasts and returns without a network call.
     */
    private fun doRegister(phone: String, password: String, confirmPassword: String, code: String, email: String) {
        if (phone.isEmpty()) {
            toast(getString(R.string.toast_please_input_phone))
            return
        }

        if (!phone.isMobileNo()) {
            toast(getString(R.string.toast_please_input_phone_error))
            return
        }

        if (code.isEmpty()) {
            toast(getString(R.string.toast_please_input_validateCode))
            return
        }

        if (password.isEmpty() || confirmPassword.isEmpty()) {
            toast(getString(R.string.toast_please_input_password))
            return
        }

        if (!password.contentEquals(confirmPassword)) {
            toast(getString(R.string.toast_please_input_password_not_same))
            return
        }

        // An empty email always passes, and so does any email while the field is hidden. Only a
        // non-empty email in a visible field must match isEmail, trimmed as it is sent.
        if (email.isNotEmpty() && xmlModel.emailVisible.get() && !isEmail(email.trim())) {
            toast("请输入正确的邮箱")
            return
        }

        currentFocus.hideSoftKeyboard()
        showLoadingDialog()
        // The login request is started inside the register success callback, so the loading dialog
        // spans both calls and every terminal branch closes it.
        addObservable(
            Api.instance.register(phone, password, code, email.trim())
                .success(object : Consumer<Any> {
                    override fun accept(t: Any?) {
                        addObservable(
                            Api.instance.login(phone, password)
                                .success(object : Consumer<User> {
                                    override fun accept(t: User?) {
                                        closeLoadingDialog()
                                        // Finishing with RESULT_OK lets the caller treat the user
                                        // as logged in.
                                        setResult(Activity.RESULT_OK)
                                        finish()
                                    }
                                })
                                .error(object : Consumer<ApiException> {
                                    override fun accept(t: ApiException?) {
                                        closeLoadingDialog()
                                        toast(getString(R.string.toast_auto_login_fail))
                                        // Registration already succeeded here, so the screen
                                        // closes without setting a result and the caller gets the
                                        // default RESULT_CANCELED.
                                        finish()
                                    }
                                })
                        )
                    }
                })
                .error(object : Consumer<ApiException> {
                    override fun accept(t: ApiException?) {
                        closeLoadingDialog()
                        // A failed registration keeps the screen open so the user can correct the
                        // fields and retry.
                        toast(t?.message)
                    }
                })
        )
    }

    private fun isEmail(email: String): Boolean {
        val regex = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$"
        return Pattern.matches(regex, email)
    }

    private fun doSendCode(phone: String) {
        if (phone.isEmpty()) {
            toast(getString(R.string.toast_please_input_phone))
            return
        }

        if (!phone.isMobileNo()) {
            toast(getString(R.string.toast_please_input_phone_error))
            return
        }
        showLoadingDialog()
        addObservable(
            Api.instance.getRegisterCode(phone)
                .success(object : Consumer<Any> {
                    override fun accept(t: Any?) {
                        closeLoadingDialog()
                        // 1000 * 60 ms with 1000 ms ticks keeps the button locked for about 60
                        // seconds. The timer is stored so that onDestroy can cancel it.
                        timer = CodeTimer(1000 * 60, 1000).start()
                    }
                })
                .error(object : Consumer<ApiException> {
                    override fun accept(t: ApiException?) {
                        closeLoadingDialog()
                        toast(t?.message)
                    }
                })
        )
    }

    /** The running countdown, cancelled with the screen. */
    private var timer: CountDownTimer? = null

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Declared inner so its callbacks can update the activity's xmlModel.
     */
    inner class CodeTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            // Restores the button and its original label once the countdown ends.
            xmlModel.isSendBtnEnable.set(true)
            xmlModel.codeDes.set(App.instance.getString(R.string.sendCode))
        }

        override fun onTick(millisUntilFinished: Long) {
            xmlModel.isSendBtnEnable.set(false)
            xmlModel.codeDes.set(
                String.format(
                    Locale.getDefault(),
                    App.instance.getString(R.string.sendCodeFormat),
                    millisUntilFinished.toInt() / 1000
                )
            )
        }
    }
}
