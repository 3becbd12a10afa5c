/*
 * Shows one video live post. onCreate reads the content id from the arguments, and setupSwipeBack
 * wires the state layout, both players and the refresh container, then loads the live detail. A
 * successful load goes to bindNewsDetail, which stores the detail and sets up the players or a
 * cover image, the comment tabs and the bottom bar, and may start polling. The stored detail is
 * the state that sharing, the more-tools dialog and favorites check before doing anything. The
 * expand toggle moves playback between a normal-area player and a small top player by copying
 * player state and animating both containers.
 */
package com.galnonia.newsapp.ui.post.live.video.video

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.LiveBody
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.databinding.LayoutFragmentVideoLiveBinding
import com.galnonia.newsapp.event.CommentSuccessEvent
import com.galnonia.newsapp.share.helper.NewsDetailsShareHelper
import com.galnonia.newsapp.smartrefresh.footer.EmptyFooterView
import com.galnonia.newsapp.smartrefresh.header.EmptyHeaderView
import com.galnonia.newsapp.ui.dialog.post.NewPostMoreToolFragment
import com.galnonia.newsapp.ui.dialog.post.PostMoreToolFragment
import com.galnonia.newsapp.ui.main.base.comment.input.DraftCache
import com.galnonia.newsapp.ui.main.common.CommonController
import com.galnonia.newsapp.ui.post.live.tab.adpter.VideoLiveAdapter
import com.galnonia.newsapp.ui.post.live.tab.adpter.content.video.VideoPagerAdapter
import com.galnonia.newsapp.ui.post.live.video.base.BaseLiveFragment
import com.galnonia.newsapp.util.FlagChecks
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.bratetia.player.video.PPVideoView
import app.image.ImageLoader
import app.view.clearTooltipText
import app.view.showError
import cn.bratetia.http.exception.ApiException
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import playback.PlayerListener

/**
 * Also acts as the collect listener for the more-tools dialog, which hands favorite toggles back
 * through doCollect.
 */
