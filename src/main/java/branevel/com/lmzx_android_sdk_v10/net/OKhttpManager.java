package branevel.com.lmzx_android_sdk_v10.net;

import android.content.Context;

import java.io.IOException;

import branevel.com.lmzx_android_sdk_v10.ui.BaseActivity;
import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the gateway's requests; the callback runs on OkHttp's thread. An SDK screen given as the
 * context shows its loading dialog meanwhile (the screen hides it). A null request sends nothing.
 */
public class OKhttpManager {
    private static final OKhttpManager instance = new OKhttpManager();
    private final OkHttpClient client = new OkHttpClient();

    public static OKhttpManager createManager() {
        return instance;
    }

    public void post2SDK(Context context, Request request, final Callback callback) {
        if (request == null) return;
        if (context instanceof BaseActivity) ((BaseActivity) context).showLoadingDialog();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    callback.onResponse(call, response);
                } finally {
                    response.close();
                }
            }
        });
    }
}
