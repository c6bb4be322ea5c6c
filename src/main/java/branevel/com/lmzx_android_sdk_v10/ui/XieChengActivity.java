/*
 * Shows the login form run by XiechengController. The title bar is painted from the stored banner
 * and banner text styles, and the controller is created with the searchType and callback extras
 * and then initialised. A request-0 result with data closes the screen.
 */
package branevel.com.lmzx_android_sdk_v10.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.controller.XiechengController;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;

/**
 * The Ctrip login screen (function 14); XiechengController does its work.
 */
public class XieChengActivity extends BaseActivity {
    public XiechengController mController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_xiecheng);
        AppDebug.upActivityItem(this);
        setTitle("携程");
        showBackView();
        ColorUtils.setBannerStyle(this);
        int bannerStyle = SharedpreferenceUtils.getBannerStyle(this);
        // While the stored banner style still equals the title_color id, the real colour comes
        // from resources; otherwise the stored value is the colour.
        findViewById(R.id.lloperatortitle2).setBackgroundColor(R.color.title_color == bannerStyle
                ? getResources().getColor(R.color.title_color) : bannerStyle);
        ColorUtils.setBannerTextStyle(this, new View[]{backIcon, backText, moreIcon, moreText, titleView});
        mController = new XiechengController(this, getIntent().getStringExtra("searchType"), getIntent().getStringExtra("callback"));
        mController.initiliza();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results without data, such as from a back press, leave the form open.
        if (requestCode == 0 && intent != null) {
            finish();
        }
    }
}
