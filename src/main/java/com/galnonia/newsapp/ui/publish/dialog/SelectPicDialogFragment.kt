/*
 * Hosts an image picker inside a full-screen white dialog and returns the chosen images to a
 * caller. newInstance packs a selection limit, any images already chosen and an edit flag into the
 * arguments. afterViewCreated hands those arguments unchanged to a child ImagePickerFragment
 * placed in the container view. Once that container has been laid out, the companion's
 * bindListeners wires cancel and confirm; confirm reads the picker adapter's current selection,
 * passes it to the listener set with setListener, and then dismisses.
 */
package com.galnonia.newsapp.ui.publish.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import cn.bratetia.android.fragment.CompatDialog
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.FeedbackSelectPicDialogBinding
import com.galnonia.newsapp.lib.mediapicker.bean.ImageItem
import com.galnonia.newsapp.lib.mediapicker.ui.ImagePickerFragment
import com.gyf.immersionbar.ImmersionBar

class SelectPicDialogFragment : CompatDialog<FeedbackSelectPicDialogBinding>() {

    interface OnPickListener {
        fun onPicked(list: ArrayList<ImageItem>)
    }

    /**
     * Set through setListener before showing and cleared in onDismiss, so it can only be reached
     * while the dialog is open.
     */
    private var listener: OnPickListener? = null

    override fun getGenericClass() = FeedbackSelectPicDialogBinding::class.java

    override fun getLayoutResId() = R.layout.H0

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.G1)
            statusBarDarkFont(true)
            init()
        }
        // commitNowAllowingStateLoss runs the transaction immediately, so the picker is already
        // attached when the listeners below refer to it, and the commit does not throw if state
        // has already been saved.
        val pickImageFragment = ImagePickerFragment.newInstance(arguments)
        childFragmentManager.beginTransaction()
            .replace(R.id.F2, pickImageFragment)
            .commitNowAllowingStateLoss()
        // Posted to the container so the binding happens after the current layout pass; the
        // handlers capture this dialog and this picker instance.
        view.findViewById<View>(R.id.F2).post {
            bindListeners(view, this, pickImageFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.l)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener = null
    }

    fun setListener(listener: OnPickListener): SelectPicDialogFragment {
        this.listener = listener
        return this
    }

    fun showDialog(manager: FragmentManager) {
        showNow(manager, SelectPicDialogFragment::class.java.simpleName)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Fills the screen, and the line below gives the window a white background.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    companion object {
        fun newInstance(
            limit: Int,
            list: ArrayList<ImageItem>? = null,
            canEdit: Boolean = true
        ): SelectPicDialogFragment {
            return SelectPicDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("KEY_IMAGE_PICKER_LIMIT", limit)
                    // A null list is stored as a null entry under this key.
                    putParcelableArrayList("KEY_IMAGE_PICKER_ALREADY", list)
                    putBoolean("KEY_IMAGE_PICKER_CAN_EDITE_ALREADY", canEdit)
                }
            }
        }

        /**
         * Placed in the companion, so each handler receives the dialog and the picker as
         * parameters instead of reading them from this.
         */
        private fun bindListeners(
            view: View,
            dialogFragment: SelectPicDialogFragment,
            pickImageFragment: ImagePickerFragment
        ) {
            view.findViewById<View>(R.id.K3).setOnClickListener {
                onCancelClick(dialogFragment, it)
            }
            view.findViewById<View>(R.id.S3).setOnClickListener {
                onConfirmClick(pickImageFragment, dialogFragment, it)
            }
        }

        private fun onConfirmClick(
            pickImageFragment: ImagePickerFragment,
            dialogFragment: SelectPicDialogFragment,
            it: View
        ) {
            // The selection is read when confirm is clicked, not when the picker was created, so
            // it reflects every tap made inside the dialog.
            val adapter = pickImageFragment.imageAdapter!!
            val selectedImages: ArrayList<ImageItem> = adapter.selectedImages
            // The listener is called before dismiss because onDismiss clears it; in the opposite
            // order the selection would never reach the caller.
            dialogFragment.listener?.onPicked(selectedImages)
            dialogFragment.dismiss()
        }

        private fun onCancelClick(
            dialogFragment: SelectPicDialogFragment,
            it: View
        ) {
            // Cancel closes the dialog without calling the listener, so the caller receives no
            // callback.
            dialogFragment.dismiss()
        }
    }
}
