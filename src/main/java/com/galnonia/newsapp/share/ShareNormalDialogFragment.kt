/*
 * Shows a bottom-sheet share dialog with a four-column grid of share icons, and hands each
 * platform's payload to a ShareController through the ShareActions getters. newInstance stores the
 * ShareBuilder in a field. onViewCreated builds the grid, the controller and the cancel button.
 * onStart waits for layout, then finds the sheet's BottomSheetBehavior and locks it in place.
 * Every getter reads the same shareBuilder field, so each returns null until a builder is set
 * through newInstance or setShareListener.
 */
package com.galnonia.newsapp.share

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import cn.bratetia.android.logger.Logger
import com.galnonia.newsapp.databinding.DialogFragmentShareNoramlBinding
import com.galnonia.newsapp.share.adapter.ShareIconAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import shareinfo.LikeBody
import shareinfo.MediaInfo
import shareinfo.QqShareInfo
import shareinfo.WeiboShareInfo
import shareinfo.WechatShareInfo
import display.DisplayUtils

class ShareNormalDialogFragment : BottomSheetDialogFragment(), ShareActions {
    private lateinit var binding: DialogFragmentShareNoramlBinding
    /**
     * Source of every payload the ShareActions getters return; null until newInstance or
     * setShareListener assigns it.
     */
    private var shareBuilder: ShareBuilder? = null
    private var shareController: ShareController? = null
    /**
     * Assigned in initBottomSheet before the callback is registered, so the callback finds it set
     * whenever it runs.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    companion object {

        /**
         * The builder is kept in a field, not in arguments, so a fragment recreated by the system
         * has none and dismisses itself in onViewCreated.
         */
        fun newInstance(shareBuilder: ShareBuilder): ShareNormalDialogFragment {
            return ShareNormalDialogFragment()
                .apply {
                    this.shareBuilder = shareBuilder
                }
        }

    }

    /**
     * Registered on the behavior in initBottomSheet. It logs each slide offset and state change,
     * and dismisses the fragment once the sheet reaches the hidden state.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            Logger.i("slideOffset：$slideOffset")
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    // Dragging is not allowed: snap back to the collapsed state
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                }

                BottomSheetBehavior.STATE_HIDDEN -> {
                    dismiss()
                }

                else -> {}
            }
            Logger.i("BottomSheetBehavior.STATE_DRAGGING：${BottomSheetBehavior.STATE_DRAGGING}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DialogFragmentShareNoramlBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        dialog?.run {
            // design_bottom_sheet is the Material container that holds this fragment's root view.
            // Wrapping its height lets the sheet size itself to the icon grid and the cancel
            // button.
            val sheet: View =
                findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            sheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val rootView = view!!
        // Posted so the root view is attached to the sheet container, and the container's
        // CoordinatorLayout params exist when initBottomSheet reads them.
        rootView.post {
            initBottomSheet(rootView, this)
        }
    }

    /**
     * Walks from the fragment's root view to its parent, the sheet container, whose
     * CoordinatorLayout params carry the BottomSheetBehavior; the casts throw if that parent is
     * not inside a CoordinatorLayout.
     */
    private fun initBottomSheet(view: View, fragment: ShareNormalDialogFragment) {
        val parent = view.parent
        val parentView = parent as View
        val parentParams = parentView.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = parentParams.behavior
        val bottomSheetBehavior = behavior as BottomSheetBehavior<View>?
        fragment.bottomSheetBehavior = bottomSheetBehavior
        bottomSheetBehavior?.apply {
            setBottomSheetCallback(fragment.bottomSheetCallback)
            isDraggable = false
            // A peek height equal to the screen height means the collapsed state shows a whole
            // sheet that is shorter than the screen, so the snap-back to collapsed cuts nothing
            // off.
            peekHeight = DisplayUtils.getScreenHeight(fragment.requireContext())
        }
        // Clears the container's background so only the inflated layout's own background is drawn.
        parentView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without its builder, so there is nothing to share.
        if (savedInstanceState != null) dismiss()

        binding.apply {
            // Four icons per row; for example, eight icons from the factory fill two rows.
            rvShareIcon.layoutManager = GridLayoutManager(context, 4)
            val list = ShareIconFactory.getShareIcons()

            val adapter = ShareIconAdapter(list, true)
            rvShareIcon.adapter = adapter
            // The horizontal spacing is 16dp converted to pixels for the current screen density.
            rvShareIcon.addItemDecoration(
                ShareLinearDecoration(
                    DisplayUtils.dp2px(
                        16f,
                        requireContext()
                    ),
                    0
                )
            )
            // The controller works with the icon adapter and reads payloads from this fragment as
            // ShareActions; the trailing lambda it receives dismisses the dialog.
            shareController = ShareController(adapter, this@ShareNormalDialogFragment) {
                dismiss()
            }

            mShareBtnCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Replaces the builder after creation. The getters see the new builder at once because none of
     * them caches a payload.
     */
    override fun setShareListener(shareBuilder: ShareBuilder) {
        this.shareBuilder = shareBuilder
    }

    override fun getShareListener(): ShareBuilder? {
        return shareBuilder
    }

    /**
     * Each getter maps a ShareActions name onto one builder body and returns null when no builder
     * is set.
     */
    override fun getImageData(): QqShareInfo? {
        return shareBuilder?.getQqBody()
    }

    override fun getPosterConfig(): WechatShareInfo? {
        return shareBuilder?.getWechatBody()
    }

    override fun getShareContent(): LikeBody? {
        return shareBuilder?.getLikeBody()
    }

    override fun getShareContext(): MediaInfo? {
        return shareBuilder?.getSaveBody()
    }

    override fun getShareData(): WeiboShareInfo? {
        return shareBuilder?.getSinaBody()
    }

}
