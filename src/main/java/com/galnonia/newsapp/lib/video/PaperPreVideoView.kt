/*
 * Shows a video with its cover image. initView stretches the video container and thumbnail to fill
 * the view, and setUp(VideoBody) passes the URL to the base player while the ImageLoader draws the
 * cover into the thumbnail.
 */
package com.galnonia.newsapp.lib.video

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView

import app.image.ImageLoader
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.VideoBody
import com.galnonia.newsapp.lib.image.display.DisplayOptions
import com.bratetia.player.video.PPVideoView

import kotlin.jvm.JvmOverloads

class PaperPreVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PPVideoView(context, attrs, defStyleAttr) {

    override fun getLayout(): Int {
        return R.layout.p5
    }

    override fun initView() {
        super.initView()
        val lp = videoContainer.layoutParams
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT

        val l = thumb.layoutParams
        l.height = ViewGroup.LayoutParams.MATCH_PARENT
        l.width = ViewGroup.LayoutParams.MATCH_PARENT

        // FIT_CENTER shows the whole cover inside the stretched thumbnail, letterboxing it rather
        // than cropping.
        thumb.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    fun setUp(vb: VideoBody) {
        super.setUp(vb.url)
        ImageLoader.getInstance().displayUrlWithOptions(
            vb.coverUrl,
            thumb,
            DisplayOptions().setForceShow(true)
        )
    }
}
