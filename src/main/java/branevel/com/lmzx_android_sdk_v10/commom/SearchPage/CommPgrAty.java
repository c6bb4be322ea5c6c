/*
 * Shows a progress page for a search. On creation it reads an IntentData extra into dataMap,
 * builds the title bar, progress texts and a MyView circle wrapped by CustomCircleViewController,
 * and colours them from stored preferences. When second signing is supported, it registers as the
 * "sign" observer, builds a sign with RequestFactory and hands it to the SDK context's
 * DataCallBack. The signed value comes back through doUpdate, which stores it in dataMap and
 * requests the token. Otherwise the token is requested at once through IpresentImpl, and the
 * circle view reports progress back through update and updateProgress.
 */
package branevel.com.lmzx_android_sdk_v10.commom.SearchPage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.bean.IntentData;
import branevel.com.lmzx_android_sdk_v10.bean.SignEvent;
import branevel.com.lmzx_android_sdk_v10.commom.IUpdateCallBack;
import branevel.com.lmzx_android_sdk_v10.commom.IupdatePer100;
import branevel.com.lmzx_android_sdk_v10.commom.sdk.LmzxSdkImpl;
import branevel.com.lmzx_android_sdk_v10.net.RequestFactory;
import branevel.com.lmzx_android_sdk_v10.ui.OperatorLoginActivity;
import branevel.com.lmzx_android_sdk_v10.ui.webview.InjectWebViewActivity;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StatusBarUtils;
import branevel.com.lmzx_android_sdk_v10.util.callback.DataCallBack;
import branevel.com.lmzx_android_sdk_v10.util.callback.ObservableManager;
import branevel.com.lmzx_android_sdk_v10.util.callback.Observer;
import branevel.com.lmzx_android_sdk_v10.widget.MyView;

public class CommPgrAty extends Activity implements Iview,Observer,IupdatePer100,IUpdateCallBack{
	private TextView testContent;
	public MyView mCustomView;
	public ImageView imageViewPer100;
	public TextView textSubmit,textLoading,centerText,leftText;
	public RelativeLayout relRootLay;
	public CustomCircleViewController mCustomController;
	public IpresentImpl ipresentImpl;
	public int type = -1;
	public IntentData datas;
	/**
	 * Parameters taken from the IntentData extra, read for searchType, signType and title, and
	 * extended with sign before the token request.
	 */
	public Map<String, String> dataMap;
	/**
	 * Weak references to the views that the callbacks write to, read back through get() in update
	 * and updateProgress.
	 */
	public WeakReference<ImageView> imgWeakRefs = null;
	public WeakReference<LinearLayout> LinearWeakRefs = null;
	public WeakReference<TextView> textWeakRefs = null,textWeakRefs2 = null;
	public int max;
	public ImageView leftIcon;
	public LinearLayout leftOperatorBar;


	/**
	 * initParamData must run first because initViews and initTitle read dataMap, and the
	 * sign-or-token branch runs last, once the views and IpresentImpl exist.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_comm_pgr);
		AppDebug.upActivityItem(this);
		initParamData();
		initViews();
		initTitle();
		if(SharedpreferenceUtils.getSupportSecondSign(this)){
			// Registering before secondSign lets a reply delivered during signData already reach
			// doUpdate.
			ObservableManager.getInstance().registObserver("sign", this); //注册sign信息回掉接口
			// signType must be present and numeric in dataMap, or parseInt throws
			// NumberFormatException.
			String sign = RequestFactory.RequestSign(Integer.parseInt(dataMap.get("signType")), CommPgrAty.this,dataMap);
			secondSign(sign);
		}else{
			obtainToken(dataMap);
		}
	}

	private void initViews(){

		mCustomView = (MyView) findViewById(R.id.customView);
		// searchType must likewise be a numeric string; it selects the circle view's mode.
		mCustomView.setMode(Integer.parseInt(dataMap.get("searchType")));
		leftOperatorBar = (LinearLayout) findViewById(R.id.myleftbar);
		relRootLay = (RelativeLayout) findViewById(R.id.mybar);
		leftIcon = (ImageView) findViewById(R.id.myleftIcon);
		leftText = (TextView) findViewById(R.id.mylefttitle);
		centerText = (TextView) findViewById(R.id.mytitle);
		LinearWeakRefs = new WeakReference<LinearLayout>(leftOperatorBar);
		LinearWeakRefs.get().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CommPgrAty.this.onBackPressed();
			}
		});
		textSubmit = (TextView) findViewById(R.id.textSubmitting);
		textLoading = (TextView) findViewById(R.id.textLoading);
		textWeakRefs = new WeakReference<TextView>(textSubmit);
		textWeakRefs2 = new WeakReference<TextView>(textLoading);
		mCustomController = new CustomCircleViewController(mCustomView);

		/**
		 * 设置ipresentImpl
		 */
		ipresentImpl = new IpresentImpl(this,mCustomController);
		// The picture bytes are optional, and IpresentImpl only receives them when the extra
		// carries some.
		byte[] pic = datas.getPic();
		if(pic!=null){
			ipresentImpl.setPic(pic);
		}

