/*
 * Colours the status bar on Android 5.0 and later; older versions are left unchanged.
 */
package branevel.com.lmzx_android_sdk_v10.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public class StatusBarUtils {
    public static void setWindowStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window must draw system bar backgrounds for setStatusBarColor to take effect.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
