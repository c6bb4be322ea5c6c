/*
 * Builds the MaiMai or LinkedIn login screen from its extras. The controller gets the tag,
 * searchType and callback, supplies the page title for that tag, and wires the form after the
 * banner is styled.
 */
package branevel.com.lmzx_android_sdk_v10.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.controller.MomoLinkenInController;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;

/**
 * The MaiMai (tag "maimai", function 12) and LinkedIn (tag "linkedin", function 13) login screen; the
 * tag extra picks the source, MomoLinkenInController does the work.
 */
public class BaseMomoAndLinkedInactivity extends BaseActivity {
    public MomoLinkenInController mController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_momo);
        AppDebug.upActivityItem(this);
        mController = new MomoLinkenInController(this, getIntent().getStringExtra("tag"), getIntent().getStringExtra("searchType"), getIntent().getStringExtra("callback"));
        setTitle(mController.loadTitle(getIntent().getStringExtra("tag")));
        showBackView();
        ColorUtils.setBannerStyle(this);
        int bannerStyle = SharedpreferenceUtils.getBannerStyle(this);
        // A stored style equal to the resource id R.color.title_color becomes that color; any
        // other value is used as the color itself.
        findViewById(R.id.lloperatortitle2).setBackgroundColor(R.color.title_color == bannerStyle
                ? getResources().getColor(R.color.title_color) : bannerStyle);
        ColorUtils.setBannerTextStyle(this, new View[]{backIcon, backText, moreIcon, moreText, titleView});
        mController.initiliza();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result for request code 0 that carries an Intent closes this screen, whatever the
        // result code; a null Intent keeps it open.
        if (requestCode == 0 && intent != null) {
            finish();
        }
    }
}
