/*
 * Shows a startup advertisement from a BootAdBody, either as a full image or as a looping video
 * chosen by mediaType. It attaches an open action chosen by openType: an upward swipe on llSlideUp
 * or a button in flClickDetails. The image URL is picked by screen shape after the image view has
 * been posted to, and the video plays from a locally cached file when one exists. Player callbacks
 * keep the mute button and the video cover in step with playback, fading the cover out once play
 * starts. Opening the ad and closing the player each post a PingEvent on the default EventBus, but
 * only once bind has stored a bootAd.
 */
package com.galnonia.newsapp.ui.advertise.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import app.cache.AdDialogHelper
import cn.bratetia.android.util.IoUtils
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.BootAdBody
import com.galnonia.newsapp.body.VideoBody
import com.galnonia.newsapp.databinding.LayoutWelcomeAdvertiseBinding
import com.galnonia.newsapp.event.PingEvent
import com.bratetia.player.video.PPVideoView
import com.bratetia.player.video.PPVideoViewAd
import display.DisplayUtils
import app.image.ImageLoader
import org.greenrobot.eventbus.EventBus

class WelcomeAdvertiseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PPVideoViewAd.OnAdMuteListener<PPVideoView>,
    PPVideoViewAd.OnAdClosedListener {
    //类型
    private var adType: String? = null

    //控件
    lateinit var binding: LayoutWelcomeAdvertiseBinding
    /**
     * Stays null until bind is called; onAdClosed and postAdEvent post nothing while it is null.
     */
    private var bootAd: BootAdBody? = null
    /**
     * Y position of the last ACTION_DOWN on llSlideUp. onSlideTouch writes it and compares it with
     * the ACTION_UP position to measure the swipe.
     */
    var mDownY = 0f

    init {
        initView()
    }

    /**
     * The passed view's selected flag is the mute state. Unselected becomes selected and mutes;
     * selected becomes unselected and unmutes.
     */
    fun toggleMute(mute: View) {
        val selected = mute.isSelected()
        mute.setSelected(!selected)
        setMute(!selected)
    }

    override fun onAdClosed() {
        //广告关闭
        if (null != bootAd) {
            EventBus.getDefault().post(PingEvent())
        }
    }

    /**
     * The cover is shown while preparing only for the welcome ad type; otherwise it is hidden, so
     * onPlayStart then skips the fade.
     */
    override fun onPlayPrepare(view: PPVideoView?) {
        binding.laVideoCover.setVisibility(if (isWelcomeType) VISIBLE else GONE)
    }

    override fun onPlayStart(view: PPVideoView?) {
        binding.videoPlay.setVisibility(GONE)
        if (binding.laVideoCover.getVisibility() == VISIBLE) {
            // Posting defers the fade to a later pass of the message loop instead of starting it
            // inside the player callback.
            post { fadeOutCover(this@WelcomeAdvertiseView) }
        }
    }

    override fun onPlayPause(view: PPVideoView?) {
    }

    private fun afterBind() {}

    /**
     * mediaType 1 selects the image layout and 2 the video. Any other value leaves layout
     * visibility as it was and attaches no open action. The ad label is set before the branch, so
     * it applies to every mediaType.
     */
    fun bind(bootAd: BootAdBody, adType: String?, showOpenDetailsAnimation: Boolean) {
        this.adType = adType
        this.bootAd = bootAd
        val ivAd = binding.ivAd
        ivAd.setVisibility(if (bootAd.showAdLabel) VISIBLE else GONE)
        when (bootAd.mediaType) {
            1 -> {
                showImageLayout()
                setupClickAction(bootAd, showOpenDetailsAnimation)
            }

            2 -> {
                showVideo(bootAd.video)
                setupClickAction(bootAd, showOpenDetailsAnimation)
            }
        }
    }

    /**
     * 播放器静音状态改变回调
     *
     * @param mute 是否静音
     */
    override fun onMuteChanged(mute: Boolean) {
        // Keeps the mute button's selected state matching the player's mute state whenever the
        // player reports a change.
        binding.laMute.setSelected(mute)
    }

    private fun setMute(mute: Boolean) {
        if (mute) {
            binding.laVideo.muteAd()
        } else {
            binding.laVideo.unmuteAd()
        }
    }

    override fun onBeforeStart(view: PPVideoView?) {}
    override fun onPlayNormal(view: PPVideoView?) {}
    override fun onPlayBuffering(view: PPVideoView?) {}
    override fun onPlayCompleted(view: PPVideoView?) {}
    override fun onPlayReset(view: PPVideoView?) {}
    override fun onPlayError(view: PPVideoView?) {}
    /**
     * The ratio is height over width. A 1080 by 1920 screen gives about 1.78, below 2, so image is
     * used; a 1080 by 2340 screen gives about 2.17, so image2 is used. A missing or empty chosen
     * URL falls back to image's URL.
     */
    private fun loadAdImage() {
        val screenWidth = DisplayUtils.getScreenWidth(context)
        val screenHeight = DisplayUtils.getScreenHeight(context)
        val ratio = screenHeight.toFloat() / screenWidth
        var imageUrl = if (ratio < 2) bootAd?.image?.url else bootAd?.image2?.url
        if (imageUrl.isNullOrEmpty()) {
            imageUrl = bootAd?.image?.url
        }
        ImageLoader.getInstance().displayUrlWithOptions(
            imageUrl,
            binding.laImage,
            ImageLoader.optionsNoAnimation()
        )
    }

    /**
     * Without fillAfter, the cover returns to full alpha once the animation ends, so the end
     * listener sets it GONE to keep it hidden. Attaching the listener after startAnimation still
     * catches the start and end, because the animation only begins when the view next draws.
     */
    private fun fadeOutCover(adView: WelcomeAdvertiseView) {
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.setDuration(200)
        adView.binding.laVideoCover.startAnimation(alphaAnimation)
        //增加动画监听
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                adView.binding.laVideoCover.visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    private fun showImageLayout() {
        binding.laLayoutImage.setVisibility(VISIBLE)
        binding.laLayoutVideo.setVisibility(GONE)
        binding.laLayoutHtml.setVisibility(GONE)
        // Image loading waits on the view's message queue, running after bind returns.
        binding.laImage.post { onImageLaidOut(this@WelcomeAdvertiseView) }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupClickAction(bootAd: BootAdBody, showOpenDetailsAnimation: Boolean) {
        when (bootAd.openType) {
            1 -> {
                binding.llSlideUp.setVisibility(VISIBLE)
                binding.llSlideUp.setOnTouchListener { view: View, motionEvent: MotionEvent ->
                    onSlideTouch(
                        this@WelcomeAdvertiseView,
                        view,
                        motionEvent
                    )
                }
            }

            2 -> {
                binding.tvClickDetails.setText(bootAd.buttonText)
                binding.flClickDetails.setVisibility(VISIBLE)
                binding.flClickDetails.setOnClickListener { v: View ->
                    onClickDetails(
                        this@WelcomeAdvertiseView,
                        v
                    )
                }
            }
        }
    }

    private fun showVideo(bootAdVideo: VideoBody?) {
        // A null video returns before any layout changes, leaving visibility as it was; bind still
        // attaches the click action afterwards.
        if (null == bootAdVideo) return
        binding.laLayoutImage.setVisibility(GONE)
        binding.laLayoutVideo.setVisibility(VISIBLE)
        binding.laLayoutHtml.setVisibility(GONE)
        val cachedFile = AdDialogHelper.getCachedFile(bootAdVideo.url)
        // A cached file that exists is played from its absolute path. Otherwise the remote URL is
        // used, with a null URL becoming an empty string.
        val url: String = if (IoUtils.exists(cachedFile)) cachedFile.absolutePath else bootAdVideo.url.orEmpty()
        binding.laVideo.setUpAd(url, true, false)
        binding.laVideo.start(true, false)
        // Restart on completion makes the boot video loop for as long as the view shows it.
        binding.laVideo.setRestartOnComplete(true)
        binding.laMute.setOnClickListener { v: View -> onMuteClick(this@WelcomeAdvertiseView, v) }
    }

    private fun postAdTypeEvent() {
        if (null == bootAd) return
        val isWelcome = TextUtils.equals(adType, "advertising_welcome_type")
        EventBus.getDefault().post(PingEvent())
    }

    /**
     * True only when adType equals this exact string; a null adType gives false.
     */
    private val isWelcomeType: Boolean
        /**
         * @return 如果是欢迎页的广告
         */
        private get() = TextUtils.equals(adType, "advertising_welcome_type")

    private fun initView() {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.layout_welcome_advertise, this, false)
        addView(rootView)
        binding = LayoutWelcomeAdvertiseBinding.bind(rootView)
        binding.laVideo.addPlayListener(this)
    }

    private fun onImageLaidOut(adView: WelcomeAdvertiseView) {
        adView.loadAdImage()
    }

    private fun postAdEvent() {
        if (null == bootAd) return
        EventBus.getDefault().post(PingEvent())
    }

    /**
     * These helpers live in the companion and so have no instance; the view is passed in as adView.
     */
    companion object {
        /**
         * ACTION_DOWN records the Y position. On ACTION_UP the ad opens when the finger has moved
         * more than 20 pixels upward: a down at 300 and an up at 250 gives 50, which is more than
         * 20. Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
         * coming to this listener, so ACTION_UP arrives.
         */
        private fun onSlideTouch(
            adView: WelcomeAdvertiseView,
            v: View,
            motionEvent: MotionEvent
        ): Boolean {
            when (motionEvent.getAction()) {
                MotionEvent.ACTION_DOWN -> adView.mDownY = motionEvent.getY()
                MotionEvent.ACTION_UP -> if (adView.mDownY - motionEvent.getY() > 20) {
                    adView.postAdEvent()
                }
            }
            return true
        }

        private fun onClickDetails(adView: WelcomeAdvertiseView, view: View) {
            adView.postAdEvent()
        }

        /**
         * Toggles from the player's own mute state rather than the button's selected flag, then
         * copies the new state back onto the button.
         */
        private fun onMuteClick(adView: WelcomeAdvertiseView, view: View) {
            adView.binding.laVideo.setMute(!adView.binding.laVideo.isMute())
            adView.binding.laMute.setSelected(adView.binding.laVideo.isMute())
        }
    }
}
