/*
 * Holds two optional, mutable message strings that default to null.
 */
package com.elbetia.ruzhisheng.api.data

data class AlipayCertMsg(
        var adMsg: String? = null,
        var iphoneMsg: String? = null
)
