/*
 * Drives the city-based login form for the housing fund, and, through its subclass's changed
 * fields, for social security. initiliza finds the views and sets the hosting Activity as their
 * click listener, so clicks reach onClick only through the screen. doUpdate rebuilds the input
 * rows from the chooser's field list and keeps inputs and fields aligned index by index. isNull
 * and toNext walk those two lists together, so each box's label and key come from the field at the
 * same index.
 */
package branevel.com.lmzx_android_sdk_v10.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branevel.com.lmzx_android_sdk_v10.BaseUrl;
import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.bean.IntentData;
import branevel.com.lmzx_android_sdk_v10.bean.response.CityPlaceHold;
import branevel.com.lmzx_android_sdk_v10.commom.SearchPage.CommPgrAty;
import branevel.com.lmzx_android_sdk_v10.commom.UIhelper;
import branevel.com.lmzx_android_sdk_v10.ui.CityChoseAct;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.EdittextClearCtx;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StringUtils;
import branevel.com.lmzx_android_sdk_v10.widget.sortlistview.GroupMemberBean;

/**
 * 公积金: the city row opens CityChoseAct; the chosen city's login form (its CityPlaceHold fields)
 * is built into the page, checked and submitted to the progress page. The screen (ac_new_insu)
 * routes its clicks and the chooser's update here.
 */
public class NewInsuController implements BaseController {
    public Context mContext;
    public String searchType;
    public String callback;
    /** The chooser's list ("insurance" extra: non-empty for 公积金), the query's title, bizType and signType. */
    protected String insurance = "1", title = "公积金查询", bizType = BaseUrl.HOUSING_FUND, signType = "20";
    public TextView tvCity, tvAgree;
    public LinearLayout llFields;
    public CheckBox cbAgree;
    public Button btnLogin;
    /**
     * This stays null until doUpdate first succeeds. isNull refuses to submit while it is null,
     * and onClick sends its name back to the chooser.
     */
    public GroupMemberBean city;
    /**
     * fields and inputs are parallel lists: inputs.get(i) is the box for fields.get(i), which
     * supplies its label in isNull and its key in toNext.
     */
    public List<CityPlaceHold.Field> fields = new ArrayList<>();
    public List<EditText> inputs = new ArrayList<>();

    public NewInsuController(Context mContext, String searchType, String callback) {
        this.mContext = mContext;
        this.searchType = searchType;
        this.callback = callback;
    }

    @Override
    public void initiliza() {
        Activity activity = (Activity) mContext;
        tvCity = (TextView) activity.findViewById(R.id.tvInsuCity);
        llFields = (LinearLayout) activity.findViewById(R.id.llInsuFields);
        cbAgree = (CheckBox) activity.findViewById(R.id.cbInsuAgree);
        tvAgree = (TextView) activity.findViewById(R.id.tvInsuAgree);
        btnLogin = (Button) activity.findViewById(R.id.btnInsuLogin);
        String text = SharedpreferenceUtils.getAgreeText(mContext);
        tvAgree.setText(StringUtils.isEmpty(text) ? "《授权协议》" : "《" + text + "》");
        ColorUtils.setTextColor(mContext, tvAgree);
        ColorUtils.setButtonColor(mContext, btnLogin);
        // The context must implement View.OnClickListener, or this cast throws ClassCastException.
        View.OnClickListener listener = (View.OnClickListener) mContext;
        activity.findViewById(R.id.llInsuCity).setOnClickListener(listener);
        tvAgree.setOnClickListener(listener);
        btnLogin.setOnClickListener(listener);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.llInsuCity) {
            Intent intent = new Intent(mContext, CityChoseAct.class).putExtra("insurance", insurance);
            if (city != null) intent.putExtra("city", city.getName());
            // This is a plain start, not a start for result, so the chooser's answer never comes
            // back as an activity result.
            mContext.startActivity(intent);
        } else if (v.getId() == R.id.tvInsuAgree) {
            toAgreement();
        } else if (v.getId() == R.id.btnInsuLogin && isNull()) {
            toNext();
        }
    }

    /** The chooser's answer: {"city": GroupMemberBean, "placehold": CityPlaceHold}. */
    @Override
    public void doUpdate(Map<String, Object> datas) {
        CityPlaceHold hold = (CityPlaceHold) datas.get("placehold");
        // A null answer shows 网络异常; an answer without data shows the server's message. In both
        // cases city, fields and the rows already on screen stay as they were.
        if (hold == null || hold.getData() == null) {
            Toast.makeText(mContext, hold == null ? "网络异常" : hold.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        city = (GroupMemberBean) datas.get("city");
        tvCity.setText(city.getName());
        fields = hold.getData().getFields();
        // Both the input list and the row views are cleared before rebuilding. A second city
        // choice therefore replaces the old form instead of adding to it, and the two lists stay
        // aligned.
        inputs.clear();
        llFields.removeAllViews();
        for (CityPlaceHold.Field field : fields) {
            View row = LayoutInflater.from(mContext).inflate(R.layout.ac_insu_field, llFields, false);
            ((TextView) row.findViewById(R.id.tvFieldLabel)).setText(field.getLabel());
            EditText input = (EditText) row.findViewById(R.id.etField);
            input.setHint(field.getPrompt());
            // A field whose key contains "password" anywhere, such as a key of exactly password,
            // gets a masked input; other keys keep the layout's input type.
            if (field.getKey().contains("password")) input.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
            new EdittextClearCtx().clear((ImageView) row.findViewById(R.id.ivFieldClear), input);
            inputs.add(input);
            llFields.addView(row);
        }
    }

    @Override
    public boolean isNull() {
        if (city == null) {
            Toast.makeText(mContext, "请选择城市", Toast.LENGTH_SHORT).show();
            return false;
        }
        // With an empty field list this loop passes straight to the agreement check. Otherwise the
        // first blank box, after trimming, names its field; for example, label 账号 gives 账号不为空.
        for (int i = 0; i < inputs.size(); i++) {
            if (StringUtils.isEmpty(inputs.get(i).getText().toString().trim())) {
                Toast.makeText(mContext, fields.get(i).getLabel() + "不为空", Toast.LENGTH_SHORT).show();
                return false;
            }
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
        // The server-given keys go in first, so if one equals a fixed key such as bizType or
        // callback, the value put below replaces it.
        for (int i = 0; i < inputs.size(); i++) {
            map.put(fields.get(i).getKey(), inputs.get(i).getText().toString().trim());
        }
        // city is non-null here because onClick reaches toNext only after isNull has passed.
        map.put("areaCode", city.getAreaCode());
        map.put("bizType", bizType);
        map.put("title", title);
        map.put("signType", signType);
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

    @Override
    public void handleMessage(Message msg) {
    }
}
