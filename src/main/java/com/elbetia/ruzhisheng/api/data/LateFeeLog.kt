package com.elbetia.ruzhisheng.api.data

/**
 * Amount and LateDay stay as nullable text; parse and null-check them before arithmetic.
 */
data class LateFeeLog(
     var TypeName: String?=null,
     var Amount: String?=null,
     var LateDay: String?=null
)