class VideoLiveFragment : BaseLiveFragment<VideoPresenter , VideoPagerAdapter>() ,
    NewPostMoreToolFragment.CollectListener {

    private val shareHelper by lazy {
        NewsDetailsShareHelper()
    }

    private val commonController by lazy {
        CommonController(lifecycle)
    }

    private val videoLiveController by lazy {
        VideoLiveController(lifecycle)
    }

    /**
     * Assigned in onViewCreated; nearly every use dereferences it with !!, so calling those paths
     * earlier throws.
     */
    var binding: LayoutFragmentVideoLiveBinding? = null
    private var moreToolDialog: NewPostMoreToolFragment? = null
    private var adapter: VideoLiveAdapter? = null
    /**
     * Read from the "key_cont_id" argument, 0 when absent; it keys the detail request, favorite
     * calls, polling fallback and the draft cache.
     */
    private var contId = 0L
    /**
     * Stays null until the first successful load, and while null the share, more and favorite
     * actions return without effect.
     */
    private var newsDetail :NewsDetailBody? = null

    override fun bindViews(v: View?) {
        super.bindViews(v)
        binding!!.includedVideoLive.ivBack.setOnClickListener { onBackClicked(it) }
        binding!!.includedTopPlay.topBackSmall.setOnClickListener { onBackClicked(it) }
        binding!!.includedLiveHallComment.expand.setOnClickListener { toggleCommentExpand(it) }
        binding!!.includedLiveHallComment.expandText.setOnClickListener { toggleCommentExpand(it) }
        binding!!.includedBottom.postShare.setOnClickListener { showShareDialog(it) }
        binding!!.includedBottom.postMore.setOnClickListener { showMoreTool(it) }
        // The adapter exists only after initCommentTabs, so before the detail loads this click
        // does nothing.
        binding!!.includedBottom.fhcEdit.setOnClickListener { adapter?.reloadComments() }
        binding?.postShareImg1?.setOnClickListener { showShareDialog(it) }
        binding?.ivMore1?.setOnClickListener { showMoreTool(it) }
    }

    override fun setupSwipeBack(savedInstanceState: Bundle?) {
        super.setupSwipeBack(savedInstanceState)
        // Registered here but unregistered in onDestroyView, so the two lifecycle points must stay
        // paired.
        EventBus.getDefault().register(this)
        initStateSwitch()
        initPlayers()
        initRefreshRoom()
        // The screen starts in the selected (expanded) state with label k3, and setupVideo reads
        // this flag to decide which player starts first.
        binding!!.includedLiveHallComment.expand.isSelected = true
        binding!!.includedLiveHallComment.expandText.setText(R.string.k3)
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun commentSuccessEvent(event: CommentSuccessEvent) {
        // After a comment is posted while the first tab is showing, the pager jumps to the second
        // tab; on any other tab nothing changes.
        val viewPager = binding!!.includedLiveHallComment.viewPager
        val currentItem = viewPager.currentItem
        if (currentItem == 0) {
            viewPager.currentItem = 1
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any unsent comment draft stored under this post's id when the fragment is
        // destroyed.
        DraftCache.getDrafts().remove(contId)
    }

    /**
     * 评论展开/折叠逻辑
     */
    private fun toggleCommentExpand(v: View) {
        // The selected flag means the video is in the normal area; a selected toggle sends it to
        // the small top window, an unselected one brings it back, and then the flag and label flip
        // (collapsed shows g3, expanded shows k3).
        val isExpanded = binding!!.includedLiveHallComment.expand.isSelected
        if (isExpanded) {
            // 选中时把视频缩到顶部小窗播放
            moveVideoToNormal()
        } else {
            // 未选中时把视频恢复到正常区域播放
            moveVideoToTop()
        }
        binding!!.includedLiveHallComment.expand.isSelected = !isExpanded
        binding!!.includedLiveHallComment.expandText.setText(if (isExpanded) R.string.g3 else R.string.k3)
    }
    /*
    *  缩小视频到顶部小窗，切换到小窗播放
    * */
    private fun moveVideoToNormal() {
        val binding = binding!!
        binding.includedTopPlay.layoutTopSmall.visibility = View.VISIBLE
        // The normal layout is animated between its own height and the small layout's height, and
        // playback state is copied into the small player before the small window is animated from
        // 0 to its height.
        animateTopMargin(binding.includedVideoLive.layoutVideoNormal,binding.includedVideoLive.layoutVideoNormal.height, binding.includedTopPlay.layoutTopSmall.height)
        binding.includedVideoLive.videoNormal.copyStateTo(binding.includedTopPlay.topPlayerSmall)
        animateTopMargin(binding.includedTopPlay.layoutTopSmall, 0, binding.includedTopPlay.layoutTopSmall.height)
    }
    /*
   *  恢复正常视频区域，切换回正常播放器
   * */
    private fun moveVideoToTop() {
        val binding = binding!!
        // Mirrors moveVideoToNormal with the values reversed, copying state back from the small
        // player into the normal one.
        animateTopMargin(binding.includedVideoLive.layoutVideoNormal, binding.includedTopPlay.layoutTopSmall.height,binding.includedVideoLive.layoutVideoNormal.height)
        binding.includedTopPlay.topPlayerSmall.copyStateTo(binding.includedVideoLive.videoNormal)
        animateTopMargin(binding.includedTopPlay.layoutTopSmall, binding.includedTopPlay.layoutTopSmall.height, 0)
    }

    /*
    *   底部工具栏上更多
    * */
    private fun showMoreTool(v: View) {
        if (newsDetail != null){
            // A new dialog is built on every click from the current favorite flag, so it reflects
            // the last successful favorite change.
            moreToolDialog = NewPostMoreToolFragment.create(contId, newsDetail!!.favorite)
            moreToolDialog!!.show(childFragmentManager, PostMoreToolFragment::class.java.simpleName)
            moreToolDialog!!.setCollectListener(this)
        }

    }
    /*
    *  底部工具栏分享
    * */
    private fun showShareDialog(v: View?) {
        // Nothing is shown when the detail or its share info is missing.
        if (newsDetail != null){
            val shareInfo = newsDetail!!.shareInfo
            if (shareInfo != null) {
                shareHelper.share(shareInfo, childFragmentManager)
            }
        }
    }

    /**
     *  更多回调
     *
     *
     * 收藏
     */
    override fun doCollect(isFavorite: Boolean, refreshFavorite: (Boolean) -> Unit) {
        collectFavorite(isFavorite, refreshFavorite)
    }
    /**
     * isFavorite is the current state, so true removes and false adds; for example, removing with
     * a failing code calls refreshFavorite(true) to restore the old state and shows the server
     * desc, or string b9 when desc is empty. Only success updates newsDetail.favorite.
     */
    private fun collectFavorite(isFavorite: Boolean, refreshFavorite: (Boolean) -> Unit) {
        if (newsDetail == null) return
        if (isFavorite) {
            commonController.removeFavorite(contId) {
                if (FlagChecks.isSuccessCode(it)) {
                    refreshFavorite(false)
                    newsDetail?.favorite = false
                    ToastUtil.show(R.string.c9)
                } else {
                    refreshFavorite(true)
                    if (!TextUtils.isEmpty(it.desc)) {
                        ToastUtil.showText(it.desc)
                    } else {
                        ToastUtil.show(R.string.b9)
                    }
                }
            }
        } else {
            commonController.addFavorite(contId) {
                if (FlagChecks.isSuccessCode(it)) {
                    refreshFavorite(true)
                    newsDetail?.favorite = true
                    ToastUtil.show(R.string.v0)
                } else {
                    refreshFavorite(false)
                    if (!TextUtils.isEmpty(it.desc)) {
                        ToastUtil.showText(it.desc)
                    } else {
                        ToastUtil.show(R.string.u0)
                    }
                }
            }
        }
    }
    /**
     * refresh is true only for polling reloads, where errors are ignored so a failed poll does not
     * replace the visible content; every success rebinds the detail and passes 4 to switchState.
     */
    private fun loadData(refresh: Boolean = false) {
        videoLiveController.loadLiveDetails(
            contId,
            { newsDetail: NewsDetailBody ->
                bindNewsDetail(newsDetail)
                switchState(4)
            },
            { code: Int, throwable: ApiException? ->
                if (!refresh) {
                    switchState(code, throwable)
                }
            }
        )
    }

    private fun initCommentTabs() {
        // Must run after newsDetail is set, which bindNewsDetail guarantees; each call builds a
        // new adapter from the current detail.
        val bodys: NewsDetailBody = newsDetail!!
        adapter = childFragmentManager.let { VideoLiveAdapter(bodys, it) }
        val viewPager = binding!!.includedLiveHallComment.viewPager
        viewPager.adapter = adapter
        binding!!.includedLiveHallComment.tabLayout.setupWithViewPager(binding!!.includedLiveHallComment.viewPager)
        binding!!.includedLiveHallComment.tabLayout.addOnTabSelectedListener(this)
        binding!!.includedLiveHallComment.tabLayout.clearTooltipText()
        // The first tab is bolded directly here; later selection changes update typefaces through
        // onTabSelected and onTabUnselected.
        setTabTypeface(binding!!.includedLiveHallComment.tabLayout.getTabAt(0), true)
    }

    // 内容类型为 4 时隐藏展开按钮
    private fun updateExpandVisibility(body: NewsDetailBody) {
        binding?.includedLiveHallComment?.expand?.visibility = if (body.contType != 4) View.VISIBLE else View.GONE
        binding?.includedLiveHallComment?.expandText?.visibility = if (body.contType != 4) View.VISIBLE else View.GONE
    }

    private fun initRefreshRoom() {
        val binding = binding!!.includedVideoLive
        // The refresh container gets empty header and footer views, over-scroll drag and a
        // decelerating rebound, and the room list uses a vertical linear layout.
        binding.refreshRoom.setRefreshHeader(EmptyHeaderView(context))
        binding.refreshRoom.setRefreshFooter(EmptyFooterView(context))
        binding.refreshRoom.setReboundInterpolator(DecelerateInterpolator())
        binding.refreshRoom.setEnableOverScrollDrag(true)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
    }
    //自定义状态切换
    private fun initStateSwitch() {
        // Retrying from the error view calls loadData with refresh false, so a second failure
        // shows the error state again.
        binding!!.stateSwitchLayout.setErrorClickListener{v : View? -> onStateErrorClick(v)}
        binding!!.stateSwitchLayout.setBackClickListener(true) { v: View? -> onStateBackClick(v) }
    }

    private fun onStateErrorClick(v: View?) {
        loadData()
    }

    private fun onStateBackClick(v: View?) {
        activity?.onBackPressed()
    }

    private fun initPlayers() {
        // This listener is shared by both players. On completion the resume position is reset to
        // 0, unless the player holds live media (media type 0).
        val listener : PlayerListener<PPVideoView> = object : PlayerListener<PPVideoView> {
            override fun onPlayPause(t: PPVideoView?) {
            }

            override fun onPlayStart(t: PPVideoView?) {
            }

            override fun onPlayError(t: PPVideoView?) {
                isDefaultMediaType(t)
            }

            override fun onPlayPrepare(t: PPVideoView?) {
            }

            override fun onPlayBuffering(t: PPVideoView?) {
            }

            override fun onPlayReset(t: PPVideoView?) {
                isDefaultMediaType(t)
            }

            override fun onPlayCompleted(t: PPVideoView?) {
                // When the player does not hold live media, the saved progress is reset so the
                // next start begins from the start.
                if (isDefaultMediaType(t)) {
                    return
                }
                t?.setContinueProgress(0)
            }

            override fun onPlayNormal(t: PPVideoView?) {
            }

            override fun onBeforeStart(t: PPVideoView?) {
            }
        }
        binding!!.includedTopPlay.topPlayerSmall.addPlayListener(listener)
        val normalPlayer = binding!!.includedVideoLive.videoNormal
        normalPlayer.setLiveLayout(true)
        normalPlayer.addPlayListener(listener)
        normalPlayer.setOnFullscreenListener(this)
        // The refresh container is shown while the normal player waits and hidden otherwise.
        normalPlayer.setOnWaitingListener {waiting-> binding!!.includedVideoLive.refreshRoom.setVisibility(if(waiting) View.VISIBLE else View.GONE) }
        // This second listener is added only to the normal player; pause, completion and the
        // normal state show the refresh container, while start hides it with INVISIBLE, which
        // keeps its space in the layout.
        normalPlayer.addPlayListener(object: PlayerListener<PPVideoView>{
            override fun onPlayPause(t: PPVideoView?) {
                binding!!.includedVideoLive.refreshRoom.setVisibility(View.VISIBLE)
            }

            override fun onPlayStart(t: PPVideoView?) {
                binding!!.includedVideoLive.refreshRoom.setVisibility(View.INVISIBLE)
            }

            override fun onPlayError(t: PPVideoView?) {

            }

            override fun onPlayPrepare(t: PPVideoView?) {
            }

            override fun onPlayBuffering(t: PPVideoView?) {
            }

            override fun onPlayReset(t: PPVideoView?) {
            }

            override fun onPlayCompleted(t: PPVideoView?) {
                binding!!.includedVideoLive.refreshRoom.setVisibility(View.VISIBLE)
            }

            override fun onPlayNormal(t: PPVideoView?) {
                binding!!.includedVideoLive.refreshRoom.setVisibility(View.VISIBLE)
            }

            override fun onBeforeStart(t: PPVideoView?) {
            }
        })
    }
    /**
     * 直播详情
     */
    private fun bindNewsDetail(body: NewsDetailBody) {
        // Stored first because the cover callbacks, toolbar actions and initCommentTabs all read
        // newsDetail.
        newsDetail = body
        // 设置视频数据
        if (body.liveInfo?.liveUrl.isNullOrEmpty()) {
            binding?.ivBack2?.visibility = View.VISIBLE
            binding?.includedVideoLive?.layoutVideoNormal?.visibility = View.GONE
            ImageLoader.getInstance().displayUrlWithOptions(newsDetail?.coverPic, binding?.ivCover, ImageLoader.optionsDefaultAlt())
            binding?.ivBack2?.setOnClickListener {
                finishSelf()
            }
        } else {
            // The !! cannot fail here, since a non-empty liveUrl implies liveInfo is not null.
            setupVideo(body.liveInfo!!) // 只有在有 liveUrl 时才设置视频

        }
        // 设置标题
        binding!!.includedTopPlay.topTitleSmall.text = body.name
        adjustTextLayout(binding!!.includedTopPlay.topTitleSmall,12)

        binding!!.includedBottom.postPraise.body = body

        initCommentTabs()
        // closeFrontComment picks exactly one of the two bottom bars: the normal comment bar or
        // the no-comment bar.
        binding?.includedBottom?.bottom?.visibility = if (body.closeFrontComment) View.GONE else View.VISIBLE
        binding?.llNoCommentBottom?.visibility = if (body.closeFrontComment) View.VISIBLE else View.GONE
        // 直播类型为 3 时启动轮询
        if (body.liveInfo?.liveType == 3) {
            // Each poll reloads with refresh true, which passes through bindNewsDetail again on
            // success.
            videoLiveController.startPolling(body.contId) {
                // 执行刷新数据的回调
                loadData(refresh = true)
            }
        }
    }

    private fun setupVideo(live: LiveBody) {
        // The normal player receives the whole live body, while the small player only receives the
        // URL.
        binding!!.includedVideoLive.videoNormal.setUp(live)
        binding!!.includedTopPlay.topPlayerSmall.setUp(live.liveUrl)
        // Only one player starts: the normal one when the comments are expanded, which is the case
        // at startup, otherwise the small one.
        if (isCommentExpanded()) {
            binding!!.includedVideoLive.videoNormal.start()
        } else {
            binding!!.includedTopPlay.topPlayerSmall.start()
        }
        binding!!.includedVideoLive.videoNormal.setThumbCallback { t: ImageView? -> this.loadNormalCover(t) }
        binding!!.includedTopPlay.topPlayerSmall.setThumbCallback() {t: ImageView? -> this.loadSmallCover(t) }
    }
    private fun isCommentExpanded(): Boolean {
        // Returns the toggle's selected flag, which is set to true in setupSwipeBack before the
        // first load.
        return binding!!.includedLiveHallComment.expand.isSelected
    }

    private fun loadNormalCover(view: ImageView?) {
        // Both players show the post cover as their thumbnail, read from newsDetail when the
        // callback runs.
        ImageLoader.getInstance().displayUrlWithOptions(newsDetail?.coverPic, view, ImageLoader.optionsDefaultAlt())
    }

    private fun loadSmallCover(view: ImageView?) {
        ImageLoader.getInstance().displayUrlWithOptions(newsDetail?.coverPic, view, ImageLoader.optionsDefaultAlt())
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        super.onTabSelected(tab)
        setTabTypeface(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        super.onTabUnselected(tab)
        setTabTypeface(tab, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = LayoutFragmentVideoLiveBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutId(): Int = R.layout.j6

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in setupSwipeBack.
        EventBus.getDefault().unregister(this)
    }

    override fun switchState(state: Int, `object`: Any?) {
        super.switchState(state, `object`)
        // The state is always forwarded to the layout, and when the payload is a Throwable, such
        // as the ApiException from loadData, its error is shown as well.
        binding!!.stateSwitchLayout.showState(state)
        if (`object` is Throwable) {
            binding!!.stateSwitchLayout.showError(state, `object`)
        }
    }

    private fun setTabTypeface(tab: TabLayout.Tab?, bold: Boolean) {
        if (tab == null) return
        try {
            val view = tab.view
            // TabView offers no public text view, so the "textView" property is found through
            // Kotlin reflection and made accessible; if the property is missing, first throws, and
            // like any other failure it is caught below, leaving the typeface unchanged.
            val textViewProperty = TabLayout.TabView::class.memberProperties.first { it.name == "textView" }
            textViewProperty.isAccessible = true
            val textView = textViewProperty.get(view) as TextView
            textView.typeface = Typeface.defaultFromStyle(if (bold) Typeface.BOLD else Typeface.NORMAL)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFullscreenChanged(isFullscreen: Boolean) {
        super.onFullscreenChanged(isFullscreen)
        // Fullscreen hides the title bar and the refresh container, and leaving fullscreen shows
        // both again.
        binding!!.includedVideoLive.vlpLayoutTitle.visibility = if (isFullscreen) View.GONE else View.VISIBLE
        binding!!.includedVideoLive.refreshRoom.setVisibility(if (isFullscreen) View.GONE else View.VISIBLE)
    }

    companion object {
        /** 创建Fragment  */
        @JvmStatic
        fun newInstance(intent: Intent): VideoLiveFragment {
            // The intent extras become the fragment arguments, so the "key_cont_id" extra becomes
            // contId in onCreate.
            val bundle = intent.extras
            val fragment = VideoLiveFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument yields 0.
        contId = arguments?.getLong("key_cont_id") ?: 0L
    }

    override fun initImmersionBar() {
        // The fake status bar view from the included layout serves as the immersion bar's status
        // bar spacer.
        ImmersionBar.with(this).statusBarView(binding!!.includedFake.fakeStatuesBar).init()
    }
}
