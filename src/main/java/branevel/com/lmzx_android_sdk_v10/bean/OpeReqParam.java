package branevel.com.lmzx_android_sdk_v10.bean;

/**
 * The carrier job's look-up answer: the number's province and carrier.
 */
public class OpeReqParam {
    private String provice;

    public void setProvice(String provice) {
        this.provice = provice;
    }
}
