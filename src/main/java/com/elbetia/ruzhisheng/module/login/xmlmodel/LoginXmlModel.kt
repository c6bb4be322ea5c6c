/*
 * Exposes phone and password inputs plus three nullable click listeners to a login layout through
 * data binding.
 */
package com.elbetia.ruzhisheng.module.login.xmlmodel

import android.databinding.ObservableField
import android.view.View

class LoginXmlModel {
    var phone = ObservableField("")
    var password = ObservableField("")
    var forgotPasswordClick: View.OnClickListener? = null
    var loginClick: View.OnClickListener? = null
    var registerClick: View.OnClickListener? = null
}
