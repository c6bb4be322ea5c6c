/*
 * Stores the API secret through SharedpreferenceUtils; nothing else happens here.
 */
package branevel.com.lmzx_android_sdk_v10.util;

import android.content.Context;

public class SignUtils {
    public static void saveSecret(Context context, String secret) {
        SharedpreferenceUtils.saveApiSecret(context, secret);
    }
}
