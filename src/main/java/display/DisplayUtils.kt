/*
 * Converts dp and sp to pixels from the context's display metrics and reads the screen's size and
 * orientation from its resources.
 */
package display

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue

/**
 * dp/sp to pixels by the context's display metrics, and the screen's size and orientation.
 */
object DisplayUtils {

    /** Rounded to the nearest pixel. */
    @JvmStatic
    fun dp2px(dp: Float, context: Context): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Same result as dp2px.
     */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Int = dp2px(dp, context)

    /**
     * Uses the user's font scale, then rounds the same way as dp2px: 10 dp at density 2.625 gives
     * 26.75, which becomes 26.
     */
    @JvmStatic
    fun sp2px(sp: Float, context: Context): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics) + 0.5f).toInt()

    /**
     * Follows the current orientation.
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Both checks are false when the orientation is undefined.
     */
    @JvmStatic
    fun isPortrait(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}

/**
 * Lets Kotlin callers write 8f.dp2px(context).
 */
fun Float.dp2px(context: Context): Int = DisplayUtils.dp2px(this, context)
