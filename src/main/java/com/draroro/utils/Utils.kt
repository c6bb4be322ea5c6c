package com.draroro.utils

object Utils {
    @JvmStatic
    fun switch_() {
    }
}
