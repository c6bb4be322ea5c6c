/*
 * Name and phone number pair; both fields may be null.
 */
package com.elbetia.ruzhisheng.api.data

data class PhoneData(
    var name:String?=null,
    var phone:String?=null
)
