package com.jalvitra.app.util.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a grid: space px between columns and between rows, none at the outer edges.
 */
class RecycleGridDivider(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any layout manager other than a grid counts as one column.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // With space 30 and 3 columns, column 0 gets 0/20, column 1 gets 10/10 and column 2 gets
        // 20/0, so every gap sums to 30.
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        // The first row gets no top space.
        if (position >= spanCount) {
            outRect.top = space
        }
    }
}