		/**
		 * 初始化字体颜色
		 */
		ColorUtils.setTextColor(this,new View[]{mCustomView,textSubmit,textLoading});

		/**
		 * 百格摄像机特效显示
		 */
		imageViewPer100 = (ImageView) findViewById(R.id.imageViewPer100);
		imgWeakRefs = new WeakReference<ImageView>(imageViewPer100);
		// From here the circle view calls back into this activity: update for stage and progress
		// text, updateProgress for the grid image.
		mCustomController.setCallBack(this);
		mCustomController.showPer100(this);
		/**
		 * 自定义圈圈颜色
		 */
		int style = SharedpreferenceUtils.getTextStyle(this);
		// A stored text style equal to its getter's default is replaced by the title_color
		// resource. Any other value is passed on as the ARGB colour of the circle.
		if(R.style.translucent_radiu_btn==style){
			style = getResources().getColor(R.color.title_color);
		}
		mCustomController.start(style);

		/**
		 * 状态栏自定义颜色
		 */
		int color = SharedpreferenceUtils.getBannerStyle(this);
		// The same rule applies to the banner: the title_color id means that colour, and anything
		// else is used as the colour of the status bar and title bar.
		if(R.color.title_color==color){
			StatusBarUtils.setWindowStatusBarColor(this,getResources().getColor(R.color.title_color));
			relRootLay.setBackgroundColor(getResources().getColor(R.color.title_color));
		}else{
			StatusBarUtils.setWindowStatusBarColor(this,color);
			relRootLay.setBackgroundColor(color);
		}
		ColorUtils.setBannerTextStyle(this,new View[]{leftIcon,leftText,centerText});
	}

	@Override
	public void updateProgress(int colorId) {
		// Becomes visible on the first call and is tinted on every call, so a later colour
		// replaces the earlier filter.
		imageViewPer100 = imgWeakRefs.get();
		imageViewPer100.setVisibility(View.VISIBLE);
		// The grid image is tinted by the same rule as the text style: the default maps to
		// title_color, otherwise colorId is used.
		if(R.style.translucent_radiu_btn==colorId){
			imageViewPer100.setColorFilter(getResources().getColor(R.color.title_color));
		}else{
			imageViewPer100.setColorFilter(colorId);
		}
	}

	@Override
	public void update(String stage, String progress, int max) {
		// The stage text goes to the submitting line and the progress text to the loading line.
		textWeakRefs.get().setText(stage);
		textWeakRefs2.get().setText(progress);

	}

	@Override
	protected void onDestroy() {
		// Clears the title bar, detaches both callbacks from the circle view and removes the
		// observers registered under the two activity names and "sign"; an exception here is
		// caught and printed rather than thrown.
		super.onDestroy();
		try {
			relRootLay.removeAllViews();
			mCustomController.removeCallback();
			ObservableManager.getInstance().removeObserver(InjectWebViewActivity.class.getSimpleName());
			ObservableManager.getInstance().removeObserver(OperatorLoginActivity.class.getSimpleName());
			ObservableManager.getInstance().removeObserver("sign");
		} catch (Exception e) {
			System.out.println("CommPgrAty onDestory 异常："+e.toString());
		}
	}

	private void initTitle(){
		// Without a title entry, the layout's own title text stays.
		if(dataMap.containsKey("title")){
			centerText.setText(dataMap.get("title"));
		}
	}

	/**
	 * 初始化传入参数
	 */
	private void initParamData(){
		Intent intent = getIntent();
		datas = (IntentData) intent.getSerializableExtra("datas");
		if(datas==null) return;
		dataMap = datas.getMap();
	}


	/**
	 * 进行二次签名
	 */
	@Override
	public void secondSign(String sign) {
		try{
			SignEvent event = new SignEvent();
			event.setSignStr(sign);
			// The sign is delivered only when the context last passed to LmzxSdkImpl.registEvent
			// implements DataCallBack; otherwise nothing is sent, and exceptions are printed.
			if(LmzxSdkImpl.getInstance().getContext() instanceof DataCallBack){
				((DataCallBack)LmzxSdkImpl.getInstance().getContext()).signData(event);
			}
		}catch(Exception e){
			System.out.println("CommPgrAty secondSign 异常："+e.toString());
		}
	}

	@Override
	public void obtainToken(Map<String, String> dataMap) {
		ipresentImpl.getToken(dataMap);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the default back handling, IpresentImpl's flag is cleared and every activity
		// tracked by AppDebug is closed.
		ipresentImpl.setFlag(false);
		AppDebug.exitAllActivity();
	}

	@Override
	public void doUpdate(HashMap<String, Object> map) {
		// Observer reply for "sign": the map's sign value is cast to String, stored in dataMap and
		// used for the token request, which completes the path started in onCreate.
		String sign = (String) map.get("sign");
		dataMap.put("sign", sign);
		obtainToken(dataMap);
	}
}
