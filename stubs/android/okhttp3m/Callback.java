package okhttp3m;

import java.io.IOException;

/**
 * Stand-in for the SDK's renamed OkHttp (okhttp3m), which is not served: the callback shape of
 * okhttp 3.x, called on OkHttp's dispatcher thread.
 */
public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response) throws IOException;
}
