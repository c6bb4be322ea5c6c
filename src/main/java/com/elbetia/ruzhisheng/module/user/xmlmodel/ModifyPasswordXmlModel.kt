/*
 * Holds password-change page state as observable fields for data binding, plus a click listener
 * assigned elsewhere.
 */
package com.elbetia.ruzhisheng.module.user.xmlmodel

import android.databinding.ObservableField
import android.view.View

import com.draroro.base.BaseXmlModel

/**
 * 修改密码页面的XmlModel模型
 */
class ModifyPasswordXmlModel : BaseXmlModel() {

    var modifyClick: View.OnClickListener? = null

    /**
     * Each password field starts as an empty string, not null.
     */
    var oldPassword = ObservableField<String>("")
    var newPassword = ObservableField<String>("")
    var confirmPassword = ObservableField<String>("")
}
