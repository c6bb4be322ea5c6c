/*
 * Holds the SDK's global settings and entry points in one lazily created singleton. Most setters
 * write straight to SharedpreferenceUtils, where the search pages read them back. init stores the
 * API key, uid and callback URL, turns on server signing and loads the environment through
 * ParseEnv. registEvent keeps a weak reference to the latest host context, which getContext
 * returns for CommPgrAty's second-sign callback, and records each host class once in list. start
 * hands the login flow to UIhelper, and searchOperator hands a direct search to
 * BeijingFangshanUiutil.
 */
package branevel.com.lmzx_android_sdk_v10.commom.sdk;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import branevel.com.lmzx_android_sdk_v10.commom.UIhelper;
import branevel.com.lmzx_android_sdk_v10.company.beijing.fangshan.BeijingFangshanUiutil;
import branevel.com.lmzx_android_sdk_v10.util.ParseEnv;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StatusBarUtils;
import branevel.com.lmzx_android_sdk_v10.util.StringUtils;

public class LmzxSdkImpl implements LmzxSDK{
	/**
	 * A WeakReference does not keep the registered host from being collected; unRegistEvet sets
	 * this field to null.
	 */
	private WeakReference<Context> context;
	private static LmzxSdkImpl sdkImpl = null;
	public List<Class> list = new ArrayList<Class>(); 
	public Map<Integer, Map<String, String>> creditBillCustMaps;
	
	private LmzxSdkImpl(){
		
	}
	
	/**
	 * synchronized ensures that concurrent first calls create only one instance.
	 */
	public static synchronized LmzxSdkImpl getInstance() {
		if (sdkImpl == null) {
			sdkImpl = new LmzxSdkImpl();
		}
		return sdkImpl;
	}
	
	@Override
	public void start(Context context,int function,String searchType,String callback) {
		String addr = SharedpreferenceUtils.getCallBackUrl(context);
		// A stored callback URL replaces the callback argument passed to toLogin. The callback value
		// is used only when no URL is stored.
		callback = !StringUtils.isEmpty(addr)?addr:callback;
		UIhelper.getInstance().toLogin(function, context, searchType, callback);
	}

