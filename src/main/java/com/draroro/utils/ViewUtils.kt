package com.draroro.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun toast(context: Context, msg: String?) = context.toast(msg)

fun String.isMobileNo(): Boolean = isMobileNo(this)

fun View?.hideSoftKeyboard() {
    if (this == null) return
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}
