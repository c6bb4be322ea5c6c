/*
 * Drives a login form titled 携程. initiliza looks up the views of a XieChengActivity and routes the
 * agreement link and submit button to this class's click handler. It also attaches a clear icon to
 * each field and makes the checkbox toggle password masking. Submitting runs isNull first, then
 * checks network availability, and only then builds the string map passed to CommPgrAty. Either
 * failure shows a toast and stays on the form.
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
import branevel.com.lmzx_android_sdk_v10.ui.XieChengActivity;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.EdittextClearCtx;
import branevel.com.lmzx_android_sdk_v10.util.NetworkUtil;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StringUtils;

public class XiechengController implements BaseController, View.OnClickListener {
	public Context mContext;
	/**
	 * Sent as searchType in the submit map. callback is passed through under its own name.
	 */
	public String returnType;
	public String callback;
	public EditText etName;
	public EditText etpwd;
	public TextView tvAgreement;
	public Button btnSubmit;
	public ImageView ivImg1;
	public ImageView ivImg2;
	public CheckBox cbBox;
	/**
	 * 构造函数
	 * 
	 * @param mContext
	 */
	public XiechengController(Context mContext, String returnType, String callback) {
		// The same context is stored in both context and mContext. isNull uses each of them for
		// one of its toasts.
		this.context = mContext;
		this.returnType = returnType;
		this.callback = callback;
		this.mContext = mContext;
	}

	/**
	 * 上下文
	 */
	public Context context;

	@Override
	public void initiliza() {
		etName = (EditText) ((XieChengActivity) mContext).findViewById(R.id.etxiechengname);
		etpwd = (EditText) ((XieChengActivity) mContext).findViewById(R.id.etxiechengpwd);
		tvAgreement = (TextView) ((XieChengActivity) mContext).findViewById(R.id.tvXiechengAgree);
		btnSubmit = (Button) ((XieChengActivity) mContext).findViewById(R.id.btnXiechengLogin);
		ivImg1 = (ImageView) ((XieChengActivity) mContext).findViewById(R.id.iv_img_xiecheng);
		ivImg2 = (ImageView) ((XieChengActivity) mContext).findViewById(R.id.iv_img_xiecheng2);
		cbBox=(CheckBox) ((XieChengActivity) mContext).findViewById(R.id.cbxiecheng);

		tvAgreement.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		// Each field gets its own EdittextClearCtx instance, pairing it with the icon that clears
		// it.
		new EdittextClearCtx().clear(ivImg1,etName);
		new EdittextClearCtx().clear(ivImg2,etpwd);
		ColorUtils.setButtonColor(mContext, new View[]{btnSubmit});
		ColorUtils.setTextColor(mContext, new View[]{tvAgreement});
		// The stored agreement title is wrapped in book-title brackets. A blank result falls back
		// to the default title.
		String agreeText = SharedpreferenceUtils.getAgreeText(mContext);
		if(!StringUtils.isEmpty(agreeText)){
			tvAgreement.setText("《" + agreeText +"》");
		}else{
			tvAgreement.setText("《授权协议》");
		}
		cbBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Switches between shown and masked password.
				if (isChecked) {
					// 显示密码
					etpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				} else {
					// 隐藏密码
					etpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				// 强制将光标放置在最后
				etpwd.setSelection(etpwd.getText().toString().trim().length());
			}
		});
	}

	@Override
	public void onClick(View v) {
		// The two separate ifs are both tested, but a view carries one id, so at most one action
		// runs.
		if (v.getId() == R.id.tvXiechengAgree) {
			toAgreement();
		}
		if (v.getId() == R.id.btnXiechengLogin) {
			toNext();
		}
	}

	@Override
	public boolean isNull() {
		// The account is checked before the password, both untrimmed. Only the first empty one is
		// toasted.
		if(StringUtils.isEmpty(etName.getText().toString())){
			Toast.makeText(mContext, "账号不为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		if(StringUtils.isEmpty(etpwd.getText().toString())){
			Toast.makeText(context, "密码不为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	@Override
	public void toAgreement() {
		UIhelper.getInstance().toAgreement(mContext,"");
	}

	@Override
	public void toNext() {
		// Validation comes before the network check, so an empty field is reported even while
		// offline.
		if(isNull()){
			if(NetworkUtil.isNetworkAvailable(mContext.getApplicationContext())){
				IntentData intentData = new IntentData();
				Map<String,String> paramMap = new HashMap<>();
				// Both username and password are trimmed here. loginType is fixed to normal, sign
				// and cookie are sent as empty strings, and signType is a fixed value.
				paramMap.put("username", etName.getText().toString().trim());
				paramMap.put("password", etpwd.getText().toString().trim());
				paramMap.put("bizType", BaseUrl.XIECHENG);
				paramMap.put("title", "携程");
				paramMap.put("signType", "241");
				paramMap.put("searchType", returnType);
				paramMap.put("callback", callback);
				paramMap.put("loginType", "normal");
				paramMap.put("sign", "");
				paramMap.put("cookie", "");
				intentData.setMap(paramMap);
				UIhelper.getInstance().toCommPgrDlg(mContext, CommPgrAty.class, intentData);
			}else{
				Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void doUpdate(Map<String, Object> paramMap) {

	}

	@Override
	public void handleMessage(Message msg) {

	}

	/**
	 * @return the title
	 */
public String getTitle()
{
// The same title string that toNext puts in the submit map.
return "携程";
}
}
