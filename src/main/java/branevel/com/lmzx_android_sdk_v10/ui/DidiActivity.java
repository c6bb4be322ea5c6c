/*
 * Hosts a query screen driven by DidiController, which is built from the searchType and callback
 * extras before any view is bound. onCreate binds the title views, routes their back area to
 * onBackPressed, and colours the status bar and title bar from the stored banner style. Only after
 * that does it call initiliza, so the controller starts once the title bar is styled. A screen
 * started with request code 0 that returns data closes this one as well.
 */
package branevel.com.lmzx_android_sdk_v10.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.controller.DidiController;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StatusBarUtils;

public class DidiActivity extends BaseActivity {

    public DidiController mController;
    public RelativeLayout relTitle;
    public TextView    titleText;
    public ImageView   titleImage;
    public TextView    titleLeft;
    public LinearLayout linBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_didi);

        AppDebug.upActivityItem(this);
        // Intent 传值参数
        String searchType = getIntent().getStringExtra("searchType");
        // Both values are local to onCreate and reach the rest of the screen only through the
        // controller. Each is null if its extra is absent.
        String callback= getIntent().getStringExtra("callback");

        // The controller is constructed here but not initialised until the last step of onCreate.
        mController = new DidiController(this, searchType,callback);

        relTitle = (RelativeLayout) findViewById(R.id.lloperatortitle2);
        titleText= (TextView) relTitle.findViewById(R.id.titleCenterText);
        titleImage=(ImageView)relTitle.findViewById(R.id.titleLeftBackIcon);
        titleLeft=(TextView)relTitle.findViewById(R.id.titleLeftBackText);
        linBack=(LinearLayout)relTitle.findViewById(R.id.leftOperatorBar);
        setTitle("滴滴出行");
        showBackView();
        titleText.setText("滴滴出行");
        // The title layout's back area behaves like the system back key.
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ColorUtils.setBannerStyle(this);
        int bannerStyle = SharedpreferenceUtils.getBannerStyle(this);

        // A stored banner style equal to the title_color id selects that resource, and
        // any other value is used as a raw colour. In the default branch the banner text colour is
        // applied here and then again unconditionally below.
        if(R.color.title_color==bannerStyle){
            StatusBarUtils.setWindowStatusBarColor(this, getResources().getColor(R.color.title_color));
            relTitle.setBackgroundColor(getResources().getColor(R.color.title_color));
            ColorUtils.setBannerTextStyle(this,new View[]{titleText,titleLeft,titleImage});
        }else {
            StatusBarUtils.setWindowStatusBarColor(this,bannerStyle);
            relTitle.setBackgroundColor(bannerStyle);
        }
        ColorUtils.setBannerTextStyle(this,new View[]{backIcon,backText,moreIcon,moreText,titleView});
        ColorUtils.setBannerTextStyle(this,new View[]{titleText,titleLeft,titleImage});
        // initiliza is deferred until every styling call above has run.
        mController.initiliza();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 0 is handled. A returned intent closes this screen without passing a
        // result on, while a null intent keeps it open.
        switch (requestCode) {
            case 0:
                if(intent != null) {
                    finish();
                }
                break;
        }
    }

}
