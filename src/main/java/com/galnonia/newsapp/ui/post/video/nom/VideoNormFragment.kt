/*
 * Shows the normal video detail page, building its comment adapter and a NormPresenterImpl from
 * the fragment arguments. When the page is entered through a video or fullscreen transition, the
 * fragment swaps its two state layouts so the transition's layout handles loading. switchState
 * then hands control back on the first state other than 1.
 */
package com.galnonia.newsapp.ui.post.video.nom

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.CommentList
import com.galnonia.newsapp.ui.holder.transition.FullscreenTransitionHelper
import com.galnonia.newsapp.ui.holder.transition.VideoTransitionHelper
import com.galnonia.newsapp.ui.post.video.base.BaseVideoFragment
import com.galnonia.newsapp.ui.post.video.nom.adapter.VideoNormAdapter
import com.jsheng.stateswitchlayout.StateSwitchLayout
import kotlin.jvm.JvmStatic

/**
 * 视频详情
 */
class VideoNormFragment :
    BaseVideoFragment<VideoNormAdapter, NormContract.NormPresenter>(),
    NormContract.NormView {

    /**
     * Bound from R.id.sg. After a transition swap it holds the layout that was stateLayout, and
     * switchState checks its id to tell that the swap happened.
     */
    var stateSwitchLayout: StateSwitchLayout? = null

    override fun bindViews(bindSource: View) {
        super.bindViews(bindSource)

        stateSwitchLayout = bindSource.findViewById(R.id.sg)
    }

    override fun createAdapter(t: CommentList?): VideoNormAdapter {
        return VideoNormAdapter(context, t!!)
    }

    override fun createPresenter(): NormContract.NormPresenter {
        // Missing arguments or a missing key give contId 0, which is still passed to the
        // presenter.
        contId = arguments?.getLong("key_cont_id") ?: 0L
        return NormPresenterImpl(this, contId, null)
    }

    /**
     * The fullscreen helper is tried only when the video helper's start call returns false,
     * because the or short-circuits.
     */
    override fun setupSwipeBack(savedInstanceState: Bundle?) {
        // 从转场进入时, 交换状态布局
        if (VideoTransitionHelper.from(appContext)
                .setVideoTarget(videoView)
                .start(arguments)
            || FullscreenTransitionHelper.from(activity).setVideoTarget(videoView).reattachPortrait()
        ) {
            stateLayout.showContent()
            val layout = stateLayout
            stateLayout = stateSwitchLayout
            stateSwitchLayout = layout
            initStateLayout()
            return
        }

        stateSwitchLayout!!.o()
    }

    override fun switchState(state: Int, data: Any?) {
        // 非加载状态时切回交换后的状态布局
        if (stateSwitchLayout!!.id != R.id.sg && state != 1) {
            stateLayout.showContent()
            stateLayout = stateSwitchLayout

            // State 4 leaves the video view as it is; every other non-loading state resets it.
            if (state != 4) {
                videoView!!.reset()
            }
        }

        super.switchState(state, data)
    }

    override fun getLayoutId(): Int = R.layout.Y1

    companion object FACTORY {
        @JvmStatic
        fun create(intent: Intent): VideoNormFragment {
            // The arguments are the intent's extras as a whole, so key_cont_id must be among them.
            val fragment = VideoNormFragment()
            fragment.arguments = intent.extras
            return fragment
        }
    }
}
