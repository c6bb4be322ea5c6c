package branevel.com.lmzx_android_sdk_v10.util.callback;

import branevel.com.lmzx_android_sdk_v10.bean.MessageEvent;
import branevel.com.lmzx_android_sdk_v10.bean.SignEvent;

/**
 * Implemented by the host's registered context: signs the SDK's sign and takes each job's outcome.
 */
public interface DataCallBack {
    void signData(SignEvent signEvent);

    void messageData(MessageEvent event);
}
