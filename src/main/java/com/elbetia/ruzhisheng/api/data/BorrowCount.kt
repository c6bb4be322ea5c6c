/*
 * Pairs an integer count, defaulting to zero, with an optional message string.
 */
package com.elbetia.ruzhisheng.api.data

data class BorrowCount(var num: Int = 0, var msg: String? = null)
