package branevel.com.lmzx_android_sdk_v10.company.beijing.fangshan;

import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import branevel.com.lmzx_android_sdk_v10.BaseUrl;
import branevel.com.lmzx_android_sdk_v10.bean.IntentData;
import branevel.com.lmzx_android_sdk_v10.commom.SearchPage.CommPgrAty;
import branevel.com.lmzx_android_sdk_v10.commom.UIhelper;
import branevel.com.lmzx_android_sdk_v10.util.StringUtils;
import branevel.com.lmzx_android_sdk_v10.util.VerifyUtils;

/**
 * 房山区
 */

public class BeijingFangshanUiutil {
    /**
     * Opens the shared progress page with the operator query only after isOK passes; nothing is
     * sent when any check fails.
     */
    public static void toSearch(Context context, String phone, String userPassword, String contentType, String otherInfo, String idNum,
                                String realName, String authCode, String searchType, String callback) {
        if (isOK(context, phone, userPassword, contentType, otherInfo, idNum, realName, authCode, searchType, callback)) {
            Map<String, String> map = new HashMap<>();
            map.put("username", phone);
            map.put("serverpassword", userPassword);
            // otherInfo, realName, contentType and idNum are not validated; empty or null values are
            // sent as empty strings.
            map.put("otherInfo", StringUtils.isEmpty(otherInfo) ? "" : otherInfo);
            // The bizType key always carries the operator constant.
            map.put("bizType", BaseUrl.OPERATOR);
            map.put("title", "运营商查询");
            map.put("verificationCode", authCode);
            map.put("searchType", searchType);
            map.put("callback", callback);
            map.put("signType", "1");
            map.put("identityName", StringUtils.isEmpty(realName)?"":realName);
            map.put("contentType", StringUtils.isEmpty(contentType)?"":contentType);
            map.put("identityCardNo", StringUtils.isEmpty(idNum)?"":idNum);
            IntentData intentData = new IntentData();
            intentData.setMap(map);
            // The query reports to the host as the carrier job (2), whatever job ran before.
            UIhelper.getInstance().function = 2;
            UIhelper.getInstance().toCommPgrDlg(context, CommPgrAty.class, intentData);
        }
    }

    /**
     * Checks run in order and stop at the first failure, which gets one toast. The phone must pass
     * the cell-phone check; password, authCode, searchType and callback only need to be non-empty.
     */
    private static boolean isOK(Context context, String phone, String userPassword, String contentType, String otherInfo,
                                String idNum, String realName, String authCode, String searchType, String callback) {
        if (StringUtils.isEmpty(phone) || !VerifyUtils.checkCellPhone(phone)) {
            Toast.makeText(context, "手机号码不合法", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (StringUtils.isEmpty(userPassword)) {
            Toast.makeText(context, "密码不合法", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (StringUtils.isEmpty(authCode)) {
            Toast.makeText(context, "地区不为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (StringUtils.isEmpty(searchType)) {
            Toast.makeText(context, "查询模式不为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (StringUtils.isEmpty(callback)) {
            Toast.makeText(context, "回调地址不为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

}
