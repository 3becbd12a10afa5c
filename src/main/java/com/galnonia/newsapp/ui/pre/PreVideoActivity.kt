/*
 * Plays one video full screen: it takes a VideoBody from the launch intent, hands it to the
 * binding's video view and starts playback at once. The back button is set as the immersive title
 * bar and closes the page.
 */
package com.galnonia.newsapp.ui.pre

import android.os.Bundle
import cn.bratetia.android.activity.SwipeCompatActivity
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.VideoBody
import com.galnonia.newsapp.databinding.ActivityPreVideoBinding
import com.gyf.immersionbar.ImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/pre/PreVideoActivity")
class PreVideoActivity : SwipeCompatActivity<ActivityPreVideoBinding>() {

    lateinit var videoBody: VideoBody

    override fun getLayoutResId(): Int {
        return R.layout.u
    }

    override fun getGenericClass(): Class<ActivityPreVideoBinding> {
        return ActivityPreVideoBinding::class.java
    }

    override fun onAfterCreated(savedInstanceState: Bundle?) {
        // If the intent carries no VideoBody under "key_cont_data", the method returns before any
        // setup, so videoBody stays unassigned and the page shows no video.
        val bundle = intent.getParcelableExtra<VideoBody>("key_cont_data")
            ?: return
        videoBody = bundle
        ImmersionBar.with(this)
            .titleBar(binding?.ivBack)
            .init()
        binding?.ivBack?.setOnClickListener { finish() }
        binding?.videoView?.setUp(videoBody)
        binding?.videoView?.start()
    }
}
