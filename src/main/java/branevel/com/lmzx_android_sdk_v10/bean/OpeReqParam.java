package branevel.com.lmzx_android_sdk_v10.bean;

/**
 * The carrier job's look-up answer: the number's province and carrier.
 */
public class OpeReqParam {
    private String province;

    public void setProvince(String province) {
        this.province = province;
    }
}
