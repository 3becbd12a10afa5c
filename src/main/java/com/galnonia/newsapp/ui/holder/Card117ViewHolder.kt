package com.galnonia.newsapp.ui.holder

import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import cn.bratetia.android.util.AppContext
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import app.image.ImageLoader
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard117Binding
import com.galnonia.newsapp.lib.image.display.DisplayOptions
import com.galnonia.newsapp.share.helper.NewsDetailsShareHelper
import com.bratetia.player.video.PPVideoView
import playback.PlayerListener

/**
 * Video card that plays inline only when forwardType is 5. Otherwise a tap opens the card page,
 * passing the current progress when there is any.
 */
class Card117ViewHolder(
    private val fromPage: String,
    private val shareHelper: NewsDetailsShareHelper,
    itemView: View,
) : ViewHolderViewBindingWrapper<ItemCard117Binding, CardBody>(
    itemView,
) {
    init {
        getBinding()?.apply {
            // Keeps the start button hidden while the player starts, buffers or resumes. Also
            // syncs the play icon and duration for watermark type 3.
            videoView.addPlayListener(object : PlayerListener<PPVideoView> {
                override fun onPlayStart(player: PPVideoView?) {
                    player?.startButton?.isGone = true
                    updatePlayIcons(true)
                }

                override fun onPlayPause(player: PPVideoView?) {}

                override fun onPlayBuffering(player: PPVideoView?) {
                    player?.startButton?.isGone = true
                }

                override fun onPlayPrepare(player: PPVideoView?) {
                    player?.startButton?.isGone = true
                }

                override fun onPlayCompleted(player: PPVideoView?) {
                    player?.setShow4GTip(true)
                }

                override fun onPlayReset(player: PPVideoView?) {
                    player?.startButton?.isGone = true
                    updatePlayIcons(true)
                }

                // Returning to the normal state passes false, which hides the play icon and
                // duration for watermark type 3 cards.
                override fun onPlayNormal(player: PPVideoView?) {
                    updatePlayIcons(false)
                }

                override fun onBeforeStart(player: PPVideoView?) {
                    player?.startButton?.isGone = true
                    updatePlayIcons(true)
                }

                override fun onPlayError(player: PPVideoView?) {

                }
            })
            tvTitle.setOnClickListener {
                reportVideoEvent(false)
            }
            // The bottom bar reuses the title's click, so both open the page the same way.
            llBottom.setOnClickListener {
                tvTitle.callOnClick()
            }
            // Sharing needs a FragmentActivity for its fragment manager. If the top activity is
            // not one, or the body has no shareInfo, the tap does nothing.
            ivShare.setOnClickListener {
                AppContext.getTopActivity()?.let { activity ->
                    if (activity is FragmentActivity) {
                        getBody()?.shareInfo?.let { shareInfo ->
                            shareHelper.share(shareInfo, activity.supportFragmentManager)
                        }
                    }
                }
            }
            ivComment.setOnClickListener {
                reportVideoEvent(true)
            }
        }
    }

    override fun bindView(body: CardBody?, position: Int) {
        super.bindView(body, position)
        if (body == null) {
            return
        }
        getBinding()?.apply {
            // Only forwardType 5 is set up in the player. Other cards are opened through
            // reportVideoEvent when the thumb is tapped.
            if (5 == body.forwardType) {
                videoView.setUp(body, false)
            }
            val options = ImageLoader.optionsDefault()
            // The cover goes into whatever ImageView the player hands the callback, using the
            // default options.
            videoView.setThumbCallback { loadCover(body, options, it) }
            tvTitle.text = body.name
            videoView.thumb.run {
                setOnClickListener {
                    togglePlayback()
                }
            }
            praiseView.setCardBody(
                body
            )
            wmbWatermark.bindWaterMark(body.waterMark)
            mCardLabelLayout.setKtCardBody(body)
            // For watermark type 3 the play icon and duration replace the watermark.
            if (body.waterMark?.type == 3) {
                ivPlayIcon.isVisible = true
                tvVideoTime.run {
                    text = body.video?.durationFormat
                    isVisible = true
                }
                wmbWatermark.isVisible = false
            } else {
                ivPlayIcon.isVisible = false
                tvVideoTime.isVisible = false
            }
            if (body.cornerLabelDesc.isNullOrBlank()) {
                tvRecommend.isGone = true
            } else {
                tvRecommend.isVisible = true
                tvRecommend.text = body.cornerLabelDesc
            }
            // closeFrontComment hides the comment icon, the count and the praise view together.
            ivComment.isGone = body.closeFrontComment
            tvCommentNumber.isGone = body.closeFrontComment
            tvCommentNumber.text = body.interactionNum.orEmpty()
            praiseView.isGone = body.closeFrontComment

        }
    }

    override fun getBindingClass(): Class<ItemCard117Binding> = ItemCard117Binding::class.java


    private fun togglePlayback() {
        getBinding()?.run {
            videoView?.let {
                if (getBody()?.forwardType == 5) {
                    // A player that is neither normal nor complete goes through clickStartBottom.
                    // Otherwise start is called.
                    if (!it.isNormal && !it.isComplete) {
                        it.clickStartBottom()
                    } else {
                        it.start()
                    }
                } else {
                    reportVideoEvent(false)
                }
            }

        }
    }


    private fun reportVideoEvent(toComment: Boolean) {
        val bundle = ArrayMap<String, Any>()

        // Progress is sent only for cards with video whose player is started or paused. A missing
        // progress becomes 0L.
        if (getBody()?.video != null) {
            val binding = getBinding()
            if (binding?.videoView?.isStart == true || binding?.videoView?.isPause == true) {
                bundle["key_video_progress"] = binding?.videoView?.progress ?: 0L
            }
        }
        // True only from the comment icon, false from the title, bottom bar and thumb.
        bundle["key_to_comment"] = toComment
        PageJumper.jumpByCard(getBody(), bundle)
    }


    private fun loadCover(
        body: CardBody, options: DisplayOptions, thumbImageView: ImageView?
    ) {
        ImageLoader.getInstance().displayUrlWithOptions(body.pic, thumbImageView, options)
    }

    private fun updatePlayIcons(isPlaying: Boolean) {
        getBody()?.let { body ->
            when (body.waterMark?.type ?: 0) {
                3 -> {
                    getBinding()?.run {
                        ivPlayIcon.isVisible = isPlaying
                        tvVideoTime.isVisible = isPlaying
                    }
                }
                else -> {

                }
            }
        }
    }


}
