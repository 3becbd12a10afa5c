/*
 * Lets the user drag a portrait full-screen video away. DownQuitLinearLayout reports gestures
 * through the GestureCallback overrides, and a downward drag shrinks and moves scaleLayout while
 * fading the backdrop and controls. If a video is playing, a drag pauses it and sets
 * resumePending. On release, onFling either runs animateRestore, which restores the layout and
 * resumes play when its animation ends, or calls showControls, which leaves full screen through
 * FullscreenTransitionHelper. The views are bound in initView and dereferenced with !! everywhere
 * else, so initView must run first.
 */
package com.galnonia.newsapp.lib.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Vibrator
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.math.MathUtils

import app.measure.ChannelHelper
import com.galnonia.newsapp.R
import com.galnonia.newsapp.lib.video.util.FullscreenTransitionHelper
import com.galnonia.newsapp.ui.base.praise.PostPraiseView
import com.galnonia.newsapp.ui.post.preview.view.DownQuitLinearLayout
import com.bratetia.player.util.PlayerUtils
import com.bratetia.player.video.PPVideoView

import kotlin.jvm.JvmOverloads
import kotlin.math.max
import kotlin.math.pow

import share.ShareCallback

class NewVideoViewFullscreenPortrait @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PPVideoView(context, attrs, defStyleAttr, true), DownQuitLinearLayout.GestureCallback {
    private var controlsView: View? = null
    private var hiddenView: View? = null
    private var progressBar: ProgressBar? = null
    var scaleLayout: View? = null
    private var fadeView: View? = null
    private var screenshotView: ImageView? = null
    private var downQuitLayout: DownQuitLinearLayout? = null
    var layoutOptions: View? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var coverView: ImageView? = null
    private var praiseView: PostPraiseView? = null

    private var shareCallback: ShareCallback? = null

    fun setShareCallback(callback: ShareCallback?) {
        shareCallback = callback
    }

    override fun getLayout(): Int {
        return R.layout.F8
    }

    /**
     * Because super is not called, the base class's detach handling is skipped for this view.
     */
    override fun releaseOnDetach() {
        // Intentionally left empty.
    }

    override fun initView() {
        super.initView()
        bindViews(this)
        // updateProgress copies seekBar.progress straight into this bar, so this max sets the
        // scale that value is drawn against.
        progressBar!!.max = 10000
        downQuitLayout!!.setCallback(this)
        hiddenView!!.setVisibility(INVISIBLE)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // When the tag is true and the window regains focus, PlayerUtils switches back to full
        // screen.
        val tag = getTag(com.bratetia.player.R.id.Y) as Boolean
        if (tag && hasFocus) PlayerUtils.enterFullScreen(mContext)
    }

    /**
     * This is public so a caller can bind from another root, while initView passes this view
     * itself; every field stays null until it runs.
     */
    fun bindViews(bindSource: View) {
        downQuitLayout = bindSource.findViewById<DownQuitLinearLayout>(R.id.Ml)
        progressBar = bindSource.findViewById<ProgressBar>(R.id.pd)
        layoutOptions = bindSource.findViewById<View>(R.id.Bl)
        titleView = bindSource.findViewById<TextView>(R.id.Fl)
        praiseView = bindSource.findViewById<PostPraiseView>(R.id.Cl)
        coverView = bindSource.findViewById<ImageView>(R.id.zl)
        subtitleView = bindSource.findViewById<TextView>(R.id.Al)
        fadeView = bindSource.findViewById<View>(R.id.Ll)
        scaleLayout = bindSource.findViewById<View>(R.id.Nl)
        screenshotView = bindSource.findViewById<ImageView>(R.id.Ng)
        controlsView = bindSource.findViewById<View>(R.id.El)
        hiddenView = bindSource.findViewById<View>(R.id.sf)
    }

    fun showScreenshot() {
        // get bitmap from video container
        val bitmap = getBitmap()
        if (bitmap != null) {
            screenshotView!!.setImageBitmap(bitmap)
            screenshotView!!.visibility = VISIBLE
        }
    }


