/*
 * Collects helpers that resize views, change their padding and margins, walk up the view
 * hierarchy, record an image view's window geometry and build modal dialogs. Every dialog method
 * follows one sequence: create a CompatDialog with the CommonDialog style, set its layout, turn
 * off dismissal on outside touch, find the confirm and cancel buttons by id, attach handlers that
 * do their work and then dismiss, and show it. The margin and ratio helpers edit a view's
 * LayoutParams in place and assign them back so the view lays out again. The object keeps no state
 * between calls.
 */
package com.galnonia.newsapp.util.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.dialog.CompatDialog
import com.galnonia.newsapp.bean.ImageObject
import com.galnonia.newsapp.lib.audio.global.permission.FloatWindowPermission
import com.galnonia.newsapp.lib.network.NetUtils
import com.galnonia.newsapp.smartrefresh.header.PaperClassicsHeader
import com.galnonia.newsapp.util.AppUtils
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.jvm.JvmStatic
import kotlin.math.abs

object UiUtils {
    /**
     * Sizes the view to the parent's full width and derives its height from the ratio already
     * stored in lp, not from dimensionRatio. The passed string is used only to skip work when it
     * equals that stored ratio. It also does nothing before the parent has been measured (width 0)
     * and when lp has no ratio.
     */
    @JvmStatic
    fun applyDimensionRatio(
        dimensionRatio: String?,
        lp: ConstraintLayout.LayoutParams,
        constraintLayout: ConstraintLayout,
        view: View
    ) {
        val oldRatio = lp.dimensionRatio
        val parentWidth = constraintLayout.width
        if (TextUtils.equals(dimensionRatio, oldRatio)) {
            return
        }
        if (parentWidth == 0) return
        if (oldRatio == null) {
            return
        }

        val len = oldRatio.length
        //解析"W,"或"H,"前缀，H表示按宽度计算高度时比例反转
        var dimensionHint = -1
        var firstIndex = 0
        val commaIndex = oldRatio.indexOf(',')
        // The prefix counts only when the comma has text on both sides, so "H," alone or ",16:9"
        // gives no hint.
        if (commaIndex > 0 && commaIndex < len - 1) {
            val dimension = oldRatio.substring(firstIndex, commaIndex)
            if (dimension.equals("W", ignoreCase = true)) {
                dimensionHint = 0
            } else if (dimension.equals("H", ignoreCase = true)) {
                dimensionHint = 1
            }
            firstIndex = commaIndex + 1
        }

        val colonIndex = oldRatio.indexOf(':')
        // The colon must have text after it; otherwise the method leaves the view untouched.
        if (colonIndex >= 0 && colonIndex < len - 1) {
            val valueString1 = oldRatio.substring(firstIndex, colonIndex)
            val valueString2 = oldRatio.substring(colonIndex + 1)
            if (valueString1.isNotEmpty() && valueString2.isNotEmpty()) {
                try {
                    val value1 = valueString1.toFloat()
                    val value2 = valueString2.toFloat()
                    val layoutParams = view.layoutParams
                    // Zero or negative parts stop here, so a ratio such as "0:1" never yields a
                    // zero or negative height.
                    if (!(value1 > 0 && value2 > 0)) return

                    // With parentWidth 1080: "H,16:9" gives 1080 * 9 / 16 = 607.5, truncated to
                    // 607, while "16:9" or "W,16:9" gives 1080 * 16 / 9 = 1920. The prefix match
                    // ignores case, so the "h," written by setDimensionRatio also takes this
                    // branch.
                    if (dimensionHint == 1) {
                        layoutParams.height = (parentWidth * abs(value2 / value1)).toInt()
                    } else {
                        layoutParams.height = (parentWidth * abs(value1 / value2)).toInt()
                    }
                    layoutParams.width = parentWidth
                    // Assigning the params back makes the view request a new layout with the
                    // computed size.
                    view.layoutParams = layoutParams
                } catch (e: NumberFormatException) {
                    // A part that is not a number only logs the stack trace, and the view keeps
                    // its old size.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Stores the view's position relative to its window, not the screen, plus its current size and
     * the given scale type. Width and height are 0 if the view has not been laid out yet.
     */
    @JvmStatic
    fun recordImageOrigin(imageView: ImageView, imageObject: ImageObject, type: ImageView.ScaleType?) {
        val location = IntArray(2)
        imageView.getLocationInWindow(location)
        imageObject.originX = location[0]
        imageObject.originY = location[1]
        imageObject.originW = imageView.width
        imageObject.originH = imageView.height
        imageObject.scaleType = type
    }


    /**
     * Checks the given parent first and then each ancestor above it, returning the nearest
     * AppBarLayout, or null when the walk passes the root.
     */
    @JvmStatic
    fun findAppBarLayout(parent: ViewParent?): AppBarLayout? {
        if (parent == null) return null
        return if (parent is AppBarLayout) parent else findAppBarLayout(parent.parent)
    }


    /**
     * Same upward walk as findAppBarLayout, returning the nearest RecyclerView ancestor.
     */
    @JvmStatic
    fun findRecyclerView(parent: ViewParent?): RecyclerView? {
        if (parent == null) return null
        return if (parent is RecyclerView) parent else findRecyclerView(parent.parent)
    }


    /**
     * Same upward walk, returning the nearest SmartRefreshLayout ancestor.
     */
    @JvmStatic
    fun findSmartRefreshLayout(parent: ViewParent?): SmartRefreshLayout? {
        if (parent == null) return null
        return if (parent is SmartRefreshLayout) parent else findSmartRefreshLayout(parent.parent)
    }


    /**
     * Only ConstraintLayout children are changed; for any other parent type the call does nothing.
     */
    @JvmStatic
    fun setDimensionRatio(view: View, widthRate: Int, heightRate: Int) {
        val layoutParams = view.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            // For example, 16 and 9 give "h,16:9". If either rate is 0, the ratio is cleared
            // instead of building a ratio with a zero side.
            if (widthRate != 0 && heightRate != 0) {
                //"h,"表示按宽度和比例计算视图的高度
                layoutParams.dimensionRatio = "h," + widthRate + ":" + heightRate
            } else {
                layoutParams.dimensionRatio = null
            }
            view.layoutParams = layoutParams
        }
    }


    @JvmStatic
    fun setPaddingBottom(view: View, bottom: Int) {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
    }


    /**
     * The view's layout params must be MarginLayoutParams, or the cast throws; the same holds for
     * the other margin setters.
     */
    @JvmStatic
    fun setTopMargin(view: View, topMargin: Int) {
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = topMargin
        view.layoutParams = lp
    }

    @JvmStatic
    fun showConfirmDialogOne(context: Context?) {
        // The layout is set before the findViewById calls so that they can find the buttons. Each
        // lookup uses a safe call, so a missing id just leaves that part unbound.
        val dialog = CompatDialog(context, R.style.CommonDialog)
        dialog.setContentView(R.layout.dialog_confirm)
        dialog.setCanceledOnTouchOutside(false)
        val titleView = dialog.findViewById<TextView>(R.id.titleView)
        titleView?.setText(R.string.dialog_title_tip)
        val contentView = dialog.findViewById<TextView>(R.id.contentView)
        contentView?.setText(R.string.dialog_content_one)
        val confirmButton = dialog.findViewById<View>(R.id.confirmButton)
        // Confirm shows the default toast and then closes the dialog; cancel only closes it.
        confirmButton?.setOnClickListener { v -> confirmAndDismissOne(dialog, v) }
        val cancelButton = dialog.findViewById<View>(R.id.cancelButton)
        cancelButton?.setOnClickListener { v -> closeDialog(dialog, v) }
        dialog.show()
    }

    private fun confirmAndDismissOne(dialog: Dialog, view: View) {
        AppUtils.showDefaultToast()
        dialog.dismiss()
    }

    private fun closeDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    @JvmStatic
    fun showConfirmDialogTwo(context: Context?) {
        val dialog = CompatDialog(context, R.style.CommonDialog)
        dialog.setContentView(R.layout.dialog_confirm)
        dialog.setCanceledOnTouchOutside(false)
        val titleView = dialog.findViewById<TextView>(R.id.titleView)
        titleView?.setText(R.string.dialog_title_tip)
        val contentView = dialog.findViewById<TextView>(R.id.contentView)
        contentView?.setText(R.string.dialog_content_two)
        val confirmButton = dialog.findViewById<View>(R.id.confirmButton)
        confirmButton?.setOnClickListener { v -> confirmAndDismissTwo(dialog, v) }
        val cancelButton = dialog.findViewById<View>(R.id.cancelButton)
        cancelButton?.setOnClickListener { v -> dismissTwo(dialog, v) }
        dialog.show()
    }

    private fun dismissTwo(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun confirmAndDismissTwo(dialog: Dialog, view: View) {
        AppUtils.showDefaultToast()
        dialog.dismiss()
    }
    /**
     * Same flow as the other confirm dialogs, with its own content string.
     */
    @JvmStatic
    fun showConfirmDialogThree(context: Context?) {
        val dialog = CompatDialog(context, R.style.CommonDialog)
        dialog.setContentView(R.layout.dialog_confirm)
        dialog.setCanceledOnTouchOutside(false)
        val titleView = dialog.findViewById<TextView>(R.id.titleView)
        titleView?.setText(R.string.dialog_title_tip)
        val contentView = dialog.findViewById<TextView>(R.id.contentView)
        contentView?.setText(R.string.dialog_content_three)
        val confirmButton = dialog.findViewById<View>(R.id.confirmButton)
        confirmButton?.setOnClickListener { v -> confirmAndDismissThree(dialog, v) }
        val cancelButton = dialog.findViewById<View>(R.id.cancelButton)
        cancelButton?.setOnClickListener { v -> dismissThree(dialog, v) }
        dialog.show()
    }

    private fun confirmAndDismissThree(dialog: Dialog, view: View) {
        AppUtils.showDefaultToast()
        dialog.dismiss()
    }

    private fun dismissThree(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    @JvmStatic
    fun showActivityPermissionDialog(activity: Activity?) {
        // The confirm button requests the floating-window permission for this activity and then
        // closes the dialog.
        val dialog = CompatDialog(activity, R.style.CommonDialog)
        dialog.setContentView(R.layout.dialog_permission)
        dialog.setCanceledOnTouchOutside(false)
        val confirmButton = dialog.findViewById<View>(R.id.confirmButton)
        confirmButton?.setOnClickListener { v -> applyPermissionAndDismiss(activity, dialog, v) }
        val cancelButton = dialog.findViewById<View>(R.id.cancelButton)
        cancelButton?.setOnClickListener { v -> dismissPermissionDialog(dialog, v) }
        dialog.show()
    }

    /**
     * Reuses the permission layout but replaces the title and both button labels with the given
     * string resources. Confirm still requests the floating-window permission.
     */
    @JvmStatic
    fun showTextDialog(activity: Activity?, @StringRes titleId: Int, @StringRes confirmId: Int, @StringRes cancelId: Int) {
        val dialog = CompatDialog(activity, R.style.CommonDialog)
        dialog.setContentView(R.layout.dialog_permission)
        dialog.setCanceledOnTouchOutside(false)
        val confirmButton = dialog.findViewById<TextView>(R.id.confirmButton)
        val cancelButton = dialog.findViewById<TextView>(R.id.cancelButton)
        val titleView = dialog.findViewById<TextView>(R.id.titleView)
        titleView?.setText(titleId)
        confirmButton?.setText(confirmId)
        confirmButton?.setOnClickListener { v -> applyPermissionAndDismissTwo(activity, dialog, v) }
        cancelButton?.setText(cancelId)
        cancelButton?.setOnClickListener { v -> dismissTextDialog(dialog, v) }
        dialog.show()
    }

    private fun applyPermissionAndDismiss(activity: Activity?, dialog: Dialog, view: View) {
        FloatWindowPermission.applyPermission(activity)
        dialog.dismiss()
    }

    private fun dismissPermissionDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun applyPermissionAndDismissTwo(activity: Activity?, dialog: Dialog, view: View) {
        FloatWindowPermission.applyPermission(activity)
        dialog.dismiss()
    }

    private fun dismissTextDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }
    /**
     * Network state is read once while the dialog is built. The error or content view is not
     * updated if connectivity changes while the dialog is open.
     */
    @JvmStatic
    fun showTaskDialog(activity: Activity?, task: Runnable) {
        val dialog = CompatDialog(activity, R.style.CommonDialog)
        dialog.setContentView(R.layout.dialog_task_network)
        dialog.setCanceledOnTouchOutside(false)
        val errorView = dialog.findViewById<View>(R.id.networkErrorView)
        val contentView = dialog.findViewById<View>(R.id.networkContentView)
        // Both views must exist in the layout. If either is missing, both keep the visibility set
        // in the layout file.
        if (errorView != null && contentView != null) {
            val hasNetwork = NetUtils.isNetConnected()
            if (hasNetwork) {
                errorView.visibility = View.GONE
                contentView.visibility = View.VISIBLE
            } else {
                errorView.visibility = View.VISIBLE
                contentView.visibility = View.GONE
            }
        }
        val confirmButton = dialog.findViewById<View>(R.id.confirmButton)
        confirmButton?.setOnClickListener { v -> runTaskAndDismiss(task, dialog, v) }
        val cancelButton = dialog.findViewById<View>(R.id.cancelButton)
        cancelButton?.setOnClickListener { v -> dismissTaskDialog(dialog, v) }
        dialog.show()
    }

    private fun runTaskAndDismiss(task: Runnable, dialog: Dialog, view: View) {
        // The task runs before the dismiss, so if it throws, the dialog stays open.
        task.run()
        dialog.dismiss()
    }

    private fun dismissTaskDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * The title shows the dialog_content_four string and the body shows dialog_content_five.
     */
    @JvmStatic
    fun showConfirmDialogFour(context: Context?) {
        val dialog = CompatDialog(context, R.style.CommonDialog)
        dialog.setContentView(R.layout.dialog_confirm)
        dialog.setCanceledOnTouchOutside(false)
        val titleView = dialog.findViewById<TextView>(R.id.titleView)
        titleView?.setText(R.string.dialog_content_four)
        val contentView = dialog.findViewById<TextView>(R.id.contentView)
        contentView?.setText(R.string.dialog_content_five)
        val confirmButton = dialog.findViewById<View>(R.id.confirmButton)
        confirmButton?.setOnClickListener { v -> confirmAndDismissFour(dialog, v) }
        val cancelButton = dialog.findViewById<View>(R.id.cancelButton)
        cancelButton?.setOnClickListener { v -> dismissFour(dialog, v) }
        dialog.show()
    }

    private fun confirmAndDismissFour(dialog: Dialog, view: View) {
        AppUtils.showDefaultToast()
        dialog.dismiss()
    }

    private fun dismissFour(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    fun showTaskTextDialog(activity: Activity?, isNetworkConnected: Boolean, task: Runnable) {
        val dialog = CompatDialog(activity, R.style.CommonDialog)
        dialog.setContentView(R.layout.dialog_task_text)
        dialog.setCanceledOnTouchOutside(false)
        val confirmButton = dialog.findViewById<TextView>(R.id.confirmButton)
        confirmButton?.setText(if (isNetworkConnected) R.string.dialog_task_confirm else R.string.dialog_task_cancel)
        confirmButton?.setOnClickListener { v -> runTaskAndDismissTwo(task, dialog, v) }
        val cancelButton = dialog.findViewById<View>(R.id.cancelButton)
        cancelButton?.setOnClickListener { v -> dismissTaskTextDialog(dialog, v) }
        dialog.show()
    }

    private fun runTaskAndDismissTwo(task: Runnable, dialog: Dialog, view: View) {
        task.run()
        dialog.dismiss()
    }

    private fun dismissTaskTextDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Both buttons only close the dialog.
     */
    fun showSimpleDialog(activity: Activity?) {
        val dialog = CompatDialog(activity, R.style.CommonDialog)
        dialog.setContentView(R.layout.dialog_simple)
        dialog.setCanceledOnTouchOutside(false)
        val confirmButton = dialog.findViewById<View>(R.id.confirmButton)
        confirmButton?.setOnClickListener { v -> dismissSimpleDialog(dialog, v) }
        val cancelButton = dialog.findViewById<View>(R.id.cancelButton)
        cancelButton?.setOnClickListener { v -> dismissSimpleDialogTwo(dialog, v) }
        dialog.show()
    }

    private fun dismissSimpleDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun dismissSimpleDialogTwo(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    @JvmStatic
    fun showSimpleContextDialog(context: Context?) {
        // Shows dialog_confirm with whatever title and content text the layout declares, and shows
        // the default toast on confirm.
        showLayoutDialog(context, R.layout.dialog_confirm) { view ->
            runAppAction(view)
        }
    }
    private fun onLeftMarginAnimated(view: View, animator: ValueAnimator) {
        // The cast holds because the animators are built with ofInt.
        val leftMargin = animator.animatedValue as Int
        setLeftMargin(view, leftMargin)
    }

    private fun onRightMarginAnimated(view: View, animator: ValueAnimator) {
        val rightMargin = animator.animatedValue as Int
        setRightMargin(view, rightMargin)
    }

    private fun runAppAction(view: View) {
        AppUtils.showDefaultToast()
    }

    /**
     * The half alpha is the only visual cue that the view is disabled; enableView sets the flag
     * and alpha back.
     */
    fun disableView(view: View) {
        view.isEnabled = false
        view.alpha = 0.5f
    }

    fun enableView(view: View) {
        view.isEnabled = true
        view.alpha = 1f
    }

    /**
     * Looks only among the direct children of the RecyclerView's parent, so it finds a header that
     * is a sibling of the list, not one nested deeper.
     */
    fun findPaperHeader(view: RecyclerView?): PaperClassicsHeader? {
        if (view == null) return null
        // The list must be attached to a ViewGroup parent, or this cast throws.
        val parent = view.parent as ViewGroup
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child is PaperClassicsHeader) return child
        }
        return null
    }

    fun measureTextWidth(textView: TextView): Int {
        // Measures the whole text as one line with the view's current paint, ignoring padding and
        // wrapping, and truncates the result to whole pixels.
        return textView.paint.measureText(textView.text.toString()).toInt()
    }
    
    /**
     * Only the top padding changes; the other three sides are read back from the view.
     */
    fun setPaddingTop(view: View, top: Int) {
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }
    fun setBottomMargin(view: View, bottomMargin: Int) {
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = bottomMargin
        view.layoutParams = lp
    }

    fun setLeftMargin(view: View, leftMargin: Int) {
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.leftMargin = leftMargin
        view.layoutParams = lp
    }

    fun setRightMargin(view: View, rightMargin: Int) {
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.rightMargin = rightMargin
        view.layoutParams = lp
    }

    /**
     * 绑定布局文件到Dialog中，确认时回调okListener，确认和取消都会关闭Dialog
     */
    fun showLayoutDialog(context: Context?, @LayoutRes layoutId: Int, okListener: View.OnClickListener) {
        val dialog = CompatDialog(context, R.style.CommonDialog)
        dialog.setContentView(layoutId)
        dialog.setCanceledOnTouchOutside(false)
        val confirmButton = dialog.findViewById<View>(R.id.confirmButton)
        confirmButton?.setOnClickListener { v -> runOkAndDismiss(okListener, dialog, v) }
        val cancelButton = dialog.findViewById<View>(R.id.cancelButton)
        cancelButton?.setOnClickListener { v -> dismissDialog(dialog, v) }
        dialog.show()
    }

    /**
     * The listener receives the confirm button as its view, and runs before the dismiss.
     */
    private fun runOkAndDismiss(okListener: View.OnClickListener, dialog: Dialog, view: View) {
        okListener.onClick(view)
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Over 300 ms each frame writes the next whole-number margin, for example 0 to 40. Each write
     * assigns the layout params, so the view lays out again on every frame.
     */
    fun animateLeftMargin(view: View, start: Int, end: Int) {
        val animator = ValueAnimator.ofInt(start, end)
        animator.addUpdateListener { animaValue -> onLeftMarginAnimated(view, animaValue) }
        animator.setDuration(300).start()
    }

    /**
     * Same upward walk as findRecyclerView: the given parent is checked first, and null is
     * returned at the root.
     */
    fun findRecyclerViewParent(parent: ViewParent?): RecyclerView? {
        if (parent == null) return null
        return if (parent is RecyclerView) parent else findRecyclerViewParent(parent.parent)
    }

    /**
     * Works like animateLeftMargin, but on the right margin.
     */
    fun animateRightMargin(view: View, start: Int, end: Int) {
        val animator = ValueAnimator.ofInt(start, end)
        animator.addUpdateListener { animaValue -> onRightMarginAnimated(view, animaValue) }
        animator.setDuration(300).start()
    }
}
