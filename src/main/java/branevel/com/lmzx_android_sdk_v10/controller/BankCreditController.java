/*
 * Drives the central-bank credit login screen. initiliza looks up the views of a CtrBankCredActi,
 * wires one shared click listener and the password-visibility checkbox, and fills in the hints and
 * the agreement label. Tapping the search button runs toNext, which reads the three fields and
 * validates them with isNull. Only when that passes does it pack them, together with this screen's
 * fixed bizType, title and signType and the searchType and callback given at construction, into an
 * IntentData for UIhelper's progress page. handleMessage and doUpdate do nothing here.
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
import branevel.com.lmzx_android_sdk_v10.ui.CtrBankCredActi;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.EdittextClearCtx;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StringUtils;

public class BankCreditController implements BaseController {
    public Context mContext;
    public TextView tvAgree;
    public TextView tvObtain;
    public EditText etName, etPwd, etVerifyCode;
    public Button btnBankSearch;
    public ImageView iv_img, ivClose, imgclosen;
    public String name, pwd, authCode;
    public TextView howGetCode;
    public String searchType;//查询类型
    public String callback;//回调地址

    /**
     * One listener serves the agreement label, the how-to-get-code text and the search button,
     * dispatching on view id; an id matching none of the three branches does nothing.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tvBankAgree)
                toAgreement();
            if (v.getId() == R.id.textGetCode)
                UIhelper.getInstance().toGetCode(mContext);
            if (v.getId() == R.id.btnBankSearch)
                toNext();
        }
    };


    /**
     * searchType and callback are stored as given, null included, and are only read in toNext,
     * where they are copied into the request map unchecked.
     */
    public BankCreditController(Context mContext,String searchType,String callback) {
        this.mContext = mContext;
        this.searchType=searchType;
        this.callback=callback;
    }

    @Override
    public void initiliza() {
        // Every lookup casts mContext to CtrBankCredActi, so the controller must be built with
        // that activity as its context or initiliza throws ClassCastException.
        etName = ((CtrBankCredActi) mContext).findViewById(R.id.etBankLogin);
        etPwd = ((CtrBankCredActi) mContext).findViewById(R.id.etBankPwd);
        etVerifyCode = ((CtrBankCredActi) mContext).findViewById(R.id.etBankIDcode);
        btnBankSearch = ((CtrBankCredActi) mContext).findViewById(R.id.btnBankSearch);
        howGetCode = ((CtrBankCredActi) mContext).findViewById(R.id.textGetCode);
        tvAgree = ((CtrBankCredActi) mContext).findViewById(R.id.tvBankAgree);
        tvObtain = ((CtrBankCredActi) mContext).findViewById(R.id.tvBankObatin);
        iv_img = (ImageView) ((CtrBankCredActi) mContext).findViewById(R.id.iv_img4);
        ivClose = ((CtrBankCredActi) mContext).findViewById(R.id.imgclose);
        imgclosen = ((CtrBankCredActi) mContext).findViewById(R.id.imgclosen);

        btnBankSearch.setOnClickListener(listener);
        howGetCode.setOnClickListener(listener);


        etName.setHint("央行征信登录名");
        etPwd.setHint("密码");
        etVerifyCode.setHint("身份验证码");

        // Each EdittextClearCtx call pairs one icon with one input field: login name, password and
        // verification code, in that order.
        new EdittextClearCtx().clear(iv_img, etName);
        new EdittextClearCtx().clear(ivClose, etPwd);
        new EdittextClearCtx().clear(imgclosen, etVerifyCode);

        ColorUtils.setButtonColor(mContext, btnBankSearch);
        ColorUtils.setTextColor(mContext, tvAgree, howGetCode);

        // A stored agreement title replaces the default, and either way it is wrapped in 《》
        // brackets, so an empty or null stored value shows 《授权协议》.
        String text = SharedpreferenceUtils.getAgreeText(mContext);
        if (!StringUtils.isEmpty(text))
            tvAgree.setText("《" + text + "》");
        else
            tvAgree.setText("《授权协议》");

        CheckBox cbIsSHOW = ((CtrBankCredActi) mContext).findViewById(R.id.cbIsSHow);
        cbIsSHOW.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Toggling swaps only the input type and keeps the text. The cursor is then
                    // put at the trimmed length, so for "ab  " it lands at 2, before the trailing
                    // spaces.
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                etPwd.setSelection(etPwd.getText().toString().trim().length());
            }
        });
        addClick();

    }

    private void addClick() {
        tvAgree.setOnClickListener(listener);
        tvObtain.setOnClickListener(listener);
    }


    /**
     * Returns true only when all three fields are non-empty, checked in the order name, password,
     * code. The first empty one gets a toast and ends the check with false.
     */
    public boolean isNull() {
        //登录名，密码，ID码
        if (StringUtils.isEmpty(etName.getText().toString())) {
            Toast.makeText(mContext, "登录名不为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (StringUtils.isEmpty(etPwd.getText().toString())) {
            Toast.makeText(mContext, "密码不为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (StringUtils.isEmpty(etVerifyCode.getText().toString())) {
            Toast.makeText(mContext, "身份验证码不为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    @Override
    public void toAgreement() {
        UIhelper.getInstance().toAgreement(mContext, "");
    }

    @Override
    public void toNext() {
        // The fields are copied into the public name, pwd and authCode before validation, so they
        // hold the latest input even when the check fails and nothing is sent.
        name = etName.getText().toString();
        pwd = etPwd.getText().toString();
        authCode = etVerifyCode.getText().toString();
        if (isNull()) {
            IntentData intentData = new IntentData();
            Map<String, String> map = new HashMap<>();
            map.put("username", name);
            map.put("password", pwd);
            map.put("code", authCode);
            // bizType, title and signType are constants for this screen; signType "91" differs
            // from the "101" used by the car-insurance request.
            map.put("bizType", BaseUrl.Bank);
            map.put("title", "央行征信");
            map.put("signType", "91");
            map.put("searchType", searchType);
            map.put("callback", callback);
            intentData.setMap(map);
            UIhelper.getInstance().toCommPgrDlg(mContext, CommPgrAty.class, intentData);
        }

    }


    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void doUpdate(Map<String, Object> param) {
    }
}
