package branevel.com.lmzx_android_sdk_v10.net;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Builds the gateway's requests: one form post to the gateway address, the request kind in
 * "method" (14 number look-up, 4/111 city lists, 20/114 city detail, a job's signType to submit
 * it, TASK_STATUS to poll it, the result kinds to fetch its report), the host's apiKey, uid and
 * version, and the parameters.
 */
public class RequestFactory {
    public static final int TASK_STATUS = 0;

    public static Request createRequest(int kind, String baseUrl, Context context, Map<String, String> params) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("method", String.valueOf(kind));
        fields.put("apiKey", SharedpreferenceUtils.getApiKey(context));
        fields.put("uid", SharedpreferenceUtils.getUid(context));
        fields.put("version", SharedpreferenceUtils.getVersion(context));
        fields.putAll(params);
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (e.getValue() != null) form.add(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(baseUrl).post(form.build()).build();
    }

    /**
     * The SDK's sign of a job: the lowercase SHA-1 hex of its parameters (with apiKey, uid and a
     * timestamp, which are added to them) as key=value pairs in key order, joined by '&'.
     */
    public static String RequestSign(int signType, Context context, Map<String, String> params) {
        String ts = String.valueOf(System.currentTimeMillis());
        SharedpreferenceUtils.saveTs(context, ts);
        params.put("signType", String.valueOf(signType));
        params.put("apiKey", SharedpreferenceUtils.getApiKey(context));
        params.put("uid", SharedpreferenceUtils.getUid(context));
        params.put("timestamp", ts);
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getKey().equals("sign") || e.getValue() == null) continue;
            if (text.length() > 0) text.append('&');
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        return sha1(text.toString());
    }

    static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
