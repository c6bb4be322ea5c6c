package okhttp3m;

/**
 * Stand-in for the SDK's renamed OkHttp (okhttp3m), which is not served: hands on to okhttp
 * 3.14.9's okhttp3.Call.
 */
public class Call {
    public final okhttp3.Call real;

    public Call(okhttp3.Call real) {
        this.real = real;
    }
}
