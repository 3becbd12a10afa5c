/*
 * Builds and shows a two-button message dialog from the DialogIosNormal binding. A null button
 * text keeps the layout's own label. Each button either runs the caller's callback or, when none
 * was given, dismisses the dialog.
 */
package com.galnonia.newsapp.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.dialog.CompatDialog
import com.galnonia.newsapp.databinding.DialogIosNormalBinding
import kotlin.jvm.JvmStatic

/**
 * @describe 弹窗辅助类，只提供弹窗的显示与隐藏
 */
object DialogHelper {

    @JvmStatic
    fun showNormalDialog(
        context: Context,
        msg: String,
        okText: CharSequence? = null,
        cancelText: CharSequence? = null,
        canceledOnTouchOutside: Boolean = true,
        onCancel: ((dialog: CompatDialog) -> Unit)? = null,
        onOk: ((dialog: CompatDialog) -> Unit)? = null
    ) {
        CompatDialog(context, R.style.l).also { dialog ->
            DialogIosNormalBinding.inflate(LayoutInflater.from(context)).also { binding ->
                dialog.run {
                    setContentView(binding.root)
                    // Defaults to true, so a tap outside the dialog closes it unless the caller
                    // passes false.
                    setCanceledOnTouchOutside(canceledOnTouchOutside)
                }
                binding.message.text = msg
                okText?.let { binding.ok.text = okText }
                cancelText?.let { binding.cancel.text = cancelText }
                binding.cancel.setOnClickListener { handleCancel(onCancel, dialog, it) }
                binding.ok.setOnClickListener { handleOk(onOk, dialog, it) }
            }
            dialog.show()
        }
    }

    private fun handleCancel(
        onCancel: ((dialog: CompatDialog) -> Unit)?, dialog: CompatDialog, view: View
    ) {
        // invoke returns Unit, which is never null, so dismiss runs only when no callback was
        // passed; a supplied callback has to dismiss the dialog itself.
        onCancel?.invoke(dialog) ?: dialog.dismiss()
    }

    private fun handleOk(
        onOk: ((dialog: CompatDialog) -> Unit)?, dialog: CompatDialog, view: View
    ) {
        // Same rule for OK: passing onOk leaves the dialog open unless that callback closes it.
        onOk?.invoke(dialog) ?: dialog.dismiss()
    }
}
