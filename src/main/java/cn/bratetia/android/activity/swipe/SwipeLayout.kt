package cn.bratetia.android.activity.swipe

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * Holds an activity's content and lets it be dragged right from the left edge. The window turns
 * translucent while dragging, so the activity below shows; released past a third of the width (or
 * flung), the content slides out and the activity finishes, otherwise it slides back.
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var activity: Activity? = null
    private var content: View? = null
    private var translucent = false

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) =
            child === content && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId)

        override fun getViewHorizontalDragRange(child: View) = width

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) =
            left.coerceIn(0, width)

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            if (!translucent) {
                activity?.let { TranslucentActivityHelper.makeTranslucent(it) }
                translucent = true
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val out = xvel > 0 || releasedChild.left > width / 3
            dragHelper.settleCapturedViewAt(if (out) width else 0, 0)
            invalidate()
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            if (left >= width && width > 0) {
                activity?.run {
                    finish()
                    overridePendingTransition(0, 0)
                }
            }
        }

        override fun onViewDragStateChanged(state: Int) {
            if (state == ViewDragHelper.STATE_IDLE && content?.left == 0 && translucent) {
                TranslucentActivityHelper.fromTranslucent(activity)
                translucent = false
            }
        }
    }).apply { setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT) }

    /** Puts the content view inside and finishes activity once it is swiped out. */
    fun attach(activity: Activity, content: View) {
        this.activity = activity
        this.content = content
        addView(content)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }
}
