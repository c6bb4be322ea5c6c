/*
 * Binds a credit-card bill login form inside CreditBillSearchActivity and turns its input into a
 * query request. initiliza must run first: it looks up every view, wires the show-password box and
 * both click handlers, and through showSuffix picks a mailbox domain from the login bean's type. A
 * click on the submit button runs toNext, which validates through isNull. It then passes the
 * account with the domain appended, the password, and the caller's searchType and callback to
 * CommPgrAty in one string map. A click on the agreement text opens the agreement page for the
 * bean.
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
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import branevel.com.lmzx_android_sdk_v10.BaseUrl;
import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.bean.IntentData;
import branevel.com.lmzx_android_sdk_v10.bean.LoginBean;
import branevel.com.lmzx_android_sdk_v10.commom.SearchPage.CommPgrAty;
import branevel.com.lmzx_android_sdk_v10.commom.UIhelper;
import branevel.com.lmzx_android_sdk_v10.ui.CreditBillSearchActivity;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.EdittextClearCtx;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StringUtils;

public class CreditBillController implements BaseController, View.OnClickListener {

    public EditText etName;
    public EditText etPwd;
    public TextView tvAgree;
    public Button btnSubmit;
    public CheckBox cbCredit;
    public LinearLayout llTop;
    public ImageView img;
    public TextView tvyumi;
    /**
     * Must be the CreditBillSearchActivity that holds the layout, since initiliza casts it for
     * every view lookup.
     */
    public Context mContext;
    /**
     * Its type string decides the mailbox suffix in showSuffix, and the bean is also handed to the
     * agreement page.
     */
    public LoginBean bean;
    /**
     * Not read here except to be copied unchanged into the request map built by toNext.
     */
    public String searchType;
    public String callback;
    /**
     * Mailbox domain chosen by showSuffix() from the login type. It is appended to the typed
     * account name and is also sent on its own.
     */
    public String suffix = null;
    public LinearLayout relBackColor;

    public CreditBillController(Context mContext, LoginBean bean, String searchType, String callback) {
        this.mContext = mContext;
        this.bean = bean;
        this.searchType = searchType;
        this.callback = callback;
    }

    @Override
    public void initiliza() {

        // These lookups assume the activity has already set a content view that contains these
        // ids; the listeners attached below rely on the results.
        etName = (EditText) ((CreditBillSearchActivity) mContext).findViewById(R.id.etcreditname);
        etPwd = (EditText) ((CreditBillSearchActivity) mContext).findViewById(R.id.etcreditpwdd);
        tvAgree = (TextView) ((CreditBillSearchActivity) mContext).findViewById(R.id.tvcreditAgred);
        btnSubmit = (Button) ((CreditBillSearchActivity) mContext).findViewById(R.id.btnCredit);
        cbCredit = (CheckBox) ((CreditBillSearchActivity) mContext).findViewById(R.id.cbCredit);
        llTop = (LinearLayout) ((CreditBillSearchActivity) mContext).findViewById(R.id.ll_base_name);
        img = (ImageView) ((CreditBillSearchActivity) mContext).findViewById(R.id.iv_img);
        ImageView ivPwdClear = (ImageView) ((CreditBillSearchActivity) mContext).findViewById(R.id.imageView);
        tvyumi = (TextView) ((CreditBillSearchActivity) mContext).findViewById(R.id.tvyumi);
        relBackColor = (LinearLayout) ((CreditBillSearchActivity) mContext).findViewById(R.id.relBackColor);
        cbCredit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box shows the password; unchecking masks it.
                if (isChecked) {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can move the cursor, so it is placed again at the
                // trimmed length: for "ab  " it lands at 2, after "ab".
                etPwd.setSelection(etPwd.getText().toString().trim().length());
            }
        });
        btnSubmit.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        new EdittextClearCtx().clear(img, etName);
        new EdittextClearCtx().clear(ivPwdClear, etPwd);
        ColorUtils.setTextColor(mContext, new View[]{tvAgree});

        // A stored agreement title wins; with none stored, a default title is shown instead, and
        // both are wrapped in book-title brackets.
        String agreeText = SharedpreferenceUtils.getAgreeText(mContext);
        if (!StringUtils.isEmpty(agreeText)) {
            tvAgree.setText("《" + agreeText + "》");

        } else {
            tvAgree.setText("《授权协议》");
        }
        // After the agreement text, so that a matching subtype's credit title replaces it.
        showSuffix(tvyumi, bean);
        ColorUtils.setButtonColor(mContext, new View[]{btnSubmit});
    }

    private void showSuffix(TextView tv, LoginBean bean) {
        // The checks run one after another and each match overwrites suffix, so the last match
        // wins: a type containing both "126" and "qq" ends as "@qq.com". The digit checks are
        // case-sensitive, while the qq and sina checks lowercase the type first.
        if (bean.getType().contains("139")) {
            suffix = "@139.com";
        }
        if (bean.getType().contains("126")) {
            suffix = "@126.com";
        }
        if (bean.getType().contains("163")) {
            suffix = "@163.com";
        }
        if (bean.getType().toLowerCase().contains("qq")) {
            suffix = "@qq.com";
        }
        if (bean.getType().toLowerCase().contains("sina")) {
            suffix = "@sina.com";
        }
        tv.setText(suffix);
        // Because && binds tighter than ||, each line is one subtype and domain pair. Subtype
        // 10002 with "@163.com" replaces the agreement text with the stored credit title, while
        // 10002 with "@126.com" leaves it unchanged.
        int subtype = SharedpreferenceUtils.getSubType(mContext);
        if (subtype == 10003 && suffix.contains("126") || subtype == 10004 && suffix.contains("139")
                || subtype == 10002 && suffix.contains("163")
                || subtype == 10001 && suffix.contains("qq")
                || subtype == 10005 && suffix.contains("sina")) {
            tvAgree.setText(SharedpreferenceUtils.getCreditTitle(mContext));

        }


    }

    /**
     * Checks the account first, then the password, and shows a toast only for the first empty one;
     * the text is passed to StringUtils.isEmpty untrimmed.
     */
    public static boolean isNotEmpty(EditText etname, EditText etPwd, Context mContext) {
        if (StringUtils.isEmpty(etname.getText().toString())) {
            Toast.makeText(mContext, "账号不为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (StringUtils.isEmpty(etPwd.getText().toString())) {
            Toast.makeText(mContext, "密码不为空", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void doUpdate(Map<String, Object> stateMap) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean isNull() {
        // Returns true only when both fields are filled, which is the condition toNext needs
        // before it builds the request.
        return isNotEmpty(etName, etPwd, mContext);
    }

    @Override
    public void toAgreement() {
        // Opens the agreement through the helper with a fixed "creditbill" key and the login bean.
        UIhelper.getInstance().toCreditBill(mContext, "creditbill", bean);
    }

    @Override
    public void toNext() {
        if (isNull()) {
            Map<String, String> map = new HashMap<>();
            IntentData data = new IntentData();

            map.put("bizType", BaseUrl.CREDITCARD);
            map.put("title", "信用卡账单");
            map.put("username", etName.getText().toString().concat(suffix));
            map.put("password", etPwd.getText().toString());
            map.put("cookie", "");
            map.put("loginType", "normal");
            map.put("suffix", suffix);
            map.put("signType", "67");
            //传递数据源类型
            map.put("searchType", searchType);
            map.put("callback", callback);
            data.setMap(map);
            // The helper starts CommPgrAty with the whole map; this controller keeps nothing about
            // the request afterwards.
            UIhelper.getInstance().toCommPgrDlg(mContext, CommPgrAty.class, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Two separate id checks; a click from any other view does nothing.
        if (v.getId() == R.id.btnCredit) {
            toNext();
        }
        if (v.getId() == R.id.tvcreditAgred) {
            toAgreement();

        }
    }


}
