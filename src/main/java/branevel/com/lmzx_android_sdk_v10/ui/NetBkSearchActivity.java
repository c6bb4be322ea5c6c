/*
 * Hosts the net-bank statement login screen. onCreate reads the searchType and callback extras and
 * passes them to a NetBankController. It then finds the views of the lloperatortitle2 bar and only
 * after that calls initiliza, so the controller starts once the title views exist. The stored
 * banner color is applied to the status bar, the base-class title views and this layout's own
 * title bar. onActivityResult either writes a child's result into the etbak field or closes the
 * screen.
 */
package branevel.com.lmzx_android_sdk_v10.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.controller.NetBankController;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StatusBarUtils;

/**
 * 网银流水登录界面
 */

public class NetBkSearchActivity extends BaseActivity {

    public NetBankController mNetController;
    public String searchType;
    public String callback;
    public Dialog dialog;
    public RelativeLayout relTitle;
    public TextView titleText;
    public ImageView titleImage;
    public TextView titleLeft;
    public LinearLayout linBack;
    public Button btnLogin;
    public String name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_netbk);
        AppDebug.upActivityItem(this);
        initTitle();

        // Either extra is null when the starting Intent lacks it; both are handed unchanged to the
        // controller.
        searchType = getIntent().getStringExtra("searchType");
        callback = getIntent().getStringExtra("callback");
        mNetController = new NetBankController(this, searchType, callback);

        relTitle=(RelativeLayout)findViewById(R.id.lloperatortitle2);
        titleText = (TextView)relTitle.findViewById(R.id.titleCenterText);
        titleImage = (ImageView)relTitle.findViewById(R.id.titleLeftBackIcon);
        titleLeft = (TextView)relTitle.findViewById(R.id.titleLeftBackText);
        linBack = (LinearLayout)relTitle.findViewById(R.id.leftOperatorBar);
        // Runs after the title bar views are looked up and before any banner styling is applied.
        mNetController.initiliza();

        ColorUtils.setBannerStyle(this);
        int bannerStyle = SharedpreferenceUtils.getBannerStyle(this);
        // When the stored banner style equals the title_color id, the status bar and title bar use the
        // title_color resource. Any other value is applied directly as a color int.
        if(R.color.title_color == bannerStyle){
            StatusBarUtils.setWindowStatusBarColor(this, getResources().getColor(R.color.title_color));
            relTitle.setBackgroundColor(getResources().getColor(R.color.title_color));
        }else{
            StatusBarUtils.setWindowStatusBarColor(this, bannerStyle);
            relTitle.setBackgroundColor(bannerStyle);
        }
        // Styles the title views inherited from the base activity; the next line styles the views
        // inside this layout's own title bar, so both sets follow the banner text style.
        ColorUtils.setBannerTextStyle(this,new View[]{backIcon, backText, moreIcon, moreText,titleView});
        ColorUtils.setBannerTextStyle(this,new View[]{titleText,titleLeft,titleImage});

        titleText.setText("网银流水");
        // The back area of the layout's own title bar behaves like the system back key.
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        // Sets up the base-class title bar only; the layout's own center title is set separately
        // in onCreate with the same text.
        showBackView();
        setTitle("网银流水");


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 carries a chosen value in the "result" extra, which is written into the
        // etbak view; a result with no Intent is ignored.
        if(requestCode == 1 && data != null) {
            String result = data.getStringExtra("result");
            TextView editText = (TextView) findViewById(R.id.etbak);
            editText.setText(result);
        }
        // Request code 0 with data means the child screen asked this one to close as well, so the
        // activity finishes.
        if(requestCode == 0 && data != null) {
            //若是关闭页面

            finish();
        }

    }

}
