/*
 * Hosts a credit query screen and hands the work to BankCreditController, which is built from the
 * searchType and callback intent extras. onCreate first binds the title views and makes their back
 * area call onBackPressed. It then starts the controller and finally colours the status bar and
 * title bar from the stored banner style. A screen started with request code 0 that returns data
 * closes this one as well.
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
import branevel.com.lmzx_android_sdk_v10.controller.BankCreditController;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StatusBarUtils;

public class CtrBankCredActi extends BaseActivity {

    /**
     * Read in onCreate. It is null when the extra is absent and is passed to the controller
     * unchanged.
     */
    public String searchType;
    public String callback;
    public BankCreditController mBankController;
    public RelativeLayout relTitle;
    public TextView    titleText;
    public ImageView   titleImage;
    public TextView    titleLeft;
    public LinearLayout linBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_bank_credit);

        AppDebug.upActivityItem(this);
        relTitle = (RelativeLayout) findViewById(R.id.lloperatortitle2);
        titleText= (TextView) relTitle.findViewById(R.id.titleCenterText);
        titleImage=(ImageView)relTitle.findViewById(R.id.titleLeftBackIcon);
        titleLeft=(TextView)relTitle.findViewById(R.id.titleLeftBackText);
        linBack=(LinearLayout)relTitle.findViewById(R.id.leftOperatorBar);
        titleText.setText("央行征信查询");
        // The title layout's back area behaves like the system back key.
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        setTitle("央行征信查询");
        showBackView();
        // Intent 传值参数
        searchType = this.getIntent().getStringExtra("searchType");
        callback = getIntent().getStringExtra("callback");
        // Built only after both extras are read, because it takes them as constructor arguments.
        mBankController = new BankCreditController(this,searchType,callback);
        mBankController.initiliza();
        ColorUtils.setBannerStyle(this);
        int bannerStyle = SharedpreferenceUtils.getBannerStyle(this);
        // A stored banner style equal to the title_color id selects that resource. Any
        // other value is used directly as the status bar and title bar colour.
        if(R.color.title_color==bannerStyle){
            StatusBarUtils.setWindowStatusBarColor(this, getResources().getColor(R.color.title_color));
            relTitle.setBackgroundColor(getResources().getColor(R.color.title_color));
        }else {
            StatusBarUtils.setWindowStatusBarColor(this,bannerStyle);
            relTitle.setBackgroundColor(bannerStyle);
        }
        // Passes the base-class banner views first and then this layout's own title views.
        ColorUtils.setBannerTextStyle(this,new View[]{backIcon,backText,moreIcon,moreText,titleView});
        ColorUtils.setBannerTextStyle(this,new View[]{titleText,titleLeft,titleImage});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 0 matters. A returned intent closes this screen without passing a
        // result on, and a null intent keeps it open. Other request codes are ignored.
        switch (requestCode) {
            case 0:
                if(intent != null) {
                    finish();
                }
                break;
        }
    }

}
