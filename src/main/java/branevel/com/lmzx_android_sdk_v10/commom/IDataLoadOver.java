package branevel.com.lmzx_android_sdk_v10.commom;

/**
 * Told when an image load has ended.
 */
public interface IDataLoadOver {
    void finish();
}
