package app.debug.overlay

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Overlay [Activity.class.simpleName] in top right corner.
 */
object ActivityNameOverlay : Application.ActivityLifecycleCallbacks {
    fun init(app: Application) {}

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityStopped(activity: Activity) {}

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityStarted(activity: Activity) {
        val android = activity.findViewById<View>(android.R.id.content)
        if (android !is FrameLayout) return

        if (android.findViewById<View>(OVERLAY_ID) != null) return

        val background = ShapeDrawable(
            RoundRectShape(
                FloatArray(8) { 5f },
                null,
                null
            )
        ).apply {
            setPadding(5, 5, 5, 5)
            paint.color = Color.parseColor("#B3CC0000") //半透明的深红色
        }

        TextView(activity).run {
            this.background = background
            textSize = 14f

            setTextColor(Color.WHITE)

            text = activity::class.java.simpleName

            id = OVERLAY_ID

            layoutParams = FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.END
                topMargin = 200
                rightMargin = 20
            }


            setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        v.x = event.rawX
                        v.y = event.rawY
                        true
                    }
                    else -> false
                }
            }

            android.addView(this)
        }
    }

    private const val OVERLAY_ID = 99999
}
