/*
 * Spaces grid RecyclerView items by giving each child offsets from its adapter position and the
 * span count. With includeEdge, the outer edges are spaced too, and the final row, found by
 * isLastRow, takes its own bottom offset.
 */
package com.galnonia.newsapp.widget.decoration

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.recyclerview.widget.RecyclerView

class GridLastDecoration(
    private val context: Context,
    @IntRange(from = 1) private val spanCount: Int,
    @IntRange(from = 0) private val offsetByHorizontal: Int = 0,
    @IntRange(from = 0) private val offsetByVertical: Int = 0,
    private val lastOffsetByVertical: Int = 0,
    private val includeEdge: Boolean = false,
    @ColorInt private val color: Int = 0
) : RecyclerView.ItemDecoration() {

    private val paint: Paint = Paint().apply {
        setColor(color)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column
        val itemCount = parent.adapter?.itemCount ?: 0

        if (includeEdge) {
            // Outer edges get the full offset and each inner gap adds up to it: spanCount 3 and
            // offset 30 give left/right of 30/10, 20/20 and 10/30 for columns 0 to 2.
            outRect.left = offsetByHorizontal - (column * offsetByHorizontal / spanCount)
            outRect.right = ((column + 1) * offsetByHorizontal / spanCount)

            if (position < spanCount) { // top edge
                outRect.top = offsetByVertical
            }
            /*尾部*/
            outRect.bottom = if (isLastRow(position, itemCount)) lastOffsetByVertical
            else offsetByVertical
        } else {
            // Without edges, spanCount 3 and offset 30 give 0/20, 10/10 and 20/0, so the outer
            // edges stay flush while each gap is still 30. Only rows after the first get a top
            // offset.
            outRect.left = (column * offsetByHorizontal / spanCount)
            outRect.right = offsetByHorizontal - ((column + 1) * offsetByHorizontal / spanCount)
            if (position >= spanCount) {
                outRect.top = offsetByVertical // item top
            }
        }
    }

    /**
     * The final row holds the last childCount % spanCount items, or a full row when that is zero:
     * 7 items in 3 spans make only position 6 last, and an empty adapter has no last row.
     */
    private fun isLastRow(position: Int, childCount: Int): Boolean {
        if (childCount == 0) {
            return false
        }
        val remain = childCount % spanCount
        val lastCount = if (remain != 0) remain else spanCount
        return position >= childCount - lastCount
    }
}
