/*
 * A full-screen dialog that previews a picture and offers confirm, gallery, camera, cancel and
 * close controls, reporting the picked control through OnActionSelectedListener as one of the
 * ACTION_ constants. onBindView looks up the views and wires every click handler. Each handler
 * first asks ClickThrottle, keyed by a view id, whether the tap is too fast, then either notifies
 * the listener or, when no listener is set, dismisses the dialog. setupDialogListeners reads the
 * arguments built by newInstance and uses confirmButton!!, so it needs onBindView to have assigned
 * that view first.
 */
package com.galnonia.newsapp.ui.main.fragment.stmine.edit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.dialog.CompatDialogFragment
import com.galnonia.newsapp.bean.ImageObject
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.github.chrisbanes.photoview.PhotoView

/**
 * 说    明: 大图预览
 */
class AvatarDialogFragment : CompatDialogFragment() {

    /**
     * Set from the arguments in setupDialogListeners; the false default remains only when the
     * fragment has no arguments at all.
     */
    private var imageCrop = false
    /**
     * These views stay null until onBindView assigns them.
     */
    var confirmButton: Button? = null
    var previewView: PhotoView? = null
    var container: FrameLayout? = null
    private var galleryItem: View? = null
    private var cameraItem: View? = null
    private var cancelView: View? = null
    private var closeView: View? = null

    /**
     * Compared with "user" in setupDialogListeners to decide whether the confirm button is shown.
     */
    private var dialogType: String? = null
    private var uploadPic: ImageObject? = null
    private var isUserType: Boolean = false

    /**
     * When this is null, the confirm, gallery and camera taps dismiss the dialog instead of
     * reporting an action.
     */
    var listener: OnActionSelectedListener? = null

    /**
     * Every lookup is dereferenced with !!, so a layout missing any of these ids throws here.
     */
    override fun onBindView(bindSource: View) {
        super.onBindView(bindSource)
        confirmButton = bindSource.findViewById(R.id.Y8)
        previewView = bindSource.findViewById(R.id.zc)
        container = bindSource.findViewById(R.id.Bf)
        galleryItem = bindSource.findViewById(R.id.c9)
        cameraItem = bindSource.findViewById(R.id.b9)
        cancelView = bindSource.findViewById(R.id.ui)
        closeView = bindSource.findViewById(R.id.F2)

        confirmButton!!.setOnClickListener { onConfirmClick(it) }
        // Tapping the preview image closes the dialog rather than reporting an action.
        previewView!!.setOnClickListener { onCloseClick(it) }
        galleryItem!!.setOnClickListener { onGalleryClick(it) }
        cameraItem!!.setOnClickListener { onCameraClick(it) }
        cancelView!!.setOnClickListener { onCancelClick(it) }
        closeView!!.setOnClickListener { onCloseBottomClick(it) }
    }

    private fun onConfirmClick(target: View) {
        handleConfirm()
    }

    private fun onCloseClick(target: View) {
        handleClose()
    }

    private fun onGalleryClick(target: View) {
        handleGallery(target)
    }

    private fun onCameraClick(target: View) {
        handleCamera(target)
    }

    private fun onCancelClick(target: View) {
        dismissOnClick(target)
    }

    private fun onCloseBottomClick(target: View) {
        dismissOnClick(target)
    }

    /**
     * Unlike the gallery and camera handlers, this throttles on a fixed id rather than on the
     * tapped view's id.
     */
    private fun handleConfirm() {
        if (ClickThrottle.isFastClick(R.id.Y8)) {
            return
        }
        // let returns Unit, which is non-null, so dismiss() runs only when listener is null; with
        // a listener the dialog stays open and the listener must dismiss it.
        listener?.let {
            it.onActionSelected(ACTION_PREVIEW)
        } ?: dismiss()
    }

    private fun handleClose() {
        if (ClickThrottle.isFastClick(R.id.zc)) {
            return
        }
        dismiss()
    }

    private fun handleCamera(target: View) {
        if (ClickThrottle.isFastClick(target.id)) {
            return
        }
        // Without a listener this falls back to dismissOnClick rather than calling dismiss()
        // directly.
        listener?.let {
            it.onActionSelected(ACTION_CAMERA)
        } ?: dismissOnClick(target)
    }

    private fun handleGallery(target: View) {
        if (ClickThrottle.isFastClick(target.id)) {
            return
        }
        listener?.let {
            it.onActionSelected(ACTION_GALLERY)
        } ?: dismiss()
    }

    /**
     * Public, so other code can dismiss the dialog through the same throttle.
     */
    fun dismissOnClick(target: View) {
        if (ClickThrottle.isFastClick(target.id)) {
            return
        }
        dismiss()
    }

    override fun setupDialogListeners(savedInstanceState: Bundle?) {
        super.setupDialogListeners(savedInstanceState)
        imageCrop = arguments?.getBoolean(KEY_IS_CROP) ?: imageCrop
        dialogType = arguments?.getString(KEY_DIALOG_TYPE)
        // TextUtils.equals accepts null, so a missing type gives false and the confirm button
        // keeps its visibility from the layout.
        isUserType = TextUtils.equals(dialogType, "user")
        if (isUserType) {
            confirmButton!!.visibility = View.VISIBLE
            // Read only for the "user" type; uploadPic stays null otherwise.
            uploadPic = arguments?.getParcelable(KEY_ARGS_UPLOAD_PIC_TYPE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the style is set before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.k)
    }

    override fun onStart() {
        super.onStart()
        // The window may be null, hence the safe call; dialog itself is dereferenced with !!.
        dialog!!.window?.run {
            setWindowAnimations(R.style.G)
            // A transparent background together with MATCH_PARENT in both directions lets the
            // layout fill the screen.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun setupImmersionBar() {
        immersionBar.init()
    }

    override fun getLayoutId(): Int {
        return R.layout.o6
    }

    /**
     * action receives one of ACTION_PREVIEW, ACTION_CAMERA or ACTION_GALLERY.
     */
    interface OnActionSelectedListener {
        fun onActionSelected(action: Int)
    }

    companion object {
        private const val KEY_IS_CROP = "key_img_is_crop"
        private const val KEY_DIALOG_TYPE = "key_dialog_type"
        private const val KEY_ARGS_UPLOAD_PIC_TYPE = "key_upload_pic_type"

        const val ACTION_PREVIEW = 1
        const val ACTION_CAMERA = 2
        const val ACTION_GALLERY = 3

        @JvmOverloads
        fun newInstance(
            dialogType: String?,
            isCrop: Boolean
        ): AvatarDialogFragment {
            // Values travel in the arguments Bundle, so setupDialogListeners can read them when
            // the fragment is recreated.
            val args = Bundle()
            args.putBoolean(KEY_IS_CROP, isCrop)
            args.putString(KEY_DIALOG_TYPE, dialogType)
            val fragment = AvatarDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
