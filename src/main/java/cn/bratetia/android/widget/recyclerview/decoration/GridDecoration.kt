/*
 * Gives each grid item spacing from its column and row so that every gap between neighbouring
 * columns equals offsetByHorizontal; nothing is drawn. With includeEdge the outer edges and every
 * row's bottom get gaps too; without it, only the inner sides do. Column and first row are worked
 * out from the adapter position and spanCount alone.
 */
package cn.bratetia.android.widget.recyclerview.decoration

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.recyclerview.widget.RecyclerView

/**
 * grid decoration
 *
 * @property context Context 上下文
 * @property spanCount Int 网格列数
 * @property offsetByHorizontal Int 网格水平间隔
 * @property offsetByVertical Int 网格垂直间隔
 * @property includeEdge Boolean 是否需要为边缘添加间隔
 * @property color Int 网格颜色
 * @constructor
 */
class GridDecoration(
    private val context: Context,
    @IntRange(from = 1) private val spanCount: Int,
    @IntRange(from = 0) private val offsetByHorizontal: Int = 0,
    @IntRange(from = 0) private val offsetByVertical: Int = 0,
    private val includeEdge:Boolean = false,
    @ColorInt private val color: Int = Color.TRANSPARENT
) : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    init {
        paint.color = color
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        // Position 7 with 3 spans gives column 1.
        val column = itemPosition % spanCount
        if (includeEdge){
            outRect.apply {
                // With spanCount 3 and offsetByHorizontal 30, columns 0, 1 and 2 get left/right of
                // 30/10, 20/20 and 10/30. The product is divided after multiplying, so each pair
                // of neighbours adds up to 30.
                left = offsetByHorizontal - column * offsetByHorizontal / spanCount
                right = (column + 1) * offsetByHorizontal / spanCount
                // Only positions below spanCount count as the first row, so only they get the top
                // edge gap.
                if (itemPosition < spanCount) {
                    top = offsetByVertical
                }
                bottom = offsetByVertical
            }
        }else{//非边缘情况
            outRect.apply {
                // The same case without edges gives 0/20, 10/10 and 20/0, so the outer sides stay
                // flush while the inner gaps stay 30.
                left = column * offsetByHorizontal / spanCount
                right = offsetByHorizontal - (column + 1) * offsetByHorizontal / spanCount
                if (itemPosition >= spanCount) {
                    top = offsetByVertical
                }
            }
        }
    }

}
