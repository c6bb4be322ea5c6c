/*
 * Hosts the credit card bill login screen and hands the work to CreditBillController. That
 * controller receives the LoginBean from the "bean" extra along with the searchType and callback
 * strings. onCreate wires the title bar's back area to onBackPressed, starts the controller, and
 * then colours the status bar and title bar from the stored banner style. When a screen started
 * with request code 0 returns data, its result code and intent are passed on to this screen's own
 * caller before it closes.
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
import branevel.com.lmzx_android_sdk_v10.bean.LoginBean;
import branevel.com.lmzx_android_sdk_v10.controller.CreditBillController;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StatusBarUtils;

public class CreditBillSearchActivity extends BaseActivity {

    // 信用卡账单业务
    public CreditBillController mController;
    /**
     * Both fields are null when the launching intent lacks them, and they are handed to the
     * controller as they are.
     */
    public String callback;
    public String searchType;
    public RelativeLayout relTitle;
    public TextView    titleText;
    public ImageView   titleImage;
    public TextView    titleLeft;
    public LinearLayout linBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_credit_login2);
        AppDebug.upActivityItem(this);
        setTitle("信用卡账单");
        showBackView();
        // Intent 传值参数
        searchType = this.getIntent().getStringExtra("searchType");
        callback = getIntent().getStringExtra("callback");

        relTitle = (RelativeLayout) findViewById(R.id.lloperatortitle2);
        titleText= (TextView) relTitle.findViewById(R.id.titleCenterText);
        titleImage=(ImageView)relTitle.findViewById(R.id.titleLeftBackIcon);
        titleLeft=(TextView)relTitle.findViewById(R.id.titleLeftBackText);
        linBack=(LinearLayout)relTitle.findViewById(R.id.leftOperatorBar);
        titleText.setText("信用卡账单");
        // The back area of the title layout behaves like the system back key.
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The bean extra is cast straight to LoginBean. A missing extra passes null to the
        // controller, while an extra of another type throws ClassCastException here.
        mController = new CreditBillController(this, (LoginBean)getIntent().getSerializableExtra("bean"),searchType,callback);
        // The controller is started before the banner styling below runs.
        mController.initiliza();
        ColorUtils.setBannerStyle(this);
        int bannerStyle = SharedpreferenceUtils.getBannerStyle(this);
        // A stored banner style equal to the title_color id selects that resource.
        // Anything else is applied as a raw colour.
        if(R.color.title_color==bannerStyle){
            StatusBarUtils.setWindowStatusBarColor(this, getResources().getColor(R.color.title_color));
            relTitle.setBackgroundColor(getResources().getColor(R.color.title_color));
        }else {
            StatusBarUtils.setWindowStatusBarColor(this,bannerStyle);
            relTitle.setBackgroundColor(bannerStyle);
        }
        // Colours this layout's title views first and then the base class's banner views.
        ColorUtils.setBannerTextStyle(this,new View[]{titleText,titleLeft,titleImage});
        ColorUtils.setBannerTextStyle(this,new View[]{backIcon,backText,moreIcon,moreText,titleView});
    }

    /** The job's end closes this form, and with its result the mailbox list too. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 0 && intent != null) {
            // Copying the child's result code and intent onto this activity is what carries the
            // outcome one step further back.
            setResult(resultCode, intent);
            finish();
        }
    }

}
