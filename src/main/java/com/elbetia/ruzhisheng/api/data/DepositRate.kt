package com.elbetia.ruzhisheng.api.data

/**
 * Absent fields default to 0.0, except Day, which defaults to 7.
 */
data class DepositRate(
    var LoanRate: Double=0.0, //借款利率
    var ManageFee: Double=0.0,//管理费
    var LateFee: Double=0.0,//滞纳金
    var AmerceLateFee: Double=0.0,//滞纳费
    var AgreeUrl: String?= null,//协议地址
    var Day:Int=7, //天数
    var dayRate :Double=0.0, //日利息
    var backBuyRate : Double=0.0//回购利率
)
