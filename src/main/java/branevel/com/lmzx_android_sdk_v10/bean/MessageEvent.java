package branevel.com.lmzx_android_sdk_v10.bean;

import java.util.HashMap;

/**
 * A job's outcome for the host: code "0" results ready, "2" logged in, or the gateway's error code;
 * the job's function number, its task token and the parameters of the result fetch.
 */
public class MessageEvent {
    private String code;
    private int function;
    private String token;
    private HashMap<String, String> hashMap = new HashMap<>();
    private byte[] pic;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getFunction() {
        return function;
    }

    public void setFunction(int function) {
        this.function = function;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public HashMap<String, String> getHashMap() {
        return hashMap;
    }

    public void setHashMap(HashMap<String, String> hashMap) {
        this.hashMap = hashMap;
    }

    public byte[] getPic() {
        return pic;
    }

    public void setPic(byte[] pic) {
        this.pic = pic;
    }

    @Override
    public String toString() {
        return "MessageEvent{code=" + code + ", function=" + function + ", token=" + token + ", hashMap=" + hashMap + "}";
    }
}
