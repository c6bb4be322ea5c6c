/*
 * Reads the stored button, banner, banner text and text styles and paints views with them. Text
 * views get a text colour, image views a colour filter, and buttons a background. Each style goes
 * through color(), where a stored value equal to the given default id counts as the default and is
 * resolved from a colour resource.
 */
package branevel.com.lmzx_android_sdk_v10.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import branevel.com.lmzx_android_sdk_v10.R;

/**
 * Paints the SDK's views in the host's chosen styles (LmzxSdkImpl.showStyle). A stored style that
 * is still its default resource stands for that resource's colour; the text style's default is the
 * title colour. Null views are skipped.
 */
public class ColorUtils {
    public static void setTextColor(Context context, View... views) {
        paint(views, textColor(context));
    }

    /**
     * Uses the same text style as setTextColor.
     */
    public static void setBorderText(Context context, View... views) {
        paint(views, textColor(context));
    }

    public static void setButtonColor(Context context, View... views) {
        int color = color(context, SharedpreferenceUtils.getButtonStyle(context), R.color.btn_back_color, R.color.btn_back_color);
        for (View view : views) {
            if (view != null) view.setBackgroundColor(color);
        }
    }

    public static void setBannerStyle(Activity activity) {
        StatusBarUtils.setWindowStatusBarColor(activity,
                color(activity, SharedpreferenceUtils.getBannerStyle(activity), R.color.title_color, R.color.title_color));
    }

    public static void setBannerTextStyle(Context context, View... views) {
        paint(views, color(context, SharedpreferenceUtils.getBannerTextStyle(context), R.color.white, R.color.white));
    }

    private static int textColor(Context context) {
        return color(context, SharedpreferenceUtils.getTextStyle(context), R.style.translucent_radiu_btn, R.color.title_color);
    }

    /**
     * Example: a stored banner style equal to R.color.title_color yields getColor(title_color),
     * while any other stored int is returned as an ARGB colour.
     */
    private static int color(Context context, int stored, int defaultId, int colorRes) {
        return stored == defaultId ? context.getResources().getColor(colorRes) : stored;
    }

    private static void paint(View[] views, int color) {
        for (View view : views) {
            // A Button is a TextView, so here it gets a text colour, not a background.
            if (view instanceof TextView) ((TextView) view).setTextColor(color);
            else if (view instanceof ImageView) ((ImageView) view).setColorFilter(color);
        }
    }
}
