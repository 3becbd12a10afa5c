/*
 * Shows a full-height bottom sheet with a preview image of the content being shared and a
 * horizontal row of share icons. It reads its payloads from the ShareBuilder handed over by
 * newInstance, hands them out through the ShareActions methods, and passes the icon adapter,
 * itself and a completion callback to ShareController. The sheet cannot be dragged, and a tap on
 * any part of the layout acts as the cancel button, which either hands the click to the
 * ShareDialogListener or dismisses the dialog.
 */
package com.galnonia.newsapp.share

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import cn.bratetia.android.logger.Logger
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galnonia.newsapp.databinding.DialogFragmentSharePreviewCardBinding
import com.galnonia.newsapp.lib.image.display.DisplayOptions
import com.galnonia.newsapp.share.adapter.ShareIconAdapter
import com.galnonia.newsapp.share.listener.ShareDialogListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import display.DisplayUtils
import callback.ShareConsumer
import shareinfo.LikeBody
import shareinfo.MediaInfo
import shareinfo.QqShareInfo
import shareinfo.WeiboShareInfo
import shareinfo.WechatShareInfo

class SharePreviewCardDialogFragment : BottomSheetDialogFragment(), ShareActions {

    private var listener: ShareDialogListener? = null
    private var shareBuilder: ShareBuilder? = null
    private lateinit var binding: DialogFragmentSharePreviewCardBinding
    private lateinit var iconController: ShareController
    private var behavior: BottomSheetBehavior<View>? = null
    /**
     * Each ShareActions accessor returns one builder body under the interface's name: the save
     * body, the Weibo body, the QQ body, the like body and the WeChat body, in that order; all are
     * null while no builder is set.
     */
    override fun getShareContext(): MediaInfo? = shareBuilder?.getSaveBody()
    override fun getShareData(): WeiboShareInfo? = shareBuilder?.getSinaBody()
    override fun getImageData(): QqShareInfo? = shareBuilder?.getQqBody()
    override fun getShareContent(): LikeBody? = shareBuilder?.getLikeBody()
    override fun getPosterConfig(): WechatShareInfo? = shareBuilder?.getWechatBody()
    /**
     * Replaces the builder and reloads the preview from its image URL; it touches binding, so it
     * may only run after onCreateView, or the lateinit access throws. A null URL is passed as an
     * empty string.
     */
    override fun setShareListener(builder: ShareBuilder) {
        this.shareBuilder = builder
        // Memory cache is skipped and disk caching is off, so each call fetches the image again
        // instead of showing a cached copy for the same URL.
        ImageLoader.getInstance().displayUrlWithOptions(shareBuilder?.getImageUrl() ?: "", binding.mImgPreview, DisplayOptions().apply {
            skipMemoryCache(true)
            diskCacheStrategy(DiskCacheStrategy.NONE)
        })
        binding.ivLoading.visibility = View.GONE
    }
    override fun getShareListener(): ShareBuilder? = shareBuilder


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentSharePreviewCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells the listener about the dismissal whenever the fragment is destroyed, whether it
        // was closed by cancel, by the hidden state or by the host.
        listener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.also {
            val bottomSheet =
                    it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        val rootView = view!!
        // Deferred with post so the sheet's parent already carries its CoordinatorLayout params
        // and behavior when setupBottomSheet reads them; view!! throws if onStart runs without a
        // created view.
        rootView.post { setupBottomSheet(rootView) }
    }

