/*
 * Shows the lost-credit search form. It styles the title bar from the stored banner colours and
 * hands the screen to LoseCreditController with the searchType and callback extras it was started
 * with. It closes once a request-0 result arrives with data.
 */
package branevel.com.lmzx_android_sdk_v10.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.controller.LoseCreditController;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;

/**
 * The lost-credit search screen (function 11): a name and a certificate number; LoseCreditController does its work.
 */
public class LoseCreditActivity extends BaseActivity {
    public LoseCreditController mController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_lose_credit);
        AppDebug.upActivityItem(this);
        setTitle("失信被执行");
        showBackView();
        ColorUtils.setBannerStyle(this);
        // A stored banner style equal to the title_color resource id is taken as the default and
        // resolved to that colour; any other value is used directly as an ARGB colour.
        int bannerStyle = SharedpreferenceUtils.getBannerStyle(this);
        findViewById(R.id.lloperatortitle2).setBackgroundColor(R.color.title_color == bannerStyle
                ? getResources().getColor(R.color.title_color) : bannerStyle);
        ColorUtils.setBannerTextStyle(this, new View[]{backIcon, backText, moreIcon, moreText, titleView});
        mController = new LoseCreditController(this, getIntent().getStringExtra("searchType"), getIntent().getStringExtra("callback"));
        mController.initiliza();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a request-0 result that carries data closes the form; a back press from that screen
        // normally returns no data, so the form stays open.
        if (requestCode == 0 && intent != null) {
            finish();
        }
    }
}
