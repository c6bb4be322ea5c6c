package com.elbetia.ruzhisheng.api.data

import java.io.Serializable

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor. No
 * serialVersionUID is declared, so adding, removing or retyping a property changes the computed
 * serial ID and earlier serialized copies will no longer deserialize. All properties are mutable
 * yet feed the generated equals and hashCode, so changing one changes the hash and can lose the
 * object inside a HashSet or HashMap. A missing BorrowDate defaults to an empty string,
 * FinalBackTime to null, and EndDate can never be null.
 */
data class Borrow(var Id: String? = null,

                  /**
                   * 可用金额
                   */
                  var LateFee: Double = 0.toDouble(),

                  /**
                   * 滞纳金，逾期时提示
                   */
                  var AmerceLateFee: Double = 0.toDouble(),

                  /**
                   * 剩余借款天数（可续借天数）
                   */
                  var RemainNum: Int = 0,

                  /**
                   * 借款金额
                   */
                  var BorrowAmount: Double = 0.toDouble(),

                  /**
                   * 可续借金额
                   */
                  var ContinueAmount: Double = 0.toDouble(),

                  /**
                   * 操作时间，借款时间
                   */
                  var BorrowDate: String? = "",

                  /**
                   * 借款期限，（最后归还日期）
                   */
                  var FinalBackTime: String? = null,

                  /**
                   * 安卓版本号（暂定）
                   */
                  var IphoneVersion: String? = null,

                  /**
                   *可以归还
                   */
                  var CanBack: Boolean = false,

                  /**
                   *管理费（续借费）
                   */
                  var ManageAmount: Double = 0.toDouble(),

                  /**
                   * 总金额（本金 + 利息）
                   */

                  var SumAmount: Double = 0.toDouble(),

                  /**
                   *利息
                   */
                  var Interest: Double = 0.toDouble(),

                  /**
                   * 可以续借
                   */

                  var CanContinueBorrow: Boolean = false,

                  /**
                   * 0 ,1 借款中，   2 还款中，   3 已完成，     -1 已挂失
                   */
                  var State: Int = 0,
                  var StateMark: String? = null,

                  /**
                   * 日期
                   */
                  var EndDate: String = "",

                  /**
                   * 滞纳
                   */
                  var DayAmount: Double = 0.toDouble(),

                  /**
                   * 滞纳
                   */
                  var DaySumAmount: Double = 0.toDouble(),

                  /**
                   * 已还金额
                   */
                  var SumBackAmount: Double = 0.toDouble(),
                  /**
                   * 账户余额
                   */
                  var AccountAmount: Double = 0.toDouble(),
                  var OpenReNew: Int = 0,
                  /**
                   * 当天还款
                   */
                  var OneDayAmount: Double = 0.toDouble(),
                  /**
                   * 3天内还款
                   */
                  var ThreeDayAmount: Double = 0.toDouble()) : Serializable