	@Override
	public void setAgreeAddr(Context context,String agreeAddr) {
		// Only values containing "http" are saved; any other value shows a toast and leaves the
		// stored address unchanged.
		if(agreeAddr.contains("http")){
			SharedpreferenceUtils.saveCreditAddr(context, agreeAddr);
		}else{
			Toast.makeText(context,"协议不能为空", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void setAgreeText(Context context,String text) {
		SharedpreferenceUtils.saveAgreeText(context, text);
	}

	@Override
	public void setEnv(Context context,String env) {
		// A base without the gateway path gets "/api/gateway" appended once; a value that already
		// contains it anywhere is stored as given.
		if(!env.contains("/api/gateway")){
			env = env.concat("/api/gateway");
		}
		SharedpreferenceUtils.saveEnv(context, env);
	}

	@Override
	public void setUid(Context context,String uid) {
		SharedpreferenceUtils.saveUid(context, uid);
	}

	public Map<Integer, Map<String, String>> getAgreeAddr() {
		return creditBillCustMaps;
	}

	@Override
	public void showStyle(Context context,int styleType, int index) {
		/* 文字自定义 */
		if (0 == styleType) {
			setTextStyle(context,index);
		}
		/* 控件自定义 */
		if (1 == styleType) {
			setButtonStyle(context,index);
		}
		/* 背景自定义 */
		if (2 == styleType) {
			setPageBack(context,index);
		}
		/* 顶部banner背景自定义 */
		if (3 == styleType) {
			setBannerColor(context,index);
		}
		/*顶部banner背景字体自定义*/
		if (4 == styleType) {
			setBannerTextColor(context,index);
		}
	}

	@Override
	public void registEvent(Context context) {
		// The context always moves to the latest caller, while each host class is added to list
		// only once.
		this.context = new WeakReference<Context>(context);
		System.out.println("LmzxSdkImpl registEvent 1111");
		if(!list.contains(context.getClass())){
			System.out.println("LmzxSdkImpl registEvent 2222");
			list.add(context.getClass());
		}
	}

	@Override
	public void unRegistEvet() {
		/**
		 * 解除监听 释放程序数据
		 */
		list.clear();
		context = null;
	}

	@Override
	public void setVersion(Context context,String version) {
		SharedpreferenceUtils.saveVersion(context, version);
	}

	@Override
	public Context getContext() {
		// Needs a prior registEvent: after unRegistEvet the field is null and this call throws
		// NullPointerException, and once the host is collected it returns null.
		return context.get();
	}

	@Override
	public void setHTJCParas(Context context,String isRandomable, String actions, String selectActionsNum,
			String singleActionDectTime, String isWaterable, String openSound){
		// All six values are stored as the strings given, without parsing.
		SharedpreferenceUtils.saveIsRandomable(context, isRandomable);
		SharedpreferenceUtils.saveActions(context, actions);
		SharedpreferenceUtils.saveSelectActionsNum(context, selectActionsNum);
		SharedpreferenceUtils.saveSingleActionDectTime(context, singleActionDectTime);
		SharedpreferenceUtils.saveIsWaterable(context, isWaterable);
		SharedpreferenceUtils.saveOpenSound(context, openSound);
	}
	
	@Override
	public void showResult(Context context,boolean isVisible) {
		SharedpreferenceUtils.saveIsShowResult(context, isVisible);
	}

	@Override
	public void searchOperator(Context context, String mobile, String idCardNo, String contentType, String realname, String otherInfo, String userPassword, String authCode, String searchType, String callback) {
		BeijingFangshanUiutil.toSearch(context, mobile, userPassword, contentType, otherInfo, idCardNo, realname, authCode, searchType, callback);
	}

	/**
	 * Matches by runtime class rather than equality, returning true as soon as an element has the
	 * same class as obj; a null or empty list gives false.
	 */
	public boolean booleanContains(List<Context> list, Context obj) {
		if(list != null && list.size()>0){
			int k= 0;
			for (int i = 0; i < list.size(); i++) {
				Context entity = list.get(i);
				if (obj.getClass() == entity.getClass()) {
					return true;
				}
				++k;
			}
			if (k != list.size()) {
				return true;
			} else {
				return false;
			}
		}else{
			return false;
		}
	}
	
	@Override
	public void start(Context context,int searchType){
		SharedpreferenceUtils.saveSearchType(context,searchType);
	}
	
	@Override
	public void setTextStyle(Context context,int index) {
		SharedpreferenceUtils.saveTextStyle(context, index);
	}

	@Override
	public void setButtonStyle(Context context,int index) {
		SharedpreferenceUtils.saveButtonColor(context,index);
	}

	@Override
	public void setPageBack(Context context,int index) {
		SharedpreferenceUtils.savePageBackColor(context, index);
	}

	@Override
	public void setBannerTextColor(Context context,int colorId) {
		SharedpreferenceUtils.saveBannerTextColor(context,colorId);
	}
	
	@Override
	public void setBannerColor(Context context,int colorId) {
		SharedpreferenceUtils.saveBannerColor(context, colorId);
		// The cast requires context to be an Activity.
		StatusBarUtils.setWindowStatusBarColor((Activity)context,colorId);
	}

	@Override
	public void supportServerSign(Context context,boolean supported) {
		SharedpreferenceUtils.saveSupportSecondSign(context, supported);
	}

	@Override
	public void init(Context context, String apiKey, String uid, String callBackUrl) {
		SharedpreferenceUtils.saveApiKey(context, apiKey);
		// init always turns server signing on, which sends CommPgrAty down the second-sign path
		// until supportServerSign is called with false.
		supportServerSign(context, true);
		SharedpreferenceUtils.saveCallBackUrl(context, callBackUrl);
		SharedpreferenceUtils.saveUid(context, uid);
		ParseEnv.initEnv(context);
	}

	@Override
	public void initOperatorPreNo(Context context, String phoneNo, boolean canModify) {
		SharedpreferenceUtils.savePhoneNo(context, phoneNo);
		// The flag is stored as the string "true" or "false".
		SharedpreferenceUtils.saveCanModify(context, String.valueOf(canModify));
	}

}
