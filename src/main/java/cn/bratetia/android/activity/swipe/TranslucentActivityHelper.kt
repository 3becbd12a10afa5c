/*
 * Switches an Activity's window between translucent and opaque by calling Activity methods looked
 * up by name through reflection. makeTranslucent uses the private path, which first fetches the
 * activity's own options and passes them on. convertToTranslucent passes only a null listener, and
 * fromTranslucent reverses the change. Every path catches any Throwable, including a missing
 * method, and only prints the stack trace, so a failed switch leaves the window as it was and
 * gives the caller no signal.
 */
package cn.bratetia.android.activity.swipe

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import java.lang.reflect.Method

object TranslucentActivityHelper {

    /**
     * 初始化透明 Activity
     */
    @SuppressLint("DiscouragedPrivateApi")
    private fun convertToTranslucentWithOptions(activity: Activity) {
        try {
            // The options are read from the activity itself so the conversion can reuse them; a
            // null result is passed on unchanged.
            val activityOptionsMethod: Method =
                Activity::class.java.getDeclaredMethod("getActivityOptions")
            activityOptionsMethod.isAccessible = true
            val options = activityOptionsMethod.invoke(activity)
            val classes = Activity::class.java.declaredClasses
            var translucentClass: Class<*>? = null
            // Keeps the last nested class of Activity whose simple name contains the text; its
            // type is needed only to select the matching overload below.
            for (clazz in classes) {
                if (clazz.simpleName.contains("TranslucentConversionListener")) {
                    translucentClass = clazz
                }
            }
            val translucentMethod: Method = Activity::class.java.getDeclaredMethod(
                "convertToTranslucent",
                translucentClass,
                ActivityOptions::class.java
            )
            translucentMethod.isAccessible = true
            // The listener argument is null, so nothing is notified when the conversion completes.
            translucentMethod.invoke(activity, null, options)
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
        }
    }

    /**
     * 初始化透明 Activity
     */
    @JvmStatic
    fun makeTranslucent(activity: Activity) {
        convertToTranslucentWithOptions(activity)
    }

    /**
     * 非透明 Activity
     */
    fun fromTranslucent(activity: Activity?) {
        try {
            val translucentMethod: Method =
                Activity::class.java.getDeclaredMethod("convertFromTranslucent")
            translucentMethod.isAccessible = true
            translucentMethod.invoke(activity)
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
        }
    }

    /**
     * 初始化透明 Activity
     */
    fun convertToTranslucent(activity: Activity?) {
        try {
            val classes = Activity::class.java.declaredClasses
            var translucentClass: Class<*>? = null
            for (clazz in classes) {
                if (clazz.simpleName.contains("TranslucentConversionListener")) {
                    translucentClass = clazz
                }
            }
            val translucentMethod: Method = Activity::class.java.getDeclaredMethod(
                "convertToTranslucent",
                translucentClass
            )
            translucentMethod.isAccessible = true
            // Spreading a one-element null array passes exactly one null argument, matching the
            // single listener parameter.
            translucentMethod.invoke(activity, *arrayOfNulls<Any>(1))
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
        }
    }
}
