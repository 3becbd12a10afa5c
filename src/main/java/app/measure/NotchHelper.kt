package app.measure

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import cn.bratetia.android.util.AppContext

/**
 * Windows may lay out into the notch (display cutout) at the short edges; views that must stay
 * clear of it are moved down by the notch height.
 */
object NotchHelper {
    private var notchHeight = 0

    @JvmStatic
    fun init(app: Application) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activity.window.attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    @JvmStatic
    fun hasNotch(): Boolean = getNotchHeight() > 0

    /** The notch's top inset in pixels, read from the top activity's window and kept once found. */
    @JvmStatic
    fun getNotchHeight(): Int {
        if (notchHeight == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            notchHeight = AppContext.getTopActivity()?.window?.decorView?.rootWindowInsets
                ?.displayCutout?.safeInsetTop ?: 0
        }
        return notchHeight
    }

    /** Pads the view's top by the notch height. */
    @JvmStatic
    fun adaptNotch(view: View) {
        view.setPadding(view.paddingLeft, getNotchHeight(), view.paddingRight, view.paddingBottom)
    }
}
