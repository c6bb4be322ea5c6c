package branevel.com.lmzx_android_sdk_v10.bean.citychose;

/**
 * A letter group of the city chooser.
 */
public class GroupData {
}
