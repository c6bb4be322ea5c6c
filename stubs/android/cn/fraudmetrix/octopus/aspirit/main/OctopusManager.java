package cn.fraudmetrix.octopus.aspirit.main;

import android.app.Activity;

/**
 * Stand-in for the Octopus account-check SDK (an outside sign-in service, not served). Its look
 * settings have no effect. In place of the service's own login pages, answers getChannel on the main
 * thread: code 0 with a new task id once init was given a partner code, otherwise code -1.
 */
public class OctopusManager {
    private static final OctopusManager instance = new OctopusManager();
    private String partnerCode;

    public static OctopusManager getInstance() {
        return instance;
    }

    public void init(String partnerCode, String partnerKey) {
        this.partnerCode = partnerCode;
    }

    public void setNavImgResId(int resId) {
    }

    public void setPrimaryColorResId(int resId) {
    }

    public void setTitleColorResId(int resId) {
    }

    public void setStatusBarBg(int resId) {
    }

    public void setShowWarnDialog(boolean show) {
    }

    public void getChannel(Activity activity, final String channelCode, final OctopusTaskCallBack callBack) {
        final String partner = partnerCode;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (partner == null || partner.isEmpty()) {
                    callBack.onCallBack(-1, null);
                } else {
                    callBack.onCallBack(0, partner + "-" + channelCode + "-" + System.currentTimeMillis());
                }
            }
        });
    }
}
