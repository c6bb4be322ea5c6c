/*
 * A Handler bound to the main looper that forwards each message to the HandlerCallback given at
 * construction. Messages sent from any thread are therefore handled on the main thread.
 */
package branevel.com.lmzx_android_sdk_v10.commom;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A main-thread handler that hands each message to its callback.
 */
public class BaseHandler extends Handler {
    private final HandlerCallback callback;

    public BaseHandler(HandlerCallback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        callback.handleMessage(msg);
    }

    public interface HandlerCallback {
        void handleMessage(Message msg);
    }
}
