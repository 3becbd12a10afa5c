/*
 * Fragment that shows a video with its comment list, built on BaseVideoFragment with a
 * VideoNormAdapter and a NomPresenter. createPresenter reads the content id from the fragment
 * arguments. setupSwipeBack then tries to reattach the video view through one of two transition
 * helpers. When a reattach succeeds, the fragment swaps its two state layouts. switchState later
 * uses that swap to restore the normal layout and reset the video.
 */
package com.galnonia.newsapp.ui.horizontalvideo.nom

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.CommentList
import com.galnonia.newsapp.ui.holder.transition.FullscreenTransitionHelper
import com.galnonia.newsapp.ui.holder.transition.VideoTransitionHelper
import com.galnonia.newsapp.ui.horizontalvideo.base.BaseVideoFragment
import com.galnonia.newsapp.ui.horizontalvideo.nom.adapter.VideoNormAdapter
import com.jsheng.stateswitchlayout.StateSwitchLayout

class VideoNormFragment : BaseVideoFragment<VideoNormAdapter, NomContract.NomPresenter>(), NomContract.NomView {
    /**
     * 状态切换层
     */
    var stateLayout2: StateSwitchLayout? = null

    override fun bindViews(bindSource: View) {
        super.bindViews(bindSource)
        stateLayout2 = bindSource.findViewById(R.id.sg)
    }

    override fun createPresenter(): NomContract.NomPresenter {
        // A missing arguments bundle or a missing key both give contId 0.
        contId = arguments?.getLong("key_cont_id") ?: 0L
        return NomPresenterImpl(this, contId, null)
    }

    override fun setupSwipeBack(savedInstanceState: Bundle?) {
        super.setupSwipeBack(savedInstanceState)
        val fixComp = arguments

        // Because of the short-circuit ||, FullscreenTransitionHelper.reattachPortrait is tried
        // only when VideoTransitionHelper.start returns false.
        val attachReattach2FullscreenHelper =
            VideoTransitionHelper.from(appContext)
                .setVideoTarget(videoView)
                .start(fixComp) ||
                    FullscreenTransitionHelper.from(activity)
                        .setVideoTarget(videoView)
                        .reattachPortrait()

        if (attachReattach2FullscreenHelper) {
            //如果视频全屏播放 则切换状态布局
            stateLayout.showContent()
            // After this swap, stateLayout is the sg layout and stateLayout2 holds the layout that
            // stateLayout had before. switchState detects the swap because stateLayout2's id is no
            // longer sg.
            val s = stateLayout
            stateLayout = stateLayout2
            stateLayout2 = s
            setupBackListener()
        } else {
            stateLayout2!!.o()
        }
    }

    override fun switchState(state: Int, o: Any?) {
        // This branch runs only after the swap in setupSwipeBack. For any state except 1, the sg
        // layout is shown as content and stateLayout points back to the other layout before the
        // base class handles the state. The video view is reset unless the state is 4.
        if (stateLayout2!!.id != R.id.sg) {
            //说明视频是全屏播放
            if (state != 1) {
                stateLayout.showContent()
                stateLayout = stateLayout2
                if (state != 4) videoView!!.reset()
            }
        }
        super.switchState(state, o)
    }

    override fun getLayoutId() = R.layout.Y1


    override fun createAdapter(data: CommentList?): VideoNormAdapter = VideoNormAdapter(context, data!!)

    companion object {
        @JvmStatic
        fun newInstance(intent: Intent): VideoNormFragment {
            val fragment = VideoNormFragment()
            fragment.arguments = intent.extras
            return fragment
        }

    }
}
