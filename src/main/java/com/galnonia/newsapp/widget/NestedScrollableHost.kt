/*
 * Wraps a single scrollable child placed inside a ViewPager2 so that drags along the pager's axis
 * reach the child while it can still scroll that way. On each intercepted touch, handleTouchEvent
 * finds the nearest ViewPager2 ancestor, reads its orientation and toggles
 * requestDisallowInterceptTouchEvent on the direct parent. ACTION_DOWN records the start point
 * that ACTION_MOVE measures from. The host's own intercept result is left to FrameLayout.
 */
package com.galnonia.newsapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f
    /**
     * Walks up the parent chain on every access; with no ViewPager2 ancestor it is null and
     * touches are not handled.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A positive delta, a finger moving right or down, becomes direction -1, asking whether
        // the child can scroll back toward its start.
        val direction = -sign(delta).toInt()
        return when (orientation) {
            // 0 and 1 are ViewPager2's horizontal and vertical orientation values.
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleTouchEvent(ev: MotionEvent) {
        parentViewPager?.let { mParentViewPager ->
            val orientation = mParentViewPager.orientation

            // A child that cannot scroll either way along the pager axis leaves the pager in full
            // control.
            if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
                return
            }

            if (ev.action == MotionEvent.ACTION_DOWN) {
                initialX = ev.x
                initialY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (ev.action == MotionEvent.ACTION_MOVE) {
                val dx = ev.x - initialX
                val dy = ev.y - initialY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // Movement along the pager axis counts half. For example, in a horizontal pager,
                // dx=40 and dy=25 give 20 against 25, so the drag is treated as perpendicular.
                val scaledDx = (if (isVpHorizontal) 0.5f else 1.0f) * abs(dx)
                val scaledDy = (if (!isVpHorizontal) 0.5f else 1.0f) * abs(dy)
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // Perpendicular drags let the parent intercept. Along-axis drags are kept from
                    // the parent only while the child can scroll in the drag's direction.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }
}
