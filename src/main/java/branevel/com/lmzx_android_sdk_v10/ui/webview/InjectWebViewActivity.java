package branevel.com.lmzx_android_sdk_v10.ui.webview;

import branevel.com.lmzx_android_sdk_v10.ui.BaseActivity;

/**
 * The web login page (mailboxes marked web login, Taobao). The progress page clears the observer
 * registered under its name.
 */
public class InjectWebViewActivity extends BaseActivity {
}
