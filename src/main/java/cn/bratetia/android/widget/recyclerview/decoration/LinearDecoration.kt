/*
 * Draws filled divider bars between items of a RecyclerView laid out by LinearLayoutManager,
 * vertical or horizontal. getItemOffsets reserves offset pixels after each item: below it in a
 * vertical list, to its right in a horizontal one. The last adapter item gets this only when
 * lastDraw is set. onDraw then paints a rectangle of the same thickness into that reserved strip
 * for each attached child, using a Paint built on first use. Both methods cast the layout manager
 * to LinearLayoutManager, so any other manager makes them throw.
 */
package cn.bratetia.android.widget.recyclerview.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

/**
 * LinearLayoutManager 装饰类,水平和垂直
 *
 * @property offset 分割线偏移量
 * @property driverColor 分割线颜色
 * @property lastDraw 最后一条是否添加分割线
 * @property insetByStart 分割线在水平方向向左偏移 */
class LinearDecoration @JvmOverloads constructor(
    private val offset: Float = 0f,
    @ColorInt private val driverColor: Int = Color.TRANSPARENT,
    private val lastDraw: Boolean = false,
    private val insetByStart: Int = 0,
    private val insetByEnd: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * lazy takes the factory as its initializer, so the Paint is built once, on the first divider
     * draw.
     */
    private val dividerPaintLazy: Lazy<Paint> = lazy(DividerPaintFactory())
    private val dividerPaint get() = dividerPaintLazy.value

    private val bounds: Rect = Rect()

    /**
     * ItemDecoration.onDraw
     *
     * @param c Canvas
     * @param parent RecyclerView
     * @param state RecyclerView.State
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        //判断设置的方向
        when ((parent.layoutManager as LinearLayoutManager).orientation) {
            LinearLayoutManager.HORIZONTAL -> drawVerticalDivider(c, parent, state)
            LinearLayoutManager.VERTICAL -> drawHorizontalDivider(c, parent, state)
            else -> {
                throw IllegalArgumentException("orientation is RecyclerView.HORIZONTAL or orientation == RecyclerView.VERTICAL")
            }
        }

    }

    /**
     * ItemDecoration.getItemOffsets
     *
     * @param outRect Rect
     * @param view View
     * @param parent RecyclerView
     * @param state RecyclerView.State
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val itemPosition = parent.getChildAdapterPosition(view)
        // This compares against itemCount minus one, so with no adapter it compares against -1.
        val isLast = itemPosition == (parent.adapter?.itemCount ?: 0) - 1
        if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            // If this branch sets nothing, outRect stays as super left it, all zeros, and the last
            // item gets no trailing space.
            if (isLast) {
                if (lastDraw) {
                    // toInt truncates, so offset 2.7f reserves 2 pixels while the drawn bar stays
                    // 2.7 pixels tall.
                    outRect.set(0, 0, 0, offset.toInt())
                }
            } else {
                outRect.set(0, 0, 0, offset.toInt())
            }
        } else {
            if (isLast) {
                if (lastDraw) {
                    outRect.set(0, 0, offset.toInt(), 0)
                }
            } else {
                outRect.set(0, 0, offset.toInt(), 0)
            }
        }
    }

    /**
     * flat 状态下绘制水平分割线
     *
     * @param canvas Canvas
     * @param parent RecyclerView
     * @param state RecyclerView.State
     */
    private fun drawHorizontalDivider(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        var left = 0
        var right = 0
        // With clipToPadding the bars span only the padded inner width, and the canvas is clipped
        // to the padded area so nothing paints over the padding. Otherwise they run from 0 to the
        // full width.
        if (parent.clipToPadding) {//提供的数据集覆盖了recyclerView的边界，并且包括边框空白（padding）时对差值进行绘制
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop,
                right, parent.height - parent.paddingBottom
            )
        } else {
            right = parent.width
        }
        // With width 1080, 16 padding on each side and insetByStart 48, dividerLeft is 64 and
        // dividerRight is 1064 minus insetByEnd.
        val dividerLeft = left + insetByStart
        val dividerRight = right - insetByEnd
        val childCount = parent.childCount
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        // Only attached children are walked, so bars exist only for items currently laid out.
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            val currentPosition = parent.getChildAdapterPosition(child)
            val isLast = currentPosition == lastPosition
            // The decorated bounds include the offset reserved by getItemOffsets, so their bottom
            // is the bottom of that strip. Adding translationY keeps the bar moving with animated
            // children. For example, bottom 300 and offset 2 give a bar from 298 to 300.
            parent.getDecoratedBoundsWithMargins(child, bounds)
            val bottom = (bounds.bottom + child.translationY.roundToInt()).toFloat()
            val top = bottom - offset
            if (isLast) {
                if (lastDraw) {
                    canvas.drawRect(
                        dividerLeft.toFloat(),
                        top,
                        dividerRight.toFloat(),
                        bottom,
                        dividerPaint
                    )
                }
            } else {
                canvas.drawRect(
                    dividerLeft.toFloat(),
                    top,
                    dividerRight.toFloat(),
                    bottom,
                    dividerPaint
                )
            }
        }
    }

    /**
     * stack 状态下绘制垂直分割线
     *
     * @param canvas Canvas
     * @param parent RecyclerView
     * @param state RecyclerView.State
     */
    private fun drawVerticalDivider(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        var top = 0
        var bottom = 0
        // This mirrors the vertical-list case: bars span the padded height under clipToPadding, or
        // 0 to the full height otherwise. insetByStart and insetByEnd are not applied here.
        if (parent.clipToPadding) {//提供的数据集覆盖了recyclerView的边界，并且包括边框空白（padding）时对差值进行绘制
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom
            )
        } else {
            bottom = parent.height
        }
        val childCount = parent.childCount
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            val currentPosition = parent.getChildAdapterPosition(child)
            val isLast = currentPosition == lastPosition
            // The right edge of the decorated bounds plus translationX ends the reserved strip,
            // and the bar fills the offset pixels to its left.
            parent.layoutManager!!.getDecoratedBoundsWithMargins(child, bounds)
            val right = (bounds.right + child.translationX.roundToInt()).toFloat()
            val left = right - offset
            if (isLast) {
                if (lastDraw) {
                    canvas.drawRect(
                        left,
                        top.toFloat(),
                        right,
                        bottom.toFloat(),
                        dividerPaint
                    )
                }
            } else {
                canvas.drawRect(
                    left,
                    top.toFloat(),
                    right,
                    bottom.toFloat(),
                    dividerPaint
                )
            }
        }
    }

    /**
     * This is an inner class so it can read driverColor. It yields an anti-aliased paint in fill
     * style.
     */
    private inner class DividerPaintFactory : (() -> Paint) {
        override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = driverColor
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

}
