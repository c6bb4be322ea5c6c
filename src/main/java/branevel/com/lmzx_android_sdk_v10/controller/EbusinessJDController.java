/*
 * Sets up a general login layout inside EbusinessAct as this query's form and forwards the input
 * as a request. initiliza looks up the views, shows the header, relabels the name and password
 * rows, styles and then hides the city row, pre-checks the agreement box and shows the password
 * toggle. isNull checks the account, then the password, then the agreement, and shows a toast for
 * the first problem. toNext needs a live network and then passes the raw field text with
 * searchType and callback to CommPgrAty in a string map. Without a network it only shows a toast.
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
import branevel.com.lmzx_android_sdk_v10.ui.EbusinessAct;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.NetworkUtil;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StringUtils;

/**
 * 京东
 */
public class EbusinessJDController implements BaseController {
    /**
     * Must be the EbusinessAct that holds the layout, since initiliza casts it for every lookup.
     */
    public Context mContext;
    public RelativeLayout llCity;
    public LinearLayout llPwd;
    public TextView tvName;
    public TextView tvPwd;
    public TextView tvCity;
    public CheckBox cbAgreement;
    public TextView tvAgreement;
    public ImageView ivArrow;

    public TextView etCity;
    public EditText etName;
    public EditText etPwd;
    public TextView tvFindPwd;
    public Button btnLogin;
    public View header;
    public String searchType;
    public String callback;
    /**
     * Show-password toggle, made visible by showEye at the end of initiliza.
     */
    public CheckBox cbIsSHow;
    public RelativeLayout llCardNotice;
    public LinearLayout llAgreed;
    public RelativeLayout llCardno;
    public EditText etcustomerpwd;
    public LinearLayout linCode;
    public TextView tvLinCode;
    public EditText etCode;
    public EditText etCardNo;
    public ImageView ivimg2;
    public ImageView iv_img;

    public EbusinessJDController(Context mContext, String searchType, String callback) {
        this.mContext = mContext;
        this.searchType = searchType;
        this.callback = callback;
    }

