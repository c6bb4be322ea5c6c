/*
 * Runs the net-bank statement login form. initiliza looks up the views, adds a clear icon to each
 * of the two inputs, fills and colors the agreement link, and makes this object the click listener
 * of the bank row, the agreement link and the login button. A login tap runs isNull, which stops
 * at the first missing item with a toast. Only when isNull passes does toNext pack the bank,
 * account and password, with the query's fixed bizType, title and signType, into an IntentData for
 * the progress page. initiliza must run before any click or check, since both use the views it
 * finds.
 */
package branevel.com.lmzx_android_sdk_v10.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import branevel.com.lmzx_android_sdk_v10.ui.DataList;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.EdittextClearCtx;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StringUtils;

/**
 * 网银流水 (ac_netbk): the bank row opens DataList for result 1 (the screen writes the bank into
 * etbak), then the net-bank account and password are checked and submitted to the progress page.
 */
public class NetBankController implements BaseController, View.OnClickListener {
    /**
     * The hosting screen, which is cast to Activity for view look-ups and startActivityForResult,
     * so it must be an Activity. searchType and callback pass unchanged into the submitted map.
     */
    public Context mContext;
    public String searchType;
    public String callback;
    public TextView tvBank, tvAgree;
    public EditText etName, etPwd;
    public CheckBox cbAgree;
    public Button btnLogin;

    public NetBankController(Context mContext, String searchType, String callback) {
        this.mContext = mContext;
        this.searchType = searchType;
        this.callback = callback;
    }

    @Override
    public void initiliza() {
        Activity activity = (Activity) mContext;
        tvBank = (TextView) activity.findViewById(R.id.etbak);
        etName = (EditText) activity.findViewById(R.id.etNetName);
        etPwd = (EditText) activity.findViewById(R.id.etNetPwd);
        cbAgree = (CheckBox) activity.findViewById(R.id.cbNetAgree);
        tvAgree = (TextView) activity.findViewById(R.id.tvNetAgree);
        btnLogin = (Button) activity.findViewById(R.id.btnNetLogin);
        // Each input gets its own clear helper, pairing the icon view with the field it empties.
        new EdittextClearCtx().clear((ImageView) activity.findViewById(R.id.ivNetName), etName);
        new EdittextClearCtx().clear((ImageView) activity.findViewById(R.id.ivNetPwd), etPwd);
        String text = SharedpreferenceUtils.getAgreeText(mContext);
        // With no stored agreement text the link reads 《授权协议》; stored text X becomes 《X》.
        tvAgree.setText(StringUtils.isEmpty(text) ? "《授权协议》" : "《" + text + "》");
        ColorUtils.setTextColor(mContext, tvAgree);
        ColorUtils.setButtonColor(mContext, btnLogin);
        activity.findViewById(R.id.llNetBank).setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llNetBank) {
            ((Activity) mContext).startActivityForResult(new Intent(mContext, DataList.class), 1);
        } else if (v.getId() == R.id.tvNetAgree) {
            toAgreement();
        } else if (v.getId() == R.id.btnNetLogin && isNull()) {
            toNext();
        }
    }

    @Override
    public boolean isNull() {
        // The checks run in a fixed order and stop at the first failure, so one tap shows at most
        // one toast. The bank text is not trimmed, the account is, and the password is taken as
        // typed.
        if (StringUtils.isEmpty(tvBank.getText().toString())) {
            Toast.makeText(mContext, "请选择银行", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (StringUtils.isEmpty(etName.getText().toString().trim())) {
            Toast.makeText(mContext, "账号不为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (StringUtils.isEmpty(etPwd.getText().toString())) {
            Toast.makeText(mContext, "密码不为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!cbAgree.isChecked()) {
            Toast.makeText(mContext, "请先阅读协议", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void toNext() {
        Map<String, String> map = new HashMap<>();
        map.put("bank", tvBank.getText().toString());
        map.put("username", etName.getText().toString().trim());
        // The password is sent untrimmed, matching its check in isNull, while the account is
        // trimmed in both places.
        map.put("password", etPwd.getText().toString());
        map.put("bizType", BaseUrl.NET_BANK);
        map.put("title", "网银流水");
        map.put("signType", "81");
        map.put("searchType", searchType);
        map.put("callback", callback);
        IntentData intentData = new IntentData();
        intentData.setMap(map);
        UIhelper.getInstance().toCommPgrDlg(mContext, CommPgrAty.class, intentData);
    }

    @Override
    public void toAgreement() {
        UIhelper.getInstance().toAgreement(mContext, "");
    }

    /**
     * Left empty: this form has no server-built fields to rebuild.
     */
    @Override
    public void doUpdate(Map<String, Object> datas) {
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
