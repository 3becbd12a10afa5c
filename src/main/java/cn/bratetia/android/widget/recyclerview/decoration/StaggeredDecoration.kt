/*
 * Spaces items in a StaggeredGridLayoutManager using the span each item was actually placed in,
 * not its position, since staggered items do not fill columns in order. Horizontal gaps are split
 * in half between neighbouring spans. Every view's layout params must be
 * StaggeredGridLayoutManager.LayoutParams, or the cast fails.
 */
package cn.bratetia.android.widget.recyclerview.decoration

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * stagger decoration
 *
 * @property context Context 上下文
 * @property spanCount Int 网格列数
 * @property offsetByHorizontal Int 网格水平间隔
 * @property offsetByVertical Int 网格垂直间隔
 * @property color Int 网格颜色
 * @constructor
 */
class StaggeredDecoration(
    private val context: Context,
    @IntRange(from = 1) private val spanCount: Int,
    @IntRange(from = 0) private val offsetByHorizontal: Int = 0,
    @IntRange(from = 0) private val offsetByVertical: Int = 0,
    @ColorInt private val color: Int = Color.TRANSPARENT
) : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    init {
        paint.color = Color.TRANSPARENT
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemLayoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val itemPosition = parent.getChildAdapterPosition(view)
        val column = itemLayoutParams.spanIndex
        // Integer halving: 30 gives 15 per side, a 30 gap, but 25 gives 12, a 24 gap.
        val offset = offsetByHorizontal / 2
        Log.d("StaggeredDecoration", "position:$itemPosition, spanCount:$spanCount, spanIndex:$column")

        // The first spanCount adapter positions get no top gap; all later ones get
        // offsetByVertical.
        if (itemPosition >= spanCount) {//下方的子项
            outRect.top = offsetByVertical
        }
        // The first span gets only a right half, the last only a left half, and middle spans get
        // both. When spanCount is 1, the 0 branch matches first, so only the right half is set.
        when (column) {
            0 -> outRect.right = offset//第一列
            spanCount - 1 -> outRect.left = offset//最后一列
            else -> {//中间列
                outRect.left = offset
                outRect.right = offset
            }
        }
    }

}
