/*
 * Lets the user pick a colour for one of five style slots on a palette screen. onCreate reads the
 * slot from the "color" extra and seeds mColor and the preview swatch with the stored colour
 * through getStyleColor. Each ColorPickView change then updates both. Tapping the right title icon
 * gives the slot and mColor to LmzxSdkImpl.showStyle, returns them to the caller as backType and
 * backColor under result code 16, and closes the screen.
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
import branevel.com.lmzx_android_sdk_v10.commom.sdk.LmzxSdkImpl;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StatusBarUtils;
import branevel.com.lmzx_android_sdk_v10.widget.ColorPickView;

/**
 * 用户输入选择
 */
public class ColorSelectorActivity extends BaseActivity{

    public ColorPickView mView;
    public TextView textChoseColor;
    /**
     * The colour that will be returned. onCreate replaces the initial opaque white with the stored
     * colour, so confirming without touching the picker returns the current setting unchanged.
     */
    public int mColor=0xFFFFFFFF;
    public RelativeLayout relTitle;
    public TextView    titleText;
    public ImageView   titleImage;
    public TextView    titleLeft;
    public LinearLayout linBack;
    /**
     * Created in onCreate and filled only when the confirm icon is tapped.
     */
    public Intent intentBack=null;
    public ImageView ivRightIcon;
    /**
     * Slot index from the intent, 0 to 4. It is returned unchanged as backType.
     */
    public int colorType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_color);
        AppDebug.upActivityItem(this);
        setTitle("调色板");
        showBackView();
        relTitle = (RelativeLayout) findViewById(R.id.lloperatortitle2);
        titleText= (TextView) relTitle.findViewById(R.id.titleCenterText);
        titleImage=(ImageView)relTitle.findViewById(R.id.titleLeftBackIcon);
        titleLeft=(TextView)relTitle.findViewById(R.id.titleLeftBackText);
        linBack=(LinearLayout)relTitle.findViewById(R.id.leftOperatorBar);
        ivRightIcon=(ImageView)relTitle.findViewById(R.id.title_more_icon2);
        // The right-hand title icon is made visible because it acts as the confirm button on this
        // screen.
        ivRightIcon.setVisibility(View.VISIBLE);
        ivRightIcon.setOnClickListener(listener);
        titleText.setText("调色板");
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The "color" extra selects which style is edited, matching the getters in getStyleColor: 0
        // text, 1 button, 2 page background, 3 banner, 4 banner text.
        colorType = (Integer) getIntent().getSerializableExtra("color");
        // For example, slot 3 with the stored value still equal to the title_color id yields that
        // resource's colour, while a stored 0xFF336699 comes back as it is.
        mColor = getStyleColor(colorType);
        mView = (ColorPickView) findViewById(R.id.color_picker_view);
        textChoseColor= (TextView) findViewById(R.id.textChoseColor);
        // The swatch shows the same colour as mColor, so what is shown and what would be returned
        // agree before the first pick.
        textChoseColor.setBackgroundColor(getStyleColor(colorType));
        intentBack=new Intent();
        // Each picker change updates the swatch and mColor together. Nothing reaches the SDK or
        // the caller until confirm.
        mView.setOnColorChangedListener(new ColorPickView.OnColorChangedListener() {
            @Override
            public void onColorChange(int color) {
                textChoseColor.setBackgroundColor(color);
                mColor=color;
            }
        });
        ColorUtils.setBannerStyle(this);
        int bannerStyle = SharedpreferenceUtils.getBannerStyle(this);
        if(R.color.title_color==bannerStyle){
            StatusBarUtils.setWindowStatusBarColor(this, getResources().getColor(R.color.title_color));
            relTitle.setBackgroundColor(getResources().getColor(R.color.title_color));
        }else {
            StatusBarUtils.setWindowStatusBarColor(this,bannerStyle);
            relTitle.setBackgroundColor(bannerStyle);
        }
        ColorUtils.setBannerTextStyle(this,new View[]{backIcon,backText,moreIcon,moreText,titleView});
        // ivRightIcon is included so the confirm icon follows the banner text colour like the rest
        // of the title bar.
        ColorUtils.setBannerTextStyle(this,new View[]{titleText,titleLeft,titleImage,ivRightIcon});
    }
    /**
     * Returns the stored colour for the style chosen by type. Each stored value is compared with a
     * marker id: a match falls back to a colour resource, otherwise the stored value is the
     * colour itself. Each marker is its getter's default. A type outside 0 to 4 returns -1, which
     * as an ARGB int is 0xFFFFFFFF, opaque white.
     */
    private int getStyleColor(int type) {
        if (type== 0) {
            type = SharedpreferenceUtils.getTextStyle(this);
            if(type==R.style.translucent_radiu_btn) {
                return getResources().getColor(R.color.title_color);
            }else{
                return type;
            }
        }else if(type== 1){
            type = SharedpreferenceUtils.getButtonStyle(this);
            if(type==R.color.btn_back_color) {
                return getResources().getColor(R.color.btn_back_color);
            }else{
                return type;
            }
        }else if(type== 2){
            type = SharedpreferenceUtils.getPageBackStyle(this);
            if(type==R.color.common_page_back) {
                return getResources().getColor(R.color.white);
            }else{
                return type;
            }
        }else if(type== 3){
            type = SharedpreferenceUtils.getBannerStyle(this);
            if(type==R.color.title_color) {
                return getResources().getColor(R.color.title_color);
            }else{
                return type;
            }
        }else if(type== 4){
            type = SharedpreferenceUtils.getBannerTextStyle(this);
            if(type==R.color.white) {
                return getResources().getColor(R.color.white);
            }else{
                return type;
            }
        }
        return -1;
    }

    /**
     * Confirm handler. The result is set before onBackPressed finishes the activity, which is what
     * lets the caller receive it.
     */
    View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The SDK is given the slot and colour first, and then the same pair goes to the
            // caller.
            LmzxSdkImpl.getInstance().showStyle(ColorSelectorActivity.this,colorType,mColor);
            intentBack.putExtra("backColor",mColor);
            intentBack.putExtra("backType",colorType);
            // The caller must check for result code 16 and read the extras under the backColor and
            // backType keys.
            setResult(16,intentBack);
            onBackPressed();
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
