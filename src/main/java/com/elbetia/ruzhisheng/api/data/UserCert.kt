/*
 * Holds one user's certification data in mutable properties; every string defaults to null and
 * State to 0.
 */
package com.elbetia.ruzhisheng.api.data

data class UserCert(var Mobile: String?=null,var RealName:String?=null,var CertNo:String?=null,var IdentityImg1:String?=null,var IdentityImg2:String?=null,var IdentityImg3:String?=null,var State:Int=0,var Mark:String?=null)
