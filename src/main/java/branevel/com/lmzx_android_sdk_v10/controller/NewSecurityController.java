package branevel.com.lmzx_android_sdk_v10.controller;

import android.content.Context;

import branevel.com.lmzx_android_sdk_v10.BaseUrl;

/**
 * 社保: the housing-fund form with the social-security city lists (no "insurance" extra).
 */
public class NewSecurityController extends NewInsuController {
    public NewSecurityController(Context mContext, String searchType, String callback) {
        super(mContext, searchType, callback);
        insurance = "";
        title = "社保查询";
        bizType = BaseUrl.SOCIAL_SECURITY;
        signType = "30";
    }
}
