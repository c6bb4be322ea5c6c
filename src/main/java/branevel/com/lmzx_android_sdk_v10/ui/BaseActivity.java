/*
 * Gives the SDK screens a shared title bar, a lazily created loading dialog and a message handler.
 * setContentView also finds the bar's back icon, back text and center title, and each title change
 * is copied into that center text once it exists.
 */
package branevel.com.lmzx_android_sdk_v10.ui;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.commom.BaseHandler;
import branevel.com.lmzx_android_sdk_v10.widget.LoadingDialog;

/**
 * An SDK screen: its title bar (lmzx_title_bar), a main-thread handler and a loading dialog.
 */
public class BaseActivity extends Activity implements BaseHandler.HandlerCallback {
    public ImageView backIcon, moreIcon;
    public TextView backText, moreText, titleView;
    public BaseHandler uiHandler = new BaseHandler(this);
    private LoadingDialog loadingDialog;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        backIcon = (ImageView) findViewById(R.id.titleLeftBackIcon);
        backText = (TextView) findViewById(R.id.titleLeftBackText);
        titleView = (TextView) findViewById(R.id.titleCenterText);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleView != null) titleView.setText(title);
    }

    /**
     * The layout must contain leftOperatorBar, since the look-up result is used without a null
     * check. A tap on it acts as the back key.
     */
    public void showBackView() {
        View back = findViewById(R.id.leftOperatorBar);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        // The dialog is created once and reused, and it is not shown on a screen that is already
        // finishing.
        if (!isFinishing()) loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before super.onDestroy keeps a visible dialog from outliving its
        // window.
        hideLoadingDialog();
        super.onDestroy();
    }
}
