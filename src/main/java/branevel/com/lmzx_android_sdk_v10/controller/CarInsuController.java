/*
 * Drives the car-insurance query screen, which has two input modes chosen by two tab labels: mode
 * 1 takes an account name and password, mode 2 a policy number and the policy holder's ID number.
 * defaultConfig switches the labels, hints, input type and eye checkbox for a mode and records it
 * in the static type, which onClick later passes to isNotEmpty and reqForInsu. The company row
 * opens InsuChose, and doUpdate accepts an "insu" entry, storing the item in insu and its name in
 * the company text. When the current mode's inputs all pass, reqForInsu builds the request map and
 * hands it to UIhelper's progress page.
 */
package branevel.com.lmzx_android_sdk_v10.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import branevel.com.lmzx_android_sdk_v10.BaseUrl;
import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.bean.CreditCardBean;
import branevel.com.lmzx_android_sdk_v10.bean.IntentData;
import branevel.com.lmzx_android_sdk_v10.commom.SearchPage.CommPgrAty;
import branevel.com.lmzx_android_sdk_v10.commom.UIhelper;
import branevel.com.lmzx_android_sdk_v10.ui.CarInsAct;
import branevel.com.lmzx_android_sdk_v10.ui.InsuChose;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.EdittextClearCtx;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StringUtils;

/**
 * 汽车保险
 */
public class CarInsuController implements BaseController, View.OnClickListener {
    /**
     * Static, so the mode is shared by every instance and outlives the screen. It stays -1 until
     * initiliza runs defaultConfig(1), and isNotEmpty rejects any value other than 1 or 2.
     */
    public static int type = -1;
    public EditText evContent2;
    public EditText evContent3;
    public RelativeLayout linSurpComp;
    public TextView tvTitle1, tvTitle2, tvTitle3, tvRightBt, tvLeftBt, tvContent1, tvBankAgree;
    public ImageView ivImage, img, ivRightBt, ivLeftBt;
    public Button btnCarinsu;
    /**
     * The selected insurance company, set only by doUpdate and read by reqForInsu for its code.
     */
    public CreditCardBean.ItemsBean insu;
    public CheckBox cbIsSHOW;
    public Context mContext;
    public String searchType;//查询类型
    public String callback;//回调地址


    /**
     * searchType and callback are kept as given and copied unchecked into every request map that
     * reqForInsu builds.
     */
    public CarInsuController(Context mContext, String searchType, String callback) {
        this.mContext = mContext;
        this.searchType = searchType;
        this.callback = callback;
    }

    @Override
    public void initiliza() {
        // All lookups cast mContext to CarInsAct, so the controller needs that activity as its
        // context; every view must be found before defaultConfig runs at the end of this method.
        tvLeftBt = ((CarInsAct) mContext).findViewById(R.id.tvLeftBt);
        tvRightBt = ((CarInsAct) mContext).findViewById(R.id.tvRightBt);
        ivLeftBt = ((CarInsAct) mContext).findViewById(R.id.ivLeftBt);
        ivRightBt = ((CarInsAct) mContext).findViewById(R.id.ivRightBt);
        tvTitle1 = ((CarInsAct) mContext).findViewById(R.id.tvBankLog);
        tvTitle2 = ((CarInsAct) mContext).findViewById(R.id.tvBankLog2);
        tvTitle3 = ((CarInsAct) mContext).findViewById(R.id.tvBankLog3);
        ivImage = ((CarInsAct) mContext).findViewById(R.id.ivImage);
        tvContent1 = ((CarInsAct) mContext).findViewById(R.id.ttext1);
        evContent2 = ((CarInsAct) mContext).findViewById(R.id.etext2);
        evContent3 = ((CarInsAct) mContext).findViewById(R.id.etext3);
        img = ((CarInsAct) mContext).findViewById(R.id.iv_img);
        new EdittextClearCtx().clear(img, evContent2);
        new EdittextClearCtx().clear(ivImage, evContent3);
        cbIsSHOW = ((CarInsAct) mContext).findViewById(R.id.cbIsSHOW);
        linSurpComp = ((CarInsAct) mContext).findViewById(R.id.llbasecompany);
        btnCarinsu = ((CarInsAct) mContext).findViewById(R.id.btnCarinsu);
        tvBankAgree = ((CarInsAct) mContext).findViewById(R.id.tvBankAgree);

        ColorUtils.setButtonColor(mContext, btnCarinsu);
        ColorUtils.setTextColor(mContext, tvBankAgree);

        String text = SharedpreferenceUtils.getAgreeText(mContext);
        if (!StringUtils.isEmpty(text))
            tvBankAgree.setText("《" + text + "》");
        else
            tvBankAgree.setText("《授权协议》");

        tvLeftBt.setOnClickListener(this);
        tvRightBt.setOnClickListener(this);
        linSurpComp.setOnClickListener(this);
        btnCarinsu.setOnClickListener(this);
        tvBankAgree.setOnClickListener(this);

        // Opens in mode 1, the account-and-password form, with the right tab highlighted.
        defaultConfig(1);
    }

