/*
 * Drives the operator credit analysis form. initiliza looks up every view through the context,
 * which must be an OperatorCreditAnalysisActivity, and wires the clear icons, password toggle,
 * agreement link and submit button; it must run before any other method touches a view field. Each
 * clear icon shows only while its field has focus and holds non-blank text, and the three focus
 * flags are shared between the text and focus listeners to track this. Emergency contacts are kept
 * in contactInfos, capped at three, and addView rebuilds their rows from that list after every
 * add, edit or delete. On submit, isNull validates the form, then toNext packs the fields and
 * contacts into a string map opened in CommPgrAty.
 */
package branevel.com.lmzx_android_sdk_v10.controller;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import branevel.com.lmzx_android_sdk_v10.BaseUrl;
import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.bean.IntentData;
import branevel.com.lmzx_android_sdk_v10.bean.ContactInfo;
import branevel.com.lmzx_android_sdk_v10.commom.BaseHandler;
import branevel.com.lmzx_android_sdk_v10.commom.SearchPage.CommPgrAty;
import branevel.com.lmzx_android_sdk_v10.commom.UIhelper;
import branevel.com.lmzx_android_sdk_v10.ui.AddContactActivity;
import branevel.com.lmzx_android_sdk_v10.ui.OperatorCreditAnalysisActivity;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.CommonDialog;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StringUtils;
import branevel.com.lmzx_android_sdk_v10.util.VerifyUtils;
import branevel.com.lmzx_android_sdk_v10.widget.TextViewBorder;

/**
 * 运营商征信分析Controller
 */
public class OperatorCreditAnalysisController implements BaseController, View.OnClickListener, BaseHandler.HandlerCallback {
	// 界面Handler
	public static BaseHandler uiHandler;
	// 上下文
	public Context mContext;
	/**
	 * Passed through unchanged into the submit map under the same key, as callback is.
	 */
	public String searchType;
	public String callback;
	private LinearLayout addContact_LLayout;
	private EditText etOperatorName;
	private EditText etPhone;
	private EditText etOperatorPwd;
	private EditText etIDcard;
	private ImageView ivOperatorName;
	private ImageView ivIDcard;
	private ImageView ivPhone;
	private CheckBox cbIsSHow;
	private Button btnOperatorLogin;
	private TextView tvagree;
	private TextViewBorder tip;
	/**
	 * Last focus state reported for each field. The text watchers read these flags, so text that
	 * changes in an unfocused field keeps its clear icon hidden.
	 */
	private boolean phoneFocus;
	private boolean operatorNameFocus;
	private boolean iDCardFocus;
	
	/**
	 * Emergency contacts in display order. List positions also serve as the tags on each row's
	 * edit and delete buttons, so every change to the list is followed by addView. Both add paths
	 * stop at three entries.
	 */
	private ArrayList<ContactInfo> contactInfos = new ArrayList<>();

	/**
	 * The new handler is stored in the static uiHandler, so the most recently built controller
	 * replaces any earlier one's handler.
	 */
	public OperatorCreditAnalysisController(Context mContext, String searchType, String callback) {
		this.mContext = mContext;
		uiHandler = new BaseHandler(this);
		this.searchType = searchType;
		this.callback = callback;
	}