    override fun onStart() {
        super.onStart()
        // The selected state tracks playing: it is set here and cleared in onPause, onComplete and
        // onNormal.
        startButton.isSelected = true
        progressBar!!.visibility = VISIBLE
    }

    override fun onBufferEnd() {
        super.onBufferEnd()
        if (isBottomVisible()) startButton.visibility = VISIBLE
    }

    override fun onPause() {
        super.onPause()
        startButton.isSelected = false
        progressBar!!.visibility = VISIBLE
    }

    override fun onComplete() {
        super.onComplete()
        startButton.isSelected = false
        progressBar!!.visibility = VISIBLE
    }

    override fun onNormal() {
        super.onNormal()
        startButton.isSelected = false
    }

    /**
     * Whatever visibility is requested, the bottom bar and cover are forced GONE and the thin
     * progress bar stays visible.
     */
    override fun setBottomVisibility(visible: Boolean) {
        super.setBottomVisibility(visible)
        if (isStart()) startTasks()
        bottomBar.visibility = GONE
        coverLayout.visibility = GONE
        progressBar!!.visibility = VISIBLE
    }

    override fun hideAllViews() {
        super.hideAllViews()
        progressBar!!.visibility = GONE
    }

    /**
     * A downward drag (translationY >= 0) shrinks and moves scaleLayout, while an upward one only
     * translates it.
     */
    override fun onDrag(
        screenX: Float,
        screenY: Float,
        translationX: Float,
        translationY: Float
    ) {
        if (translationY >= 0) {
            val width: Int
            val height: Int
            var scale: Float
            scaleLayout!!.let {
                width = it.width
                height = it.height
                // The scale drops by 0.75 per half-height dragged and is floored at MIN_SCALE.
                // With height 1000 and translationY 200, percent = 1 - 0.4 * 0.75 = 0.7. At
                // translationY 400 it would be 0.4, so 0.5 is used.
                val percent = max(MIN_SCALE, 1 - (2 * translationY / height) * SCALE_THRESHOLD)
                // In preview builds, a 50 ms vibration marks a crossing of 0.75 in either
                // direction. The crossing is found by comparing the new percent with the previous
                // event's scaleX, so this check must run before scaleX is updated.
                if (ChannelHelper.isPreview()) {
                    val vibrator =
                        mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (percent < SCALE_THRESHOLD) {
                        if (it.scaleX >= SCALE_THRESHOLD) vibrator.vibrate(50)
                    } else {
                        if (it.scaleX < SCALE_THRESHOLD) vibrator.vibrate(50)
                    }
                }
                scale = percent
                it.scaleX = scale
                it.scaleY = scale
                // Scaling about the centre moves the touch point by (1 - scale) times its distance
                // from the centre, and subtracting that keeps the content under the finger. For
                // example, width 1000, screenX 200 and scale 0.7 give translationX - 90.
                it.translationX =
                    translationX - (1 - scale) * (width / 2f - screenX)
                it.translationY =
                    translationY - (1 - scale) * (height / 2f - screenY)
            }
            // The backdrop fades with the square of the scale and the controls with its fourth
            // power, so at scale 0.5 they reach alpha 0.25 and 0.0625.
            var p = scale.toDouble().pow(2.0).toFloat()
            fadeView!!.alpha = p
            p = scale.toDouble().pow(4.0).toFloat()
            controlLayout.alpha = p
            layoutOptions!!.alpha = p
        } else {
            scaleLayout!!.let {
                it.translationX = translationX
                it.translationY = translationY
            }
        }
        // Pause while dragging; playback resumes once the view is restored
        if (isStart()) {
            resumePending = true
            pausePlayback()
        }
    }

    override fun onClickArea() {
        clickStart()
    }

    override fun exitFullscreen() {
        showControls(true)
    }

    private var resumePending = false
    /**
     * A release below 1000 exits only if the layout is already under 0.75 and otherwise springs
     * back; a faster fling always exits. For example, velocity 600 at scaleX 0.8 restores, while
     * velocity 1500 exits.
     */
    override fun onFling(velocity: Int) {
        if (velocity < SEEK_THRESHOLD) {
            if (scaleLayout!!.scaleX < SCALE_THRESHOLD) showControls(true) else animateRestore()
        } else {
            showControls(true)
        }
    }

