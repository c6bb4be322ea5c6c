package com.elbetia.ruzhisheng.api.data

import java.io.Serializable
import java.util.ArrayList

/**
 * The nested beans must also be Serializable, or serializing a product with colors or sizes would
 * fail.
 */
class PhoneProduct: Serializable {

    var Name: String? = null
    var Img: String? = null
    var Id: Long = 0
    var colors: ArrayList<ColorsBean>? = null
    var MemorySizes: ArrayList<MemorySizesBean>? = null
    var SendAmount: Int = 0

    class ColorsBean: Serializable {

        var color: String? = null
    }

    class MemorySizesBean: Serializable {

        var memorySize: String? = null
    }
}