    private fun setupBottomSheet(view: View) {
        val parent = view.parent
        val parentLayoutParams = (parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val coordinatorLayoutBehavior = parentLayoutParams
                .behavior as BottomSheetBehavior<View>?
        behavior = coordinatorLayoutBehavior
        if (coordinatorLayoutBehavior != null) {
            coordinatorLayoutBehavior.setBottomSheetCallback(bottomSheetCallback)
            coordinatorLayoutBehavior.isDraggable = false
            // With dragging off and the peek height equal to the screen height, the collapsed
            // state already shows the whole sheet; on a 2400 px screen the sheet peeks 2400 px.
            coordinatorLayoutBehavior.peekHeight = DisplayUtils.getScreenHeight(requireContext())
        }
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(view: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> {}
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            // A drag that starts anyway is snapped straight back to collapsed, a
                            // second guard besides isDraggable = false.
                            behavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                        BottomSheetBehavior.STATE_SETTLING -> {}
                    }
                    // Runs after the when for every state, not only dragging, despite its text.
                    Logger.debug("BottomSheetBehavior.STATE_DRAGGING：1")
                }

                override fun onSlide(view: View, v: Float) {
                    Logger.debug("slideOffset：$v")
                }
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without its builder, so there is nothing to share.
        if (savedInstanceState != null) dismiss()
        // With a listener set, the listener decides what cancel does and the dialog stays open
        // unless it closes it; without one, cancel simply dismisses.
        binding.mShareBtnCancel.setOnClickListener {
            listener?.let { it.onItemClick(this, binding.mShareBtnCancel) } ?: dismiss()
        }
        // Every surrounding view and the preview image forward to the cancel button, so a tap
        // anywhere outside the icon row follows the same path.
        binding.mLayoutContainer.setOnClickListener { binding.mShareBtnCancel.callOnClick() }
        binding.mViewBottom.setOnClickListener { binding.mShareBtnCancel.callOnClick() }
        binding.mViewTop.setOnClickListener { binding.mShareBtnCancel.callOnClick() }
        binding.mViewStart.setOnClickListener { binding.mShareBtnCancel.callOnClick() }
        binding.mViewEnd.setOnClickListener { binding.mShareBtnCancel.callOnClick() }
        binding.llContainer.setOnClickListener { binding.mShareBtnCancel.callOnClick() }
        binding.mImgPreview.setOnClickListener {
            binding.mShareBtnCancel.callOnClick()
        }
        // The image is loaded here only when the builder was set before the view existed; with an
        // empty or missing URL the loading indicator stays visible until setShareListener loads
        // one.
        if (!shareBuilder?.getImageUrl().isNullOrEmpty()) {
            ImageLoader.getInstance().displayUrlWithOptions(shareBuilder?.getImageUrl() ?: "", binding.mImgPreview, DisplayOptions().apply {
                skipMemoryCache(true)
                diskCacheStrategy(DiskCacheStrategy.NONE)
            })
            binding.ivLoading.visibility = View.GONE
        }

        binding.rvShareIcon.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val shareIcons = ShareIconFactory.getLocalShareIcons()
        val adapter = ShareIconAdapter(shareIcons)
        binding.rvShareIcon.adapter = adapter
        // 30 dp of spacing converted to pixels for the current density, for example 90 px at a
        // density of 3.
        binding.rvShareIcon.addItemDecoration(ShareLinearDecoration(  DisplayUtils.dp2px(30F,requireContext())))
        iconController = ShareController(adapter, this, object : ShareConsumer {
            override fun onComplete() {
                // When ShareController reports completion, the listener gets the icon row as the
                // clicked view; with no listener the dialog closes itself.
                getDialogListener()?.onItemClick(this@SharePreviewCardDialogFragment, binding.rvShareIcon)
                    ?: dismiss()
            }
        })

    }


    fun getDialogListener(): ShareDialogListener? = listener

    fun setDialogListener(listener: ShareDialogListener?) {
        this.listener = listener
    }

    companion object Factory {

        /**
         * The builder lives only in a field, not in the arguments Bundle, so a fragment the system
         * recreates starts without one and dismisses itself in onViewCreated.
         */
        fun newInstance(shareBuilder: ShareBuilder): SharePreviewCardDialogFragment {
            val fragment = SharePreviewCardDialogFragment()
            fragment.shareBuilder = shareBuilder
            return fragment
        }

    }

}
