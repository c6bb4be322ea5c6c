package okhttp3m;

/**
 * Stand-in for the SDK's renamed OkHttp (okhttp3m), which is not served: a thin holder that hands
 * on to okhttp 3.14.9's okhttp3.Request.
 */
public class Request {
    public final okhttp3.Request real;

    public Request(okhttp3.Request real) {
        this.real = real;
    }
}
