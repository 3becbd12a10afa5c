/*
 * Shows a small centred dialog that tracks a feedback upload. It has a submitting state, with a
 * progress bar and a percentage, and an error state with a retry button. afterViewCreated wires
 * retry and cancel and starts in the submitting state. From then on the caller drives the dialog
 * with updateProgress, showError and showSubmitting. The listener set with setListener hears retry
 * clicks and the dismissal.
 */
package com.galnonia.newsapp.ui.publish.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import cn.bratetia.android.fragment.CompatDialog
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.DialogSubmitFeedbackBinding

class SubmitDialogFragment : CompatDialog<DialogSubmitFeedbackBinding>() {

    interface OnSubmitListener {
        fun onRetry()
        fun onDismissed()
    }

    private var listener: OnSubmitListener? = null

    override fun getGenericClass() = DialogSubmitFeedbackBinding::class.java

    override fun getLayoutResId() = R.layout.D0

    /**
     * Swaps the animation for a static image and reveals retry, leaving the progress bar as it
     * was. Like the other state methods, it does nothing while binding is null.
     */
    fun showError() {
        binding?.retry?.visibility = View.VISIBLE
        binding?.content?.text = "提交失败"
        binding?.content?.setTextColor(Color.parseColor("#ffc8102e"))
        binding?.submitLottie?.visibility = View.GONE
        binding?.image?.setImageResource(R.drawable.j1)
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.retry?.setOnClickListener {
            // Only notifies the listener; the dialog stays in the error state until showSubmitting
            // is called again.
            listener?.onRetry()
        }
        binding?.cancel?.setOnClickListener {
            dismiss()
        }
        showSubmitting()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.l)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Notifies before clearing, so cancel or any other dismissal reaches the current listener
        // once, and the reference is then dropped.
        listener?.onDismissed()
        listener = null
    }

    fun setListener(listener: OnSubmitListener?): SubmitDialogFragment {
        this.listener = listener
        return this
    }

    fun showDialog(manager: FragmentManager) {
        showNow(manager, SubmitDialogFragment::class.java.simpleName)
    }

    /**
     * Resets the bar to 0 and clears the text, so a retry starts from an empty bar.
     */
    fun showSubmitting() {
        binding?.progressStr?.text = ""
        binding?.progressBar?.setProgress(0)
        binding?.content?.text = "正在提交"
        binding?.content?.setTextColor(Color.parseColor("#ff000000"))
        binding?.retry?.visibility = View.GONE
        binding?.image?.setImageResource(R.drawable.i1)
        binding?.submitLottie?.visibility = View.VISIBLE
    }

    /**
     * No range check is made: 45 shows "45%" and sets the bar to 45.
     */
    fun updateProgress(progress: Int) {
        binding?.progressStr?.text = "$progress%"
        binding?.progressBar?.setProgress(progress)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Sizes the window to its content and centres it, unlike the two full-screen dialogs.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    companion object {
        fun newInstance(): SubmitDialogFragment {
            return SubmitDialogFragment()
        }

        /** A new dialog, as newInstance. */
        val instance: SubmitDialogFragment
            get() = newInstance()
    }
}