	@Override
	public void initiliza() {
		etOperatorName = (EditText) ((OperatorCreditAnalysisActivity) mContext).findViewById(R.id.etOperatorName);
		etIDcard = (EditText) ((OperatorCreditAnalysisActivity) mContext).findViewById(R.id.etIDcard);
		etPhone = (EditText) ((OperatorCreditAnalysisActivity) mContext).findViewById(R.id.etPhone);
		etOperatorPwd = (EditText) ((OperatorCreditAnalysisActivity) mContext).findViewById(R.id.etOperatorPwd);
		ivOperatorName = (ImageView) ((OperatorCreditAnalysisActivity) mContext).findViewById(R.id.ivOperatorName);
		ivOperatorName.setOnClickListener(this);
		ivIDcard = (ImageView) ((OperatorCreditAnalysisActivity) mContext).findViewById(R.id.ivDcard);
		ivIDcard.setOnClickListener(this);
		ivPhone = (ImageView) ((OperatorCreditAnalysisActivity) mContext).findViewById(R.id.ivPhone);
		ivPhone.setOnClickListener(this);
		cbIsSHow = (CheckBox) ((OperatorCreditAnalysisActivity) mContext).findViewById(R.id.cbIsSHow2);
		tvagree = (TextView) ((OperatorCreditAnalysisActivity) mContext).findViewById(R.id.tv_base_agreements);
		tip = (TextViewBorder) ((OperatorCreditAnalysisActivity) mContext).findViewById(R.id.tip);
		addContact_LLayout = (LinearLayout) ((OperatorCreditAnalysisActivity) mContext).findViewById(R.id.AddContact_LLayout);
		tip.setOnClickListener(this);
		btnOperatorLogin = (Button) ((OperatorCreditAnalysisActivity) mContext).findViewById(R.id.btnOperatorLoginTest);
		btnOperatorLogin.setOnClickListener(this);
		ColorUtils.setTextColor(mContext, new View[]{tvagree});
		ColorUtils.setBorderText(mContext, new View[]{tip});
		// The stored agreement title is wrapped in book-title brackets. A blank result falls back
		// to the default title.
		String agreeText = SharedpreferenceUtils.getAgreeText(mContext);
		if(!StringUtils.isEmpty(agreeText)){
			tvagree.setText("《" + agreeText +"》");
		}else{
			tvagree.setText("《授权协议》");
		}
		ColorUtils.setButtonColor(mContext, new View[]{btnOperatorLogin});
		// 同意授权协议
		tvagree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIhelper.getInstance().toAgreement(mContext,"operator");
			}
		});

		// 设置密码是否显示
		cbIsSHow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The field switches between shown and masked text.
				if (isChecked) {
					// 显示密码
					etOperatorPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				} else {
					// 隐藏密码
					etOperatorPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				// 强制将光标放置在最后
				etOperatorPwd.setSelection(etOperatorPwd.getText().toString().trim().length());
			}
		});
		// The text and focus listeners decide the clear icon together. A text change checks the
		// stored focus flag, and a focus change checks the current text. For example, typing "a"
		// while focused shows the icon, and losing focus hides it even though the text remains.
		etOperatorName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(StringUtils.isEmpty(etOperatorName.getText().toString().trim())){
					ivOperatorName.setVisibility(View.GONE);
				}else if(operatorNameFocus){
					ivOperatorName.setVisibility(View.VISIBLE);
				}else{
					ivOperatorName.setVisibility(View.GONE);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		etIDcard.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(StringUtils.isEmpty(etIDcard.getText().toString().trim())){
					ivIDcard.setVisibility(View.GONE);
				}else if (iDCardFocus){
					ivIDcard.setVisibility(View.VISIBLE);
				}else{
					ivIDcard.setVisibility(View.GONE);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		etPhone.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(StringUtils.isEmpty(etPhone.getText().toString().trim())){
					ivPhone.setVisibility(View.GONE);
				}else if (phoneFocus){
					ivPhone.setVisibility(View.VISIBLE);
				}else{
					ivPhone.setVisibility(View.GONE);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		// The flag is recorded first so that later text changes see the current state. On gaining
		// focus the icon appears only if the field already has text.
		etOperatorName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				operatorNameFocus = hasFocus;
				if(hasFocus){
					if(StringUtils.isEmpty(etOperatorName.getText().toString().trim())){
						ivOperatorName.setVisibility(View.GONE);
					}else{
						ivOperatorName.setVisibility(View.VISIBLE);
					}
				}else{
					ivOperatorName.setVisibility(View.GONE);
				}
			}
		});
		
		etIDcard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				iDCardFocus = hasFocus;
				if(hasFocus){
					if(StringUtils.isEmpty(etIDcard.getText().toString().trim())){
						ivIDcard.setVisibility(View.GONE);
					}else{
						ivIDcard.setVisibility(View.VISIBLE);
					}
				}else{
					ivIDcard.setVisibility(View.GONE);
				}
			}
		});
		
		etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				phoneFocus =hasFocus;
				if(hasFocus){
					if(StringUtils.isEmpty(etPhone.getText().toString().trim())){
						ivPhone.setVisibility(View.GONE);
					}else{
						ivPhone.setVisibility(View.VISIBLE);
					}
				}else{
					ivPhone.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Clear icons empty their field. setText("") fires the text watcher, which then hides the
		// icon because the text is blank.
		if (v.getId() == R.id.ivPhone) {
			etPhone.setText("");
		} else if (v.getId() == R.id.ivDcard) {
			etIDcard.setText("");
		} else if (v.getId() == R.id.ivOperatorName) {
			etOperatorName.setText("");
		} else if (v.getId() == R.id.btnOperatorLoginTest) {
			// isNull returns true when every check passes, so only a valid form reaches toNext.
			if (isNull()) {
				toNext();
			}
		} else if(v.getId() == R.id.tip){
			// The cap is checked here before opening the add screen, and again in addContact, so a
			// fourth contact is refused without leaving the form.
			if(contactInfos.size() >= 3){
				Toast.makeText(mContext, "最多可新增3个紧急联系人", Toast.LENGTH_LONG).show();
				return;
			}
			// Request code 1 marks a new contact. Edits started from addView use 2.
			Intent intent = new Intent(mContext, AddContactActivity.class);
			((OperatorCreditAnalysisActivity) mContext).startActivityForResult(intent,1);
		}
	}

	@Override
	public void toAgreement() {

	}

	/**
	 * True when the form may go on: name, ID number, a valid phone and the service password, the
	 * first missing one toasted.
	 */
	@Override
	public boolean isNull() {
		// Checks run in order and stop at the first failure, so at most one toast appears. The
		// password is tested untrimmed, unlike the other fields.
		String msg = null;
		if (StringUtils.isEmpty(etOperatorName.getText().toString().trim())) {
			msg = "姓名不为空";
		} else if (StringUtils.isEmpty(etIDcard.getText().toString().trim())) {
			msg = "身份证号不为空";
		} else if (!VerifyUtils.checkCellPhone(etPhone.getText().toString().trim())) {
			msg = "请输入正确的手机号码";
		} else if (StringUtils.isEmpty(etOperatorPwd.getText().toString())) {
			msg = "服务密码不为空";
		}
		if (msg != null) {
			Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
		}
		return msg == null;
	}

	@Override
	public void toNext() {
		// Each contact becomes a JSON object with name, phone, relation and idCard keys. With no
		// contacts the array serialises as "[]".
		JSONArray contacts = new JSONArray();
		for (ContactInfo info : contactInfos) {
			JSONObject contact = new JSONObject();
			contact.put("name", info.getName());
			contact.put("phone", info.getPhone());
			contact.put("relation", info.getRelation());
			contact.put("idCard", info.getID());
			contacts.add(contact);
		}
		// Every value is a string. The phone number is sent as username, and the password is sent
		// untrimmed. The map is wrapped in IntentData and passed to toCommPgrDlg together with
		// CommPgrAty.
		Map<String, String> map = new HashMap<>();
		map.put("title", "运营商征信分析");
		map.put("identityName", etOperatorName.getText().toString().trim());
		map.put("identityCardNo", etIDcard.getText().toString().trim());
		map.put("username", etPhone.getText().toString().trim());
		map.put("password", etOperatorPwd.getText().toString());
		map.put("contacts", contacts.toJSONString());
		map.put("bizType", BaseUrl.OPERATOR_CREDIT);
		map.put("signType", "2");
		map.put("searchType", searchType);
		map.put("callback", callback);
		IntentData data = new IntentData();
		data.setMap(map);
		UIhelper.getInstance().toCommPgrDlg(mContext, CommPgrAty.class, data);
	}

	@Override
	public void doUpdate(Map<String, Object> paramMap) {
	}

	@Override
	public void handleMessage(Message msg) {

	}

	/**
	 * Appends the contact and redraws. If three already exist, it shows a toast and drops the new
	 * one.
	 */
	public void addContact(ContactInfo contactInfo){
		if(contactInfos.size() >= 3){
			Toast.makeText(mContext, "最多可新增3个紧急联系人", Toast.LENGTH_LONG).show();
			return;
		}
		contactInfos.add(contactInfo);
		addView();
	}
	
	/**
	 * Copies the four fields into the existing entry at index rather than replacing the object.
	 * index must be a valid position in contactInfos, the same value the edit button sent with its
	 * intent.
	 */
	public void modifyContact(ContactInfo contactInfo,int index){
		contactInfos.get(index).setID(contactInfo.getID());
		contactInfos.get(index).setRelation(contactInfo.getRelation());
		contactInfos.get(index).setPhone(contactInfo.getPhone());
		contactInfos.get(index).setName(contactInfo.getName());
		addView();
	}
	
	@SuppressWarnings("deprecation")
	public void addView(){
		// Removes all rows and re-inflates one per contact, so each button tag always equals its
		// current list position. For example, after deleting row 0 of three, the remaining two are
		// redrawn with tags 0 and 1.
		addContact_LLayout.removeAllViews();
		for (int i = 0; i < contactInfos.size(); i++) {
			LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View inflatedView = mInflater.inflate(R.layout.item_contact, null);
			Button btnDelete = (Button)inflatedView.findViewById(R.id.Delete);
			Button btnEdit = (Button)inflatedView.findViewById(R.id.Edit);
			TextView tvName = (TextView)inflatedView.findViewById(R.id.Name);
			TextView tvPhone = (TextView)inflatedView.findViewById(R.id.Phone);
			TextView tvID = (TextView)inflatedView.findViewById(R.id.ID);
			TextView tvRelation = (TextView)inflatedView.findViewById(R.id.Relation);
			// Name, phone and relation each get a trailing comma, so the row reads as one
			// comma-separated line ending in the ID.
			tvName.setText(contactInfos.get(i).getName() + ",");
			tvPhone.setText(contactInfos.get(i).getPhone() + ",");
			tvRelation.setText(contactInfos.get(i).getRelation()+ ",");
			tvID.setText(contactInfos.get(i).getID());
			btnDelete.setTag(i);
			btnDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The index is saved in deleteIndex because the single shared close listener
					// has no other way to know which row was chosen. Nothing is removed until the
					// dialog is confirmed.
					deleteIndex = (Integer) v.getTag();
					CommonDialog dialog = new CommonDialog(mContext, R.style.dialog, "确定要删除该联系人吗？", onCloseListener);
					dialog.setTitle("").show();
				}
			});
			btnEdit.setTag(i);
			btnEdit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The current contact and its position travel with the intent. modifyContact
					// takes that same position to update the entry.
					int modify_index = (Integer) v.getTag();
					Intent intent = new Intent(mContext, AddContactActivity.class);
					intent.putExtra("ContactInfo",contactInfos.get(modify_index));
					intent.putExtra("Index", modify_index);
					((OperatorCreditAnalysisActivity) mContext).startActivityForResult(intent,2);
				}
			});
			addContact_LLayout.addView(inflatedView);
		}
	}
	
	/**
	 * Written by a row's delete button and read by onCloseListener when the dialog closes.
	 */
	private int deleteIndex;
	private CommonDialog.OnCloseListener onCloseListener = new CommonDialog.OnCloseListener() {
		@Override
		public void onClick(Dialog dialog, boolean confirm) {
			// Only a confirmed delete changes the list; either answer closes the dialog. The row removed is the one whose index was
			// saved in deleteIndex when its delete button was tapped. Because deleteIndex is an
			// int, remove(int) drops by position, not by equality. The redraw afterwards keeps
			// every row's tag in line with its new position.
			if (confirm) {
				//删除
				contactInfos.remove(deleteIndex);
				addView();
			}
			dialog.dismiss();
		}
	};
}
