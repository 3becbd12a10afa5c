/*
 * Activity lifecycle hook that grays out a whole activity window when the stored black-and-white
 * mode is 4. The check runs once per activity, at creation, and every other callback does nothing.
 * A mode change therefore reaches only activities created afterwards, and the single desaturating
 * paint is shared by every activity it is applied to.
 */
package com.galnonia.newsapp.widget.gray

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import app.prefs.AppPrefs

class GrayLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    private val paint = Paint()
    private val colorMatrix = ColorMatrix()

    private fun isBlackAndWhiteMode(): Boolean {
        val info = AppPrefs.welcomeInfo
        // When no welcome info is stored, the value becomes the text "null", which never matches,
        // so the mode counts as off.
        return TextUtils.equals("4", info?.blackAndWhiteMode.toString())
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (isBlackAndWhiteMode()){
            colorMatrix.setSaturation(0f)
            paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
            activity.window?.decorView?.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
