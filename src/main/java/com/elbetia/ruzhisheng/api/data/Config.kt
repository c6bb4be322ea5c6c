package com.elbetia.ruzhisheng.api.data

/**
 * Every parameter has a default, so the class can be built with no arguments; equality and
 * hashCode cover all properties, which are vars, so a change alters both.
 */
data class Config(
    var showaddress:Int = 0,
    var lmappKey:String?=null,
    var lmapiSecret:String?=null,
    var lmapiUrl:String?=null,
    var articleUrl:String?=null,
    var companyName:String?=null,
    var worktime:String?="",
    var callnumber:String?="",
    var copyright:String?="",
    var agreeUrl:String?=null,
    var agreeUrl2:String?=null,
    var agreeUrl4:String?=null,
    var qaUrl:String?=null,
    var aboutsUrl:String?=null,
    var showTaobao:Int=0,
    var showOneSign:Int=0,
    var showTwoSign:Int=0,
    var zmxyCertUrl:String?=null,
    var partner_code:String?=null,
    var partner_key:String?=null,
    var needEmail:Int=0
)
