package branevel.com.lmzx_android_sdk_v10.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * What a login screen hands to the progress page: the job's parameters and an optional picture.
 */
public class IntentData implements Serializable {
    private Map<String, String> map;
    private byte[] pic;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public byte[] getPic() {
        return pic;
    }

    public void setPic(byte[] pic) {
        this.pic = pic;
    }
}
