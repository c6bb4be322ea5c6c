/*
 * Holds two observable name strings, both starting empty, with no listeners.
 */
package com.elbetia.ruzhisheng.module.user.xmlmodel

import android.databinding.ObservableField

import com.draroro.base.BaseXmlModel

/**
 * 测试页面的XmlModel模型
 */
class TestXmlModel : BaseXmlModel() {

    var firstName = ObservableField<String>("")
    var lastName = ObservableField<String>("")
}
