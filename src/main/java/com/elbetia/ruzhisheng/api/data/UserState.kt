/*
 * Serializable set of mutable Int status fields, one per certification plus scoreFinished, each
 * defaulting to 0, alongside a non-null stateMark string.
 */
package com.elbetia.ruzhisheng.api.data

import java.io.Serializable

data class UserState(var userCert : Int = 0,var activeCert : Int = 0,var addrCert : Int = 0,var bankCert : Int = 0,var operatorsCert : Int = 0,var taobaoCert : Int = 0,var alipayCert : Int = 0,var zmxyCert : Int = 0,var scoreFinished : Int = 0,var stateMark:String="") :Serializable
