/*
 * Serializable sale record; every field has a default, so a no-argument constructor exists.
 */
package com.elbetia.ruzhisheng.api.data

import java.io.Serializable

data class SaleInfos(var address:String="ggggggg",
                     var content:String="aaaaaa",
                     var isagree4:Int=0
): Serializable
