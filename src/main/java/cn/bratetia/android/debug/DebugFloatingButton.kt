/*
 * Adds a draggable badge to an activity's content frame when the shared DebugConfig is enabled,
 * and routes the badge's taps and long presses to the listeners held in that config. The badge is
 * an image when no flavor is set, and a bold white text label showing the flavor otherwise.
 * DragTouchListener consumes the raw touch stream itself: it moves the badge once the finger
 * passes a small threshold, runs its own long-press timer, and calls performClick or
 * performLongClick, which reach the dispatch methods. Listeners are read from DebugConfig at event
 * time, so replacing the stored instance changes the behaviour of badges already added.
 */
package cn.bratetia.android.debug

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.bratetia.android.base.R
import kotlin.math.abs

/**
 * A floating debug button
 *
 */
class DebugFloatingButton {

    /**
     * Add debug button
     *
     * @param activity activity
     */
    @SuppressLint("ClickableViewAccessibility")
    fun addDebugButton(activity: Activity) {
        val instance = DebugConfig.getInstance()
        // Nothing is added while no config is stored or it is disabled. The badge is added only
        // when the content root is a FrameLayout, because the layout params below are FrameLayout
        // ones.
        if (instance != null && instance.isEnabled) {
            val content = activity.findViewById<View>(android.R.id.content)
            if (content is FrameLayout) {
                // TextUtils.isEmpty is true for both null and empty, so an empty flavor selects
                // the image.
                val view = if (TextUtils.isEmpty(DebugConfig.getInstance()?.flavor)) {
                    ImageView(activity).also {
                        it.setImageResource(R.drawable.drawableTwo)
                    }
                } else {
                    TextView(activity).also {
                        it.text = DebugConfig.getInstance()?.flavor ?: ""
                        it.setBackgroundResource(R.drawable.drawableOne)
                        it.textSize = 12F
                        it.setTextColor(Color.WHITE)
                        it.setTypeface(Typeface.DEFAULT_BOLD)
                    }
                }
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.END
                // At density 2.0, 18dp is 36px, which gives a top margin of 252px and an end
                // margin of 36px.
                params.topMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 18F,
                    activity.resources.displayMetrics
                ).toInt() * 7
                params.rightMargin =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 18F,
                        activity.resources.displayMetrics
                    ).toInt()
                view.layoutParams = params
                content.addView(view)
                view.setOnClickListener {
                    onClickDispatch(it)
                }
                view.setOnLongClickListener {
                    onLongClickDispatch(it)
                }
                // The threshold is a quarter of 18dp, which is 9px at density 2.0; movement below
                // it on both axes still counts as a tap.
                val touchSlop = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 18F,
                    activity.resources.displayMetrics
                ).toInt() / 4
                view.setOnTouchListener(DragTouchListener(view, touchSlop))
            }
        }
    }

    /**
     * Dispatch onLongClick event
     *
     * @param view view
     * @return always true
     */
    private fun onLongClickDispatch(view: View): Boolean {
        val longClickListener = DebugConfig.getInstance()?.longClickListener
        longClickListener?.onLongClick(view)
        // Returning true marks the long press as consumed, and the drag listener stores that
        // result to suppress the click on release.
        return true
    }

    /**
     * Dispatch onClick event
     *
     * @param view view
     */
    private fun onClickDispatch(view: View) {
        val clickListener = DebugConfig.getInstance()?.clickListener
        clickListener?.onClick(view)
    }

    /**
     * OnTouch listener
     *
     * @property stackView view
     * @property touchSlop drag threshold in pixels
     */
    class DragTouchListener(private val stackView: View, private var touchSlop: Int) :
        View.OnTouchListener {
        /**
         * offsetX and offsetY hold the view position minus the finger's raw position at
         * touch-down, so the view keeps its grab point while dragged.
         */
        private var offsetX = 0f
        private var offsetY = 0f
        private var downRawX = 0f
        private var downRawY = 0f
        /**
         * moved is true while the gesture is still a tap candidate and becomes false once dragging
         * begins.
         */
        private var moved = false
        private var longPressed = false
        private val longPressRunnable = Runnable { longPressed = stackView.performLongClick() }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val currentX = event.rawX
            val currentY = event.rawY
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    moved = true
                    longPressed = false
                    // The long press is timed here rather than by the view, because this listener
                    // consumes the down event itself.
                    stackView.postDelayed(
                        longPressRunnable,
                        ViewConfiguration.getLongPressTimeout().toLong()
                    )
                    downRawX = currentX
                    downRawY = currentY
                    // For example, view x 300 with the finger at 320 gives offsetX -20, so when
                    // the finger reaches 400 the view moves to 380.
                    offsetX = stackView.x - event.rawX
                    offsetY = stackView.y - event.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    // Once a drag has begun, moved is false, so every later move keeps dragging
                    // even back inside the threshold. With a 9px threshold and touch-down at
                    // (100,200), a move to (105,204) stays a tap, while a move to (112,204) starts
                    // a drag.
                    if (abs(currentX - downRawX) >= touchSlop ||
                        abs(currentY - downRawY) >= touchSlop || !moved
                    ) {
                        moved = false
                        // Starting a drag cancels the pending long press.
                        stackView.removeCallbacks(longPressRunnable)
                        stackView.x = event.rawX + offsetX
                        stackView.y = event.rawY + offsetY
                    } else {
                        moved = true
                        return true
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    stackView.removeCallbacks(longPressRunnable)
                    val xDiff = currentX - downRawX
                    // A click fires only when no drag began, no long press fired, and the signed
                    // horizontal travel is below the threshold.
                    if (xDiff < touchSlop && moved && !longPressed) {
                        stackView.performClick()
                    }
                }

                else -> {
                    // Any other action is not consumed.
                    return false
                }
            }
            return true
        }
    }
}
