/*
 * Draws a 2-pixel outline around the text view after its normal content, taking the colour from
 * the current text colour on every draw so the border follows state changes.
 */
package branevel.com.lmzx_android_sdk_v10.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text with a border in its text colour.
 */
public class TextViewBorder extends TextView {
    private final Paint paint = new Paint();

    public TextViewBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(getCurrentTextColor());
        // Insetting by 1 keeps the centred 2-pixel stroke inside the bounds, spanning pixels 0 to
        // 2 at each edge.
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, paint);
    }
}
