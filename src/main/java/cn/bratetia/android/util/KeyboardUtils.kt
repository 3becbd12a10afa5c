/*
 * Shows, hides and toggles the soft keyboard through InputMethodManager, and guesses whether it is
 * open by comparing the window's visible frame with the decor view height. The Activity overloads
 * take the system service from the Activity and act on its focused view. The View overloads and
 * toggleSoftInput take the service from AppContext.get(). If the service cannot be cast to
 * InputMethodManager, the call does nothing.
 */
package cn.bratetia.android.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 输入法相关类
 */
object KeyboardUtils {

    /**
     * 隐藏键盘
     */
    @JvmStatic
    fun hideSoftInput(activity: Activity) {
        // Falls back to a new View built on the Activity, so a View exists even when nothing has
        // focus.
        val currentView: View = activity.currentFocus ?: View(activity)
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(currentView.windowToken, 0) // 隐藏键盘
    }

    /**
     * 输入法是否可见
     *
     * @param activity Activity
     * @return `true`: 是<br></br>`false`: 否
     */
    @JvmStatic
    fun isSoftInputVisible(activity: Activity?): Boolean {
        // A null Activity is reported as keyboard not visible.
        if (activity == null) return false
        val contentView = activity.window.decorView
        val decorHeight = contentView.height
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        // The keyboard counts as visible when the visible frame ends above two thirds of the decor
        // height. For example, with a decor height of 1800 the cut-off is 1200, so a bottom of
        // 1100 gives true and a bottom of 1800 gives false.
        return decorHeight * 2 / 3 > rect.bottom
    }

    fun logHint() {
        Log.d("tips", "U should copy the following code.")
    }

    fun hideSoftInput(view: View) {
        val imm =
            AppContext.get().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0) // 隐藏键盘
    }

    fun showSoftInput(activity: Activity) {
        val currentFocus: View = activity.currentFocus ?: View(activity)
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(currentFocus, InputMethodManager.SHOW_FORCED)
    }

    fun showSoftInput(view: View) {
        // Makes the view focusable and asks for focus before showing, so the keyboard is requested
        // for this view.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()

        val imm =
            AppContext.get().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    fun toggleSoftInput() {
        val imm =
            AppContext.get().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Toggling shows the keyboard when it is hidden and hides it when it is shown.
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

}
