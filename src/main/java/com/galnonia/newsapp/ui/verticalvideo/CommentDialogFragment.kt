/*
 * Shows the comments for one piece of content in a bottom sheet that fills three quarters of the
 * screen, with a NewsCommentFragment embedded inside it. newInstance puts the content id and the
 * comment flag into the arguments. onViewCreated reads them back, embeds the child fragment and
 * registers this class as the dialog's show listener. onStart then sizes and expands the sheet and
 * ties its hidden state to dismissal. When the dialog appears, onShow moves player focus to this
 * fragment.
 */
package com.galnonia.newsapp.ui.verticalvideo

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.galnonia.newsapp.databinding.DialogFragmentCommentBinding
import com.galnonia.newsapp.lib.activity.ActivityTracker
import com.galnonia.newsapp.ui.post.comment.NewsCommentFragment
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bratetia.player.util.PlayerUtils

class CommentDialogFragment : BottomSheetDialogFragment(), DialogInterface.OnShowListener {

    private lateinit var binding: DialogFragmentCommentBinding
    /**
     * Stays null until onStart finds the sheet view, and stays null if that lookup fails.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    companion object {
        /**
         * The argument keys here must match the ones read in onViewCreated, or the child fragment
         * falls back to id 0.
         */
        fun newInstance(contId: Long, toComment: Boolean): CommentDialogFragment {
            val bundle = Bundle()
            bundle.putLong("key_cont_id", contId)
            bundle.putBoolean("key_to_comment", toComment)
            val fragment = CommentDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs only because onViewCreated sets this as the dialog's show listener. It interrupts the
     * current player focus, then requests focus for this fragment in the tracked current activity.
     */
    override fun onShow(dialog: DialogInterface?) {
        PlayerUtils.interruptCurrentFocus()
        PlayerUtils.requestFragmentFocus(this, ActivityTracker.getCurrentActivity(), true)
    }

    override fun onStart() {
        super.onStart()
        // Asks for the soft keyboard to stay hidden when the sheet opens. The non-null assertions
        // throw if the dialog or its window is missing.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        val d = dialog as BottomSheetDialog
        // design_bottom_sheet is the Material container that holds the inflated content. If it is
        // not found, no sizing is done and no hide callback is attached.
        val sheet = d.delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (sheet != null) {
            // One value is used as both the layout height and the peek height, so the collapsed
            // and expanded sheet are the same size.
            val peekHeight = computeSheetHeight()
            val lpValue = sheet.layoutParams as CoordinatorLayout.LayoutParams
            lpValue.height = peekHeight
            sheet.layoutParams = lpValue
            // Clears the container's default background so only the inflated layout's own
            // background shows.
            sheet.background = null
            bottomSheetBehavior = BottomSheetBehavior.from(sheet)
            bottomSheetBehavior?.peekHeight = peekHeight
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging the sheet fully down dismisses the fragment. Allowing state loss
                    // lets this run even after the state has been saved.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismissAllowingStateLoss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnShowListener(this)
        binding.ivBack.setOnClickListener { dismissAllowingStateLoss() }
        // If the arguments are missing, these fall back to id 0 and no comment mode.
        val contId = arguments?.getLong("key_cont_id") ?: 0L
        val toComment = arguments?.getBoolean("key_to_comment") ?: false
        val newsCommentFragment = NewsCommentFragment.newInstance(contId, toComment, true)
        // replace removes any fragment already in flContainer, so recreating the view does not
        // stack a second comment fragment.
        childFragmentManager.beginTransaction()
            .replace(binding.flContainer.id, newsCommentFragment)
            .commit()
    }

    private fun computeSheetHeight(): Int {
        // Takes the display height in pixels and truncates it to an int, for example 2340 × 0.75 =
        // 1755.
        return (resources.displayMetrics.heightPixels * 0.75).toInt()
    }
}
