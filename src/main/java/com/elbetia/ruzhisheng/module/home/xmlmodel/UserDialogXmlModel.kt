/*
 * Holds bindable dialog content: title and body text, a checkbox state that starts unchecked, and
 * confirm and protocol click handlers assigned by the owner.
 */
package com.elbetia.ruzhisheng.module.home.xmlmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.view.View

import com.draroro.base.BaseXmlModel

class UserDialogXmlModel: BaseXmlModel(){

    var title = ObservableField("")
    var content = ObservableField("")
    var isChecked = ObservableBoolean(false)

    var confirm: View.OnClickListener? = null
    var protocolClick: View.OnClickListener? = null
}
