/*
 * Runs a floating global audio player and keeps its controls, cover art and system notification in
 * step with the shared media player. The base view's own first child is shrunk to one pixel, and
 * an inflated layout binding supplies the visible controls. The player's state callbacks (prepare,
 * start, buffering, pause, complete, error, reset) set the play button's selection, the loading
 * indicator and the cover rotation, and each is forwarded to the IAudioCallback listener. Touches
 * that move past the touch slop are taken from the child views and reported to the listener as
 * drag deltas. setUp must be given a VoiceInfo before playback, since it decides whether real data
 * exists and whether the covers must reload.
 */
package com.galnonia.newsapp.lib.audio.global.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import app.image.ImageLoader
import app.prefs.AppPrefs
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.widget.shape.drawable.ShapeDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.galnonia.newsapp.App
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.VoiceInfo
import com.galnonia.newsapp.databinding.LayoutAudioGlobalViewBinding
import com.galnonia.newsapp.lib.activity.ActivityTracker
import com.galnonia.newsapp.lib.audio.global.listener.IAudioCallback
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.lib.image.glide.GlideHelper
import com.galnonia.newsapp.widget.gray.GrayLevelMarker
import com.bratetia.player.audio.AudioNotificationManager
import com.bratetia.player.audio.PPAudioView
import com.bratetia.player.audio.PPAudioViewGlobal
import com.bratetia.player.focus.AudioFocusManager
import user.UserManager
import display.DisplayUtils
import network.NetChangeListener
import playback.SpeedProvider
import kotlin.math.abs

/**
 * 全局音讯视图
 */
