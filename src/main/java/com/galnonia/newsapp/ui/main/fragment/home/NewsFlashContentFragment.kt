/*
 * Shows a paged list of news-flash items with sticky time headers, pull-to-refresh and load-more,
 * and plays the audio clips found in the loaded items. newInstance stores a NodeBody in the
 * arguments, onAttach reads it back, and the lazily built NewsFlashRequest captures it on first
 * use. onFirstResume and the refresh layout both call loadData, and its success callback rebuilds
 * the voice queue and replaces or appends adapter items. Tapping the adapter's audio control hands
 * the whole queue to AudioGlobalManager. This fragment listens for playback changes only between
 * onResume and onPause.
 */
package com.galnonia.newsapp.ui.main.fragment.home

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.fragment.LazyXCompatFragment
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.http.exception.ApiException
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.VoiceInfo
import com.galnonia.newsapp.body.NewsFlashBody
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.databinding.FragmentNewsFlashContentBinding
import com.galnonia.newsapp.lib.audio.global.AudioGlobalManager
import com.galnonia.newsapp.lib.audio.global.listener.IAudioListener
import com.galnonia.newsapp.ui.main.TitleCallback
import com.galnonia.newsapp.ui.main.fragment.home.adapter.HeadTimeHolder
import com.galnonia.newsapp.ui.main.fragment.home.adapter.NewsFlashContentAdapter
import com.galnonia.newsapp.ui.main.fragment.home.controller.NewsFlashRequest
import com.galnonia.newsapp.util.ViewStateHelper
import com.galnonia.newsapp.widget.sticky.StickyHeadersLinearLayoutManager
import com.google.common.collect.Lists
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 快讯列表
 *
 */
