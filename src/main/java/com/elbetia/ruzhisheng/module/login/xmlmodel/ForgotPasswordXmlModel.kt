/*
 * Holds a forgot-password form's observable inputs and state for data binding; both click
 * listeners stay null until a screen assigns them.
 */
package com.elbetia.ruzhisheng.module.login.xmlmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.view.View

class ForgotPasswordXmlModel {
    var phone = ObservableField("")
    var password = ObservableField("")
    var confirmPassword = ObservableField("")
    var code = ObservableField("")
    var codeDes = ObservableField("")
    var isSendBtnEnable = ObservableBoolean(true)

    var sendCodeClick: View.OnClickListener? = null
    var modifyClick: View.OnClickListener? = null
}
