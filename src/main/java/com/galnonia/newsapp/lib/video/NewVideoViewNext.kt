/*
 * Plays a video inline and can open a full-screen copy of itself; the layout, controlLayout and
 * title visibility all depend on isFullscreen. enterFullscreen hands off to
 * FullscreenTransitionHelper unless progress is at the end. createNewView builds the full-screen
 * instance, and copyStateTo carries the title text across to it. playVideo and prepareVideo write
 * to titleView, so they need initView to have bound it first.
 */
package com.galnonia.newsapp.lib.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.VideoBody
import com.galnonia.newsapp.lib.video.util.FullscreenTransitionHelper
import com.bratetia.player.source.PPVideoObject
import com.bratetia.player.video.PPVideoView
import com.bratetia.player.video.PPVideoViewNext

class NewVideoViewNext : PPVideoViewNext {
    private var shareButton: ImageView? = null
    private var progressBar: ProgressBar? = null
    private var titleView: TextView? = null

    /**
     * Full-screen and inline instances inflate different layouts.
     */
    override fun getLayout(): Int {
        return if (isFullscreen()) R.layout.u8 else R.layout.s8
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        isFullScreen: Boolean
    ) : super(context, attrs, defStyleAttr, isFullScreen)

    override fun showCourseButtons() {
        super.showCourseButtons()
        // The course buttons, like the next panel, show controlLayout only in full screen.
        controlLayout.visibility = if (isFullscreen()) View.VISIBLE else View.GONE
    }

    override fun hideCourseButtons() {
        super.hideCourseButtons()
        controlLayout.visibility = View.GONE
    }

    override fun showNextPanel() {
        super.showNextPanel()
        controlLayout.visibility = if (isFullscreen()) View.VISIBLE else View.GONE
    }

    override fun hideNextPanel() {
        super.hideNextPanel()
        controlLayout.visibility = View.GONE
    }

    fun bindViews(v: View) {
        shareButton = v.findViewById(R.id.ia)
        progressBar = v.findViewById<ProgressBar>(R.id.pd)
        titleView = v.findViewById<TextView>(R.id.xd)
    }

    /**
     * The VideoBody description becomes the player object's title, while the separate title
     * argument fills the visible title view.
     */
    fun playVideo(
        vb: VideoBody,
        title: String?
    ) {
        val videoObject =
            PPVideoObject()
        videoObject.title = vb.desc
        videoObject.url = vb.url
        prepareVideo(videoObject, title)
    }

    fun prepareVideo(
        videoObject: PPVideoObject?,
        title: String?
    ) {
        titleView!!.setText(title)
        super.setUp(videoObject)
    }

    override fun updateProgress(
        currentPosition: Long,
        totalDuration: Long
    ) {
        super.updateProgress(currentPosition, totalDuration)
        progressBar!!.progress = seekBar.progress
    }

    override fun enterFullscreen(): PPVideoView {
        // When progress is at the end, the base full-screen path is used; otherwise
        // FullscreenTransitionHelper performs the transition.
        return if (isProgressAtEnd()) {
            super.enterFullscreen()
        } else FullscreenTransitionHelper.enterNewFullscreen(this)
    }

    override fun copyStateTo(pvv: PPVideoView) {
        super.copyStateTo(pvv)
        if (pvv is NewVideoViewNext) {
            // Only the title text is copied here, and only when the target is also a
            // NewVideoViewNext.
            pvv.titleView!!.setText(titleView!!.getText())
        }
    }

    override fun createNewView(): PPVideoView {
        // Passes true as isFullScreen for the instance used in full screen.
        return NewVideoViewNext(mContext, null, 0, true)
    }

    override fun setFullscreenShrinkButton(player: PPVideoView) {
    }

    override fun getPendingPlayer(): NewVideoViewNext {
        // The cast throws ClassCastException if the base returns another player type.
        return super.getPendingPlayer() as NewVideoViewNext
    }

    override fun initView() {
        super.initView()
        bindViews(this)
        progressBar!!.max = 10000
    }

    override fun onStart() {
        super.onStart()
        startButton.isSelected = true
        if (!isBuffering()) startButton.visibility = VISIBLE
    }

    override fun onBufferEnd() {
        super.onBufferEnd()
        if (isBottomVisible()) startButton.visibility = VISIBLE
    }

    override fun onPause() {
        super.onPause()
        startButton.isSelected = false
    }

    override fun onComplete() {
        super.onComplete()
        startButton.isSelected = false
    }

    override fun onNormal() {
        super.onNormal()
        startButton.isSelected = false
    }

    override fun setBottomVisibility(visible: Boolean) {
        super.setBottomVisibility(visible)
        if (isStart()) startTasks()
        // The thin progress bar is the inverse of the bottom controls: it is shown when they hide
        // and hidden when they show.
        progressBar!!.visibility = if (visible) GONE else VISIBLE
        if (isStart()) {
            // While playing, the start button stays hidden during buffering even when the controls
            // are shown.
            startButton.visibility = if (visible && !isBuffering()) VISIBLE else GONE
        } else {
            startButton.visibility = if (visible) VISIBLE else GONE
        }
        controlLayout.visibility =
            if (isFullscreen() && visible) VISIBLE else GONE
        // The title follows controlLayout, so it appears only in full screen with the controls
        // visible.
        titleView!!.visibility = controlLayout.visibility
        setShareVisibility(visible)
    }

    /**
     * This acts only in full screen with a bound share button, setting it GONE; inline, the button
     * keeps its current visibility.
     */
    private fun setShareVisibility(visible: Boolean) {
        if (shareButton != null && isFullscreen()) {
            shareButton!!.visibility = GONE
        }
    }

    override fun hideAllViews() {
        super.hideAllViews()
        progressBar!!.visibility = GONE
        setShareVisibility(false)
    }

    override fun onError() {
        super.onError()
        // In full screen an error forces the controls visible; inline they keep their current
        // state.
        controlLayout.visibility =
            if (isFullscreen()) VISIBLE else controlLayout.visibility
    }
}
