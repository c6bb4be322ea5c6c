package branevel.com.lmzx_android_sdk_v10.commom.SearchPage;

import java.util.Map;

/**
 * The progress page as its presenter sees it.
 */
public interface Iview {
    void secondSign(String sign);

    void obtainToken(Map<String, String> dataMap);
}
