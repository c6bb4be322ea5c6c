package com.elbetia.ruzhisheng.api.data

import java.io.Serializable

/**
 * The Int flags canBorrow and needEmail mean yes only when 1; any other value means no. btnName
 * defaults to empty, never null.
 */
data class BorrowInfoJH(
    var borrowAmount: Float = 0f,    //借款额度
    var accountAmount: Float = 0f,   //借款利息
    var dayAmount: Float = 0f,       //借款日利率
    var backBuyAmount: Float = 0f,   //每月还款金额
    var minAmount: Float = 0f,       //分期额度
    var productName: String? = null,                  //产品名称
    var isSelect: Int = 0,                     //是否选中 1选中0未选中
    var canBorrow: Int = 0,                    //是否可借款 1为可借款，其他为不可借款
    var btnName: String = "",                        //button文字
    var needEmail: Int = 0                    // 是否需要邮箱，1为需要，其他为不需要
) : Serializable
