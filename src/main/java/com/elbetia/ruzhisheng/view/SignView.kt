/*
 * Collects the touch positions into a single Path. onDraw paints that path on the view, and save
 * paints it again onto a white bitmap that is written out as a PNG. clear empties the path, so
 * both the view and any later save start over.
 */
package com.elbetia.ruzhisheng.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.io.FileOutputStream

/**
 * A hand-drawn signature: the finger's strokes are drawn in black; save writes them as a PNG.
 */
class SignView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val path = Path()
    /**
     * Round caps and joins keep the strokes smooth where short line segments meet.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 6f
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Each down event starts a new subpath, so separate strokes are never joined across a
            // lift of the finger. Other actions add nothing to the path but still trigger a
            // redraw.
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
        }
        invalidate()
        // Returning true claims the gesture, so the following move events keep arriving at this
        // view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    fun clear() {
        path.reset()
        invalidate()
    }

    fun save(path: String) {
        // Width and height are held to at least 1 because createBitmap rejects a zero size, as
        // happens before the first layout.
        val bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawPath(this.path, paint)
        // An existing file at the path is overwritten. The quality of 100 has no effect on
        // lossless PNG.
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
