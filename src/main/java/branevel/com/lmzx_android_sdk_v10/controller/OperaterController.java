/*
 * Drives a phone-carrier login form: it binds the activity's views, validates what the user typed,
 * and hands the collected fields to the query progress page. When the phone field reaches 11
 * characters that pass the cell-phone check, a gateway request asks which extra fields that number
 * needs. The OkHttp callback parses the reply off the UI thread and posts numbered messages to
 * uiHandler. handleMessage then shows, hides, clears or re-hints the customer-password, ID-card
 * and real-name rows on the UI thread, and isNull and toNext act only on the rows left visible.
 * initiliza must run before the other methods, because the view fields stay null until it binds
 * them.
 */
package branevel.com.lmzx_android_sdk_v10.controller;

import android.content.Context;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import branevel.com.lmzx_android_sdk_v10.BaseUrl;
import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.bean.IntentData;
import branevel.com.lmzx_android_sdk_v10.bean.OpeReqParam;
import branevel.com.lmzx_android_sdk_v10.bean.response.CommonResponse;
import branevel.com.lmzx_android_sdk_v10.bean.response.NumberAssignment;
import branevel.com.lmzx_android_sdk_v10.bean.response.ResponseCity;
import branevel.com.lmzx_android_sdk_v10.commom.BaseHandler;
import branevel.com.lmzx_android_sdk_v10.commom.SearchPage.CommPgrAty;
import branevel.com.lmzx_android_sdk_v10.commom.UIhelper;
import branevel.com.lmzx_android_sdk_v10.net.OKhttpManager;
import branevel.com.lmzx_android_sdk_v10.net.RequestFactory;
import branevel.com.lmzx_android_sdk_v10.ui.OperatorLoginActivity;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.EdittextClearCtx;
import branevel.com.lmzx_android_sdk_v10.util.NetworkUtil;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StringUtils;
import branevel.com.lmzx_android_sdk_v10.util.VerifyUtils;
import branevel.com.lmzx_android_sdk_v10.widget.LoadingDialog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class OperaterController implements BaseController,
		View.OnClickListener, BaseHandler.HandlerCallback {
	/**
	 * Uses the login activity's simple name, and doUpdate looks up a new token under this same
	 * key.
	 */
	public static final String TAG = OperatorLoginActivity.class
			.getSimpleName();

	/**
	 * Static and replaced by each new controller, so a callback from an older instance posts to
	 * the newest controller's handler.
	 */
	public static BaseHandler uiHandler;
	/**
	 * Kept outside 1 to 7, the codes that handleMessage uses for field rows.
	 */
	public static final int MSG_TOAST = 11112;
	/**
	 * Static; cityCallBack sets it to 1, 2 or 3 depending on the carrier and province text.
	 */
	public static int kind = -1;

	/**
	 * Holds the province text written by cityCallBack or doUpdate.
	 */
	public OpeReqParam param;
	public EditText etName, etServPwd, etCustPwd, realName, etIDcard, etVerifyCode;
	public CheckBox cbAgreeement, realName_CK;
	public Button btnOperatorLogin;
	public LoadingDialog dialog;
	public Context mContext;
	public String token = "", specialProvince = "";
	public LinearLayout llOperatorCustPwd, llVerifyCode, llIDcard;
	public ImageView iv_img, ivimg0;
	/**
	 * Mirrors etName's focus so the text watcher shows the clear icon only while the field is
	 * focused.
	 */
	public boolean isFocus = false;
	/**
	 * Shared by toNext and goNext and never cleared, so a key keeps its old value until it is
	 * overwritten; toNext resets otherInfo and identityName to empty first for that reason.
	 */
	public Map<String, String> map = new HashMap<String, String>();
	public int color = -1;
	public LinearLayout realName_LLayout;

	public OperaterController(Context context, String searchType,
                              String callback) {

		mContext = context;
		// Messages sent to this handler come back through handleMessage below.
		uiHandler = new BaseHandler(this);
		this.searchType = searchType;
		this.callback = callback;
	}

	public String callback, searchType;

	/**
	 * Goes through the handler instead of calling Toast directly, so OkHttp callback threads can
	 * use it.
	 */
	public void toast(Object message) {
		Message msg = uiHandler.obtainMessage();
		msg.what = MSG_TOAST;
		msg.obj = message;
		uiHandler.sendMessage(msg);
	}

	@Override
	public void onClick(View v) {
		// Validation runs before the network check, so offline input that is also invalid shows
		// only the validation toast.
		if (v.getId() == R.id.btnOperatorLoginTest) {
			if (isNull()) {
				if (NetworkUtil.isNetworkAvailable((mContext.getApplicationContext()))) {
					toNext();
				} else {
					Toast.makeText(mContext, "无网络,请检查网络设置。",
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Sends request code 14 with the typed number, and newCityCallBack receives the reply.
	 */
	public void sendForNewCheckOperators() {

		Map<String, String> map = new HashMap<String, String>();
		map.put("no", etName.getText().toString());

		String rootUrl = SharedpreferenceUtils
				.getEnv(mContext);
		// An empty stored environment falls back to the default gateway address.
		Request request = RequestFactory.createRequest(
				14, StringUtils.isEmpty(rootUrl) ? "https://api.sdk-gateway.example/api/gateway"
						: rootUrl, mContext, map);
		OKhttpManager.createManager().post2SDK(null, request, newCityCallBack);
	}

	/**
	 * Same request shape as above but with code 13, and cityCallBack receives the reply, choosing
	 * rows from the province and carrier text.
	 */
	public void sendforcheckOperators() {

		Map<String, String> map = new HashMap<String, String>();
		map.put("no", etName.getText().toString());

		String rootUrl = SharedpreferenceUtils
				.getEnv(mContext);
		Request request = RequestFactory.createRequest(
				13, StringUtils.isEmpty(rootUrl) ? "https://api.sdk-gateway.example/api/gateway"
						: rootUrl, mContext, map);
		OKhttpManager.createManager().post2SDK(null, request, cityCallBack);

	}

	@Override
	public void initiliza() {

		param = new OpeReqParam();
		etName = (EditText) ((OperatorLoginActivity) mContext)
				.findViewById(R.id.etOperatorName);
		etServPwd = (EditText) ((OperatorLoginActivity) mContext)
				.findViewById(R.id.etOperatorPwd);
		etCustPwd = (EditText) ((OperatorLoginActivity) mContext)
				.findViewById(R.id.etCustPwd);
		cbAgreeement = (CheckBox) ((OperatorLoginActivity) mContext)
				.findViewById(R.id.cb_base_agreement2);
		realName_CK = (CheckBox) ((OperatorLoginActivity) mContext)
				.findViewById(R.id.RealName_CK);
		iv_img = (ImageView) ((OperatorLoginActivity) mContext)
				.findViewById(R.id.imageview);
		TextView tvname = (TextView) ((OperatorLoginActivity) mContext)
				.findViewById(R.id.tvOperName);

		ivimg0 = (ImageView) ((OperatorLoginActivity) mContext).findViewById(R.id.ivimg0);
		ImageView ivCustPwdClear = (ImageView) ((OperatorLoginActivity) mContext).findViewById(R.id.image);

		tvname.setText(mContext.getResources().getString(
				R.string.operator_phone_no));

		TextView tvAgreements = (TextView) ((OperatorLoginActivity) mContext)
				.findViewById(R.id.tv_base_agreements);

		llVerifyCode = (LinearLayout) ((OperatorLoginActivity) mContext)
				.findViewById(R.id.llveri);
		llIDcard = (LinearLayout) ((OperatorLoginActivity) mContext)
				.findViewById(R.id.llIDcard);
		etVerifyCode = (EditText) ((OperatorLoginActivity) mContext)
				.findViewById(R.id.etVerifycode);
		realName = (EditText) ((OperatorLoginActivity) mContext)
				.findViewById(R.id.RealName);
		etIDcard = (EditText) ((OperatorLoginActivity) mContext)
				.findViewById(R.id.etIDcard);
		ImageView ivIDcardClear = (ImageView) ((OperatorLoginActivity) mContext)
				.findViewById(R.id.imageviews);
		btnOperatorLogin = (Button) ((OperatorLoginActivity) mContext)
				.findViewById(R.id.btnOperatorLoginTest);
		llOperatorCustPwd = (LinearLayout) ((OperatorLoginActivity) mContext).findViewById(R.id.llOperatorCustPwd);
		realName_LLayout = (LinearLayout) ((OperatorLoginActivity) mContext).findViewById(R.id.RealName_LLayout);


		etName.setHint("手机号");
		etServPwd.setHint("服务密码");

		// Each call pairs a clear icon with the field it empties.
		new EdittextClearCtx().clear(iv_img, etName);
		new EdittextClearCtx().clear(ivimg0, etServPwd);
		new EdittextClearCtx().clear(ivCustPwdClear, etCustPwd);
		new EdittextClearCtx().clear(ivIDcardClear, etIDcard);

		/**
		 *  etName 的设置*/


		String phone = SharedpreferenceUtils.getPhoneNo(mContext);
		//可以编辑时候，显示清除按钮
		if (SharedpreferenceUtils.getCanModify(mContext).equals("true")) {
			etName.setEnabled(true);
			iv_img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					etName.setText("");
				}
			});
		} else {
			etName.setEnabled(false);
			iv_img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Toast.makeText(mContext, "当前手机号不支持修改", Toast.LENGTH_SHORT).show();
				}
			});
		}

		// This runs before the text watcher is attached, so the stored number does not fire a
		// request here; the check at the end of this method sends that first request instead.
		etName.setText(phone);

		if (!StringUtils.isEmpty(phone)) {
			// Puts the cursor after the prefilled number.
			etName.setSelection(phone.length());
		}

		ColorUtils.setTextColor(mContext, new View[] { tvAgreements });

		// The stored agreement title goes inside title brackets, and a default title is used when
		// none is stored.
		String agreeText = SharedpreferenceUtils.getAgreeText(mContext);
		if (!StringUtils.isEmpty(agreeText)) {
			tvAgreements.setText("《" + agreeText + "》");
		} else {
			tvAgreements.setText("《授权协议》");
		}

		ColorUtils.setButtonColor(mContext, new View[] { btnOperatorLogin });

		tvAgreements.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UIhelper.getInstance().toAgreement(mContext, "operator");
			}
		});

		btnOperatorLogin.setOnClickListener(this);

		// Each edit toggles the clear icon and, when the text length is exactly 11, either sends
		// the field-list request or shows a toast. Example: typing the 11th digit sends one
		// request, and deleting then retyping that digit sends another.
		etName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence charSequence, int startIndex, int lengthBefore, int lengthAfter){
				if (!StringUtils.isEmpty(etName.getText().toString().trim())) {
					if (isFocus) {
						iv_img.setVisibility(View.VISIBLE);
					} else {
						iv_img.setVisibility(View.GONE);
					}
				} else {
					iv_img.setVisibility(View.GONE);
				}

				if (etName.getText().toString().length() == 11) {
					if (VerifyUtils.checkCellPhone(etName.getText().toString())) {
						sendForNewCheckOperators();
					} else {
						Toast.makeText(mContext, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Recorded for the text watcher, which has no other way to know the focus state.
				isFocus = hasFocus;
				if (hasFocus) {
					if (!StringUtils.isEmpty(etName.getText().toString())) {
						iv_img.setVisibility(View.VISIBLE);
					} else {
						iv_img.setVisibility(View.GONE);
					}
				} else {
					iv_img.setVisibility(View.GONE);
				}
			}
		});

		((CheckBox) ((OperatorLoginActivity) mContext)
				.findViewById(R.id.cbIsShow30))
				.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
												 boolean isChecked) {
						// Switching the input type resets the cursor, so the selection is moved
						// back to the end right after.
						if (isChecked) { // 显示
							etCustPwd
									.setInputType(InputType.TYPE_CLASS_TEXT
											| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
						} else {
							etCustPwd
									.setInputType(InputType.TYPE_CLASS_TEXT
											| InputType.TYPE_TEXT_VARIATION_PASSWORD);
						}
						etCustPwd.setSelection(etCustPwd.getText().toString()
								.trim().length());
					}
				});

		((CheckBox) ((OperatorLoginActivity) mContext)
				.findViewById(R.id.cbIsSHow2))
				.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
												 boolean isChecked) {
						if (isChecked) { // 显示
							etServPwd
									.setInputType(InputType.TYPE_CLASS_TEXT
											| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
						} else {
							etServPwd
									.setInputType(InputType.TYPE_CLASS_TEXT
											| InputType.TYPE_TEXT_VARIATION_PASSWORD);
						}
						etServPwd.setSelection(etServPwd.getText().toString()
								.trim().length());
					}
				});

		//初始化，手机号验证
		if (etName.getText().toString().length() == 11) {
			if (VerifyUtils.checkCellPhone(etName.getText().toString())) {
				sendForNewCheckOperators();
			} else {
				Toast.makeText(mContext, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public boolean isNull() {

		// With the customer-password row visible, both passwords must have between 1 and 20
		// characters. Example: a 21-character service password stops at the length check.
		if (llOperatorCustPwd.getVisibility() == View.VISIBLE) {
			// 试字段不为空
			if (StringUtils.isEmpty(etName.getText().toString())
					|| (!VerifyUtils.checkCellPhone(etName.getText()
					.toString()))) {
				Toast.makeText(mContext, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
				return false;
			}
			if (StringUtils.isEmpty(etServPwd.getText().toString())) {

				Toast.makeText(mContext, "服务密码不为空", Toast.LENGTH_SHORT).show();
				return false;
			}
			if (!StringUtils.isEmpty(etServPwd.getText().toString())
					&& etServPwd.getText().toString().length() > 20) {
				Toast.makeText(mContext, "服务密码最长可输入20位", Toast.LENGTH_SHORT).show();
				return false;
			}
			if (StringUtils.isEmpty(etCustPwd.getText().toString())) {
				Toast.makeText(mContext, "客服密码不为空", Toast.LENGTH_SHORT).show();
				return false;
			}
			if (!StringUtils.isEmpty(etCustPwd.getText().toString())
					&& etCustPwd.getText().toString().length() > 20) {
				Toast.makeText(mContext, "客服密码最长可输入20位", Toast.LENGTH_SHORT).show();
				return false;
			}
			// The ID-card row is checked only for emptiness, and only while it is shown.
			if (llIDcard.getVisibility() == View.VISIBLE
					&& StringUtils.isEmpty(etIDcard.getText().toString())) {
				Toast.makeText(mContext, "请输入正确的身份证号码",
						Toast.LENGTH_SHORT).show();
				return false;
			}

			if (!cbAgreeement.isChecked()) {// 协议认可
				Toast.makeText(mContext, "请先阅读协议", Toast.LENGTH_SHORT).show();
				return false;
			}
			return true;
		}
		// 试字段不为空
		if (StringUtils.isEmpty(etName.getText().toString())
				|| (!VerifyUtils.checkCellPhone(etName.getText().toString()))) {
			Toast.makeText(mContext, "手机号格式错误", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (StringUtils.isEmpty(etServPwd.getText().toString())) {
			Toast.makeText(mContext, "服务密码不为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (!StringUtils.isEmpty(etServPwd.getText().toString())
				&& etServPwd.getText().toString().length() > 20) {
			Toast.makeText(mContext, "最长可输入20位", Toast.LENGTH_SHORT).show();
			return false;
		}

		if (llIDcard.getVisibility() == View.VISIBLE
				&& StringUtils.isEmpty(etIDcard.getText().toString())) {
			Toast.makeText(mContext, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (!cbAgreeement.isChecked()) {// 协议认可
			Toast.makeText(mContext, "请先阅读协议", Toast.LENGTH_SHORT).show();
			return false;
		}


		return true;
	}

	@Override
	public void doUpdate(Map<String, Object> datas) {
		if (datas.containsKey(TAG)) {
			String token = (String) datas.get(TAG);
			SharedpreferenceUtils.saveToken("default_settings",
					mContext, "token", token);
		} else if (datas.containsKey("error")) {
			String beforeToken = SharedpreferenceUtils.getToken(mContext);
			if (!StringUtils.isEmpty(beforeToken)) {
				SharedpreferenceUtils.saveToken("default_settings",
						mContext, "token", token);
			}
		} else if (datas.containsKey("isJL")) {
			specialProvince = "吉林";
			param.setProvince((String) datas.get("isJL"));
		}

	}

	/**
	 * Runs on an OkHttp thread, so every screen change goes through uiHandler. On failure it
	 * clears verificationCode, shows a toast and hides all optional rows with code 4.
	 */
	private Callback newCityCallBack = new Callback() {
		@Override
		public void onFailure(Call call, IOException e) {
			verificationCode = "";
			toast("网络异常");
			uiHandler.sendEmptyMessage(4);
		}

		@Override
		public void onResponse(Call call, Response response) throws IOException {

			// The body can be read only once, so this one string is parsed twice below.
			String body = response.body().string();
			try {
				TypeReference<CommonResponse<String>> typeReference = new TypeReference<CommonResponse<String>>() {
				};
				// The first parse reads only the code and verificationCode; a code containing
				// "0000" means success, and the same text is then parsed again with a list of
				// field descriptors as data.
				CommonResponse<String> commonResponse = JSON.parseObject(body, typeReference);
				verificationCode = commonResponse.getVerificationCode();
				if (commonResponse.getCode().contains("0000")) {
					CommonResponse<ArrayList<NumberAssignment>> commonResponsearray = JSON.parseObject(body, new TypeReference<CommonResponse<ArrayList<NumberAssignment>>>() {
					});
					// Each descriptor's label picks a message code by its first matching text:
					// customer password 1, ID card 3, real name 5, phone 6, service password 7. A
					// label that matches none leaves what at 0, which handleMessage ignores.
					// Messages run in list order, so a phone item placed after a customer-password
					// item hides that row again.
					for (int i = 0; i < commonResponsearray.getData().size(); i++) {
						Message msg = uiHandler.obtainMessage();
						msg.obj = commonResponsearray.getData().get(i);
						String label = commonResponsearray.getData().get(i).getLabel();
						if (label.contains("客服密码")) {
							msg.what = 1;
						} else if (label.contains("身份证号")) {
							msg.what = 3;
						} else if (label.contains("真实姓名")) {
							msg.what = 5;
						} else if (label.contains("手机号")) {
							msg.what = 6;
						} else if (label.contains("服务密码")) {
							msg.what = 7;
						}
						uiHandler.sendMessage(msg);
					}


				} else {
					Message msg = uiHandler.obtainMessage();
					msg.what = MSG_TOAST;
					msg.obj = commonResponse.getMsg();
					uiHandler.sendMessage(msg);

					Message hideMsg = uiHandler.obtainMessage();
					hideMsg.what = 4;
					uiHandler.sendMessage(hideMsg);
				}
			} catch (Exception e) {
				e.printStackTrace();
				verificationCode = "";
				toast("查询失败");
				uiHandler.sendEmptyMessage(4);
			}
		}
	};

	/**
	 * Network failures are ignored, and a reply containing the format-error text returns before
	 * parsing.
	 */
	Callback cityCallBack = new Callback() {

		@Override
		public void onFailure(Call call, IOException e) {

		}

		@Override
		public void onResponse(Call call, Response response) throws IOException {


			String responseBodyStr = new String(response.body().bytes());
			if (responseBodyStr.contains("格式不正确")) {
				return;
			}

			ResponseCity responseCity = JSONObject.parseObject(responseBodyStr,
					ResponseCity.class);

			Message msg = uiHandler.obtainMessage();
			msg.what = 4;
			try {
				if (responseCity.getData() != null) {

					// Joins the province and the carrier type into one string, and all later
					// branches test it with contains. Example: a province of "北京" plus the second
					// carrier's type takes the first inner branch.
					String provinceAndKind = responseCity.getData()
							.getProvince()
							.concat(responseCity.getData().getType());

					// Shows the combined province and carrier text to the user.
					toast(provinceAndKind);

					param.setProvince(provinceAndKind);

					// 联通不需要根据省份来显示字段和隐藏字段
					if (provinceAndKind.contains("联通")) {
						specialProvince = "";
						uiHandler.sendMessage(msg); // 默认进来就隐藏所有的字段
					}

					// For the second carrier, every branch hides all rows first; kind becomes 3, 1
					// or 2 depending on the province.
					if (provinceAndKind.contains("移动")) {
						if (provinceAndKind.contains("北京")) {
							uiHandler.sendMessage(msg);
							// The 100 ms delay makes code 1 arrive after the hide-all message that
							// was just queued, so the customer-password row ends up shown.
							Message delayedMsg = uiHandler.obtainMessage();
							delayedMsg.what = 1;
							uiHandler.sendMessageDelayed(delayedMsg, 100);

							specialProvince = "";
							kind = 3;
						} else if (provinceAndKind.contains("陕西")
								|| provinceAndKind.contains("天津")) {
							uiHandler.sendMessage(msg); // 隐藏其他字段
							specialProvince = "";
						} else if (provinceAndKind.contains("云南")
								|| provinceAndKind.contains("吉林")
								|| provinceAndKind.contains("四川")) { // 默认隐藏字段

							kind = 1;
							specialProvince = "";
							uiHandler.sendMessage(msg); // 隐藏其他字段
						} else {
							kind = 2;

							specialProvince = "";
							uiHandler.sendMessage(msg);
						}
						specialProvince = "";
					}
					if (provinceAndKind.contains("电信")) {
						if (provinceAndKind.contains("山西")
								|| provinceAndKind.contains("广西")) {
							uiHandler.sendMessage(msg);

							// Same delayed pattern, using code 3 to show the ID-card row after the
							// hide-all message.
							Message delayedMsg = uiHandler.obtainMessage();
							delayedMsg.what = 3;
							uiHandler.sendMessageDelayed(delayedMsg, 100);

							specialProvince = "";
						} else if (provinceAndKind.contains("山东")) {
							kind = 1;
							uiHandler.sendMessage(msg);

							specialProvince = "";
						} else if (provinceAndKind.contains("安徽")
								|| provinceAndKind.contains("河北")
								|| provinceAndKind.contains("天津")
								|| provinceAndKind.contains("北京")
								|| provinceAndKind.contains("重庆")
								|| provinceAndKind.contains("江苏")
								|| provinceAndKind.contains("广东")) {
							uiHandler.sendMessage(msg);
							specialProvince = "";
						} else if (provinceAndKind.contains("吉林")) {
							// Only this branch keeps a non-empty specialProvince.
							specialProvince = "吉林";
							uiHandler.sendMessage(msg);
						} else {
							kind = 2;
							specialProvince = "";
							uiHandler.sendMessage(msg);
						}

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	public void toNext() {
		map.put("otherInfo", "");
		if (llOperatorCustPwd.getVisibility() == View.VISIBLE) {
			map.put("otherInfo", etCustPwd.getText().toString());
		}
		if (llIDcard.getVisibility() == View.VISIBLE) {
			map.put("otherInfo", etIDcard.getText().toString());
		}
		map.put("identityName", "");
		if (realName_LLayout.getVisibility() == View.VISIBLE) {
			map.put("identityName", realName.getText().toString());
		}

		map.put("username", etName.getText().toString());
		map.put("serverpassword", etServPwd.getText().toString());
		map.put("bizType", BaseUrl.OPERATOR);
		map.put("title", "运营商查询");
		map.put("searchType", searchType);
		map.put("callback", callback);
		// Comes from the last field-list reply, and is empty after a failed or unparsable one.
		map.put("verificationCode", verificationCode);
		map.put("contentType", "");
		map.put("identityCardNo", "");
		map.put("signType", "1");
		// 进入查询界面
		IntentData data = new IntentData();
		data.setMap(map);
		UIhelper.getInstance().toCommPgrDlg(mContext, CommPgrAty.class, data);

	}

	/**
	 * Written on the OkHttp thread by newCityCallBack and read on the UI thread by toNext.
	 */
	private String verificationCode = "";


	@Override
	public void toAgreement() {
	}


	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

			case 1:
				NumberAssignment custPwdField = (NumberAssignment) msg.obj;
				llOperatorCustPwd.setVisibility(View.VISIBLE);
				etCustPwd.setText("");
				etCustPwd.setHint(custPwdField.getPrompt());
				llIDcard.setVisibility(View.GONE);
				break;
			case 2:
				llOperatorCustPwd.setVisibility(View.GONE);

				break;
			case 3:
				NumberAssignment idCardField = (NumberAssignment) msg.obj;
				llIDcard.setVisibility(View.VISIBLE);
				llOperatorCustPwd.setVisibility(View.GONE);
				etIDcard.setText("");
				etIDcard.setHint(idCardField.getPrompt());
				break;
			case 4:
				llOperatorCustPwd.setVisibility(View.GONE);
				llIDcard.setVisibility(View.GONE);
				realName_LLayout.setVisibility(View.GONE);
				break;
			case 5:
				NumberAssignment realNameField = (NumberAssignment) msg.obj;
				realName_LLayout.setVisibility(View.VISIBLE);
				realName.setText("");
				realName.setHint(realNameField.getPrompt());
				break;
			case 6:
				NumberAssignment phoneField = (NumberAssignment) msg.obj;
				etName.setHint(phoneField.getPrompt());
				// 点换手机号，把所有输入框内容清空
				etServPwd.setText("");
				realName.setText("");
				etIDcard.setText("");
				etCustPwd.setText("");
				realName_LLayout.setVisibility(View.GONE);
				llIDcard.setVisibility(View.GONE);
				llOperatorCustPwd.setVisibility(View.GONE);
				break;
			case 7:
				NumberAssignment servPwdField = (NumberAssignment) msg.obj;
				etServPwd.setHint(servPwdField.getPrompt());
				break;
			case MSG_TOAST:
				// Any object is accepted, because it goes through toString.
				Toast.makeText(mContext, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
		}
	}

	/**
	 * Drops pending field messages 1 to 7, including the delayed ones, and swallows any exception.
	 * MSG_TOAST messages stay queued.
	 */
	public void removeMsg() {
		try {
			uiHandler.removeMessages(1);
			uiHandler.removeMessages(2);
			uiHandler.removeMessages(3);
			uiHandler.removeMessages(4);
			uiHandler.removeMessages(5);
			uiHandler.removeMessages(6);
			uiHandler.removeMessages(7);

		} catch (Exception e) {

		}
	}

	/**
	 * Fills the same keys as toNext, but every value comes from the caller, with no row-visibility
	 * or validation checks. The verificationCode parameter hides the field of the same name.
	 */
	public void goNext(String username, String serverPassword, String contentType, String otherInfo, String identityCardNo, String identityName, String verificationCode) {
		map.put("otherInfo", otherInfo); //输入框
		map.put("identityName", identityName); //真实姓名
		map.put("username", username);  //用户名
		map.put("serverpassword", serverPassword);  //服务密码
		map.put("bizType", BaseUrl.OPERATOR);
		map.put("title", "运营商查询");
		map.put("searchType", searchType);
		map.put("callback", callback);
		map.put("verificationCode", verificationCode);  //验证码
		map.put("contentType", contentType);  //类型
		map.put("identityCardNo", identityCardNo);  //身份证号
		map.put("signType", "1");
		// 进入查询界面
		IntentData data = new IntentData();
		data.setMap(map);
		UIhelper.getInstance().toCommPgrDlg(mContext, CommPgrAty.class, data);
	}


}
