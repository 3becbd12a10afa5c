/*
 * Renders an advertising card from a CardBody. bindCard hides every optional section, shows or
 * hides the ad label, then lays out the image section: it sizes the section by the image's aspect
 * ratio and loads the picture through ImageLoader. Clicks on the image or on the clImage container
 * open the card through PageJumper. The view inflates its own layout during construction, so
 * binding exists before any bind call, and it registers itself with its embedded ad video for play
 * callbacks and the close event. After the view leaves the window, a delayed check clears its
 * subscription container unless the view has been attached again.
 */
package com.galnonia.newsapp.ui.advertise.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.cache.RxCacheHelper
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.AppContext
import com.galnonia.newsapp.App
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.AdInfo
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.LayoutCardAdBinding
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.lib.image.display.DisplayOptions
import com.galnonia.newsapp.util.FlagChecks
import com.bratetia.player.MediaPlayerManager
import com.bratetia.player.video.PPVideoView
import com.bratetia.player.video.PPVideoViewAd
import app.image.ImageLoader
import io.reactivex.disposables.CompositeDisposable

class AdvertiseCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PPVideoViewAd.OnAdMuteListener<PPVideoView>,
    AdvertiseWebView.LoadCallback {
    /**
     * Assigned in initView, which init runs during construction, so it is set before any other
     * method here can be called.
     */
    lateinit var binding: LayoutCardAdBinding
    /**
     * Holds the body from the latest bindCard; each call replaces it.
     */
    private var cardBody: CardBody? = null
    /**
     * Created once in initView and never reassigned, so the non-null assertion in
     * onDetachedFromWindow holds for any constructed card.
     */
    private var disposables: CompositeDisposable? = null

    init {
        initView()
    }

    private fun afterBind() {}

    /**
     * Every optional section is hidden first, so a card bound again with another body keeps no
     * section shown by an earlier bind. Only the image section is turned back on, by bindImage.
     * The label is decided per body from showAdLabel.
     */
    fun bindCard(body: CardBody) {
        binding.adLayoutVideo.visibility = GONE
        binding.adImage.visibility = GONE
        binding.adWebContainer.visibility = GONE
        binding.adShowcase.visibility = GONE
        binding.adHeelContainer.visibility = GONE
        this.cardBody = body
        val ivAd = binding.ivAd
        ivAd.visibility = if (body.showAdLabel) VISIBLE else GONE
        bindImage(body)
        afterBind()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clear subscriptions if the view has not been attached again after the delay
        RxCacheHelper.postSeconds(3L) {
            if (!ViewCompat.isAttachedToWindow(this@AdvertiseCardView)) {
                // clear() rather than dispose(): the same CompositeDisposable created in initView
                // stays usable if the view is attached again later.
                disposables!!.clear()
            }
        }
    }

    /**
     * The passed view's selected flag serves as the mute state. An unselected button becomes
     * selected and mutes the video; a selected one becomes unselected and unmutes it.
     */
    fun toggleMute(view: View) {
        val selected = view.isSelected()
        view.setSelected(!selected)
        setMute(!selected)
    }

    /**
     * Without a connection the video is not started; a toast from the player library's string
     * resources is shown instead.
     */
    fun playVideoIfOnline() {
        if (App.isNetConnected()) {
            binding.adVideo.start()
        } else {
            ToastUtil.show(com.bratetia.player.R.string.h)
        }
    }

    override fun onPlayPrepare(view: PPVideoView?) {}

    private fun bindHeel(info: AdInfo, index: Int) {
        val indices = ArrayList<String>(8)
        binding.adHeelContainer.visibility = VISIBLE
        if (!TextUtils.isEmpty(info.getCorrectHeight())) {
            val heelParams = binding.adHeelContainer.getLayoutParams() as ConstraintLayout.LayoutParams
            var w = info.getCorrectWidth()
            if (TextUtils.isEmpty(w)) w = "690"
            heelParams.dimensionRatio = AppContext.getContext()
                .getString(R.string.ratio_format, w, info.getCorrectHeight())
            binding.adHeelContainer.setLayoutParams(heelParams)
        }
        binding.adHeel.setDrawables(indices, index)
    }

    private fun bindImage(body: CardBody) {
        binding.adImage.visibility = VISIBLE
        val image = body.image
        // A null image leaves the layout params and picture untouched, but the section is still
        // made visible and still gets its click listeners below.
        if (image != null) {
            val imageParams = binding.adImage.getLayoutParams() as ConstraintLayout.LayoutParams
            // A zero width or height cannot form a ratio, so a fixed height-constrained 600:338 is
            // used. For example, a 1200 by 600 image instead gets a ratio built by ratio_format
            // from the strings "1200" and "600".
            if (image.height == 0 || image.width == 0) {
                imageParams.dimensionRatio = "h,600:338"
            } else {
                imageParams.dimensionRatio = AppContext.getContext().getString(
                    R.string.ratio_format,
                    image.width.toString(),
                    image.height.toString()
                )
            }
            binding.adImage.setLayoutParams(imageParams)
            val url = image.url
            // CENTER_CROP fills the ratio-sized box and crops the picture wherever its shape
            // differs from the box.
            val options = ImageLoader.optionsAd(null).setScaleType(ImageView.ScaleType.CENTER_CROP)
            loadImage(url, binding.adImage, options)
        }
        // Both listeners end in PageJumper.jumpByCard with the body captured here, so the next
        // bindCard replaces them with ones for the new body.
        binding.adImage.setOnClickListener(View.OnClickListener { v ->
            openAdImage(
                body,
                v
            )
        })
        binding.clImage.setOnClickListener(View.OnClickListener { v ->
            openAdCard(
                body,
                v
            )
        })
    }

    private fun openAdImage(body: CardBody, v: View) {
        PageJumper.jumpByCard(body)
    }

    private fun openAdCard(body: CardBody, v: View) {
        PageJumper.jumpByCard(body)
    }

    private fun bindShowcase(info: AdInfo, count: Int, title: Float) {
        binding.adShowcase.visibility = VISIBLE
        if (!TextUtils.isEmpty(info.getCorrectHeight())) {
            val showcaseParams = binding.adShowcase.getLayoutParams() as ConstraintLayout.LayoutParams
            var w = info.getCorrectWidth()
            if (TextUtils.isEmpty(w)) w = "690"
            showcaseParams.dimensionRatio = AppContext.getContext()
                .getString(R.string.ratio_format, w, info.getCorrectHeight())
            binding.adShowcase.setLayoutParams(showcaseParams)
        }
        binding.adShowcase.setScrollAnchor(count, title)
    }

    private fun bindVideo(newsItem: AdInfo) {
        binding.adLayoutVideo.visibility = VISIBLE
        val params = binding.adVideo.getLayoutParams() as ConstraintLayout.LayoutParams
        if (TextUtils.isEmpty(newsItem.getCorrectHeight())) {
            params.dimensionRatio =
                if (FlagChecks.hasAdSize(newsItem)) "h,600:338" else "h,600:250"
        } else {
            var w = newsItem.getCorrectWidth()
            if (TextUtils.isEmpty(w)) w = "690"
            params.dimensionRatio = AppContext.getContext()
                .getString(R.string.ratio_format, w, newsItem.getCorrectHeight())
        }
        binding.adVideo.setLayoutParams(params)
        binding.adVideo.setUpAd(newsItem.getVideoURL(), FlagChecks.isVideoAd(newsItem), false)
        if (MediaPlayerManager.getInstance().canAutoPlay(binding.adVideo) || newsItem.isAutoStartVideo()) {
            binding.adVideo.resumeWhenVisible()
        }
    }

    /**
     * muteAd or unmuteAd is called on the ad video directly; the button's selected state is kept
     * by toggleMute, not here.
     */
    private fun setMute(mute: Boolean) {
        if (mute) {
            binding.adVideo.muteAd()
        } else {
            binding.adVideo.unmuteAd()
        }
    }

    override fun onBeforeStart(view: PPVideoView?) {}

    override fun onPlayNormal(view: PPVideoView?) {}

    override fun onPlayPause(view: PPVideoView?) {}

    override fun onPlayBuffering(view: PPVideoView?) {}

    override fun onPlayCompleted(view: PPVideoView?) {}

    override fun onPlayError(view: PPVideoView?) {}

    override fun onPlayStart(view: PPVideoView?) {}

    override fun onPlayReset(view: PPVideoView?) {}

    /**
     * Inflating against this view with attachToRoot false gives the root layout params suited to
     * this FrameLayout. addView then attaches it, and the binding is bound to that same root.
     */
    private fun initView() {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_card_ad, this, false)
        addView(rootView)
        binding = LayoutCardAdBinding.bind(rootView)
        // Closing the ad video triggers trackClick. Registering this view as a play listener
        // routes the player's state callbacks to the overrides in this class.
        binding.adVideo.setAdClosedListener { trackClick() }
        binding.adVideo.addPlayListener(this)
        disposables = CompositeDisposable()
    }

    fun setSupportAppBar(support: Boolean) {}

    override fun onPageLoaded() {
    }

    override fun onMuteChanged(mute: Boolean) {}
    /**
     * Delegates to the ImageLoader singleton, passing through the URL, target view and display
     * options unchanged.
     */
    private fun loadImage(url: String?, view: ImageView?, options: DisplayOptions?) {
        ImageLoader.getInstance().displayUrlWithOptions(url, view, options)
    }

    override fun onPageLoadFailed() {}
    fun trackClick() {
        ClickThrottle.isFastClick(R.id.ad_video_click)
    }
}
