/*
 * Holds one late-fee log entry, with Gson mapping capitalized JSON keys to lowercase properties.
 */
package com.elbetia.ruzhisheng.api.data

import com.google.gson.annotations.SerializedName

data class LateFeeLog(
     @SerializedName("TypeName") var typeName: String?=null,
     @SerializedName("Amount") var amount: String?=null,
     @SerializedName("LateDay") var lateDay: String?=null
)