    /**
     * The left tab selects mode 2 and the right tab selects mode 1; either switch clears all three
     * inputs.
     */
    public void clickLeft() {
        defaultConfig(2);
    }

    public void clickRight() {
        defaultConfig(1);
    }

    /**
     * Only the value 1 chooses mode 1; any other value, not just 2, sets mode 2. Both branches
     * empty the company text, so after a switch the company must be picked again before isNotEmpty
     * passes, even though insu still holds the old item.
     */
    private void defaultConfig(int mode) {
        if (mode == 1) {
            type = 1;
            tvRightBt.setTextColor(mContext.getResources().getColor(R.color.title_color));
            ivRightBt.setImageResource(R.drawable.icon_nav_but);
            tvLeftBt.setTextColor(mContext.getResources().getColor(R.color.black));
            ivLeftBt.setImageResource(R.drawable.icon_nav_nor);
            tvTitle1.setText(mContext.getResources().getString(R.string.ac_car_insu_comp));
            tvTitle2.setText(mContext.getResources().getString(R.string.ac_car_number));
            tvTitle3.setText(mContext.getResources().getString(R.string.ac_car_pwd));
            tvContent1.setText("");
            evContent2.setText("");
            evContent3.setText("");
            tvContent1.setHint("请选择保险公司");
            evContent2.setHint("请输入账户名");
            evContent3.setHint("请输入密码");
            // Each time mode 1 is entered, the password field is reset to hidden input; the eye
            // checkbox listener below then lets the user reveal it.
            evContent3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            evContent3.setSelection(evContent3.getText().toString().trim().length());
            // The checkbox listener is installed only in mode 1. In mode 2 showEye hides the
            // checkbox, so the listener left over from mode 1 cannot be reached by a tap.
            cbIsSHOW.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        evContent3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    } else {
                        evContent3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                    evContent3.setSelection(evContent3.getText().toString().trim().length());
                }
            });
        } else {
            type = 2;
            tvLeftBt.setTextColor(mContext.getResources().getColor(R.color.title_color));
            ivLeftBt.setImageResource(R.drawable.icon_nav_but);
            tvRightBt.setTextColor(mContext.getResources().getColor(R.color.black));
            ivRightBt.setImageResource(R.drawable.icon_nav_nor);
            tvTitle1.setText(mContext.getResources().getString(R.string.ac_car_comp));
            tvTitle2.setText(mContext.getResources().getString(R.string.ac_car_no));
            tvTitle3.setText("投保人证件号");
            tvContent1.setText("");
            evContent2.setText("");
            evContent3.setText("");
            tvContent1.setHint("请选择保险公司");
            evContent2.setHint("请输入保单号");
            evContent3.setHint("请输入投保人身份证号");
            // In mode 2 the third field holds an ID number, so it uses the visible-password type
            // and shows its text in plain form.
            evContent3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            evContent3.setSelection(evContent3.getText().toString().trim().length());
        }
        showEye();

    }

    /**
     * Hides the eye checkbox in mode 2 and shows it otherwise, including while type is still -1.
     */
    public void showEye() {
        if (type == 2)
            cbIsSHOW.setVisibility(View.GONE);
        else {
            cbIsSHOW.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void toAgreement() {
    }

    @Override
    public void toNext() {
    }

    @Override
    public boolean isNull() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void doUpdate(Map<String, Object> param) {
        // A null param throws here. An "insu" key mapped to null returns early and leaves the
        // previous insu and company text unchanged. Any other value must be a
        // CreditCardBean.ItemsBean or the cast fails.
        if (param.containsKey("insu")) {
            insu = (CreditCardBean.ItemsBean) param.get("insu");
            if (insu == null)
                return;
            tvContent1.setText(insu.getName());
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvBankAgree)
            UIhelper.getInstance().toAgreement(mContext, "");
        if (v.getId() == R.id.tvLeftBt)
            clickLeft();
        if (v.getId() == R.id.tvRightBt)
            clickRight();

        // Because of the &&, isNotEmpty and its toasts run only for the search button, and the
        // request goes out only when the current mode's fields are all filled.
        if (v.getId() == R.id.btnCarinsu && isNotEmpty(type)) {
            reqForInsu(type);
        }
        if (v.getId() == R.id.llbasecompany) {
            // The company picker receives the current mode as the int extra "type".
            Intent it = new Intent(mContext, InsuChose.class);
            it.putExtra("type", type);
            mContext.startActivity(it);
        }
    }


    /**
     * Both modes put all four credential keys and fill the unused pair with empty strings, so the
     * map has the same keys in either mode. insu is non-null here once isNotEmpty has passed,
     * because the company text only becomes non-empty in doUpdate, right after insu is set to a
     * non-null item.
     */
    private void reqForInsu(int type) {
        IntentData intentData = new IntentData();
        Map map = new HashMap();
        if (type == 2) {
            map.put("username", "");//用户名
            map.put("password", "");//密码
            map.put("policyNo", evContent2.getText().toString());//保单号
            map.put("identityNo", evContent3.getText().toString());//身份证号
        }
        if (type == 1) {
            map.put("username", evContent2.getText().toString());
            map.put("password", evContent3.getText().toString());
            map.put("policyNo", "");
            map.put("identityNo", "");
        }
        // The mode is sent as a string; for example, type 2 gives "2".
        map.put("type", "" + type);
        map.put("insuranceCompany", insu.getCode());//保险公司
        map.put("title", "车险");
        map.put("bizType", BaseUrl.CARINSU);
        map.put("signType", "101");
        map.put("searchType", searchType);
        map.put("callback", callback);
        intentData.setMap(map);
        UIhelper.getInstance().toCommPgrDlg(mContext, CommPgrAty.class, intentData);
    }

    /**
     * For the given mode, checks the company text first, then the second and third fields; only
     * the toast wording differs between modes. The first empty field shows a toast and returns
     * false, and any mode other than 1 or 2 returns false with no toast.
     */
    public boolean isNotEmpty(int type) {
        switch (type) {
            case 1:
                if (StringUtils.isEmpty(tvContent1.getText().toString())) {
                    Toast.makeText(mContext, "请选择支持的保险公司", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (StringUtils.isEmpty(evContent2.getText().toString())) {
                    Toast.makeText(mContext, "账户名不为空", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (StringUtils.isEmpty(evContent3.getText().toString())) {
                    Toast.makeText(mContext, "密码不为空", Toast.LENGTH_SHORT).show();
                    return false;
                }
                break;
            case 2:
                if (StringUtils.isEmpty(tvContent1.getText().toString())) {
                    Toast.makeText(mContext, "请选择支持的保险公司", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (StringUtils.isEmpty(evContent2.getText().toString())) {
                    Toast.makeText(mContext, "保单号不为空", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (StringUtils.isEmpty(evContent3.getText().toString())) {
                    Toast.makeText(mContext, "投保人身份证号不为空", Toast.LENGTH_SHORT).show();
                    return false;
                }
                break;
            default:
                return false;
        }
        return true;
    }
}
