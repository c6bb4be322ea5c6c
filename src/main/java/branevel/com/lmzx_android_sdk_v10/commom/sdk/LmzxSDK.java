/*
 * Declares the calls a host app makes into the SDK: setup values (key, uid, callback address,
 * environment, version, agreement text and address), the look of its pages by style index or
 * banner color, event registration, and starting a query. Every method except unRegistEvet and
 * getContext takes a Context.
 */
package branevel.com.lmzx_android_sdk_v10.commom.sdk;

import android.content.Context;

/**
 * The SDK's public calls for a host app.
 */
public interface LmzxSDK {
    /**
     * There are two start forms: this one takes a function number with a text searchType and a
     * callback, and the next takes only an int searchType.
     */
    void start(Context context, int function, String searchType, String callback);

    void start(Context context, int searchType);

    void init(Context context, String apiKey, String uid, String callBackUrl);

    void setEnv(Context context, String env);

    void setAgreeAddr(Context context, String agreeAddr);

    void setAgreeText(Context context, String text);

    void setUid(Context context, String uid);

    void setVersion(Context context, String version);

    void showStyle(Context context, int styleType, int index);

    void setTextStyle(Context context, int index);

    void setButtonStyle(Context context, int index);

    void setPageBack(Context context, int index);

    void setBannerTextColor(Context context, int colorId);

    void setBannerColor(Context context, int colorId);

    void registEvent(Context context);

    void unRegistEvet();

    Context getContext();

    void setHTJCParas(Context context, String isRandomable, String actions, String selectActionsNum,
                      String singleActionDectTime, String isWaterable, String openSound);

    void showResult(Context context, boolean isVisible);

    void supportServerSign(Context context, boolean supported);

    void initOperatorPreNo(Context context, String phoneNo, boolean canModify);

    void searchOperator(Context context, String mobile, String idCardNo, String contentType, String realname,
                        String otherInfo, String userPassword, String authCode, String searchType, String callback);
}
