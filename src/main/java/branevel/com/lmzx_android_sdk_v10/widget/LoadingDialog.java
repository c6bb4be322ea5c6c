/*
 * Builds a spinner and loading text in code. Touches outside do not close it, but Dialog's default
 * cancelability still lets the back key close it.
 */
package branevel.com.lmzx_android_sdk_v10.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * "加载中" with a spinner, while a gateway call runs.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // Padding is in raw pixels.
        content.setPadding(40, 40, 40, 40);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        content.addView(text);
        setContentView(content);
        setCanceledOnTouchOutside(false);
    }
}
