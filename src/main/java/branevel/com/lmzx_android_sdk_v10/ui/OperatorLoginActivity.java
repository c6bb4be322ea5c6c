/*
 * Shows the carrier login form and listens for updates that ObservableManager posts under
 * OperaterController.TAG, forwarding each map to OperaterController. The observer is registered
 * before the controller is built. Before the activity is destroyed, the observer is removed and
 * the controller's pending messages are cleared.
 */
package branevel.com.lmzx_android_sdk_v10.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.controller.OperaterController;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.callback.ObservableManager;
import branevel.com.lmzx_android_sdk_v10.util.callback.Observer;

/**
 * The carrier job's login screen (function 2); OperaterController does its work.
 */
public class OperatorLoginActivity extends BaseActivity implements Observer {
    public OperaterController mController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_operator_login);
        setTitle("运营商查询");
        AppDebug.upActivityItem(this);
        showBackView();
        // ObservableManager keeps one observer per key, so registering here replaces any earlier
        // observer under this tag.
        ObservableManager.getInstance().registObserver(OperaterController.TAG, this);
        mController = new OperaterController(this, getIntent().getStringExtra("searchType"), getIntent().getStringExtra("callback"));
        mController.initiliza();
        ColorUtils.setBannerStyle(this);
        int bannerStyle = SharedpreferenceUtils.getBannerStyle(this);
        findViewById(R.id.lloperatortitle2).setBackgroundColor(R.color.title_color == bannerStyle
                ? getResources().getColor(R.color.title_color) : bannerStyle);
        ColorUtils.setBannerTextStyle(this, new View[]{backIcon, backText, moreIcon, moreText, titleView});
    }

    @Override
    public void doUpdate(HashMap<String, Object> map) {
        // Runs on whichever thread calls ObservableManager.doLogic, and receives a copy of the
        // posted map.
        mController.doUpdate(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 0 && intent != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Removal goes by key only, so whatever observer is registered under the tag at that
        // moment is dropped. The controller then clears its queued messages before super.onDestroy
        // runs.
        ObservableManager.getInstance().removeObserver(OperaterController.TAG);
        mController.removeMsg();
        super.onDestroy();
    }
}
