/*
 * Hosts the car-insurance query screen. It reads the searchType and callback extras, colours the
 * title bar and status bar from the stored banner style, and hands the rest of the work to a
 * CarInsuController built from those extras. Clicks and observer updates go to that controller
 * unchanged, so the activity holds no query state of its own. It registers with ObservableManager
 * in onCreate and unregisters in onDestroy. It closes itself when a screen started with request
 * code 0 returns data.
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
import branevel.com.lmzx_android_sdk_v10.controller.CarInsuController;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StatusBarUtils;
import branevel.com.lmzx_android_sdk_v10.util.callback.ObservableManager;
import branevel.com.lmzx_android_sdk_v10.util.callback.Observer;

public class CarInsAct extends BaseActivity implements View.OnClickListener ,Observer {

    //车险业务
    public CarInsuController mCarController;
    /**
     * getStringExtra yields null when the extra is absent, and the value is passed to the
     * controller as it is.
     */
    public String searchType;
    public String callback;
    public RelativeLayout relTitle;
    public TextView    titleText;
    public ImageView   titleImage;
    public TextView    titleLeft;
    public LinearLayout linBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_car_insu);

        setTitle("汽车保险查询");
        AppDebug.upActivityItem(this);
        showBackView();
        searchType = getIntent().getStringExtra("searchType");
        callback= getIntent().getStringExtra("callback");

        relTitle = (RelativeLayout) findViewById(R.id.lloperatortitle2);
        titleText= (TextView) relTitle.findViewById(R.id.titleCenterText);
        titleImage=(ImageView)relTitle.findViewById(R.id.titleLeftBackIcon);
        titleLeft=(TextView)relTitle.findViewById(R.id.titleLeftBackText);
        linBack=(LinearLayout)relTitle.findViewById(R.id.leftOperatorBar);
        titleText.setText("汽车保险查询");
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        int bannerStyle = SharedpreferenceUtils.getBannerStyle(this);
        // A stored banner style equal to the title_color id selects that resource. Any
        // other value is used directly as the ARGB colour for both the status bar and the title
        // bar.
        if(R.color.title_color==bannerStyle){
            StatusBarUtils.setWindowStatusBarColor(this, getResources().getColor(R.color.title_color));
            relTitle.setBackgroundColor(getResources().getColor(R.color.title_color));
        }else {
            StatusBarUtils.setWindowStatusBarColor(this,bannerStyle);
            relTitle.setBackgroundColor(bannerStyle);
        }

        // The observer is registered under the simple class name, and onDestroy removes that same
        // key, so the two must stay in step. Updates that arrive through doUpdate are read by
        // mCarController, which is created on the next line.
        ObservableManager.getInstance().registObserver(CarInsAct.class.getSimpleName(), this);
        mCarController = new CarInsuController(this,searchType,callback);
        // initiliza runs once per onCreate, right after the controller is built from the intent
        // extras.
        mCarController.initiliza();

        ColorUtils.setBannerStyle(this);
        // The first call passes the base-class banner views and the second passes this layout's
        // own title views.
        ColorUtils.setBannerTextStyle(this,new View[]{backIcon,backText,moreIcon,moreText,titleView});
        ColorUtils.setBannerTextStyle(this,new View[]{titleText,titleLeft,titleImage});

    }

    @Override
    public void onClick(View v) {
        // Every click is delegated to the controller, which decides what each view does.
        mCarController.onClick(v);
    }

    @Override
    public void doUpdate(HashMap<String, Object> map) {
        // Observer callback. The map is passed through untouched, so its keys are set by whatever
        // posts to ObservableManager and are read by the controller.
        mCarController.doUpdate(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 0 is handled. A non-null result intent closes this screen without
        // passing a result on. A null intent, as after a back press with no result set, leaves it
        // open.
        switch (requestCode) {
            case 0:
                if(intent != null) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The observer is removed before the superclass teardown, so it is gone by the time the
        // activity is destroyed.
        ObservableManager.getInstance().removeObserver(CarInsAct.class.getSimpleName());
        super.onDestroy();
    }
}
