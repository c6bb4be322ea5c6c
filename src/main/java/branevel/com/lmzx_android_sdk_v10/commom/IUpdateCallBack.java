package branevel.com.lmzx_android_sdk_v10.commom;

/**
 * The progress view's texts: the stage and the progress.
 */
public interface IUpdateCallBack {
    void update(String stage, String progress, int max);
}
