package branevel.com.lmzx_android_sdk_v10.bean;

/**
 * The SDK's sign, handed to the host to be signed a second time with its secret.
 */
public class SignEvent {
    private String signStr;

    public String getSignStr() {
        return signStr;
    }

    public void setSignStr(String signStr) {
        this.signStr = signStr;
    }
}
