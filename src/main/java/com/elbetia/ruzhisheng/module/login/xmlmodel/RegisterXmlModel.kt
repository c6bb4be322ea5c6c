/*
 * Holds a registration form's observable inputs, including email, with send-code and register
 * listeners for data binding; both listeners start null.
 */
package com.elbetia.ruzhisheng.module.login.xmlmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.view.View

class RegisterXmlModel {
    var phone = ObservableField("")
    var password = ObservableField("")
    var confirmPassword = ObservableField("")
    var code = ObservableField("")
    var codeDes = ObservableField("")
    var email = ObservableField("")
    var isSendBtnEnable = ObservableBoolean(true)
    /**
     * Starts false, while isSendBtnEnable starts true.
     */
    var emailVisible = ObservableBoolean(false)
    var sendCodeClick: View.OnClickListener? = null
    var registerClick: View.OnClickListener? = null
}
