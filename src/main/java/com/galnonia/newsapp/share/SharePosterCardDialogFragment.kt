/*
 * Shows a full-height bottom-sheet share dialog with a ViewPager2 carousel of posters above a
 * horizontal row of local share icons. The builder from newInstance is kept in a field.
 * setShareListener later swaps in a new builder, fills the carousel from its platforms and hides
 * the progress bar; because it touches sharePosterAdapter and binding, onViewCreated must have run
 * first. Selecting a page copies that platform entry into the save, WeChat, QQ and Weibo bodies,
 * so the ShareController reads payloads for the poster on screen. An optional ShareDialogListener
 * can take over cancel and icon handling, and it is told when the fragment is destroyed.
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
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import cn.bratetia.android.logger.Logger
import com.galnonia.newsapp.databinding.DialogFragmentSharePosterCardBinding
import com.galnonia.newsapp.share.adapter.ShareIconAdapter
import com.galnonia.newsapp.share.adapter.SharePosterAdapter
import com.galnonia.newsapp.share.listener.ShareDialogListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.concurrent.CopyOnWriteArrayList
import shareinfo.LikeBody
import shareinfo.MediaInfo
import shareinfo.QqShareInfo
import shareinfo.WeiboShareInfo
import shareinfo.WechatShareInfo
import display.DisplayUtils

class SharePosterCardDialogFragment : BottomSheetDialogFragment(), ShareActions {
    private lateinit var binding: DialogFragmentSharePosterCardBinding
    private var shareBuilder: ShareBuilder? = null
    /**
     * Optional. When it is set, cancel taps and the controller's completion lambda go to it
     * instead of dismissing, and onDestroy reports to it.
     */
    private var shareListener: ShareDialogListener? = null
    private var shareController: ShareController? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Created in onViewCreated. Calling setShareListener before then throws, because this lateinit
     * is still unassigned.
     */
    private lateinit var sharePosterAdapter: SharePosterAdapter
    fun getListener() = shareListener

    companion object {

        fun newInstance(shareBuilder: ShareBuilder): SharePosterCardDialogFragment {
            return SharePosterCardDialogFragment()
                .apply {
                    this.shareBuilder = shareBuilder
                }
        }

    }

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

        binding = DialogFragmentSharePosterCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setShareListener(shareBuilder: ShareBuilder) {
        this.shareBuilder = shareBuilder
        // When the builder or its platform list is absent, the carousel is cleared with an empty
        // list instead of keeping old pages.
        sharePosterAdapter.replaceData(this.shareBuilder?.getPlatforms() ?: CopyOnWriteArrayList())
        // The progress bar stays visible until this call delivers poster data.
        binding.progressBar.visibility = View.GONE
    }

    fun setListener(event: ShareDialogListener?) {
        this.shareListener = event
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called from onDestroy, so the listener is notified however the fragment closes: through
        // the cancel path, a hidden sheet or system teardown.
        shareListener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            val sheet: View =
                findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // Fills the whole parent height so the poster pager and the icon row can use the full
            // screen.
            sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        val rootView = view!!
        // Posted so the root view has a parent sheet container with CoordinatorLayout params
        // before the behavior is looked up.
        rootView.post {
            initBottomSheet(rootView, this)
        }
    }

    private fun initBottomSheet(view: View, fragment: SharePosterCardDialogFragment) {
        val parent = view.parent
        val parentView = parent as View
        val parentParams = parentView.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = parentParams.behavior
        val bottomSheetBehavior = behavior as BottomSheetBehavior<View>?
        fragment.bottomSheetBehavior = bottomSheetBehavior
        bottomSheetBehavior?.apply {
            setBottomSheetCallback(fragment.bottomSheetCallback)
            isDraggable = false
            // The peek height equals the screen height, so the collapsed state that drags snap
            // back to shows the full-height sheet.
            peekHeight = DisplayUtils.getScreenHeight(fragment.requireContext())
        }
        parentView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without its builder, so there is nothing to share.
        if (savedInstanceState != null) dismiss()

        binding.apply {

            mShareBtnCancel.setOnClickListener {
                // With no listener, the safe call yields null and the dialog dismisses itself.
                // Otherwise the listener receives this fragment and the cancel button as the
                // clicked view.
                shareListener?.onItemClick(this@SharePosterCardDialogFragment, mShareBtnCancel)
                    ?: dismiss()
            }

            // Taps on the outer container act like cancel by replaying the cancel button's click
            // handler.
            mLayoutContainer.setOnClickListener {
                mShareBtnCancel.callOnClick()
            }

            // One horizontal row of local share icons, spaced 30dp apart by the decoration below.
            rvShareIcon.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val list = ShareIconFactory.getLocalShareIcons()
            val adapter = ShareIconAdapter(list)
            rvShareIcon.adapter = adapter
            rvShareIcon.addItemDecoration(
                ShareLinearDecoration(
                    offset = DisplayUtils.dp2px(
                        30f,
                        requireContext()
                    )
                )
            )
            shareController = ShareController(adapter, this@SharePosterCardDialogFragment) {
                // Same rule as the cancel button, but the listener receives the icon list as the
                // clicked view.
                shareListener?.onItemClick(this@SharePosterCardDialogFragment, rvShareIcon) ?: dismiss()
            }

            // Each side of the inner list is padded by margin plus offset, 40dp in all. At a
            // density of 3 that is 120px per side, so neighbouring posters show in the padding.
            // The transformer adds a further 20dp gap between pages.
            val pageMarginPx = DisplayUtils.dp2px(
                20f,
                requireContext()
            )
            val offsetPx = DisplayUtils.dp2px(
                20f,
                requireContext()
            )
            sharePosterAdapter = SharePosterAdapter()
            // Keeps two pages on each side of the current one bound, so the partly visible
            // neighbours are already laid out.
            viewPager2.offscreenPageLimit = 2
            viewPager2.setPageTransformer(MarginPageTransformer(pageMarginPx))
            // ViewPager2's first child is its internal RecyclerView. Padding it and turning off
            // clipping lets adjacent pages draw in the padded area.
            val  recyclerView = viewPager2.getChildAt(0) as RecyclerView
            recyclerView.setPadding(pageMarginPx + offsetPx, 0, pageMarginPx + offsetPx, 0)
            recyclerView.clipChildren = false
            recyclerView.clipToPadding = false

            viewPager2.adapter = sharePosterAdapter
            viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val platformsList = shareBuilder?.getPlatforms()
                    val size = platformsList?.size ?: 0
                    // Skips positions the builder's list cannot supply, for example when no
                    // builder is set (size 0) or the list holds fewer platforms than the adapter
                    // has pages.
                    if (size > position) {
                        // The save, WeChat, QQ and Weibo bodies all receive the same entry; the
                        // LikeBody from getShareContent is not updated here.
                        getShareContext()?.setImage(platformsList?.get(position))
                        getPosterConfig()?.setImage(platformsList?.get(position))
                        getImageData()?.setImage(platformsList?.get(position))
                        getShareData()?.setImage(platformsList?.get(position))
                    }
                }
            })
        }
    }

    /**
     * Each getter reads the current builder on every call and returns null when none is set, so
     * after setShareListener they reflect the new builder.
     */
    override fun getShareListener(): ShareBuilder? {
        return shareBuilder
    }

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
