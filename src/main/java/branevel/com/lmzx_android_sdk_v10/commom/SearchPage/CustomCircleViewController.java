/*
 * Holds a MyView through a WeakReference and forwards calls to it for callbacks, visibility, the
 * grid effect, the start colour, finish, intercept, restart and mode. Each forwarder except
 * removeCallback first checks that the reference object exists.
 */
package branevel.com.lmzx_android_sdk_v10.commom.SearchPage;

import android.view.View;

import java.lang.ref.WeakReference;

import branevel.com.lmzx_android_sdk_v10.commom.IUpdateCallBack;
import branevel.com.lmzx_android_sdk_v10.commom.IupdatePer100;
import branevel.com.lmzx_android_sdk_v10.widget.MyView;

/**
 * 自定义MyView的控制者
 */
public class CustomCircleViewController {
	public WeakReference<MyView> mCircleView;
	public String result;

	public CustomCircleViewController(MyView circleView){
		mCircleView  = new WeakReference<MyView>(circleView);
	}


	public void setCallBack(IUpdateCallBack callBack){
		if(mCircleView!=null){
			mCircleView.get().setCallBack(callBack);
		}
	}

	public void setGone(){
		if(mCircleView!=null){
			mCircleView.get().setVisibility(View.GONE);
		}
	}

	/**
	 * 展示百格
	 * @param ui
	 */
	public void showPer100(IupdatePer100 ui){
		if(mCircleView!=null){
			mCircleView.get().showPer100(ui);
		}
	}
	
	/**
	 * CommPgrAty passes either the resolved title_color or the stored text style value as the
	 * colour.
	 */
	public void start(int argbColor){
		if(mCircleView!=null){
			mCircleView.get().start(argbColor);
		}
	} 
	
	public void finish(){
		if(mCircleView!=null){
			mCircleView.get().finish();
		}
	} 
	
	public void intercept(){
		if(mCircleView!=null){
			mCircleView.get().setIntercept();
		}
	} 
	
	public void restart(){
		if(mCircleView!=null){
			mCircleView.get().restart();
		}
	} 

	public void setMode(int mode){
		if(mCircleView!=null){
			mCircleView.get().setMode(mode);
		}
	}
	
	/**
	 * Detaches both the progress callback and the update callback set on the view.
	 */
	public void removeCallback(){
		mCircleView.get().removeCallback();
		mCircleView.get().removeUpdateCallback();
	}
	
	
	
}
