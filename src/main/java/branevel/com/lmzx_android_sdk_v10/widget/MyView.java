/*
 * start begins a 100 ms tick that raises the percentage by one up to 95, reporting a stage and the
 * percentage through IUpdateCallBack and redrawing each time. finish jumps to 100, reports
 * completion and hands the colour to the IupdatePer100 callback. setIntercept stops at the current
 * value and reports a failure stage. The drawing is an arc from the top, proportional to progress,
 * over a grey ring, with the percentage in the middle.
 */
package branevel.com.lmzx_android_sdk_v10.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import branevel.com.lmzx_android_sdk_v10.commom.IUpdateCallBack;
import branevel.com.lmzx_android_sdk_v10.commom.IupdatePer100;

/**
 * The progress page's circle: it climbs while a task runs (to 95 until finish), reports its stage
 * and percentage through the update callback, and shows the finished grid at 100.
 */
public class MyView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private IUpdateCallBack callBack;
    private IupdatePer100 per100;
    private int mode;
    private int color = Color.GRAY;
    private int progress;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            // At one step per 100 ms the tick reaches 95 after about 9.5 s, then keeps reporting
            // 95 until it is stopped.
            if (progress < 95) progress++;
            // The stage text changes at 30 and 60: 29 gives the first stage, 30 the second and 60
            // the third.
            update(progress < 30 ? "正在提交数据" : progress < 60 ? "正在登录" : "正在获取数据");
            postDelayed(this, 100);
        }
    };

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCallBack(IUpdateCallBack callBack) {
        this.callBack = callBack;
    }

    public void showPer100(IupdatePer100 per100) {
        this.per100 = per100;
    }

    public void start(int argb) {
        color = argb;
        progress = 0;
        running = true;
        // Removing any queued tick first keeps a repeated start from running two ticks at once.
        removeCallbacks(tick);
        post(tick);
    }

    public void finish() {
        stop();
        progress = 100;
        // Mode 1 reports the query-finished text; every other mode reports the other completion
        // text.
        update(mode == 1 ? "查询完成" : "认证完成");
        if (per100 != null) per100.updateProgress(color);
    }

    public void setIntercept() {
        stop();
        update("查询失败");
    }

    public void restart() {
        start(color);
    }

    public void removeCallback() {
        stop();
        callBack = null;
    }

    public void removeUpdateCallback() {
        per100 = null;
    }

    private void stop() {
        running = false;
        removeCallbacks(tick);
    }

    private void update(String stage) {
        if (callBack != null) callBack.update(stage, progress + "%", 100);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 12f;
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(color);
        // The arc starts at the top (-90 degrees) and sweeps 3.6 degrees per percent, so 50 draws
        // a half circle.
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getWidth() / 6f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
    }
}
