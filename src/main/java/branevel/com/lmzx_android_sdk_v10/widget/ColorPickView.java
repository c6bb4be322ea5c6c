/*
 * Draws a hue sweep overlaid with a white-to-transparent radial fade. On every touch event it
 * turns the touch point into a fully bright HSV colour and passes it to the listener.
 */
package branevel.com.lmzx_android_sdk_v10.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour wheel: the angle of a touch picks the hue, its distance from the centre the saturation.
 */
public class ColorPickView extends View {
    private static final int[] HUES = {Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangedListener listener;

    public ColorPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        paint.setShader(new SweepGradient(cx, cy, HUES, null));
        canvas.drawCircle(cx, cy, r, paint);
        // White at the centre fading out at the rim matches saturation 0 at the centre and 1 at
        // the edge.
        paint.setShader(new RadialGradient(cx, cy, r, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 2f;
        // Screen y grows downward, so the angle is flipped to match the clockwise sweep. A touch
        // right of centre gives hue 0 (red); one straight below gives 360-90 = 270, between the
        // drawn magenta and blue.
        float hue = (float) ((360 - Math.toDegrees(Math.atan2(dy, dx))) % 360);
        // Touches beyond the rim are capped at full saturation; a touch at half the radius gives
        // 0.5.
        float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / r);
        if (listener != null) listener.onColorChange(Color.HSVToColor(new float[]{hue, saturation, 1f}));
        return true;
    }

    public interface OnColorChangedListener {
        void onColorChange(int color);
    }
}
