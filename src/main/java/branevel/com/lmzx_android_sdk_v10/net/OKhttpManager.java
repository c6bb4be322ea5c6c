package branevel.com.lmzx_android_sdk_v10.net;

import android.content.Context;

import java.io.IOException;

import branevel.com.lmzx_android_sdk_v10.ui.BaseActivity;
import okhttp3.OkHttpClient;
import okhttp3m.Call;
import okhttp3m.Callback;
import okhttp3m.Request;
import okhttp3m.Response;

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
        client.newCall(request.real).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                callback.onFailure(new Call(call), e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                try {
                    callback.onResponse(new Call(call), new Response(response));
                } finally {
                    response.close();
                }
            }
        });
    }
}
