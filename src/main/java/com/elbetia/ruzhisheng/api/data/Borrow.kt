/*
 * Describes one borrowing record in the form the server's JSON uses, for Gson to fill in and for
 * Java serialization. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor. Gson can build the object through it, and any key missing from the JSON
 * leaves that property at its default, such as 0.0, false or null.
 */
package com.elbetia.ruzhisheng.api.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Borrow(@SerializedName("Id") var id: String? = null,

                  /**
                   * 可用金额
                   */
                  @SerializedName("LateFee")
                  var lateFee: Double = 0.0,

                  /**
                   * 滞纳金，逾期时提示
                   */
                  @SerializedName("AmerceLateFee")
                  var amerceLateFee: Double = 0.0,

                  /**
                   * 剩余借款天数（可续借天数）
                   */
                  @SerializedName("RemainNum")
                  var remainNum: Int = 0,

                  /**
                   * 借款金额
                   */
                  @SerializedName("BorrowAmount")
                  var borrowAmount: Double = 0.0,

                  /**
                   * 可续借金额
                   */
                  @SerializedName("ContinueAmount")
                  var continueAmount: Double = 0.0,

                  /**
                   * 操作时间，借款时间
                   */
                  @SerializedName("BorrowDate")
                  var borrowDate: String? = "",

                  /**
                   * 借款期限，（最后归还日期）
                   */
                  @SerializedName("FinalBackTime")
                  var finalBackTime: String? = null,

                  /**
                   * 安卓版本号（暂定）
                   */
                  @SerializedName("IphoneVersion")
                  var iphoneVersion: String? = null,

                  /**
                   *可以归还
                   */
                  @SerializedName("CanBack")
                  var canBack: Boolean = false,

                  /**
                   *管理费（续借费）
                   */
                  @SerializedName("ManageAmount")
                  var manageAmount: Double = 0.0,

                  /**
                   * 总金额（本金 + 利息）
                   */

                  @SerializedName("SumAmount")
                  var sumAmount: Double = 0.0,

                  /**
                   *利息
                   */
                  @SerializedName("Interest")
                  var interest: Double = 0.0,

                  /**
                   * 可以续借
                   */

                  @SerializedName("CanContinueBorrow")
                  var canContinueBorrow: Boolean = false,

                  /**
                   * 0 ,1 借款中，   2 还款中，   3 已完成，     -1 已挂失
                   */
                  @SerializedName("State")
                  var state: Int = 0,
                  @SerializedName("StateMark")
                  var stateMark: String? = null,

                  /**
                   * 日期
                   */
                  @SerializedName("EndDate")
                  var endDate: String = "",

                  /**
                   * 滞纳
                   */
                  @SerializedName("DayAmount")
                  var dayAmount: Double = 0.0,

                  /**
                   * 滞纳
                   */
                  @SerializedName("DaySumAmount")
                  var daySumAmount: Double = 0.0,

                  /**
                   * 已还金额
                   */
                  @SerializedName("SumBackAmount")
                  var sumBackAmount: Double = 0.0,
                  /**
                   * 账户余额
                   */
                  @SerializedName("AccountAmount")
                  var accountAmount: Double = 0.0,
                  @SerializedName("OpenReNew")
                  var openReNew: Int = 0,
                  /**
                   * 当天还款
                   */
                  @SerializedName("OneDayAmount")
                  var oneDayAmount: Double = 0.0,
                  /**
                   * 3天内还款
                   */
                  @SerializedName("ThreeDayAmount")
                  var threeDayAmount: Double = 0.0) : Serializable
