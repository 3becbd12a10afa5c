/*
 * Shows a full-screen dialog with two controls: confirm runs a callback the caller supplies, and
 * close dismisses the dialog.
 */
package com.galnonia.newsapp.ui.dialog.download

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.dialog.CompatDialogFragment

class DownloadDialogFragment : CompatDialogFragment() {

    /**
     * Assign before the user can tap confirm; while null, confirming does nothing and the dialog
     * stays open.
     */
    var confirmAction: (() -> Unit)? = null

    override fun onBindView(view: View?) {
        super.onBindView(view)
        // Views are looked up by id and may be absent, in which case that control gets no
        // listener.
        view?.findViewById<View?>(R.id.Ji)?.setOnClickListener(::onConfirmClick)
        view?.findViewById<View?>(R.id.D1)?.setOnClickListener(::onCloseClick)
    }

    override fun getLayoutId(): Int = R.layout.b1

    private fun onCloseClick(_view: View) {
        dismiss()
    }

    private fun onConfirmClick(_view: View) {
        // Confirming does not dismiss, so closing the dialog afterwards is up to the callback.
        confirmAction?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.k)
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window?.let {
            it.setWindowAnimations(R.style.G)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window fills the screen over a transparent background, so only the layout's own
            // views are visible.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
