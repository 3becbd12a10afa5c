/*
 * Lets a single scrollable child inside a ViewPager2 take swipes along the pager's axis.
 * onInterceptTouchEvent passes each event it sees to handleParentIntercept, which finds the
 * nearest ViewPager2 ancestor and checks whether the child can scroll along that axis. On a down
 * event it records the touch point and blocks ancestor interception. On each move it toggles
 * requestDisallowInterceptTouchEvent on the parent chain. downX and downY carry the down point
 * into later move events.
 */
package cn.bratetia.android.widget.viewpager2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL

import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableViewPager2Host : FrameLayout {

    /**
     * Pixel distance a move must exceed, after the axis scaling below, before the gesture is
     * classified.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Down-event coordinates, kept as the origin for the deltas computed on each move.
     */
    private var downX = 0f

    private var downY = 0f

    /**
     * 判断child能否沿[ViewPager2]方向滚动([View.canScrollVertically],[View.canScrollHorizontally])
     */
    private fun canScrollChild(orientation: Int, delta: Float): Boolean {
        // Negated because a finger moving by +30f asks whether the child can scroll back toward
        // its start: sign 1 becomes direction -1. With no child the answer is false, and any
        // orientation other than the two pager constants throws.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // ViewPager2, horizontal
            ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(direction) ?: false
            // ViewPager2, vertical
            ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleParentIntercept(event: MotionEvent) {
        val parentViewPager = getParentViewPager() ?: return
        val orientation = parentViewPager.orientation
        // Early return if child can't scroll in same direction as parent
        if (!canScrollChild(orientation, -1f) && !canScrollChild(orientation, 1f)) {
            return
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // 优先拦截来自child的事件
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                val dy = event.y - downY
                val isVpHorizontal = orientation == ORIENTATION_HORIZONTAL
                // movement along the pager's axis counts half
                val scaledDx = dx.absoluteValue * (if (isVpHorizontal) .5f else 1f)
                val scaledDy = dy.absoluteValue * (if (isVpHorizontal) 1f else .5f)
                // The test is strictly greater than, so moves whose scaled distances both stay
                // within touchSlop change nothing yet.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // For a horizontal pager, dx 40 and dy 30 scale to 20 and 30, so the gesture
                    // is perpendicular. It counts as parallel only when the along-axis distance
                    // exceeds twice the cross distance, e.g. dx 50 and dy 10 give 25 against 10.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (canScrollChild(orientation, if (isVpHorizontal) dx else dy)) {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
        }
    }

    private fun getParentViewPager(): ViewPager2? {
        // Stops at the nearest ViewPager2, or yields null once a parent is not a View, as at the
        // root of the hierarchy.
        var view = (parent as? View)
        while (view != null && view !is ViewPager2) {
            view = (view.parent as? View)
        }
        return view as? ViewPager2
    }

    private fun getChild(): View? {
        // Only the first child is consulted; further children never affect interception.
        return if (childCount > 0) getChildAt(0) else null
    }

    /**
     * Standard View constructors for creation from code and from XML inflation.
     */
    constructor(context: Context) : super(context)


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The default result is returned unchanged, so the host never claims the gesture itself
        // and only steers interception by its ancestors.
        handleParentIntercept(event)
        return super.onInterceptTouchEvent(event)
    }
}
