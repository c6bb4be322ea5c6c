/*
 * Hosts the housing-fund query login screen and hands almost all behavior to a NewInsuController.
 * On create it registers itself with ObservableManager under its class's simple name, and on
 * destroy it removes that registration. doUpdate calls that arrive through the registration, and
 * all view clicks, are forwarded to the controller. onCreate reads the searchType and callback
 * extras, creates and initializes the controller, then applies the stored banner color to the
 * status bar and to both title bars.
 */
package branevel.com.lmzx_android_sdk_v10.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.commom.BaseHandler;
import branevel.com.lmzx_android_sdk_v10.controller.NewInsuController;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StatusBarUtils;
import branevel.com.lmzx_android_sdk_v10.util.callback.ObservableManager;
import branevel.com.lmzx_android_sdk_v10.util.callback.Observer;

public class NewInsuLogin extends BaseActivity implements View.OnClickListener, Observer {

    public BaseHandler handler;
    public RelativeLayout relTitle;
    public TextView titleText;
    public ImageView titleImage;
    public TextView titleLeft;
    public LinearLayout linBack;
    public String searchType;
    public String callback;
    public NewInsuController insuController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_new_insu);
        AppDebug.upActivityItem(this);

        // The key is this class's simple name; onDestroy removes the registration with the same
        // key.
        ObservableManager.getInstance().registObserver(NewInsuLogin.class.getSimpleName(), this);

        setTitle("公积金查询");
        showBackView();

        searchType = getIntent().getStringExtra("searchType");
        callback = getIntent().getStringExtra("callback");

        relTitle = (RelativeLayout) findViewById(R.id.lloperatortitle2);
        titleText = (TextView) relTitle.findViewById(R.id.titleCenterText);
        titleImage = (ImageView) relTitle.findViewById(R.id.titleLeftBackIcon);
        titleLeft = (TextView) relTitle.findViewById(R.id.titleLeftBackText);
        linBack = (LinearLayout) relTitle.findViewById(R.id.leftOperatorBar);
        handler = new BaseHandler(this);

        // The controller receives this activity and both extras; initiliza runs after the title
        // views have been found.
        insuController = new NewInsuController(this, searchType, callback);
        insuController.initiliza();

        ColorUtils.setBannerStyle(this);

        titleText.setText("公积金查询");
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        int bannerStyle = SharedpreferenceUtils.getBannerStyle(this);
        // When the stored banner style equals the title_color id, that resource is used; any
        // other value is applied directly as a color int.
        if (R.color.title_color == bannerStyle) {
            StatusBarUtils.setWindowStatusBarColor(this, getResources().getColor(R.color.title_color));
            relTitle.setBackgroundColor(getResources().getColor(R.color.title_color));
        } else {
            StatusBarUtils.setWindowStatusBarColor(this, bannerStyle);
            relTitle.setBackgroundColor(bannerStyle);
        }
        // The first call styles the inherited title views and the second styles the views in this
        // layout's own title bar.
        ColorUtils.setBannerTextStyle(this, new View[]{backIcon, backText, moreIcon, moreText, titleView});
        ColorUtils.setBannerTextStyle(this, new View[]{titleText, titleLeft, titleImage});

    }

    @Override
    public void doUpdate(HashMap<String, Object> map) {
        insuController.doUpdate(map);
    }

    @Override
    public void onClick(View v) {
        insuController.onClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with data means the child screen asked this one to close as well.
        if (requestCode == 0 && data != null) {
            //若是关闭页面
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The observer is removed before super.onDestroy, so the manager stops holding this
        // activity as the screen goes away.
        ObservableManager.getInstance().removeObserver(NewInsuLogin.class.getSimpleName());
        super.onDestroy();
    }

}
