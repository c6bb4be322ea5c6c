/*
 * Starts payments and turns their asynchronous results into callbacks. Alipay runs payV2 on its
 * own thread, and the two MobileSecurePayer calls hand their results back through the same
 * Handler. The handler picks a parsing branch by message code and calls the success, ing or fail
 * consumer. Those consumers are registered with chained setters and are read only when a result
 * message arrives, so set them before starting a payment.
 */
package com.elbetia.ruzhisheng.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Message
import com.alipay.sdk.app.PayTask
import com.elbetia.ruzhisheng.api.DataManager
import com.elbetia.ruzhisheng.pay.utils.MobileSecurePayer
import com.draroro.utils.JSONUtils
import com.draroro.utils.equalsIgnoreCase
import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class Pay {
    /**
     * Message code passed to MobileSecurePayer; its result is a JSON string.
     */
    private val RQF_PAY = 1
    /**
     * Message code for Alipay results, whose payload is a map.
     */
    private val RQF_PAY_Ali = 2
    /**
     * The no-argument Handler binds to the looper of the thread that builds Pay, and callbacks run
     * on that thread.
     */
    private val mHandler = createHandler()
    /**
     * If a consumer is unset, that outcome is dropped without notice.
     */
    private var success: Consumer<PayResult>? = null
    private var ing: Consumer<PayResult>? = null
    private var fail: Consumer<PayResult>? = null


    @SuppressLint("HandlerLeak")
    private fun createHandler(): Handler {
        return object : Handler() {
            override fun handleMessage(msg: Message) {
                if (msg.what == RQF_PAY) {
                    val result = msg.obj as String
                    val bean = JSONUtils.fromJson(result, PayResult::class.java)
                    val code = bean?.ret_code
                    val msg = bean?.ret_msg
                    // When bean or ret_code is null, code.toString() gives "null". That matches
                    // neither code, so the result goes to fail.
                    if ("0000".contentEquals(code.toString()))
                    {
                        //支付成功
                        Logger.i("支付成功" + msg + ",交易状态码:" + code + " 返回报文:" + result)
                        success?.accept(bean)
                    } else if ("2008".contentEquals(code.toString()))
                    {
                        //支付中
                        if ("PROCESSING".equalsIgnoreCase(bean?.result_pay.toString())) {
                            Logger.w("支付中" + msg + ",交易状态码:" + code + " 返回报文:" + result)
                            ing?.accept(bean)
                        }
                    } else {
                        //支付失败
                        Logger.e("支付失败" + msg + ",交易状态码:" + code + " 返回报文:" + result)
                        fail?.accept(bean)
                    }
                } else if (msg.what == RQF_PAY_Ali) {
                    // Keys come from the map that payV2 returns.
                    val map = msg.obj as Map<String, String>
                    val bean = PayResult()
                    bean.resultStatus = map["resultStatus"]
                    bean.result = map["result"]
                    bean.memo = map["memo"]
                    // Only "9000" counts as success; any other status, null included, goes to
                    // fail.
                    if ("9000".equals(bean.resultStatus))
                        success?.accept(bean)
                    else fail?.accept(bean)
                }
            }
        }
    }

    fun payAli(contxt: Activity, orderInfo: String?) {
        // payV2 blocks, so it runs on a new thread and posts its result back to mHandler.
        val payRunnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(contxt)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(orderInfo, true)
            Logger.i("支付宝返回：", JSONUtils.toJson(result))
            val msg = Message()
            msg.what = RQF_PAY_Ali
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    fun payRepayment(activity: Activity, content4Pay: String?): Boolean {
        // The returned Boolean comes straight from MobileSecurePayer; the payment outcome arrives
        // later as an RQF_PAY message.
        return MobileSecurePayer().payRepayment(content4Pay, mHandler, RQF_PAY, activity, false)
    }

    fun bankSign(activity: Activity, content4Pay: String?): Boolean {
        // This shares the RQF_PAY code, so signing results go through the same ret_code branches
        // as repayment.
        return MobileSecurePayer().payRepaySign(content4Pay, mHandler, RQF_PAY, activity, false)
    }

    /**
     * Returns this for chaining; calling it again replaces the earlier consumer.
     */
    fun success(success: Consumer<PayResult>): Pay {
        this.success = success
        return this
    }

    fun ing(ing: Consumer<PayResult>): Pay {
        this.ing = ing
        return this
    }

    fun error(fail: Consumer<PayResult>): Pay {
        this.fail = fail
        return this
    }

    private fun constructRiskItem(): String {
        val mJsonObject = JSONObject()
        //用户注册信息
        try {
            //用户登记的手机号
            val mobile = DataManager.getInstance().curUser?.mobile ?: ""
            mJsonObject.put("user_info_bind_phone", mobile)
            //用户的注册时间
            mJsonObject.put("user_info_dt_register", SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                    .format(Date(DataManager.getInstance().curUser?.createTime ?: System.currentTimeMillis())))
            mJsonObject.put("frms_ware_category", "2010")
            // With no current user, this puts the string "null".
            mJsonObject.put("user_info_mercht_userno", DataManager.getInstance().curUser?.userId.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return mJsonObject.toString()
    }
}
