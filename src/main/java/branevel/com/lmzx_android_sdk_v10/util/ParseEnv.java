/*
 * Parses two built-in JSON arrays with fastjson into static lists: source groups with their items,
 * and per-mailbox login settings. initEnv must run before the getters, which otherwise return
 * null. Each call parses afresh and replaces both lists, then gives each mailbox item a logo URL
 * under the stored gateway.
 */
package branevel.com.lmzx_android_sdk_v10.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.List;

import branevel.com.lmzx_android_sdk_v10.bean.CreditCardBean;
import branevel.com.lmzx_android_sdk_v10.bean.LoginBean;

/**
 * The SDK's built-in configuration of supported sources: car insurers (account login, policy
 * login) and mailboxes, and how each mailbox logs in. The gateway set with setEnv serves each
 * mailbox's logo.
 */
public class ParseEnv {
    private static final String CREDIT = "["
            + "{\"name\":\"车险账号登录\",\"items\":[{\"code\":\"PICC\",\"name\":\"中国人保\"},{\"code\":\"PINGAN\",\"name\":\"平安保险\"},{\"code\":\"CPIC\",\"name\":\"太平洋保险\"}]},"
            + "{\"name\":\"车险保单登录\",\"items\":[{\"code\":\"PICC\",\"name\":\"中国人保\"},{\"code\":\"PINGAN\",\"name\":\"平安保险\"}]},"
            + "{\"name\":\"信用卡邮箱\",\"items\":[{\"code\":\"QQ\",\"name\":\"QQ邮箱\"},{\"code\":\"126\",\"name\":\"126邮箱\"},{\"code\":\"139\",\"name\":\"139邮箱\"},{\"code\":\"163\",\"name\":\"163邮箱\"},{\"code\":\"SINA\",\"name\":\"新浪邮箱\"}]}]";
    /**
     * Only the first entry has isWebLogin "1"; the others are "0".
     */
    private static final String LOGIN = "["
            + "{\"type\":\"qq\",\"items\":{\"isWebLogin\":\"1\"}},{\"type\":\"126\",\"items\":{\"isWebLogin\":\"0\"}},"
            + "{\"type\":\"139\",\"items\":{\"isWebLogin\":\"0\"}},{\"type\":\"163\",\"items\":{\"isWebLogin\":\"0\"}},"
            + "{\"type\":\"sina\",\"items\":{\"isWebLogin\":\"0\"}}]";
    private static List<CreditCardBean> creditBeans;
    private static List<LoginBean> loginBeans;

    public static void initEnv(Context context) {
        creditBeans = JSON.parseArray(CREDIT, CreditCardBean.class);
        loginBeans = JSON.parseArray(LOGIN, LoginBean.class);
        String gateway = SharedpreferenceUtils.getEnv(context);
        // The mailbox group is the third array entry, so reordering CREDIT changes which items get
        // logos.
        for (CreditCardBean.ItemsBean mailbox : creditBeans.get(2).getItems()) {
            // For code 163 the logo is the gateway followed by /logo/163.png.
            mailbox.setLogo(gateway + "/logo/" + mailbox.getCode() + ".png");
        }
    }

    public static List<CreditCardBean> getCreditBeans() {
        return creditBeans;
    }

    public static List<LoginBean> getLoginBeans() {
        return loginBeans;
    }
}
