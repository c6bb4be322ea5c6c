/*
 * Draws the 27 entries of LETTERS in equal-height rows and maps each touch's vertical position to
 * the row under it. The text view and the listener are set after construction, and either may stay
 * null.
 */
package branevel.com.lmzx_android_sdk_v10.widget.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter bar beside the city list: touching a letter tells the listener and shows the letter
 * in the given text view until the touch ends.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal slice of the height. The text size is 80% of the smaller of
        // that slice and the view width, so letters fit in both tall and narrow bars.
        float cell = getHeight() / (float) LETTERS.length;
        paint.setColor(Color.GRAY);
        paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits 0.8 of a cell into row i. In a 540-pixel view each cell is 20
            // pixels, so "A" is drawn at y 16.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Truncates the touch's share of the height into a row index. Y 250 of 540 gives 12.5,
        // which is index 12, "M". Touches at or below the bottom give 27 or more and are ignored,
        // while truncation toward zero maps up to one row above the view to "A".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        boolean up = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;
        if (textDialog != null) textDialog.setVisibility(up ? View.GONE : View.VISIBLE);
        if (!up && index >= 0 && index < LETTERS.length) {
            if (textDialog != null) textDialog.setText(LETTERS[index]);
            if (listener != null) listener.onTouchingLetterChanged(LETTERS[index]);
        }
        // Consuming every event keeps the following move and up events coming here, so the text
        // view is hidden on release.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
