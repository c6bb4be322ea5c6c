/*
 * Builds its layout in code: an optional title, the message, and a row of two equal-width buttons,
 * with cancel on the left and confirm on the right. Both buttons report to one OnCloseListener
 * with a flag. The dialog never dismisses itself, so closing it is left to the listener.
 */
package branevel.com.lmzx_android_sdk_v10.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A question with 取消 and 确定; the listener hears which was tapped.
 */
public class CommonDialog extends Dialog {
    private final TextView titleView;

    public CommonDialog(Context context, int themeRes, String content, final OnCloseListener listener) {
        super(context, themeRes);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // These paddings are raw pixels, not density-scaled.
        root.setPadding(48, 32, 48, 16);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        root.addView(titleView);
        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setPadding(0, 24, 0, 24);
        root.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        for (final boolean confirm : new boolean[]{false, true}) {
            Button button = new Button(context);
            button.setText(confirm ? "确定" : "取消");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(CommonDialog.this, confirm);
                }
            });
            // A zero width with weight 1 splits the row evenly between the two buttons.
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        setContentView(root);
    }

    public CommonDialog setTitle(String title) {
        titleView.setText(title);
        // The title row stays visible but blank until setTitle is called; an empty or null title
        // hides it. Returns the dialog so calls can be chained.
        titleView.setVisibility(StringUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
