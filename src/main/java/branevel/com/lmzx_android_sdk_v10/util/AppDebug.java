/*
 * Records every SDK screen that calls upActivityItem, so that exitAllActivity can finish all the
 * ones still open at once.
 */
package branevel.com.lmzx_android_sdk_v10.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's open screens, so that leaving a job closes them all.
 */
public class AppDebug {
    /**
     * Weak references let recorded screens still be garbage-collected; entries are removed only
     * when exitAllActivity clears the whole list.
     */
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static void upActivityItem(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public static void exitAllActivity() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
