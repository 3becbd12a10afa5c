/*
 * Bottom sheet showing a horizontal row of share-platform icons above a horizontal, snapping list
 * of cards. It is driven by a ShareBuilder handed in through newInstance or setShareListener. The
 * card adapter is created lazily from the builder's type count and later refilled with its
 * platforms. When a card submits an image URL, a new ShareBuilder is assembled from the current
 * builder's bodies carrying that URL and shown as another fragment before this one closes. Icon
 * taps go to a ShareController, which receives this fragment as its ShareActions and dismisses it
 * on completion.
 */
package com.galnonia.newsapp.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import callback.ShareConsumer
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.widget.recyclerview.decoration.LinearDecoration
import cn.bratetia.android.widget.recyclerview.snap.CardStartScaleHelper
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.DialogFragmentShareMoreCardBinding
import com.galnonia.newsapp.share.adapter.ShareAdapter
import com.galnonia.newsapp.share.adapter.ShareIconAdapter
import com.galnonia.newsapp.share.body.ShareIconBody
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import display.DisplayUtils
import shareinfo.LikeBody
import shareinfo.MediaInfo
import shareinfo.QqShareInfo
import shareinfo.WechatShareInfo
import shareinfo.WeiboShareInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * a share dialog present Fragment
 */

class ShareMoreCardDialogFragment : BottomSheetDialogFragment(), ShareActions {

    /**
     * Assigned in onViewCreated, so it is unset before the view exists.
     */
    private lateinit var presenter: ShareController

    private var snapHelper: CardStartScaleHelper? = null

    private lateinit var binding: DialogFragmentShareMoreCardBinding

    /**
     * Stores the builder, then replaces the card adapter's data with the builder's platforms, or
     * an empty list when there are none; this also creates the adapter if it does not exist yet.
     */
    override fun setShareListener(builder: ShareBuilder) {
        shareBuilder = builder
        getShareAdapter().replaceData(shareBuilder?.getPlatforms() ?: CopyOnWriteArrayList())
    }

    /**
     * Built on the first getShareAdapter call and seeded with one empty string per unit of
     * getType(), so 3 gives three blank entries and a null builder gives none; the count comes
     * from whichever builder is set at that moment.
     */
    private val adapterLazy: Lazy<ShareAdapter> = lazy {
        val size = shareBuilder?.getType() ?: 0
        val list: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()
        for (i in 0 until size) {
            list.add("")
        }
        ShareAdapter(list, object : ShareBodyListener {
            override fun onSubmit(body: String) {
                // A blank URL only shows a toast and keeps this dialog open.
                if (body.isBlank()) {
                    ToastUtil.show(R.string.E7)
                    return
                }
                // apply mutates the current builder's body objects when they exist, so they keep
                // the new image URL; a fresh default body is used when the builder lacks one.
                ShareBuilder()
                    .withImageUrl(body)
                    .withLikeBody(getShareContent() ?: LikeBody())
                    .withSaveBody((getShareContext() ?: MediaInfo()).apply { setImageUrl(body) })
                    .withWechatBody((getPosterConfig() ?: WechatShareInfo()).apply { setImageUrl(body) })
                    .withSinaBody((getShareData() ?: WeiboShareInfo()).apply { setImageUrl(body) })
                    .withQqBody((getImageData() ?: QqShareInfo()).apply { setImageUrl(body) })
                    .createFragment(2)
                    .show(this@ShareMoreCardDialogFragment.parentFragmentManager, "")
                // Closes this sheet after the new fragment has been shown on the parent manager.
                dismiss()
            }
        })
    }

    private var behavior: BottomSheetBehavior<View>? = null
    /**
     * Dragging is turned back into the collapsed state, and hiding the sheet dismisses the dialog.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            Logger.log("slideOffset：$slideOffset")
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    behavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    dismiss()
                }
            }
            Logger.log("BottomSheetBehavior.STATE_DRAGGING：1")
        }
    }

    private fun getShareAdapter() = adapterLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentShareMoreCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without its builder, so there is nothing to share.
        if (savedInstanceState != null) dismiss()

        binding.mShareBtnCancel.setOnClickListener {
            dismiss()
        }

        // The icon row uses ShareLinearDecoration in its default vertical mode with 30dp, giving
        // each icon left spacing plus right spacing after the last icon.
        binding.rvShareIcon.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val shareType: MutableList<ShareIconBody> = ShareIconFactory.getShareIcons()
        val iconAdapter = ShareIconAdapter(shareType)
        binding.rvShareIcon.adapter = iconAdapter
        binding.rvShareIcon.addItemDecoration(ShareLinearDecoration(DisplayUtils.dp2px(30f, requireContext())))

        // Takes the icon adapter, so it is created only after that adapter exists.
        presenter = ShareController(iconAdapter, this, object : ShareConsumer {
            override fun onComplete() {
                dismiss()
            }
        })

        // Start padding of 15dp and card width of 345dp are converted to pixels before being
        // passed to CardStartScaleHelper.
        val itemPaddingStart = DisplayUtils.dp2px(15f, requireContext())
        val itemWidth = DisplayUtils.dp2px(345f, requireContext())
        snapHelper = CardStartScaleHelper(itemPaddingStart, itemWidth)

        binding.mShareRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.mShareRecyclerView.addItemDecoration(LinearDecoration(DisplayUtils.dp2px(8f, requireContext()).toFloat()))
        binding.mShareRecyclerView.adapter = getShareAdapter()
        snapHelper?.run {
            this.attachToRecyclerView(binding.mShareRecyclerView)
        }
    }

    /**
     * Null until newInstance or setShareListener supplies it, and every getter below returns null
     * while it is null.
     */
    private var shareBuilder: ShareBuilder? = null

    /**
     * Each getter here returns one builder body: this one the WeChat body, then the like, save,
     * Sina and QQ bodies.
     */
    override fun getPosterConfig() = shareBuilder?.getWechatBody()

    override fun getShareContent() = shareBuilder?.getLikeBody()

    override fun getShareContext() = shareBuilder?.getSaveBody()

    override fun getShareData() = shareBuilder?.getSinaBody()

    override fun getShareListener() = shareBuilder

    override fun getImageData() = shareBuilder?.getQqBody()

    /**
     * Passed to ShareAdapter; onSubmit receives the image URL that is shared next.
     */
    interface ShareBodyListener {
        fun onSubmit(body: String)
    }

    companion object {
        /**
         * Sets the builder directly without refreshing the adapter, which reads the builder's type
         * when it is first created in onViewCreated.
         */
        fun newInstance(shareBuilder: ShareBuilder): ShareMoreCardDialogFragment =
            ShareMoreCardDialogFragment().also {
                it.shareBuilder = shareBuilder
            }
    }
}
