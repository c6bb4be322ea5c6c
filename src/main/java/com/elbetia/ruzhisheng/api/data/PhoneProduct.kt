/*
 * Serializable phone product model filled from JSON by Gson, with nested lists of colour and
 * memory-size options and a send amount.
 */
package com.elbetia.ruzhisheng.api.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class PhoneProduct: Serializable {

    @SerializedName("Name")
    var name: String? = null
    @SerializedName("Img")
    var img: String? = null
    @SerializedName("Id")
    var id: Long = 0
    var colors: ArrayList<ColorsBean>? = null
    @SerializedName("MemorySizes")
    var memorySizes: ArrayList<MemorySizesBean>? = null
    @SerializedName("SendAmount")
    var sendAmount: Int = 0

    class ColorsBean: Serializable {

        var color: String? = null
    }

    class MemorySizesBean: Serializable {

        var memorySize: String? = null
    }
}