class AudioGlobalView
/**
 * Generates the one-, two- and three-argument constructors so the view can be built from code or
 * inflated from XML.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PPAudioViewGlobal(context, attrs, defStyleAttr), NetChangeListener, UserManager.UserStateListener, SpeedProvider {

    companion object {
        /**
         * 300 ms is used for the expand and shrink slides; the cover takes 20 seconds for each
         * full turn.
         */
        private const val DURATION_DEFAULT = 300
        private const val DURATION_COVER = 20 * 1000
    }

    // Filled in by initView; every UI access goes through it null-safely.
    private var binding: LayoutAudioGlobalViewBinding? = null
    // Last raw touch position, overwritten on each ACTION_MOVE so onTouchEvent reports step deltas
    // rather than totals.
    var downX = 0f
    var downY = 0f

    // Set once a gesture passes the touch slop, so the later ACTION_UP is intercepted too and the
    // child under the finger gets no click.
    private var intercept = false

    /** 封面是否正在动画中 */
    private var isCoverAnimatorStart = false

    /** 音讯数据是否已准备好 */
    private var isDataPrepared = false
    private var audioListener: IAudioCallback? = null
    private var mCoverAnimator: ObjectAnimator? = null
    // URL last loaded into ivCover; setUp compares against it to skip a reload.
    private var mCoverUrl: String? = null
    private var mExpandAnimator: ObjectAnimator? = null
    // Goes false in onPrepare and true in onPrepareEnd; onError lets the listener handle the error
    // only while it is false.
    private var mIsPrepareEnd = false
    // True while the notification cover still needs loading; updateAudioNotification reloads while
    // it is set, and the loaded bitmap clears it.
    private var mNeedRefreshNotificationCover = false
    // Lets onResourceLoading put the default notification image back only once per new cover.
    private var mNeedRefreshNotificationCoverHolder = false
    private var mShrinkAnimator: ObjectAnimator? = null
    // Negative slide offset worked out in animatorShrink and reused as the start value of
    // animatorExpand.
    private var mShrinkTransX = 0f
    private var mVoiceInfo: VoiceInfo? = null
    var moveX = 0f
    var moveY = 0f
    // Raw position at ACTION_DOWN, kept fixed for the whole gesture for the slop test and the
    // final click-or-drag decision.
    var startDownX = 0f
    var startDownY = 0f

    // Builds the rotation animator once; it is paused and resumed later, never rebuilt.
    init {
        createCoverRotation()
    }

    /**
     * 是否展开
     */
    var isExpand = true

    @GrayLevelMarker
    private var level = -1

    // Pixel distance a finger must move before the gesture counts as a drag.
    private val mTouchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    // Reused in every draw pass to switch between full colour and grayscale.
    private val colorMatrix = ColorMatrix()
    private val paint = Paint()
    // 22dp corner radius in pixels, used by changeDragState.
    private var radius = DisplayUtils.dp2px(22f, context).toFloat()

    /**
     * 创建封面转动值动画
     */
    private fun createCoverRotation() {
        // Loops forever at linear speed, so the cover turns at a constant rate with one turn every
        // 20 seconds.
        mCoverAnimator = ObjectAnimator.ofFloat(binding?.ivCover, "rotation", 0f, 359f).apply {
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = DURATION_COVER.toLong()
        }
    }

    private fun onAudioBufferingChange(isBuffering: Boolean) {
        audioListener?.onAudioBufferingChange(isBuffering)
    }

    private fun onAudioPrepare(prepared: Boolean) {
        audioListener?.onAudioPrepareChange(prepared)
    }

    /**
     * 开启黑白版状态 false 没有开启，true 开启
     */
    private fun openGrayState(): Boolean {
        val welcomeInfo = AppPrefs.welcomeInfo
        // A null welcomeInfo makes the string "null", so gray mode stays off.
        return TextUtils.equals("4", welcomeInfo?.blackAndWhiteMode.toString())
    }

    /**
     * 暂停封面动画
     */
    private fun pauseCoverAnimation() {
        // The started flag keeps repeated pause and resume calls from acting twice.
        if (isCoverAnimatorStart) {
            mCoverAnimator?.apply {
                pause()
                isCoverAnimatorStart = false
            }
        }
    }

    /**
     * 播放封面动画
     */
    private fun resumeCoverAnimation() {
        if (isCoverAnimatorStart) {
            return
        }
        mCoverAnimator?.let {
            // A paused animator continues from its current angle; the first call starts it from 0.
            if (it.isPaused) {
                it.resume()
            } else {
                it.start()
            }
            isCoverAnimatorStart = true
        }
    }

    /**
     * 封面显示
     */
    private fun showCover(coverUrl: String?) {
        // Saved before loading so setUp can tell whether the next item's cover differs.
        mCoverUrl = coverUrl
        binding?.ivCover?.let {
            GlideHelper.withContext(context)
                .load(coverUrl)
                .apply(ImageLoader.optionsBase())
                .skipMemoryCache(true)
                .into(it)
        }
    }

    /**
     * 通知栏播放器按钮封面图显示
     */
    private fun showCoverNotification(coverUrl: String?) {
        // Shows the default image at once, so the notification never keeps the previous item's art
        // while the new bitmap loads.
        AudioNotificationManager.getInstance().setCoverImageRes(this, R.mipmap.audio_cover_default)
        GlideHelper.withContext(context)
            .asBitmap()
            .load(coverUrl)
            .override(DisplayUtils.dp2px(40f, context), DisplayUtils.dp2px(40f, context))
            .into(object : CustomViewTarget<View, Bitmap>(this) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // 加载失败会调用
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    // 当 view 引用释放时，会调用
                }

                override fun onResourceLoading(placeholder: Drawable?) {
                    // 当正在加载的时候调用，加载中效果
                    if (mNeedRefreshNotificationCoverHolder) {
                        AudioNotificationManager.getInstance().setCoverImageRes(this@AudioGlobalView, R.mipmap.audio_cover_default)
                        mNeedRefreshNotificationCoverHolder = false
                    }
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // 图片加载完成
                    AudioNotificationManager.getInstance().setCoverBitmap(this@AudioGlobalView, resource)
                    // Clearing the flag stops later updateAudioNotification calls from reloading,
                    // unless showNotification returns false.
                    mNeedRefreshNotificationCover = false
                }

            })
    }

    /**
     * 动画展开
     */
    fun animatorExpand() {
        // Does nothing if already expanded or if an expand is running.
        if (isExpand) return
        if (mExpandAnimator?.isRunning == true) return
        binding?.apply {
            llContainer.clearAnimation()
            // Slides from the stored negative offset back to 0, so the content comes in from the
            // left.
            mExpandAnimator = ObjectAnimator.ofFloat(llContainer, "translationX", mShrinkTransX, 0f)
            mExpandAnimator?.interpolator = DecelerateInterpolator()
            mExpandAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isExpand = true
                }

                // Width goes back to WRAP_CONTENT first, undoing the 22dp width set when the
                // shrink ended.
                override fun onAnimationStart(animation: Animator) {
                    val layoutParams = llContainer.layoutParams as? LinearLayout.LayoutParams
                    layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams?.let {
                        this@AudioGlobalView.binding?.llContainer?.layoutParams = it
                    }
                }
            })
            mExpandAnimator?.duration = DURATION_DEFAULT.toLong()
            mExpandAnimator?.start()
        }
    }

    /**
     * 动画收缩
     */
    fun animatorShrink() {
        if (!isExpand) return
        if (mShrinkAnimator?.isRunning == true) return
        binding?.apply {
            llContainer.clearAnimation()
            // Moves left by the container width minus the cover width, then back 10dp so a strip
            // stays visible; e.g. width 300, cover 60 and 10dp = 30 give -300 + 60 + 30 = -210.
            mShrinkTransX =
                (-(llContainer.width) + (ivCover?.width ?: 0)) + DisplayUtils.dp2px(10f, context)
                    .toFloat()
            mShrinkAnimator =
                ObjectAnimator.ofFloat(llContainer, "translationX", 0f, mShrinkTransX).apply {
                    interpolator = DecelerateInterpolator()
                    addListener(object : AnimatorListenerAdapter() {
                        // The collapsed look is then kept by narrowing the container to 22dp and
                        // zeroing the translation, instead of leaving it shifted.
                        override fun onAnimationEnd(animation: Animator) {
                            isExpand = false
                            val layoutParams =
                                llContainer.layoutParams as? LinearLayout.LayoutParams
                            layoutParams?.width = DisplayUtils.dp2px(22f, context)
                            layoutParams?.let {
                                llContainer.layoutParams = it
                                llContainer.translationX = 0f
                            }
                        }
                    })
                    duration = DURATION_DEFAULT.toLong()
                    start()
                }

        }
    }

    // Throttled per view id so a double tap advances the speed only once.
    fun audioSpeedClick(view: View) {
        if (ClickThrottle.isFastClick(view.id)) return
        val speed = AppPrefs.audioSpeed
        var newSpeed = 1f
        // Steps through 0.7 → 1 → 1.2 → 1.5 → 0.7; any stored value at or above 1.5 wraps back to
        // 0.7.
        when {
            speed < 1f -> newSpeed = 1f
            speed < 1.2f -> newSpeed = 1.2f
            speed < 1.5f -> newSpeed = 1.5f
            else -> newSpeed = 0.7f
        }
        // Saves the speed, updates the label and applies it to the player, in that order.
        AppPrefs.audioSpeed = newSpeed
        binding?.audioSpeed?.text = resources.getString(R.string.audio_speed_format, newSpeed.toString())
        mMediaPlayerManager.setSpeed(newSpeed)
    }

    fun bindView() {
        binding?.ivCover?.setOnClickListener { coverClick(it) }
        binding?.btStart?.setOnClickListener { startClick(it) }
        binding?.btNext?.setOnClickListener { nextClick(it) }
        binding?.ivClose?.setOnClickListener { closeClick(it) }
        binding?.audioSpeed?.setOnClickListener { audioSpeedClick(it) }
    }

    override fun cancelAudioNotification() {
        System.out.println("cancelAudioNotification updateAudioNotification true")
        // Refreshes the notification with the play icon rather than removing it.
        updateAudioNotification(true)
    }

    /**
     * 改变拖拽状态 true 左
     */
    fun changeDragState(isLeft: Boolean) {
        binding?.apply {
            val builder = llContainer.shapeDrawableBuilder
            ShapeDrawable()
            if (builder != null) {
                // With isLeft the first and third radii are radius, otherwise 0; the second and
                // fourth are always radius.
                builder.setRadius(
                    if (isLeft) radius else 0f,
                    radius,
                    if (isLeft) radius else 0f,
                    radius
                )
                // The background is rebuilt only when the container exposes a shape builder.
                llContainer.background = builder.build()
            }
        }
    }

    fun closeClick(view: View?) {
        if (ClickThrottle.isFastClick(view)) return
        // reset puts the UI and progress back to the idle state before the listener is told to
        // quit.
        reset()
        audioListener?.onAudioQuit()
    }

    fun coverClick(view: View?) {
        // Throttled on the current expand state; the listener hears the state from before any
        // expansion starts.
        if (ClickThrottle.isFastClick(isExpand)) return
        audioListener?.onCoverClick(isExpand)
        if (!isExpand) {
            animatorExpand()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Saturation 0 gives grayscale and 1 leaves colours unchanged; the check runs on every
        // frame.
        if (openGrayState()) {
            colorMatrix.setSaturation(0f)
        } else {
            colorMatrix.setSaturation(1f)
        }
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        // Drawing into a layer whose paint has the colour filter applies the filter to everything
        // drawn until restore.
        canvas.saveLayer(null, paint, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun draw(canvas: Canvas) {
        // Same filtering as dispatchDraw, applied here to the view's own drawing as well.
        if (openGrayState()) {
            colorMatrix.setSaturation(0f)
        } else {
            colorMatrix.setSaturation(1f)
        }
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        canvas.saveLayer(null, paint, Canvas.ALL_SAVE_FLAG)
        super.draw(canvas)
        canvas.restore()
    }

    fun fakeOnNormal() {
        // Puts the UI into the idle state and tells the listener nothing is playing, then shows
        // the notification with the play icon.
        onNormal()
        audioListener?.onAudioStateChange(false)
        System.out.println("fakeOnNormal updateAudioNotification true")
        updateAudioNotification(true)
    }

    fun fakeOnPrepare() {
        val currentPlayerView = mMediaPlayerManager.getCurrentView()
        // Resets whichever view the manager currently drives, then binds this view before entering
        // the prepare state.
        currentPlayerView?.reset()
        mMediaPlayerManager.bindView(this)
        onPrepare()
        // Audio focus is requested after the view is bound and prepared, and the listener is then
        // told buffering has begun.
        AudioFocusManager.getInstance().requestFocus(mContext, mMediaPlayerManager)
        onAudioBufferingChange(true)
    }

    override fun getActivityClass(): Class<*> {
        val activity = ActivityTracker.getCurrentActivity()
        // Notification taps open the currently tracked activity, or the base class's choice when
        // none is tracked.
        return activity?.javaClass ?: super.getActivityClass()
    }

    override fun initView() {
        super.initView()
        // Shrinks the base class's own first child to 1×1 px, leaving it in the hierarchy while
        // the inflated layout supplies the visible UI.
        getChildAt(0).layoutParams = (getChildAt(0).layoutParams.apply {
            height = 1
            width = 1
        })
        // Inflated without attaching, then added by hand after its click listeners are wired.
        binding = LayoutAudioGlobalViewBinding.inflate(LayoutInflater.from(context), this, false)
        bindView()
        addView(binding?.root)
        // Sends the listener 10000, the same value onComplete sends; reset sends 0.
        setProgress(10000)
        binding?.audioSpeed?.text = resources.getString(R.string.audio_speed_format, AppPrefs.audioSpeed.toString())
    }

    fun nextClick(view: View?) {
        nextClick(view, false)
    }

    override fun on4GWarnDismiss() {
        // Restores the idle or paused UI to match the player's current state.
        if (isNormal()) {
            fakeOnNormal()
        } else if (isPause()) {
            onPause()
        }
    }

    fun onActivityResumed(activity: Activity) {
        // Points the notification at the activity that was just resumed.
        AudioNotificationManager.getInstance().setActivityClass(this, activity.javaClass)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listeners are registered on attach and removed on detach, so a detached view gets no
        // network or user callbacks.
        App.addNetChangeListener(this)
        UserManager.registerUserStateListener(this)
    }

    override fun onAudioFocusLoss(canDuck: Boolean) {
        // With real data the player is paused; without it nothing plays, so only the idle UI is
        // restored. canDuck is not used.
        if (isDataPrepared) {
            mMediaPlayerManager.pause(this)
        } else {
            fakeOnNormal()
        }
    }

    override fun onBufferEnd() {
        super.onBufferEnd()
        binding?.loading?.visibility = GONE
        onAudioBufferingChange(false)
    }

    override fun onBuffering() {
        super.onBuffering()
        binding?.loading?.visibility = VISIBLE
        onAudioBufferingChange(true)
    }

    override fun onClick(v: View) {
        val isSelected = v.isSelected
        // A selected button means playing, so a tap pauses; otherwise play continues from prepare
        // or pause, or starts fresh.
        if (isDataPrepared) {
            if (isSelected) {
                mMediaPlayerManager.pause(this)
                audioListener?.onAudioPause()
            } else {
                if (isPrepare() || isPause()) {
                    continuePlay()
                } else {
                    start()
                }
            }
        } else {
            // Without data the listener decides what a tap does, receiving the pre-tap selection.
            audioListener?.onAudioClickNullData(isSelected)
        }
        // The selection flips on every tap; later state callbacks set it again to match the
        // player.
        v.isSelected = !isSelected
    }

    override fun onComplete() {
        super.onComplete()
        Logger.log("onComplete")
        binding?.btStart?.isSelected = false
        binding?.loading?.visibility = GONE
        audioListener?.apply {
            // Completion passes true as the first argument, while a user's next tap passes false.
            onAudioNext(true, false)
            onAudioStateChange(false)
            // Refreshes the notification only when no next item is flagged.
            if (!haveNext()) {
                cancelAudioNotification()
            }
        }
        pauseCoverAnimation()
        setProgress(10000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        App.removeNetChangeListener(this)
        UserManager.unregisterUserStateListener(this)
    }

    override fun onError() {
        super.onError()
        Logger.log("onError")
        binding?.btStart?.isSelected = false
        binding?.loading?.visibility = GONE
        pauseCoverAnimation()
        audioListener?.onAudioStateChange(false)
        // Before onPrepareEnd the listener may handle the error and suppress the toast; after it
        // the toast always shows.
        if (!mIsPrepareEnd && audioListener?.onAudioPrepareError() == true) {
            return
        }
        ToastUtil.showToast(R.string.audio_play_failed)
    }

    /**
     * 是否拦截事件 true 拦截，false 不拦截
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                intercept = false
                downX = ev.rawX
                startDownX = ev.rawX
                downY = ev.rawY
                startDownY = ev.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Measured from the fixed start point, so slow drags still add up and pass the
                // slop.
                val curX = ev.rawX - startDownX
                val curY = ev.rawY - startDownY
                if (abs(curX) > mTouchSlop || abs(curY) > mTouchSlop) {
                    intercept = true
                    // Returning true sends the rest of the gesture to onTouchEvent, taking it away
                    // from the child view.
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (intercept) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onMobileConnect() {
        // Only the view the manager currently drives reacts to network changes.
        if (isCurrent(this)) {
            mMediaPlayerManager.resumePlayback()
        }
    }

    override fun onNetAllDisconnect() {
        if (isCurrent(this)) {
            // The manager hears of the lost network 100 ms later instead of at once.
            postDelayed({ mMediaPlayerManager.onNetworkChanged() }, 100)
        }
    }

    override fun onNormal() {
        super.onNormal()
        Logger.log("onNormal")
        binding?.btStart?.isSelected = false
        binding?.loading?.visibility = GONE
    }

    override fun onNotificationClickStart(ppAudioView: PPAudioView) {
        // Notification events reach every player view, so each one acts only when it is the
        // target.
        if (this === ppAudioView) {
            clickStart()
        }
    }

    override fun onNotificationClose(ppAudioView: PPAudioView) {
        if (this === ppAudioView) {
            closeClick(ppAudioView)
        }
    }

    override fun onNotificationNext(ppAudioView: PPAudioView) {
        if (this === ppAudioView) {
            // Passes btNext so the next action is still gated on its selection, and marks the call
            // as coming from the notification.
            nextClick(binding?.btNext, true)
        }
    }

    override fun onPause() {
        super.onPause()
        Logger.log("onPause")
        binding?.btStart?.isSelected = false
        pauseCoverAnimation()
        binding?.loading?.visibility = GONE
        audioListener?.onAudioStateChange(false)
    }

    override fun onPrepare() {
        super.onPrepare()
        Logger.log("onPrepare")
        binding?.btStart?.isSelected = true
        binding?.loading?.visibility = VISIBLE
        audioListener?.onAudioStateChange(true)
        onAudioPrepare(true)
        // Re-arms the listener-handled error path for this preparation.
        mIsPrepareEnd = false
    }

    override fun onPrepareEnd() {
        super.onPrepareEnd()
        Logger.log("onPrepareEnd")
        onAudioPrepare(false)
        mIsPrepareEnd = true
    }

    override fun onStart() {
        super.onStart()
        Logger.log("onStart")
        binding?.btStart?.isSelected = true
        resumeCoverAnimation()
        // The loading indicator shows only if the player is still buffering when play starts, and
        // the listener gets the same flag.
        val needLoading = mMediaPlayerManager.isBuffering(this)
        binding?.loading?.visibility = if (needLoading) VISIBLE else GONE
        audioListener?.onAudioStateChange(true)
        onAudioPrepare(needLoading)
    }

    /**
     * 是否消耗事件 true 消耗，false 不消耗
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false on ACTION_DOWN leaves clicks to the children; moves arrive here
                // only after onInterceptTouchEvent takes the gesture.
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                moveX = event.rawX
                moveY = event.rawY
                // X is positive to the right and Y positive upward; e.g. moving from (100, 500) to
                // (110, 480) reports (10, 20).
                audioListener?.onAudioMove(
                    (moveX - downX).toInt(),
                    (downY - moveY).toInt()
                )
                downY = moveY
                downX = moveX
            }
            MotionEvent.ACTION_UP -> {
                audioListener?.onAudioStick()
                // Consumed only if the finger ended somewhere other than where it went down.
                return (
                    event.rawX != startDownX || event.rawY != startDownY
                    )
            }
            else -> {
            }
        }
        return true
    }

    override fun reset() {
        super.reset()
        Logger.log("reset")
        binding?.btStart?.isSelected = false
        binding?.loading?.visibility = GONE
        // Progress 0 is sent to the listener, and the cover stops turning.
        setProgress(0)
        pauseCoverAnimation()
        audioListener?.onAudioStateChange(false)
    }

    fun seekTo(percent: Int) {
        // Paused playback is resumed before the seek by percentage.
        if (isPause()) {
            continuePlay()
        }
        mMediaPlayerManager.seekToPercent(this, percent)
    }

    override fun setProgress(bufferProgress: Int, position: Long) {
        super.setProgress(bufferProgress, position)
        // After the base update, the seek bar's progress is forwarded to the listener.
        setProgress(seekBar.progress)
    }

    fun setUp(voiceInfo: VoiceInfo) {
        // True only when the new cover equals both the previous item's cover and the cover last
        // shown; two null URLs also count as equal.
        val isSameNt = TextUtils.equals(
            voiceInfo.imgSrc,
            mVoiceInfo?.imgSrc
        ) && TextUtils.equals(mCoverUrl, voiceInfo.imgSrc)
        mVoiceInfo = voiceInfo
        // An empty or null src means no playable data, which sends taps to onAudioClickNullData.
        isDataPrepared = !TextUtils.isEmpty(voiceInfo.src)
        // A changed cover forces both the notification reload and its one-time default-image
        // reset.
        mNeedRefreshNotificationCover = !isSameNt
        mNeedRefreshNotificationCoverHolder = !isSameNt
        if (!isSameNt) {
            showCover(voiceInfo.imgSrc)
        }
        // The base setUp gets the source and title only after the cover and flags are set, then
        // the listener hears of the new item.
        setUp(voiceInfo.src, voiceInfo.title)
        audioListener?.onAudioChange(voiceInfo)
    }

    override fun userStateChange(isLogin: Boolean) {
    }

    fun startClick(view: View) {
        onClick(view)
    }

    override fun updateAudioNotification(playIcon: Boolean) {
        // Reloads the notification cover when showNotification returns false or a new cover is
        // still pending.
        if (!AudioNotificationManager.getInstance().showNotification(this, playIcon, getActivityClass(), true)
            || mNeedRefreshNotificationCover) {
            showCoverNotification(getCover())
        }
    }

    override fun onWifiConnect() {
        // ignore
    }

    fun nextClick(view: View?, isNotification: Boolean) {
        if (ClickThrottle.isFastClick(view)) return
        audioListener?.apply {
            // Moves on only when btNext is selected, the flag setNextState sets; with no listener
            // nothing happens.
            if (!view!!.isSelected) return
            onAudioNext(false, isNotification)
        }
    }

    /**
     * 设置进度
     */
    private fun setProgress(currentPosition: Int) {
        audioListener?.onAudioProgressChange(currentPosition)
    }

    fun getCover(): String? {
        // Without an item this returns an empty string, not null.
        return if (mVoiceInfo != null) mVoiceInfo!!.imgSrc else ""
    }

    fun clickStart() {
        binding?.btStart?.let {
            onClick(it)
        }

    }

    override fun getSpeed(): Float = AppPrefs.audioSpeed

    override fun haveNext(): Boolean {
        // btNext's selection doubles as the has-next flag.
        return binding?.btNext?.isSelected ?: false
    }

    override fun isPause(): Boolean {
        // Reports paused when the base says so, or when the play button is unselected and there is
        // no data.
        return !(!super.isPause()
                && ((binding?.btStart?.isSelected ?: false)
                || isDataPrepared))
    }

    fun onStartClick() {
        // Goes through the button's click listener, and so through startClick and onClick.
        binding?.btStart?.performClick()
    }

    fun pauseAudio() {
        mMediaPlayerManager.pause(this)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    fun playBtnClick() {
        clickStart()
    }

    fun resumeAudio() {
        mMediaPlayerManager.resume(this)
    }

    fun setAudioListener(listener: IAudioCallback?) {
        audioListener = listener
    }

    fun setNextState(isSelected: Boolean) {
        // Sets the flag read by haveNext and nextClick.
        binding?.btNext?.isSelected = isSelected
    }

    fun setPrevState(isSelected: Boolean) {
        // ignore
    }

}