    /**
     * With pause true, a playing video is paused before leaving full screen. Over 300 ms the
     * backdrop fades out, the bottom bar reaches full opacity and the start button grows from the
     * current drag scale to 1.
     */
    fun showControls(pause: Boolean) {
        if (isStart() && pause) pausePlayback()
        FullscreenTransitionHelper.exitNewFullscreen(this)
        bottomBar.visibility = VISIBLE

        // Recover all playback buttons and contents
        val animator1 = ObjectAnimator.ofFloat(
            fadeView, "alpha", *floatArrayOf(
                fadeView!!.alpha, 0f
            )
        )
        val animator2 = ObjectAnimator.ofFloat(
            bottomBar, "alpha", *floatArrayOf(
                bottomBar.alpha, 1f
            )
        )
        val animator3 = ObjectAnimator.ofFloat(
            startButton, "scaleX", *floatArrayOf(
                scaleLayout!!.scaleX, 1.0f
            )
        )
        val animator5 = ObjectAnimator.ofFloat(
            startButton, "scaleY", *floatArrayOf(
                scaleLayout!!.scaleY, 1.0f
            )
        )
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animator1, animator2, animator3, animator5)
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.setDuration(300).start()

        if (isComplete()) {
            startButton.visibility = GONE
            coverLayout.visibility = GONE
            bottomBar.visibility = GONE
            videoContainer.visibility = GONE
            thumb.setAutoMeasure(false)
        }
        controlLayout.visibility = GONE
        layoutOptions!!.visibility = GONE
        progressBar!!.visibility = GONE
    }

    /**
     * This undoes a drag: translation returns to 0, scale to 1, and the backdrop, controls and
     * options to full alpha, all together.
     */
    private fun animateRestore() {
        val view = scaleLayout!!
        val animatorX = ObjectAnimator.ofFloat(
            view,
            "translationX",
            *floatArrayOf(view.translationX, 0f)
        )
        val animatorY = ObjectAnimator.ofFloat(
            view,
            "translationY",
            *floatArrayOf(view.translationY, 0f)
        )
        val sx = ObjectAnimator.ofFloat(
            view,
            "scaleX",
            *floatArrayOf(view.scaleX, 1f)
        )
        val sy = ObjectAnimator.ofFloat(
            view,
            "scaleY",
            *floatArrayOf(view.scaleY, 1f)
        )
        val fade = ObjectAnimator.ofFloat(
            fadeView,
            "alpha",
            *floatArrayOf(fadeView!!.alpha, 1f)
        )
        val ctrl = ObjectAnimator.ofFloat(
            controlLayout,
            "alpha",
            *floatArrayOf(controlLayout.alpha, 1f)
        )
        val option = ObjectAnimator.ofFloat(
            layoutOptions,
            "alpha",
            *floatArrayOf(layoutOptions!!.alpha, 1f)
        )
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorX, animatorY, sx, sy, fade, ctrl, option)
        // Play resumes only after the layout is back in place and only if a drag paused it; the
        // flag is cleared first so one pause gives one resume.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (resumePending) {
                    resumePending = false
                    continuePlay()
                }
            }
        })
        animatorSet.interpolator = DecelerateInterpolator()
        // The duration is the drag distance in fifths of the view height, clamped to 150–300 ms.
        // translationY 400 on a 1000-pixel view gives 400 / 200 = 2, which is raised to 150.
        animatorSet.setDuration(MathUtils.clamp(
            Math.abs(view.translationY) / (view.height / 5f),
            150f,
            MAX_ANIMATION_DURATION
        )
            .toLong()).start()
    }

    companion object {
        private const val SCALE_THRESHOLD = 0.75f
        private const val MIN_SCALE = 0.5f
        private const val SEEK_THRESHOLD = 1000
        private const val MAX_ANIMATION_DURATION = 300f
    }

    override fun updateProgress(
        currentPosition: Long,
        totalDuration: Long
    ) {
        super.updateProgress(currentPosition, totalDuration)
        progressBar!!.progress = seekBar.progress
    }
}
