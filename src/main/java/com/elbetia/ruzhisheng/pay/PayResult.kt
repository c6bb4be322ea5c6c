/*
 * Holds both payment paths' results: ret_code, ret_msg and result_pay come from parsed JSON, while
 * resultStatus, result and memo come from the Alipay map.
 */
package com.elbetia.ruzhisheng.pay

data class PayResult(
    var ret_code: String? = null,
    var ret_msg: String? = null,
    var result_pay: String? = null,
    var oid_partner: String? = null,
    var user_id: String? = null,
    var result_sign: String? = null,

    var no_agree: String? = null,
    var sign_type: String? = null,
    var sign: String? = null,

    var resultStatus: String? = null,
    var result: String? = null,
    var memo: String? = null)
