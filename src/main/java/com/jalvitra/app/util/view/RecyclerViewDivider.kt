/*
 * Item decoration for a list laid out by a LinearLayoutManager. getItemOffsets reserves size px
 * after each item, and onDraw paints exactly that gap with a single fill Paint. Both methods
 * branch on the orientation passed at construction, not on the layout manager itself. A mismatched
 * value would therefore reserve the gap on one side of each item while painting a strip on
 * another.
 */
package com.jalvitra.app.util.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider of size px after each item of a linear list: below the items of a VERTICAL list,
 * right of those of a HORIZONTAL one (orientation is the list's LinearLayoutManager orientation).
 * colorRes 0 draws light grey.
 */
class RecyclerViewDivider(
    context: Context?,
    private val orientation: Int,
    private val size: Int = 1,
    colorRes: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * The colour is resolved once; a null context or a colorRes of 0 falls back to light grey.
     */
    private val paint = Paint().apply {
        color = if (colorRes != 0 && context != null) ContextCompat.getColor(context, colorRes) else Color.LTGRAY
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom edge gets space, so the last item also has a divider below it.
            outRect.set(0, 0, 0, size)
        } else {
            outRect.set(0, 0, size, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only attached children are drawn; items scrolled off screen need no divider.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The strip starts right below the child's bottom margin, inside the size px
                // reserved by getItemOffsets, and spans the list's width minus its horizontal
                // padding.
                val top = child.bottom + params.bottomMargin
                c.drawRect(parent.paddingLeft.toFloat(), top.toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), (top + size).toFloat(), paint)
            } else {
                // Same as the vertical case turned sideways: from the child's right margin, size
                // px wide, across the padded height.
                val left = child.right + params.rightMargin
                c.drawRect(left.toFloat(), parent.paddingTop.toFloat(),
                    (left + size).toFloat(), (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}
