/*
 * Serializable holder pairing an authKey with a notificationUrl; both start as null.
 */
package com.elbetia.ruzhisheng.api.data

import java.io.Serializable

data class UserAuth(var authKey : String?=null,var notificationUrl : String?=null) :Serializable
