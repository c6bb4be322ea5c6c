/*
 * Serves two account logins with one form on a BaseMomoAndLinkedInactivity, choosing between them
 * by the tag given to the constructor. A tag of "maimai" selects one title, bizType and signType.
 * Any other non-empty tag selects the other set, and an empty tag leaves all three as empty
 * strings. initiliza binds the views and sets hints, colours, the agreement text, clear icons and
 * the password eye toggle. The search button validates with isNull and then toNext builds the
 * request map and opens CommPgrAty through UIhelper.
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
import branevel.com.lmzx_android_sdk_v10.ui.BaseMomoAndLinkedInactivity;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.EdittextClearCtx;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StringUtils;

public class MomoLinkenInController implements BaseController, View.OnClickListener {
    public Context mContext;
    public EditText etnameAcc, etpwd;
    public Button btnSearch;
    public CheckBox cbEye;
    public TextView tvAgree;
    public ImageView img;
    public ImageView IMAGE;
    public Button btnmomo;
    public TextView tvmmAgree;
    public String returnType;
    public String callBack;
    public String tag;
    /**
     * Loaded from preferences in the constructor and replaced by a fixed default in toNext when
     * empty.
     */
    String rootUrl = null;
    public String token;

    public MomoLinkenInController(Context mContext, String tag, String returnType, String callback) {
        this.mContext = mContext;
        this.returnType = returnType;
        this.callBack = callback;
        this.tag = tag;
        rootUrl = SharedpreferenceUtils.getEnv(mContext);
    }

    /**
     * Only an exact, case-sensitive "maimai" picks the first title. For example, "Maimai" or
     * "linkedin" both get the second, and null or "" return "".
     */
    public String loadTitle(String tag) {
        String title = "";
        if (!StringUtils.isEmpty(tag)) {
            if (tag.equals("maimai")) {//脉脉
                title = "脉脉";
            } else {//领英
                title = "领英";
            }
        }
        return title;
    }

    @Override
    public void initiliza() {
        etnameAcc = (EditText) ((BaseMomoAndLinkedInactivity) mContext).findViewById(R.id.etmomoacc);
        etpwd = (EditText) ((BaseMomoAndLinkedInactivity) mContext).findViewById(R.id.etmomopwd);
        // btnSearch and btnmomo come from the same id, so they are the same button. The click
        // listener is set through one field and the colour through the other.
        btnSearch = (Button) ((BaseMomoAndLinkedInactivity) mContext).findViewById(R.id.btnmomo);
        cbEye = (CheckBox) ((BaseMomoAndLinkedInactivity) mContext).findViewById(R.id.cbmomo);
        // tvAgree and tvmmAgree come from the same id and refer to one view.
        tvAgree = (TextView) ((BaseMomoAndLinkedInactivity) mContext).findViewById(R.id.tvmmAgree);
        btnmomo = (Button) ((BaseMomoAndLinkedInactivity) mContext).findViewById(R.id.btnmomo);
        tvmmAgree = (TextView) ((BaseMomoAndLinkedInactivity) mContext).findViewById(R.id.tvmmAgree);
        img = (ImageView) ((BaseMomoAndLinkedInactivity) mContext).findViewById(R.id.iv_img);
        IMAGE = (ImageView) ((BaseMomoAndLinkedInactivity) mContext).findViewById(R.id.IMAGE);
        etnameAcc.setHint("手机号/邮箱");
        etpwd.setHint("请输入密码");
        etnameAcc.setHintTextColor(mContext.getResources().getColor(R.color.regist_notice_text));
        etpwd.setHintTextColor(mContext.getResources().getColor(R.color.regist_notice_text));
        tvmmAgree.setText("《授权协议》");
        tvmmAgree.setOnClickListener(this);
        // Any focus change on the account field, gained or lost, empties the password. Switching
        // from the password field back to the account field discards what was typed.
        etnameAcc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etpwd.setText(null);
            }
        });
        // Each input is paired with its own icon through a separate EdittextClearCtx.
        new EdittextClearCtx().clear(img, etnameAcc);
        new EdittextClearCtx().clear(IMAGE, etpwd);
        ColorUtils.setButtonColor(mContext, new View[]{btnmomo});
        ColorUtils.setTextColor(mContext, new View[]{tvmmAgree});
        // Shows the stored agreement title in 《》, or the default title when none is stored,
        // replacing the text set above.
        String agreeText = SharedpreferenceUtils.getAgreeText(mContext);
        if (!StringUtils.isEmpty(agreeText)) {
            tvmmAgree.setText("《" + agreeText + "》");
        } else {
            tvmmAgree.setText("《授权协议》");
        }
        // Checked shows the password as plain text and unchecked masks it again. The cursor is
        // then moved to the end of the trimmed text.
        cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etpwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |
                            InputType.TYPE_CLASS_TEXT);
                }
                etpwd.setSelection(etpwd.getText().toString().trim().length());
            }
        });
        btnSearch.setOnClickListener(this);
    }

    /**
     * Both fields must be non-empty before submission, and the first empty one triggers a toast.
     * The text is untrimmed, so spaces count as input.
     */
    @Override
    public boolean isNull() {
        if (StringUtils.isEmpty(etnameAcc.getText().toString())) {
            Toast.makeText(mContext, "账号不为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (StringUtils.isEmpty(etpwd.getText().toString())) {
            Toast.makeText(mContext, "密码不为空", Toast.LENGTH_SHORT).show();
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
     * Performs no validation itself: onClick calls isNull first, and any other caller skips that
     * check.
     */
    @Override
    public void toNext() {

        if (StringUtils.isEmpty(rootUrl)) {
            rootUrl = "https://api.sdk-gateway.example/api/gateway";
        }

        IntentData intentData = new IntentData();
        Map<String, String> map = new HashMap<>();
        // title, bizType and signType all derive from tag through the same "maimai" test. An empty
        // tag sends all three as empty strings.
        map.put("title", loadTitle(tag));
        map.put("username", etnameAcc.getText().toString());
        map.put("password", etpwd.getText().toString());
        map.put("bizType", getType(tag));
        map.put("signType", getSignType(tag));
        map.put("searchType", returnType);
        map.put("callback", callBack);
        // loginType is always "normal" and cookie is always empty for this form.
        map.put("loginType", "normal");
        map.put("cookie", "");
        intentData.setMap(map);
        UIhelper.getInstance().toCommPgrDlg(mContext, CommPgrAty.class, intentData);


    }

    /**
     * With "maimai" it returns BaseUrl.MaiMai, with any other non-empty value BaseUrl.LinkedIn,
     * and with null or "" an empty string.
     */
    public String getType(String type) {
        String bizType = "";
        if (!StringUtils.isEmpty(type)) {
            if (type.equals("maimai")) {//脉脉
                bizType = BaseUrl.MaiMai;
            } else {//领英
                bizType = BaseUrl.LinkedIn;
            }
        }
        return bizType;
    }

    /**
     * Messages are ignored.
     */
    public void handleMessage(Message m) {

    }


    @Override
    public void onClick(View v) {
        // The request is sent only when isNull passes; otherwise isNull's toast is the only
        // feedback.
        if (v.getId() == R.id.btnmomo) {
            if (isNull()) {
                toNext();
            }
        }
        if (v.getId() == R.id.tvmmAgree) {
            toAgreement();
        }
    }

    /**
     * 判断是脉脉还是领英，返回对应的签名类型
     */
    private String getSignType(String type) {
        // For example, "maimai" gives "228", "abc" gives "230", and null or "" gives "".
        String signType = "";
        if (!StringUtils.isEmpty(type)) {
            if (type.equals("maimai")) {//脉脉
                signType = "228";
            } else {//领英
                signType = "230";
            }
        }
        return signType;
    }
}
