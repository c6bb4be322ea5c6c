/*
 * Drives a phone-and-password login form inside DidiActivity and forwards valid input as a query
 * request. initiliza looks up the views, attaches the clear icons, colors and agreement title, and
 * wires the show-password box. A click on the login button runs toNext. It needs isNull to accept
 * a valid phone number and a non-empty password, and then a live network. Only then does it pass
 * trimmed credentials with searchType and callback to CommPgrAty in a string map. A click on the
 * agreement text opens the agreement page.
 */
package branevel.com.lmzx_android_sdk_v10.controller;

import android.content.Context;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import branevel.com.lmzx_android_sdk_v10.BaseUrl;
import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.bean.IntentData;
import branevel.com.lmzx_android_sdk_v10.commom.SearchPage.CommPgrAty;
import branevel.com.lmzx_android_sdk_v10.commom.UIhelper;
import branevel.com.lmzx_android_sdk_v10.ui.DidiActivity;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.EdittextClearCtx;
import branevel.com.lmzx_android_sdk_v10.util.NetworkUtil;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StringUtils;
import branevel.com.lmzx_android_sdk_v10.util.VerifyUtils;

/**
 * 滴滴出行
 */
public class DidiController implements BaseController, View.OnClickListener {

    public EditText etName;
    public EditText etPwd;
    public TextView tvAgree;
    public Button btnLogin;
    public CheckBox cbBox;
    /**
     * Must be the DidiActivity that holds the layout, since initiliza casts it for every lookup.
     */
    public Context mContext;
    public ImageView ivimg2;
    public ImageView ivimg1;
    /**
     * Both values are copied unchanged into the request map in toNext.
     */
    public String searchType;
    public String callback;

    public DidiController(Context mContext, String searchType, String callback) {
        this.mContext = mContext;
        this.searchType = searchType;
        this.callback = callback;
    }

    @Override
    public void initiliza() {

        etName = (EditText) ((DidiActivity) mContext).findViewById(R.id.etdidiname);
        etPwd = (EditText) ((DidiActivity) mContext).findViewById(R.id.etdidipwd);
        tvAgree = (TextView) ((DidiActivity) mContext).findViewById(R.id.tvdidiAgree);
        btnLogin = (Button) ((DidiActivity) mContext).findViewById(R.id.btndidiLogin);
        ivimg1 = (ImageView) ((DidiActivity) mContext).findViewById(R.id.iv_img_didi);
        ivimg2 = (ImageView) ((DidiActivity) mContext).findViewById(R.id.iv_img_didi2);
        cbBox = (CheckBox) ((DidiActivity) mContext).findViewById(R.id.cbdidi);
        new EdittextClearCtx().clear(ivimg1, etName);
        new EdittextClearCtx().clear(ivimg2, etPwd);
        // One listener serves both views; onClick tells them apart by view id.
        tvAgree.setOnClickListener(this);
        btnLogin.setOnClickListener(this);

        ColorUtils.setButtonColor(mContext, new View[]{btnLogin});
        ColorUtils.setTextColor(mContext, new View[]{tvAgree});
        // A stored agreement title is shown in book-title brackets; with none stored, the default
        // title is used.
        String agreeText = SharedpreferenceUtils.getAgreeText(mContext);
        if (!StringUtils.isEmpty(agreeText)) {
            tvAgree.setText("《" + agreeText + "》");

        } else {
            tvAgree.setText("《授权协议》");
        }
        cbBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                // Checking the box shows the password; unchecking masks it.
                if (isChecked) {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Resetting the input type can move the cursor, so it is placed at the trimmed
                // length of the text, e.g. position 3 for "abc ".
                etPwd.setSelection(etPwd.getText().toString().trim().length());
            }
        });

    }

    @Override
    public void doUpdate(Map<String, Object> stateMap) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean isNull() {
        // The phone check comes first, so with a bad number the password is never looked at and
        // only the phone toast appears. Either failure returns false.
        if (VerifyUtils.checkCellPhone(etName.getText().toString())) {

            if (StringUtils.isEmpty(etPwd.getText().toString())) {
                Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }

        } else {
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    @Override
    public void toAgreement() {
        // Opens the agreement page through the helper with an empty key.
        UIhelper.getInstance().toAgreement(mContext, "");
    }

    @Override
    public void toNext() {
        if (isNull()) {
            // Connectivity is checked only after the fields pass, so bad input shows its
            // validation toast even when offline.
            if (NetworkUtil.isNetworkAvailable(mContext.getApplicationContext())) {
                IntentData data = new IntentData();
                Map<String, String> map = new HashMap<>();
                // Both fields are trimmed before sending, so surrounding spaces do not reach the
                // request.
                map.put("username", etName.getText().toString().trim());
                map.put("password", etPwd.getText().toString().trim());
                map.put("bizType", BaseUrl.DIDI);
                map.put("title", "滴滴出行");
                map.put("signType", "251");
                map.put("searchType", searchType);
                map.put("callback", callback);
                map.put("loginType", "normal");
                // sign and cookie are sent as empty strings alongside the fixed loginType and
                // signType values.
                map.put("sign", "");
                map.put("cookie", "");
                data.setMap(map);
                UIhelper.getInstance().toCommPgrDlg(mContext, CommPgrAty.class, data);

            } else {
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Separate id checks; clicks from other views are ignored.
        if (v.getId() == R.id.btndidiLogin) {
            toNext();
        }
        if (v.getId() == R.id.tvdidiAgree) {
            toAgreement();
        }
    }
}
