/*
 * Builds the education-record login screen. It creates ExpelleController from the searchType and
 * callback extras, lets it fill the shared layout, and wires the button and agreement text to this
 * screen before styling the banner.
 */
package branevel.com.lmzx_android_sdk_v10.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.controller.ExpelleController;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;

/**
 * 学历学籍 (education) login screen on the base login layout; ExpelleController fills it. The
 * login button checks (isNull) then submits (toNext); the agreement text opens the agreement.
 */
public class ExpelledActivity extends BaseActivity implements View.OnClickListener {
    public ExpelleController mController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_base_login);
        AppDebug.upActivityItem(this);
        setTitle("学历学籍查询");
        showBackView();
        mController = new ExpelleController(this, getIntent().getStringExtra("searchType"), getIntent().getStringExtra("callback"));
        mController.initiliza();
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_base_agreement).setOnClickListener(this);
        // No stored banner background color is applied here, and only the back icon, back text and
        // title are passed for text styling.
        ColorUtils.setBannerStyle(this);
        ColorUtils.setBannerTextStyle(this, new View[]{backIcon, backText, titleView});
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_base_agreement) {
            mController.toAgreement();
        } else if (mController.isNull()) {
            mController.toNext();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with a non-null Intent finishes the screen, whatever the result code.
        if (requestCode == 0 && data != null) {
            finish();
        }
    }
}