    @Override
    public void initiliza() {

        llCity = (RelativeLayout) ((EbusinessAct) mContext).findViewById(R.id.ll_base_city);
        llPwd = (LinearLayout) ((EbusinessAct) mContext).findViewById(R.id.ll_base_pwd);
        tvName = (TextView) ((EbusinessAct) mContext).findViewById(R.id.tv_base_name);
        tvPwd = (TextView) ((EbusinessAct) mContext).findViewById(R.id.tv_base_pwd);
        tvCity = (TextView) ((EbusinessAct) mContext).findViewById(R.id.tv_base_city);
        cbAgreement = (CheckBox) ((EbusinessAct) mContext).findViewById(R.id.cb_base_agreement);
        tvAgreement = (TextView) ((EbusinessAct) mContext).findViewById(R.id.tv_base_agreement);
        ivArrow = (ImageView) ((EbusinessAct) mContext).findViewById(R.id.iv_right_icon);
        etcustomerpwd = (EditText) ((EbusinessAct) mContext).findViewById(R.id.etcustomerpwd);

        linCode = (LinearLayout) ((EbusinessAct) mContext).findViewById(R.id.commCode);
        tvLinCode = (TextView) ((EbusinessAct) mContext).findViewById(R.id.tvLinCode);
        etCode = (EditText) ((EbusinessAct) mContext).findViewById(R.id.commVerify);

        etCity = (TextView) ((EbusinessAct) mContext).findViewById(R.id.et_base_city);
        etName = (EditText) ((EbusinessAct) mContext).findViewById(R.id.et_base_name);
        etPwd = (EditText) ((EbusinessAct) mContext).findViewById(R.id.et_base_pwd);
        tvFindPwd = (TextView) ((EbusinessAct) mContext).findViewById(R.id.tv_common_find_pwd);
        btnLogin = (Button) ((EbusinessAct) mContext).findViewById(R.id.btn_login);
        header = (View) ((EbusinessAct) mContext).findViewById(R.id.vw_head);
        etCardNo = (EditText) ((EbusinessAct) mContext).findViewById(R.id.etcardno);
        llCardno = (RelativeLayout) ((EbusinessAct) mContext).findViewById(R.id.llCardno);

        llCardNotice = (RelativeLayout) ((EbusinessAct) mContext).findViewById(R.id.llCardNotice);
        llAgreed = (LinearLayout) ((EbusinessAct) mContext).findViewById(R.id.llAgreed);
        iv_img = (ImageView) ((EbusinessAct) mContext).findViewById(R.id.iv_img);
        ivimg2 = (ImageView) ((EbusinessAct) mContext).findViewById(R.id.ivimg2);
        cbIsSHow = (CheckBox) ((EbusinessAct) mContext).findViewById(R.id.cbIsSHow);
        // The header is made visible here, and the steps below relabel the general rows for this
        // query.
        header.setVisibility(View.VISIBLE);
        // A stored agreement title is shown in book-title brackets, or the default title if none
        // is stored.
        ColorUtils.setTextColor(mContext, new View[]{tvAgreement});
        String agreeText = SharedpreferenceUtils.getAgreeText(mContext);
        if (!StringUtils.isEmpty(agreeText)) {
            tvAgreement.setText("《" + agreeText + "》");

        } else {
            tvAgreement.setText("《授权协议》");
        }
        ColorUtils.setButtonColor(mContext, new View[]{btnLogin});
        cbIsSHow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checking the box shows the password; unchecking masks it.
                if (isChecked) {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Re-places the cursor at the trimmed text length after the input type changes,
                // e.g. position 2 for "pw".
                etPwd.setSelection(etPwd.getText().toString().trim().length());
            }
        });
        // The city row is restyled as a one-line notice: its input and arrow are removed with
        // GONE, so they take no space.
        llCity.setBackgroundColor(mContext.getResources().getColor(R.color.common_page_back));
        etCity.setVisibility(View.GONE);
        ivArrow.setVisibility(View.GONE);
        tvCity.setText("目前仅支持京东数据查询");
        tvCity.setTextSize(13);
        llCity.setPadding(0, -R.dimen.picture_pull_to_refresh_last_update_time_text_size, -R.dimen.picture_pull_to_refresh_last_update_time_text_size, -R.dimen.picture_pull_to_refresh_last_update_time_text_size);
        tvCity.setTextColor(mContext.getResources().getColor(R.color.regist_notice_text));
        // The whole row is then set to GONE, which hides the notice text set just above as well.
        llCity.setVisibility(View.GONE);
        tvName.setText("京东账号");
        tvPwd.setText("京东密码");
        etName.setHint("邮箱/账号/手机号");
        etPwd.setHint("密码");
        btnLogin.setText("查询");
        // Pre-checked, so the agreement check in isNull passes unless the user unchecks the box.
        cbAgreement.setChecked(true);
        // Runs last, after the toggle's listener is already attached.
        showEye();
    }

    @Override
    public void doUpdate(Map<String, Object> stateMap) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean isNull() {

        // The order is account, password, then agreement; only the first failing check shows a
        // toast, and the fields are tested untrimmed.
        if (StringUtils.isEmpty(etName.getText().toString())) {
            Toast.makeText(mContext, "京东账号不为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (StringUtils.isEmpty(etPwd.getText().toString())) {
            Toast.makeText(mContext, "京东密码不为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!cbAgreement.isChecked()) {

            Toast.makeText(mContext, "请先阅读协议", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void toAgreement() {
        // Opens the agreement through the helper with the "ebusi" key.
        UIhelper.getInstance().toAgreement(mContext, "ebusi");
    }

    @Override
    public void toNext() {
        // With no network, only a toast is shown and no map is built.
        if (NetworkUtil.isNetworkAvailable(mContext.getApplicationContext())) {
            Map<String, String> map = new HashMap<String, String>();
            IntentData data = new IntentData();
            // Both fields are sent exactly as typed, without trimming.
            map.put("username", etName.getText().toString());
            map.put("password", etPwd.getText().toString());
            map.put("bizType", BaseUrl.JD);
            map.put("title", "京东查询");
            map.put("cookie", "");
            map.put("loginType", "normal");
            map.put("signType", "115");
            //传递数据源类型
            map.put("searchType", searchType);
            map.put("callback", callback);
            data.setMap(map);
            // The helper starts CommPgrAty with the whole map; nothing about the request is kept
            // here.
            UIhelper.getInstance().toCommPgrDlg(mContext, CommPgrAty.class, data);
        } else {
            Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only makes the toggle visible; the masking and unmasking come from the listener attached in
     * initiliza.
     */
    private void showEye() {
        cbIsSHow.setVisibility(View.VISIBLE);
    }
}
