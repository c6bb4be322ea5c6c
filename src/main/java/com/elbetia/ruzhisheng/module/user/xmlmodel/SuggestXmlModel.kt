/*
 * Holds feedback-page state: the suggestion text, a counter label and a submit listener.
 */
package com.elbetia.ruzhisheng.module.user.xmlmodel

import android.databinding.ObservableField
import android.view.View

import com.draroro.base.BaseXmlModel

/**
 * 意见反馈页面的XmlModel模型
 */
class SuggestXmlModel : BaseXmlModel() {

    var submitClick: View.OnClickListener? = null

    var suggest = ObservableField<String>("")
    /**
     * Label text only, starting as "0/200"; this class never recomputes it from suggest.
     */
    var number = ObservableField<String>("0/200")
}
