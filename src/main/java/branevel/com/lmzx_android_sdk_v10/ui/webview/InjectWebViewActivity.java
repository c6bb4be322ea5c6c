/*
 * Collects an account and password for a web-login job and starts the progress page with them.
 * With no "bean" extra the screen serves the default site. With a LoginBean it serves that
 * mailbox, whose type fills the hint, the account suffix and the agreement key. On submit it
 * builds a string map of job parameters, wraps it in IntentData and passes it to
 * UIhelper.toCommPgrDlg with CommPgrAty. A request-0 result with data is passed back to this
 * screen's caller before the screen closes.
 */
package branevel.com.lmzx_android_sdk_v10.ui.webview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import branevel.com.lmzx_android_sdk_v10.ui.BaseActivity;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.EdittextClearCtx;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StringUtils;

/**
 * The web login page: Taobao (function 3), and the mailboxes marked web login (the "bean" extra,
 * function 8). It takes the site's account and password and submits the job with the web login
 * type; the progress page clears the observer registered under its name.
 */
public class InjectWebViewActivity extends BaseActivity implements View.OnClickListener {
    private EditText etName, etPwd;
    /**
     * Null for the default site; every branch below switches on this.
     */
    private LoginBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_inject_web);
        AppDebug.upActivityItem(this);
        bean = (LoginBean) getIntent().getSerializableExtra("bean");
        setTitle(bean == null ? "淘宝" : "信用卡账单");
        showBackView();
        ColorUtils.setBannerStyle(this);
        int bannerStyle = SharedpreferenceUtils.getBannerStyle(this);
        findViewById(R.id.lloperatortitle2).setBackgroundColor(R.color.title_color == bannerStyle
                ? getResources().getColor(R.color.title_color) : bannerStyle);
        ColorUtils.setBannerTextStyle(this, new View[]{backIcon, backText, moreIcon, moreText, titleView});
        etName = (EditText) findViewById(R.id.etwebname);
        etPwd = (EditText) findViewById(R.id.etwebpwd);
        // For a mailbox of type 163 the hint ends in (@163.com), the same suffix that is appended
        // at submit.
        etName.setHint(bean == null ? "手机号/会员名/邮箱" : "邮箱账号（@" + bean.getType() + ".com）");
        new EdittextClearCtx().clear((ImageView) findViewById(R.id.lmzx_web_clear1), etName);
        new EdittextClearCtx().clear((ImageView) findViewById(R.id.lmzx_web_clear2), etPwd);
        TextView agree = (TextView) findViewById(R.id.lmzx_web_agree);
        String text = SharedpreferenceUtils.getAgreeText(this);
        // An empty or missing stored agreement text falls back to the built-in label; either way
        // the label is wrapped in book-title brackets.
        agree.setText("《" + (StringUtils.isEmpty(text) ? "授权协议" : text) + "》");
        ColorUtils.setTextColor(this, agree);
        agree.setOnClickListener(this);
        View login = findViewById(R.id.btnweblogin);
        ColorUtils.setButtonColor(this, login);
        login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The agreement link is checked first, so tapping it never validates the fields.
        if (v.getId() == R.id.lmzx_web_agree) {
            UIhelper.getInstance().toAgreement(this, bean == null ? "ebusi" : "creditbill");
        } else if (StringUtils.isEmpty(etName.getText().toString().trim())) {
            Toast.makeText(this, "账号不为空", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(etPwd.getText().toString())) {
            Toast.makeText(this, "密码不为空", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> map = new HashMap<>();
            String name = etName.getText().toString().trim();
            if (bean == null) {
                map.put("bizType", BaseUrl.TAOBAO);
                map.put("title", "淘宝查询");
                map.put("signType", "60");
            } else {
                String suffix = "@" + bean.getType() + ".com";
                map.put("bizType", BaseUrl.CREDITCARD);
                map.put("title", "信用卡账单");
                map.put("signType", "67");
                map.put("suffix", suffix);
                if (!name.contains("@")) name = name + suffix;
            }
            map.put("username", name);
            map.put("password", etPwd.getText().toString());
            map.put("loginType", "web");
            map.put("cookie", "");
            // searchType and callback are taken straight from this screen's own intent.
            map.put("searchType", getIntent().getStringExtra("searchType"));
            map.put("callback", getIntent().getStringExtra("callback"));
            IntentData data = new IntentData();
            data.setMap(map);
            UIhelper.getInstance().toCommPgrDlg(this, CommPgrAty.class, data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 0 && intent != null) {
            // Unlike the other login screens, this one forwards the progress page's result code
            // and data to its own caller before finishing.
            setResult(resultCode, intent);
            finish();
        }
    }
}
