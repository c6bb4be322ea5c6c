/*
 * Handles a lost-credit query form on a LoseCreditActivity, which initiliza casts mContext to.
 * initiliza binds two inputs, each paired with its own icon through EdittextClearCtx. It routes
 * the search button and the agreement link to onClick. onClick then calls toNext, which validates
 * with isNull and opens CommPgrAty with the typed values.
 */
package branevel.com.lmzx_android_sdk_v10.controller;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import branevel.com.lmzx_android_sdk_v10.BaseUrl;
import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.bean.IntentData;
import branevel.com.lmzx_android_sdk_v10.commom.SearchPage.CommPgrAty;
import branevel.com.lmzx_android_sdk_v10.commom.UIhelper;
import branevel.com.lmzx_android_sdk_v10.ui.LoseCreditActivity;
import branevel.com.lmzx_android_sdk_v10.util.EdittextClearCtx;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StringUtils;

public class LoseCreditController implements BaseController, View.OnClickListener {
    public Context mContext;
    public Context context;
    public EditText etName,
            etpwd;
    public ImageView img,images;
    public Button btnLogin;
    public String returnType;
    public String callBack;
    public String rootUrl;

    public LoseCreditController(Context mContext, String returnType, String callback) {
        this.mContext = mContext;
        this.returnType = returnType;
        this.callBack = callback;
        // Reads the environment address once, at construction. toNext falls back to a fixed
        // default when it is empty.
        rootUrl = SharedpreferenceUtils.getEnv(mContext);
    }


    @Override
    public void initiliza() {
        etName = (EditText) ((LoseCreditActivity) mContext).findViewById(R.id.etlosecdtAcc);
        etpwd = (EditText) ((LoseCreditActivity) mContext).findViewById(R.id.etloseadtNum);
        img = (ImageView) ((LoseCreditActivity) mContext).findViewById(R.id.iv_img);
        images = (ImageView) ((LoseCreditActivity) mContext).findViewById(R.id.images);
        btnLogin = (Button) ((LoseCreditActivity) mContext).findViewById(R.id.btnloseedtSearch);
        // Each input gets its own EdittextClearCtx instance, paired with the icon beside it.
        new EdittextClearCtx().clear(img, etName);
        new EdittextClearCtx().clear(images, etpwd);
        btnLogin.setOnClickListener(this);
        ((LoseCreditActivity) mContext).findViewById(R.id.tvcreditAgred).setOnClickListener(this);
    }

    /**
     * Returns true only when both fields are non-empty, toasting for the first empty one. The text
     * is not trimmed, so whitespace-only input passes.
     */
    @Override
    public boolean isNull() {
        if (StringUtils.isEmpty(etName.getText().toString())) {
            Toast.makeText(mContext, "名称不为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (StringUtils.isEmpty(etpwd.getText().toString())) {
            Toast.makeText(mContext, "号码不为空", Toast.LENGTH_SHORT).show();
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

    @Override
    public void toNext() {
        // No request is built unless isNull passes.
        if (isNull()) {
            if (StringUtils.isEmpty(rootUrl)) {
                rootUrl = "https://api.sdk-gateway.example/api/gateway";
            }
            IntentData intentData = new IntentData();
            // A fresh map and IntentData are built on each call. The typed values are sent
            // untrimmed, alongside the fixed bizType and signType for this query.
            Map<String, String> map = new HashMap<>();
            map.put("title", "失信被执行");
            map.put("username", etName.getText().toString());
            map.put("password", etpwd.getText().toString());
            map.put("bizType", BaseUrl.LOST_CREDIT);
            map.put("signType", "225");
            map.put("searchType", returnType);
            map.put("callback", callBack);
            intentData.setMap(map);
            UIhelper.getInstance().toCommPgrDlg(mContext, CommPgrAty.class, intentData);
        }
    }

    @Override
    public void handleMessage(Message m) {

    }

    /**
     * The two id checks are independent ifs, but a view has only one id, so each click triggers at
     * most one action.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnloseedtSearch) {
            toNext();
        }
        if (v.getId() == R.id.tvcreditAgred) {
            toAgreement();
        }
    }
}
