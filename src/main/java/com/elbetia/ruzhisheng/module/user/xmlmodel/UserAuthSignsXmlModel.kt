/*
 * Holds signing-step state: a checkbox flag, a file path and three listeners left null until the
 * page assigns them.
 */
package com.elbetia.ruzhisheng.module.user.xmlmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.view.View

import com.draroro.base.BaseXmlModel

/**
 * 认证页面的XmlModel
 */
class UserAuthSignsXmlModel : BaseXmlModel() {

    var protocolClick: View.OnClickListener? = null
    var electronicContractClick: View.OnClickListener? = null
    var nextClick: View.OnClickListener? = null

    /**
     * Starts unchecked (false).
     */
    var isChecked = ObservableBoolean(false)
    var filePath = ObservableField<String>("")
}
