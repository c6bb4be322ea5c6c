package com.elbetia.ruzhisheng.pay.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the LianLian pay service, which can't be had here. A billing stand-in: every
 * payment and card signing answers unpaid (ret_code 1006, the user left the payment), posted to the
 * handler as the service's JSON result.
 */
public class MobileSecurePayer {

    public boolean payRepayment(String orderJson, Handler handler, int what, Activity activity, boolean isTest) {
        return answerUnpaid(handler, what);
    }

    public boolean payRepaySign(String orderJson, Handler handler, int what, Activity activity, boolean isTest) {
        return answerUnpaid(handler, what);
    }

    private boolean answerUnpaid(Handler handler, int what) {
        JSONObject result = new JSONObject();
        try {
            result.put("ret_code", "1006");
            result.put("ret_msg", "用户中途取消支付");
        } catch (JSONException e) {
            return false;
        }
        handler.sendMessage(Message.obtain(handler, what, result.toString()));
        return true;
    }
}
