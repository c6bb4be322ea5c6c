package com.elbetia.ruzhisheng.api.data

import java.io.Serializable

// 借款信息
data class BorrowInfo(
    var BorrowAmount: Float = 0f,           // 借款金额
    var AlreadyBorrow: Float = 0f,          //已借款金额
    var CanBorrowAmount: Float = 0f,        //可借款金额
    var MinAmount: Int = 0                  //最小金额
) : Serializable
