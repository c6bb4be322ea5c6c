/*
 * Generic server reply: status code and message, a list payload or a single object, plus a total
 * page count for paging.
 */
package com.elbetia.ruzhisheng.api.data

import com.elbetia.ruzhisheng.app.Constants
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class Response<T> : Serializable {

    var code = 0
    var message: String? = null

    /**
     * row和rows都指的是list，两种写法
     */
    @SerializedName(value = "row", alternate = ["rows"])
    var row: ArrayList<T>? = null
    /**
     * The JSON key "object" is a Kotlin keyword, so the property is named o.
     */
    @SerializedName(value = "object")
    var o: T? = null

    var totalPage: Long = 0

    /**
     * Computed with no backing field, so Gson neither reads nor writes it.
     */
    val isSuccess: Boolean
        get() = code == Constants.ErrorCode.success
}
