package com.elbetia.ruzhisheng.api.data

import java.io.Serializable

/**
 * Serializable without a serialVersionUID, so changing fields breaks reading previously serialized
 * instances.
 */
data class Bank(// 银行账户
        var Id: Int = 0,// int 银行账户id
        var bankName: String? = null,// 银行名称
        var bankImg: String? = null, // 银行logo

        var branch: String? = null,// 开户银行网点名称
        var realbankno: String? = null,
        var bankNo: String? = null,// 银行卡号
        var realName: String? = null,// 银行卡账户名称

        var state: Int = 0,// int 状态
        var remark: String? = null// 备注
) : Serializable
