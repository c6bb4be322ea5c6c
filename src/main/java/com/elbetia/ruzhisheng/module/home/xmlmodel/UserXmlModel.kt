/*
 * Holds bindable user state: a name click listener, observable name, phone and icon text all
 * starting empty, and a login flag starting false.
 */
package com.elbetia.ruzhisheng.module.home.xmlmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.view.View
import com.draroro.base.BaseXmlModel

class UserXmlModel : BaseXmlModel() {
    var nameClick: View.OnClickListener? = null
    var name = ObservableField("")
    var phone = ObservableField("")
    var icon = ObservableField("")
    var isLogin = ObservableBoolean(false)
}
