package okhttp3m;

import okhttp3.ResponseBody;

/**
 * Stand-in for the SDK's renamed OkHttp (okhttp3m), which is not served: hands on to okhttp
 * 3.14.9's okhttp3.Response.
 */
public class Response {
    public final okhttp3.Response real;

    public Response(okhttp3.Response real) {
        this.real = real;
    }

    public ResponseBody body() {
        return real.body();
    }
}
