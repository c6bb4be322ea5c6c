/*
 * Hosts the operator credit analysis form. After styling the title bar, it passes the searchType
 * and callback extras to OperatorCreditAnalysisController, which drives the form. Screen results
 * are routed back into the controller by request code.
 */
package branevel.com.lmzx_android_sdk_v10.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.bean.ContactInfo;
import branevel.com.lmzx_android_sdk_v10.controller.OperatorCreditAnalysisController;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;

/**
 * The operator credit analysis screen (function 16): the owner's name, ID, phone and service
 * password with up to three emergency contacts, which AddContactActivity adds (request 1) and edits
 * (request 2); OperatorCreditAnalysisController does the work.
 */
public class OperatorCreditAnalysisActivity extends BaseActivity {
    public OperatorCreditAnalysisController mController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_operator_credit);
        AppDebug.upActivityItem(this);
        setTitle("运营商征信分析");
        showBackView();
        ColorUtils.setBannerStyle(this);
        int bannerStyle = SharedpreferenceUtils.getBannerStyle(this);
        // If the stored banner style is still the title_color id, the colour is read from that
        // resource; otherwise the stored int is already the colour.
        findViewById(R.id.lloperatortitle2).setBackgroundColor(R.color.title_color == bannerStyle
                ? getResources().getColor(R.color.title_color) : bannerStyle);
        ColorUtils.setBannerTextStyle(this, new View[]{backIcon, backText, moreIcon, moreText, titleView});
        mController = new OperatorCreditAnalysisController(this, getIntent().getStringExtra("searchType"), getIntent().getStringExtra("callback"));
        mController.initiliza();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every branch needs the returned data, so a result without an intent is ignored whatever
        // its request code.
        if (intent == null) return;
        if (requestCode == 0) {
            finish();
        } else if (requestCode == 1) {
            mController.addContact((ContactInfo) intent.getSerializableExtra("ContactInfo"));
        } else if (requestCode == 2) {
            // An edit returns the contact and its position; if the Index extra is missing the
            // position defaults to 0, so the first contact is replaced.
            mController.modifyContact((ContactInfo) intent.getSerializableExtra("ContactInfo"), intent.getIntExtra("Index", 0));
        }
    }
}
