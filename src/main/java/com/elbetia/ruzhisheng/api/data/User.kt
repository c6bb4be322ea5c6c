/*
 * User account record read from JSON; only the token is remapped, to the key "Token", while every
 * other field binds by its own name.
 */
package com.elbetia.ruzhisheng.api.data

import com.google.gson.annotations.SerializedName

/**
 * Each certification pairs an Int flag with a String note; missing keys leave fields at zero or
 * null.
 */
data class User(
    var userId: Long = 0,
    var userName: String? = null,//用户名
    @SerializedName(value = "Token")
    var token: String? = null,
    var realName: String? = null,//真实姓名
    var mobile: String? = null,//手机号码
    var userCert: Int = 0,//身份证认证标志
    var userCertMark: String? = null,//身份证认证标志说明

    var bankCert: Int = 0,//银行卡认证标志
    var bankMark: String? = null,//银行卡认证标志说明

    var addrMark: String? = null,//地址认证标志说明
    var addrCert: Int = 0,//地址认证标志

    var iphoneCert: Int = 0,//iPhone认证标志
    var iphoneMark: String? = null,//iPhone认证标志说明

    var operatorsCert: Int = 0,//运营商认证标志
    var operatorsMark: String? = null,//运营商认证标志说明

    var canBorrow: Int = 0,
    var goType: Int = 0,//去向
    var borrowMsg: String? = null,
    var borrowMark: String? = null,
    var createTime: Long = 0 //注册时间
)
