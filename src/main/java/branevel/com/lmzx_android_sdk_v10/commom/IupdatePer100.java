package branevel.com.lmzx_android_sdk_v10.commom;

/**
 * Shows the finished grid in the given colour.
 */
public interface IupdatePer100 {
    void updateProgress(int colorId);
}
