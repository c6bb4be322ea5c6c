/*
 * Keeps settings-page state for data binding: six nullable click listeners, a version string and a
 * login flag, all empty or false until set.
 */
package com.elbetia.ruzhisheng.module.user.xmlmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.view.View

import com.draroro.base.BaseXmlModel

/**
 * 设置页面的XmlModel模型
 */
class SettingXmlModel : BaseXmlModel() {

    var modifyPasswordClick: View.OnClickListener? = null
    var questionClick: View.OnClickListener? = null
    var suggestClick: View.OnClickListener? = null
    var aboutClick: View.OnClickListener? = null
    var checkVersionClick: View.OnClickListener? = null
    var existClick: View.OnClickListener? = null

    var version = ObservableField<String>("")
    /**
     * Defaults to false until the page sets it.
     */
    var isLogin = ObservableBoolean(false)
}
