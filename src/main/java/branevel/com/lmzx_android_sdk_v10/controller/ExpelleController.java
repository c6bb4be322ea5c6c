/*
 * Drives a login form for an education-record query. The Context passed in must be an
 * ExpelledActivity, because initiliza casts it to find and set up the views. initiliza must run
 * before isNull, isNotEmpty or toNext, since those read the views it binds. On submit, toNext
 * validates with isNotEmpty and checks the network. It then fills dataMap, wraps it in intentData
 * and hands it to UIhelper, which opens CommPgrAty to carry out the query.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import branevel.com.lmzx_android_sdk_v10.BaseUrl;
import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.bean.IntentData;
import branevel.com.lmzx_android_sdk_v10.commom.SearchPage.CommPgrAty;
import branevel.com.lmzx_android_sdk_v10.commom.UIhelper;
import branevel.com.lmzx_android_sdk_v10.ui.ExpelledActivity;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.NetworkUtil;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StringUtils;

public class ExpelleController implements BaseController {
    public Context mContext;

    public RelativeLayout llCity, llCardno, llCardNotice;
    public LinearLayout llPwd, llAgreed;
    public TextView tvName, tvPwd, tvCity, tvAgreement, tvFindPwd, tvLinCode;
    public CheckBox cbAgreement;
    public View header;
    public EditText etCardNo, etcustomerpwd, etCode;
    public TextView etCity;
    public EditText etName;
    public EditText etPwd;
    public Button btnLogin;
    public ImageView ivArrow;
    /**
     * Shared across submissions: each toNext call writes the same eight keys into this one map,
     * replacing the earlier values. It then sets the map on this same IntentData, so repeated taps
     * reuse both objects.
     */
    public IntentData intentData = new IntentData();
    public Map<String, String> dataMap = new HashMap<>();
    public LinearLayout linCode;
    public ImageView iv_img, ivimg2;
    public CheckBox cbIsSHow;
    /**
     * searchType and callback are stored as given and forwarded unchanged under the "searchType"
     * and "callback" keys in toNext.
     */
    public String searchType;
    public String callback;

    /**
     * Only stores its arguments and binds no views, so every field that holds a view stays null
     * until initiliza runs.
     */
    public ExpelleController(Context mContext, String searchType, String callback) {
        this.mContext = mContext;

        this.searchType = searchType;
        this.callback = callback;
    }

    @Override
    public void initiliza() {
        // Every lookup casts mContext to ExpelledActivity, so any other Context type throws
        // ClassCastException here. An id absent from the current layout yields null, and the first
        // call on that view fails.
        llCity = (RelativeLayout) ((ExpelledActivity) mContext).findViewById(R.id.ll_base_city);
        llPwd = (LinearLayout) ((ExpelledActivity) mContext).findViewById(R.id.ll_base_pwd);
        tvName = (TextView) ((ExpelledActivity) mContext).findViewById(R.id.tv_base_name);
        tvPwd = (TextView) ((ExpelledActivity) mContext).findViewById(R.id.tv_base_pwd);
        tvCity = (TextView) ((ExpelledActivity) mContext).findViewById(R.id.tv_base_city);
        cbAgreement = (CheckBox) ((ExpelledActivity) mContext).findViewById(R.id.cb_base_agreement);
        tvAgreement = (TextView) ((ExpelledActivity) mContext).findViewById(R.id.tv_base_agreement);
        ivArrow = (ImageView) ((ExpelledActivity) mContext).findViewById(R.id.iv_right_icon);
        etcustomerpwd = (EditText) ((ExpelledActivity) mContext).findViewById(R.id.etcustomerpwd);
        linCode = (LinearLayout) ((ExpelledActivity) mContext).findViewById(R.id.commCode);
        tvLinCode = (TextView) ((ExpelledActivity) mContext).findViewById(R.id.tvLinCode);
        etCode = (EditText) ((ExpelledActivity) mContext).findViewById(R.id.commVerify);
        etCity = (TextView) ((ExpelledActivity) mContext).findViewById(R.id.et_base_city);
        etName = (EditText) ((ExpelledActivity) mContext).findViewById(R.id.et_base_name);
        etPwd = (EditText) ((ExpelledActivity) mContext).findViewById(R.id.et_base_pwd);
        tvFindPwd = (TextView) ((ExpelledActivity) mContext).findViewById(R.id.tv_common_find_pwd);
        btnLogin = (Button) ((ExpelledActivity) mContext).findViewById(R.id.btn_login);
        header = (View) ((ExpelledActivity) mContext).findViewById(R.id.vw_head);
        etCardNo = (EditText) ((ExpelledActivity) mContext).findViewById(R.id.etcardno);
        llCardno = (RelativeLayout) ((ExpelledActivity) mContext).findViewById(R.id.llCardno);
        llCardNotice = (RelativeLayout) ((ExpelledActivity) mContext).findViewById(R.id.llCardNotice);
        llAgreed = (LinearLayout) ((ExpelledActivity) mContext).findViewById(R.id.llAgreed);
        iv_img = (ImageView) ((ExpelledActivity) mContext).findViewById(R.id.iv_img);
        ivimg2 = (ImageView) ((ExpelledActivity) mContext).findViewById(R.id.ivimg2);
        cbIsSHow = (CheckBox) ((ExpelledActivity) mContext).findViewById(R.id.cbIsSHow);
        // The header view is forced visible.
        header.setVisibility(View.VISIBLE);
        ColorUtils.setTextColor(mContext, new View[]{tvAgreement});
        // The stored agreement title is wrapped in 《》, so a stored "X" shows as 《X》. If
        // StringUtils.isEmpty reports it empty, the default title is shown instead.
        String agreeText = SharedpreferenceUtils.getAgreeText(mContext);
        if (!StringUtils.isEmpty(agreeText)){
            tvAgreement.setText("《"+agreeText+"》");
        }else {
            tvAgreement.setText("《授权协议》");
        }
        ColorUtils.setButtonColor(mContext, new View[]{btnLogin});
        // The checkbox toggles the password field between plain visible text (checked) and masked
        // password text (unchecked).
        cbIsSHow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |
                            InputType.TYPE_CLASS_TEXT);
                }
                // Places the cursor at the trimmed length of the text. For "abc  " it lands at 3,
                // before the trailing spaces, which is still a valid position.
                etPwd.setSelection(etPwd.getText().toString().trim().length());
            }
        });
        // The city row is hidden and the hints and labels are set for an account-and-password
        // login with no city choice.
        llCity.setVisibility(View.GONE);
        etName.setHint("邮箱/手机号/身份证号");
        etPwd.setHint("密码");
        tvName.setText("学信网账号");
        tvPwd.setText("学信网密码");
        showEye();
    }

    private void showEye() {
        cbIsSHow.setVisibility(View.VISIBLE);
    }

    /**
     * Messages are ignored; this controller has no asynchronous step of its own.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Returns true only when the account and password are non-empty and the agreement box is
     * checked. It toasts for the first failing check and stops there. The text is not trimmed, so
     * "  " passes. toNext in this class calls isNotEmpty instead, so the agreement check does not
     * apply on that path.
     */
    @Override
    public boolean isNull() {
        if (StringUtils.isEmpty(etName.getText().toString())) {
            Toast.makeText(mContext, "账号不为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (StringUtils.isEmpty(etPwd.getText().toString())) {
            Toast.makeText(mContext, "密码不为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!cbAgreement.isChecked()) {
            Toast.makeText(mContext, "请先阅读协议", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void doUpdate(Map<String, Object> m) {
    }

    @Override
    public void toAgreement() {
        UIhelper.getInstance().toAgreement(mContext, "");
    }

    /**
     * Runs in three stages: field validation, a network check, then building the request. It
     * returns silently if validation fails, because isNotEmpty has already shown its toast.
     */
    @Override
    public void toNext() {
        if (isNotEmpty()) {
            if (NetworkUtil.isNetworkAvailable(mContext.getApplicationContext())) {
                // Both values are trimmed, so " user " is sent as "user".
                dataMap.put("username", etName.getText().toString().trim());
                dataMap.put("password", etPwd.getText().toString().trim());
                dataMap.put("bizType", BaseUrl.Education);
                // Fixed values for type, title and signType are sent for every request from this
                // screen. Only username, password, searchType and callback vary.
                dataMap.put("type", "5");
                dataMap.put("title", "学历学籍查询");
                dataMap.put("signType", "41");
                dataMap.put("searchType", searchType);
                dataMap.put("callback", callback);
                intentData.setMap(dataMap);
                UIhelper.getInstance().toCommPgrDlg(mContext, CommPgrAty.class, intentData);
            } else {
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Trims before testing, so a whitespace-only name or password counts as empty here. The
     * agreement checkbox is not consulted.
     */
    public boolean isNotEmpty() {
        if (StringUtils.isEmpty(etName.getText().toString().trim())) {
            Toast.makeText(mContext, "用户名不为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (StringUtils.isEmpty(etPwd.getText().toString().trim())) {
            Toast.makeText(mContext, "密码不为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
