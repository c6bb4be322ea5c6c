package branevel.com.lmzx_android_sdk_v10.controller;

import android.os.Message;

import java.util.Map;

/**
 * A login screen's logic: find and wire the views, check the input, submit, and take updates.
 */
public interface BaseController {
    void initiliza();

    boolean isNull();

    void toNext();

    void toAgreement();

    void doUpdate(Map<String, Object> datas);

    void handleMessage(Message msg);
}
