/*
 * Carries a payment order's fields, covering payer identity, goods, amount, order numbers,
 * callback URLs and signature.
 */
package com.elbetia.ruzhisheng.api.data

/**
 * Every property, money_order included, is a nullable String defaulting to null, so any subset can
 * be set.
 */
data class PayRequest(
    var acct_name: String?=null,
    var busi_partner: String?=null,
    var dt_order: String?=null,
    var id_no: String?=null,
    var id_type: String?=null,
    var info_order: String?=null,
    var money_order: String?=null,
    var name_goods: String?=null,
    var no_order: String?=null,
    var notify_url: String?=null,
    var oid_partner: String?=null,
    var risk_item: String?=null,
    var sign: String?=null,
    var sign_type: String?=null,
    var url_order: String?=null,
    var user_id: String?=null,
    var valid_order: String?=null,
    var url: String?=null
)
