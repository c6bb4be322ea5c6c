package com.draroro.utils

import android.content.Context
import android.view.View
import android.widget.Toast

/** Shows a short toast; a null or empty message shows nothing. */
fun Context.toast(msg: String?) {
    if (!msg.isNullOrEmpty()) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

fun Context.getVersionName(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

fun Context.hideSoftKeyboard(view: View?) = view.hideSoftKeyboard()

/** A mainland-China mobile number: 11 digits starting 13 to 19. */
fun isMobileNo(mobile: String): Boolean = mobile.matches(Regex("^1[3-9]\\d{9}$"))

fun String.equalsIgnoreCase(other: String?): Boolean = equals(other, ignoreCase = true)
