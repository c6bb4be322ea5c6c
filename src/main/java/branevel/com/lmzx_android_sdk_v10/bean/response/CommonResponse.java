/*
 * A generic gateway reply envelope: code and msg report the outcome, data holds a payload of
 * whatever type the caller picks through T, and verificationCode carries an extra string that the
 * reply may include.
 */
package branevel.com.lmzx_android_sdk_v10.bean.response;

/**
 * The gateway's answer: code ("0000" is success), msg, the look-up's verification code and data.
 */
public class CommonResponse<T> {
    private String code;
    private String msg;
    private String verificationCode;
    /**
     * Because T is erased at runtime, a JSON parser must be given the full generic type to build
     * data as anything other than a generic map.
     */
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
