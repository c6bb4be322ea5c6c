package com.draroro.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Draws the divider drawable, size pixels thick, right of and below every cell of a grid.
 */
class DividerGridItemDecoration(context: Context, private val divider: Drawable?, private val size: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, size, size)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            divider.setBounds(child.left, child.bottom, child.right + size, child.bottom + size)
            divider.draw(c)
            divider.setBounds(child.right, child.top, child.right + size, child.bottom)
            divider.draw(c)
        }
    }
}
