/*
 * Shows a video full screen in a titleless dialog and closes it from a close button. newInstance
 * stores the video source string in the arguments bundle, and setupVideo later reads it back,
 * hands it to the player view, starts playback and hides the shrink button. onCreate sets the
 * dialog style, and onStart stretches the window to the whole screen.
 */
package com.galnonia.newsapp.ui.publish.dialog

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import cn.bratetia.android.fragment.CompatDialog
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.PublishVideoPreviewBinding
import com.gyf.immersionbar.ImmersionBar

class VideoPreviewDialogFragment : CompatDialog<PublishVideoPreviewBinding>() {

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    override fun getLayoutResId(): Int {
        return R.layout.V7
    }

    override fun getGenericClass(): Class<PublishVideoPreviewBinding> {
        return PublishVideoPreviewBinding::class.java
    }

    var uri: Uri? = null


    @CallSuper
    override fun onStart() {
        super.onStart()
        // The window is sized on every start, with both dimensions matching the parent so the
        // preview fills the display.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun bindCloseButton() {
        binding?.close?.setOnClickListener { dismissOnClick(it) }
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        statusBarDarkFont()
        setupVideo()
        bindCloseButton()
    }

    private fun statusBarDarkFont() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.G1)
            .init()
    }

    private fun setupVideo() {
        // A missing arguments bundle or missing key falls back to an empty source instead of null.
        val source = arguments?.getString("source") ?: ""
        binding?.videoView?.setUp(source)
        binding?.videoView?.start()
        binding?.videoView?.hideShrinkButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.l)
    }

    companion object {

        fun newInstance(src: String): VideoPreviewDialogFragment {
            val fragment = VideoPreviewDialogFragment()
            val bundle = Bundle()
            bundle.putString("source", src)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun showIn(manager: FragmentManager) {
        // showNow commits at once, so the dialog is attached when this returns; the class's simple
        // name is the fragment tag.
        showNow(manager, VideoPreviewDialogFragment::class.java.simpleName)
    }

}
