/*
 * Receives the copied data map that ObservableManager.doLogic posts under its key.
 */
package branevel.com.lmzx_android_sdk_v10.util.callback;

import java.util.HashMap;

public interface Observer {
    void doUpdate(HashMap<String, Object> map);
}
