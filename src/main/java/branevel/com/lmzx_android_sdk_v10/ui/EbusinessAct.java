/*
 * Builds the JD login screen. It titles and styles the banner, creates EbusinessJDController from
 * the searchType and callback extras, and lets the controller fill the layout. It then makes this
 * screen the click listener for the login button and the agreement text.
 */
package branevel.com.lmzx_android_sdk_v10.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.controller.EbusinessJDController;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;

/**
 * The JD login screen (function 10) on the shared base login layout; EbusinessJDController does
 * its work and sets no listeners, so the screen wires the button and the agreement.
 */
public class EbusinessAct extends BaseActivity implements View.OnClickListener {
    public EbusinessJDController mController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_base_login);
        AppDebug.upActivityItem(this);
        setTitle("京东");
        showBackView();
        ColorUtils.setBannerStyle(this);
        int bannerStyle = SharedpreferenceUtils.getBannerStyle(this);
        findViewById(R.id.lloperatortitle2).setBackgroundColor(R.color.title_color == bannerStyle
                ? getResources().getColor(R.color.title_color) : bannerStyle);
        ColorUtils.setBannerTextStyle(this, new View[]{backIcon, backText, moreIcon, moreText, titleView});
        // The controller is made after the banner is styled and before the listeners that call
        // into it are set.
        mController = new EbusinessJDController(this, getIntent().getStringExtra("searchType"), getIntent().getStringExtra("callback"));
        mController.initiliza();
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_base_agreement).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Login runs toNext only when isNull returns true.
        if (v.getId() == R.id.btn_login) {
            if (mController.isNull()) mController.toNext();
        } else {
            mController.toAgreement();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result for request code 0 with any Intent ends this screen regardless of the result
        // code; without an Intent the screen stays open.
        if (requestCode == 0 && intent != null) {
            finish();
        }
    }
}