class NewsFlashContentFragment :
    LazyXCompatFragment<FragmentNewsFlashContentBinding>(), TitleCallback, IAudioListener {

    /**
     * Filled in onAttach and required to be non-null there. It must be set before controller is
     * first read, because the lazy block captures its value only once.
     */
    private var nodeBody: NodeBody? = null
    /**
     * Audio queue built from every loaded page. A refresh empties it, and a load-more adds to it.
     */
    private val voiceInfos = ArrayList<VoiceInfo>()

    private val adapter by lazy { NewsFlashContentAdapter("NEWS_FLASH",lifecycleScope) }
    private val controller by lazy { NewsFlashRequest(nodeBody, lifecycleScope) }
    /**
     * Built lazily because requireContext() is only valid once the fragment is attached. The
     * callback hides the view with id M5 while a header is pinned and shows it again when the
     * header is released.
     */
    private val layoutManager by lazy {
        StickyHeadersLinearLayoutManager<NewsFlashContentAdapter>(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        ).also {
            it.setHeaderCallback(object : StickyHeadersLinearLayoutManager.HeaderCallback {
                override fun onHeaderAttached(view: View?) {
                    // The visibility check skips the setter when the view is already in the target
                    // state.
                    view?.findViewById<View>(R.id.M5)?.let { line ->
                        if (line.visibility != View.INVISIBLE) line.visibility = View.INVISIBLE
                    }
                }

                override fun onHeaderDetached(view: View?) {
                    view?.findViewById<View>(R.id.M5)?.let { line ->
                        if (line.visibility != View.VISIBLE) line.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    /**
     * Walks each NewsFlashBody's timeList and adds one VoiceInfo per entry that has a voice URL.
     * For example, one page with two bodies holding three entries, one with an empty URL, adds two
     * items.
     */
    private fun collectVoices(
        isRefresh: Boolean,
        list: ArrayList<NewsFlashBody>?
    ) {
        if (isRefresh) {
            voiceInfos.clear()
        }
        list?.forEach { body ->
            body.timeList?.forEach { timeBody ->
                val url = timeBody.voiceUrl
                // This return@forEach skips only the current time entry, much like a continue.
                if (url.isNullOrEmpty()) return@forEach
                voiceInfos.add(VoiceInfo().apply {
                    // The URL serves as both the item's id and its playback source.
                    this.contId = timeBody.voiceUrl
                    this.src = timeBody.voiceUrl
                    this.title = getString(R.string.t)
                })
            }
        }
    }

    override fun onTitleChanged(key: String) {
        Logger.log("key:$key")
        binding?.let {
            // Scrolls to the top and calls autoRefresh(100) only while both isRefreshing() and isLoading() return false.
            if (!it.smartRefreshLayout.isRefreshing() && !it.smartRefreshLayout.isLoading()) {
                it.recyclerView.layoutManager?.smoothScrollToPosition(it.recyclerView, null, 0)
                it.smartRefreshLayout.autoRefresh(100)
            }
        }
    }

    /**
     * The first load passes refresh=false, so its items are appended and voiceInfos is not cleared
     * first.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        loadData(false)
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            it.smartRefreshLayout.setOnRefreshLoadMoreListener(
                object : OnRefreshLoadMoreListener {

                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        loadData(false)
                    }

                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        loadData(true)
                    }
                }
            )
            it.recyclerView.layoutManager = layoutManager
            it.recyclerView.adapter = adapter
        }
        // With an empty queue, only a toast is shown. Otherwise the whole queue is passed over and
        // playback starts at its first entry.
        adapter.clickListener = {
            if (voiceInfos.isNotEmpty()) {
                AudioGlobalManager.instance().addData(requireActivity(), voiceInfos)
                AudioGlobalManager.instance()
                    .clickAudioStart(requireActivity(), voiceInfos[0])
            } else {
                ToastUtil.show("当前没有可以播放的音频")
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        nodeBody = arguments?.getParcelable("key_node_object")
        // Throws IllegalStateException when the argument is missing, so instances need to come
        // from newInstance.
        checkNotNull(nodeBody) { "params mNodeBody is null" }
    }

    /**
     * The adapter gets the playing flag, but only the first fully visible row is redrawn, and only
     * when it is a HeadTimeHolder. If no row is fully visible, the position is NO_POSITION, no
     * holder matches, and nothing is redrawn.
     */
    override fun onAudioStateChange(info: VoiceInfo?, isPlaying: Boolean) {
        adapter.setAudioPlaying(isPlaying)
        binding?.let {
            val position = this.layoutManager.findFirstCompletelyVisibleItemPosition()
            val vh = it.recyclerView.findViewHolderForAdapterPosition(position)
            if (vh is HeadTimeHolder) {
                val binding = vh.binding!!
                val newsFlashBody = vh.data
                vh.updateVoiceState(binding, newsFlashBody?.isAudioPlay == true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister call in onPause, so callbacks only arrive while the fragment
        // is resumed.
        AudioGlobalManager.instance().registerAudioListener(this)
    }

    override fun onPause() {
        super.onPause()
        AudioGlobalManager.instance().unregisterAudioListener(this)
    }

    /**
     * The success callback's isRefresh picks between replacing and appending items. The error
     * callback only stops both refresh and load-more indicators and shows the error message.
     */
    private fun loadData(refresh: Boolean) {
        controller.fetchFlashPage(refresh, { hasMore, isRefresh, list, _ ->
            ViewStateHelper.showContent(binding?.mStateSwitchLayout)
            ViewStateHelper.setLoadMoreEnabledAndFinish(binding?.smartRefreshLayout, hasMore)
            collectVoices(isRefresh, list)
            if (isRefresh) {
                // A null list becomes an empty one, so a refresh that returns nothing clears the
                // adapter.
                adapter.replaceItems(list ?: Lists.newArrayList(), hasMore)
            } else {
                adapter.appendItems(list ?: Lists.newArrayList(), hasMore)
            }
        }, { error: ApiException ->
            ViewStateHelper.finishRefreshAndLoadMore(binding?.smartRefreshLayout)
            ToastUtil.showMessage(error.message)
        })
    }

    override fun getAudioPosition(): Rect {
        return Rect()
    }

    override fun getContId(): String {
        // Uses "15" when either nodeBody or its nodeId is null.
        return nodeBody?.nodeId?.toString() ?: "15"
    }

    override fun getLayoutResId(): Int {
        return R.layout.E1
    }

    override fun getGenericClass(): Class<FragmentNewsFlashContentBinding> {
        return FragmentNewsFlashContentBinding::class.java
    }

    companion object {
        @JvmStatic
        fun newInstance(element: NodeBody): NewsFlashContentFragment {
            return NewsFlashContentFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putParcelable("key_node_object", element)
                }
            }
        }
    }

}
