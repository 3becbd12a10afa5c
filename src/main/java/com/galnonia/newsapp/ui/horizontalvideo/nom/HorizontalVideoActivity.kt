/*
 * Shows one video news item: a player at the top and, below it, a list with the item's detail,
 * related items and a paged comment list, plus a bottom bar for comments, favourite, share and
 * more tools. onAfterCreated reads the intent extras, builds the adapter, wires the views and
 * calls loadDetail(false). A successful detail load binds the body, then loads related items and
 * the first comment page, and the refresh layout then pages further comments. The shared flag
 * commentHidden is written by commentVisible, which the scroll listener drives, and is read by
 * toggleComments. A login state change calls loadDetail(true), which rebinds the data without
 * restarting the player.
 */
package com.galnonia.newsapp.ui.horizontalvideo.nom

import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.FocusForbidLinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.activity.SwipeCompatActivity
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.App
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.body.NewsRelateBody
import com.galnonia.newsapp.databinding.ActivityVideoNormBinding
import com.galnonia.newsapp.helper.video.NetChangeHelper
import com.galnonia.newsapp.helper.video.NextVideoProxy
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.lib.network.NetUtils
import com.galnonia.newsapp.lib.video.NewVideoViewNext
import com.galnonia.newsapp.share.helper.NewsDetailsShareHelper
import com.galnonia.newsapp.ui.dialog.post.NewPostMoreToolFragment
import com.galnonia.newsapp.ui.dialog.post.PostMoreToolFragment
import com.galnonia.newsapp.ui.holder.transition.FullscreenTransitionHelper
import com.galnonia.newsapp.ui.holder.transition.VideoTransitionHelper
import com.galnonia.newsapp.ui.horizontalvideo.nom.adapter.VideoAdapter
import com.galnonia.newsapp.ui.main.base.comment.controller.CommentController
import com.galnonia.newsapp.ui.main.base.comment.input.CommentInputFragment
import com.galnonia.newsapp.ui.main.common.CommonController
import com.galnonia.newsapp.ui.post.news.RecommendController
import com.galnonia.newsapp.util.FlagChecks
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.image.ImageLoader
import com.alibaba.android.arouter.facade.annotation.Route
import app.view.showError
import app.ui.MainThread
import user.UserManager

@Route(path = "/horizontalvideo/VideoNormActivity")
class HorizontalVideoActivity : SwipeCompatActivity<ActivityVideoNormBinding>(),
    UserManager.UserStateListener, NewPostMoreToolFragment.CollectListener {

    /**
     * Start position taken from the intent; setupVideo uses it once and then resets it to 0.
     */
    private var videoProgress: Long = 0
    /**
     * Set from key_to_comment; the first successful comment page load clears it and then scrolls
     * to the comments.
     */
    private var commentOnLoad = false
    private var flowDataShow = false
    private var moreToolFragment: NewPostMoreToolFragment? = null
    private var layoutManager: LinearLayoutManager? = null
    lateinit var mAdapter: VideoAdapter
    var mNewDetailBody: NewsDetailBody? = null
    var mNewsRelateBody: NewsRelateBody? = null
    /**
     * Content id from the intent, 0 when absent; every detail, related, comment and favourite
     * request sends it.
     */
    private var contId: Long = 0
    /**
     * Written by commentVisible and read by toggleComments to choose which way to jump.
     */
    private var commentHidden = false

    private val shareHelper by lazy { NewsDetailsShareHelper() }

    /**
     * Each controller is built on first use and gets the activity lifecycle.
     */
    private val commonController by lazy { CommonController(lifecycle) }
    private val videoController by lazy { VideoController(lifecycle) }
    private val recommendController by lazy { RecommendController(lifecycle) }
    private val commentController by lazy { CommentController(lifecycle) }

    override fun getGenericClass(): Class<ActivityVideoNormBinding> = ActivityVideoNormBinding::class.java
    override fun getLayoutResId(): Int = R.layout.F

    /**
     * Runs after mAdapter is created and before the first loadDetail, so layoutManager is set
     * before scrollToPosition or the scroll listener dereference it.
     */
    private fun initViews() {
        initStateLayout()
        initRefreshLayout()
        initRecyclerView()
        binding!!.includedToolbar.topBackContainer.setOnClickListener(this::onTopBackClick)
        binding!!.includedBottom.postSwitch.setOnClickListener(this::onPostSwitchClick)
        binding!!.includedBottom.postComment.setOnClickListener(this::onCommentClick)
        binding!!.includedBottom.postShare.setOnClickListener(this::onShareClick)
        binding!!.includedBottom.postMore.setOnClickListener(this::onMoreClick)
    }

    private fun onTopBackClick(view: View) {
        close(view)
    }

    private fun onPostSwitchClick(view: View) {
        toggleComments()
    }

    private fun onCommentClick(view: View) {
        onCommentButtonClick(view)
    }

    private fun onShareClick(view: View) {
        share(view)
    }

    private fun onMoreClick(view: View) {
        showMoreTool(view)
    }

    private fun onCommentButtonClick(view: View) {
        // The throttle is keyed by the view id, so a quick second tap on the same button is
        // dropped.
        if (ClickThrottle.isFastClick(view.id)) {
            return
        }
        showCommentInput()
    }

    /**
     * isCollected is the current state: true removes the favourite and false adds it. On success
     * the callback gets the new state and mNewDetailBody.favorite is updated. On failure the
     * callback gets the old state back, and the toast uses the server's desc or, if that is empty,
     * a fallback string.
     */
    private fun toggleFavorite(isCollected: Boolean, refreshIsCollect: (Boolean) -> Unit) {
        // Without a loaded detail nothing is sent and refreshIsCollect is never called.
        if (mNewDetailBody == null) {
            return
        }

        if (isCollected) {
            commonController.removeFavorite(contId) { result ->
                if (FlagChecks.isSuccessCode(result)) {
                    refreshIsCollect(false)
                    mNewDetailBody?.favorite = false
                    ToastUtil.showToast(R.string.c9)
                } else {
                    refreshIsCollect(true)
                    if (result.desc.isNullOrEmpty()) {
                        ToastUtil.showToast(R.string.b9)
                    } else {
                        ToastUtil.showToast(result.desc)
                    }
                }
            }
        } else {
            commonController.addFavorite(contId) { result ->
                if (FlagChecks.isSuccessCode(result)) {
                    refreshIsCollect(true)
                    mNewDetailBody?.favorite = true
                    ToastUtil.showToast(R.string.v0)
                } else {
                    refreshIsCollect(false)
                    if (result.desc.isNullOrEmpty()) {
                        ToastUtil.showToast(R.string.u0)
                    } else {
                        ToastUtil.showToast(result.desc)
                    }
                }
            }
        }
    }

    /**
     * Opens the more-tools dialog with the current favourite state and registers this activity as
     * its collect listener, so collect taps arrive in doCollect. Nothing opens before the detail
     * has loaded.
     */
    private fun showMoreTool(view: View) {
        if (ClickThrottle.isFastClick(view.id)) {
            return
        }
        if (mNewDetailBody != null) {
            moreToolFragment = NewPostMoreToolFragment.factory.create(
                contId,
                mNewDetailBody!!.favorite
            )
            moreToolFragment!!.show(
                supportFragmentManager,
                PostMoreToolFragment::class.java.simpleName
            )
            moreToolFragment!!.setCollectListener(this)
        }
    }

    /**
     * Does nothing when the detail or its shareInfo is null.
     */
    private fun share(view: View) {
        mNewDetailBody?.shareInfo?.let {
            shareHelper.share(it, supportFragmentManager)
        }
    }

    private fun toggleComments() {
        // This reads commentHidden before commentVisible flips it. When comments are not marked
        // hidden it jumps to position getCommentCount(), the first slot after the adapter's counted items.
        // Otherwise it jumps back to 0.
        scrollToPosition(if (!commentHidden) mAdapter.getCommentCount() else 0)
        commentVisible(!commentHidden)
    }

    /**
     * A refresh finishes the header. A load-more finishes the footer and counts as successful only
     * when throwable is null. In both cases load-more is then enabled only if the controller
     * reports a next page.
     */
    private fun finishRefreshLoad(
        isRefresh: Boolean,
        hasNextPage: Boolean,
        throwable: Throwable? = null
    ) {
        if (isRefresh) {
            binding!!.refreshLayout.finishRefresh()
        } else {
            binding!!.refreshLayout.finishLoadMore(throwable == null)
        }
        binding!!.refreshLayout.setEnableLoadMore(hasNextPage)
    }

    /**
     * No jump happens while the refresh header is open or item animations run. stopScroll cancels
     * any fling so it cannot move the list after the jump, and offset 0 puts the item's top at the
     * top of the list.
     */
    private fun scrollToPosition(position: Int) {
        if (binding!!.refreshLayout.state.isOpening) {
            return
        }
        if (binding!!.recyclerView.isAnimating) {
            return
        }
        binding!!.recyclerView.stopScroll()
        layoutManager!!.scrollToPositionWithOffset(position, 0)
    }

    /**
     * The load-more path, called from onLoadMore: it fetches the next comment page, appends it and
     * finishes as a load-more.
     */
    private fun refreshComments() {
        commentController.loadComments(
            contId,
            { body ->
                finishRefreshLoad(false, commentController.hasNextPage())
                mAdapter.appendComments(body?.list, body?.hasNext ?: false)
            }, { throwable ->
                finishRefreshLoad(false, commentController.hasNextPage())
            }
        )
    }

    /**
     * Fetches the first comment page again, replaces the adapter's comments and finishes as a
     * refresh. It is called after each detail load and from onRefresh.
     */
    private fun loadCommentPage() {
        commentController.reloadComments(
            contId,
            onSuccess = { body ->
                mAdapter.replaceComments(body?.list, body?.hasNext ?: false)
                finishRefreshLoad(true, commentController.hasNextPage())
                if (commentOnLoad) {
                    // Cleared first, so later reloads, such as after a login change, do not scroll
                    // to the comments again.
                    commentOnLoad = false
                    MainThread.postOnMainThreadDelayed(this, 800L) {
                        // Forcing false makes toggleComments take the scroll-to-getCommentCount() branch,
                        // whatever the scroll listener last set.
                        commentHidden = false
                        toggleComments()
                    }
                }
            }, onError = { throwable ->
                finishRefreshLoad(true, commentController.hasNextPage())
            }
        )
    }

    /**
     * Returns while no detail is loaded. The first callback scrolls to the comment position
     * because canRefreshComment always returns true, and the second callback does nothing.
     */
    private fun showCommentInput() {
        val body = mNewDetailBody ?: return

        CommentInputFragment.newInstance()
            .apply {
                setData(body.contId)
                setCallbacks(
                    {
                        if (canRefreshComment()) {
                            scrollToPosition(mAdapter.getCommentCount())
                        }
                    }, {}
                )
            }
            .showComment(supportFragmentManager)
    }

    /**
     * The loaded recommendations are added to the adapter.
     */
    private fun loadRelated(channelId: Long) {
        recommendController.loadRecommendations(contId, channelId) { result ->
            mAdapter.addRelated(result)
        }
    }

    /**
     * isAutoRefresh false covers the first load and retries: on success both state layouts switch
     * to state 4, and on failure the main layout shows the error. true comes from a login change
     * and only finishes the refresh header. Each success also reloads related items and the first
     * comment page.
     */
    private fun loadDetail(isAutoRefresh: Boolean) {
        videoController.loadDetail(
            contId,
            { result ->
                // 显示详情
                bindDetail(result, isAutoRefresh)

                if (!isAutoRefresh) {
                    binding!!.stateSwitchLayout.showState(4)
                    binding!!.stateSwitchLayoutTrans.showState(4)
                } else {
                    binding!!.refreshLayout.finishRefresh()
                }

                // A missing nodeInfo sends channel id 0.
                loadRelated(result.nodeInfo?.channelId ?: 0L)

                loadCommentPage()
            },
            { code, throwable ->
                if (isAutoRefresh) {
                    binding!!.refreshLayout.finishRefresh()
                } else {
                    binding?.stateSwitchLayout?.showError(code, throwable)
                }
            }
        )
    }

    /**
     * Only a non-auto load starts the video and attaches the adapter to the list. An auto refresh
     * just updates the adapter and the praise bar, so playback goes on. Both paths end by
     * resetting the bar with the new interaction count.
     */
    private fun bindDetail(it: NewsDetailBody, isAutoRefresh: Boolean) {
        mNewDetailBody = it
        if (!isAutoRefresh) {
            setupVideo(it)
            binding!!.recyclerView.adapter = mAdapter
            mAdapter.setDetail(it)
            binding!!.includedBottom.postPraiseCommon.body = it
        } else {
            mAdapter.setDetail(it)
            binding!!.includedBottom.postPraiseCommon.body = it
        }

        commentVisible(false)
    }

    /**
     * With no video the player is set up with an empty source. If it is not already playing and
     * another transition is playing video or a portrait fullscreen view is attached, a player in
     * normal state resumes after 300 ms. Otherwise it shows the 4G tip on a mobile connection and
     * plays at once.
     */
    private fun setupVideo(body: NewsDetailBody) {
        val videoPlayer = binding!!.videoPlayer.pendingPlayer

        if (body.video != null) {
            videoPlayer.playVideo(body.video, body.name)
        } else {
            videoPlayer.setUp("")
        }

        if (!videoPlayer.isPlaying) {
            if (VideoTransitionHelper.isVideoPlaying() || FullscreenTransitionHelper.isPortraitAttached()) {
                if (videoPlayer.isNormal) {
                    // The progress is copied into a local before the field is reset below, so the
                    // delayed resume still seeks to the intent's position, for example 12000, and
                    // not to 0.
                    val progress = videoProgress
                    videoPlayer.postDelayed({ resumePlayer(videoPlayer, progress) }, 300)
                }
            } else {
                videoPlayer.setShow4GTip(NetUtils.isMobileConnected())
                videoPlayer.seekAndPlay(videoProgress)
            }
        }
        // Later calls start from the beginning unless a new progress is set.
        videoProgress = 0

        // The thumb callback shows the cover image in the given view, loaded from the video's
        // coverUrl.
        videoPlayer.setThumbCallback { imageView ->
            onCoverClick(body, imageView)
        }

        // Builds a NetChangeHelper for NextVideoProxy around the pending player and binds it to
        // that same player.
        val proxy =
            NetChangeHelper.Builder.forClass(NextVideoProxy::class.java).build(binding!!.videoPlayer.pendingPlayer)
        proxy.bind(binding!!.videoPlayer.pendingPlayer)
    }

    private fun resumePlayer(videoPlayer: NewVideoViewNext, progress: Long) {
        videoPlayer.seekAndPlay(progress)
    }

    private fun onCoverClick(body: NewsDetailBody, imageView: ImageView) {
        imageView.visibility = View.VISIBLE
        ImageLoader.getInstance()
            .displayUrlWithOptions(
                body.video?.coverUrl,
                imageView,
                ImageLoader.optionsDefault()
            )
    }

    /**
     * The layout manager is kept in a field for scrollToPosition and the scroll listener. Change
     * animations are turned off so updated items redraw at once instead of cross-fading.
     */
    private fun initRecyclerView() {
        layoutManager = FocusForbidLinearLayoutManager(this)
        binding!!.recyclerView.layoutManager = layoutManager
        val itemAnimator = DefaultItemAnimator()
        itemAnimator.changeDuration = 0
        itemAnimator.supportsChangeAnimations = false
        binding!!.recyclerView.itemAnimator = itemAnimator
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val position = layoutManager!!.findFirstVisibleItemPosition()
                val canScroller = recyclerView.canScrollVertically(1)
                Logger.instance.log("onScrolled ,position:$position ,canScroller:$canScroller")
                // The comment area counts as reached once the first visible position is past the
                // last of the adapter's getCommentCount() items, or the list cannot scroll further down.
                // With getCommentCount() = 3, a first visible position of 3 gives 2 < 3, so the bar switches
                // to its hidden-comment state.
                val isHidden = mAdapter.getCommentCount() - 1 < position || !canScroller
                commentVisible(isHidden)
            }
        })
    }

    /**
     * Pull-to-refresh and load-more both start disabled; finishRefreshLoad later turns load-more
     * on when there is a next page. When offline, either action finishes as failed and shows a
     * toast without sending a request.
     */
    private fun initRefreshLayout() {
        val refreshLayout = binding!!.refreshLayout
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                if (App.isNetConnected()) {
                    refreshComments()
                } else {
                    refreshlayout.finishLoadMore(false)
                    ToastUtil.showToast(R.string.l4)
                }
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                if (App.isNetConnected()) {
                    loadCommentPage()
                } else {
                    refreshlayout.finishRefresh(false)
                    ToastUtil.showToast(R.string.l4)
                }
            }
        })
        refreshLayout.setHeaderHeight(50F)
        refreshLayout.setFooterHeight(50F)
        // Load-more then starts only when the user pulls up, not on reaching the end.
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setReboundInterpolator(DecelerateInterpolator())
    }

    /**
     * The empty, error and server-message retries all run a full loadDetail(false), and the back
     * button closes the activity.
     */
    private fun initStateLayout() {
        binding!!.stateSwitchLayout.setViewClickListener(R.id.s3, this::onEmptyRetry)
        binding!!.stateSwitchLayout.setErrorClickListener(this::onErrorRetry)
        binding!!.stateSwitchLayout.setSvrMsgClickListener(this::onSvrMsgRetry)
        binding!!.stateSwitchLayout.setBackClickListener(true, this::onStateBackClick)
    }

    private fun onEmptyRetry(view: View) {
        loadDetail(false)
    }

    private fun onErrorRetry(view: View) {
        loadDetail(false)
    }

    private fun onSvrMsgRetry(view: View) {
        loadDetail(false)
    }

    private fun onStateBackClick(view: View) {
        close(view)
    }

    private fun close(view: View) {
        finish()
    }

    /**
     * The text shows the interaction count when FlagChecks reports interactions and is otherwise
     * empty; it is hidden when isHidden is true. The icon is X4 when hidden, else M4 with
     * interactions, else K4. commentHidden is only updated while the binding exists.
     */
    fun commentVisible(isHidden: Boolean) {
        val interactionNum = mNewDetailBody?.interactionNum

        val hasInteraction = FlagChecks.hasInteraction(interactionNum)
        binding?.includedBottom?.let { includedBottom ->
            includedBottom.postSwitchTxt.text = when {
                hasInteraction -> interactionNum
                else -> ""
            }

            includedBottom.postSwitchTxt.visibility = when {
                isHidden -> View.INVISIBLE
                else -> View.VISIBLE
            }

            val imageResId = when {
                isHidden -> R.drawable.X4
                hasInteraction -> R.drawable.M4
                else -> R.drawable.K4
            }
            includedBottom.postSwitchImg.setImageResource(imageResId)
            commentHidden = isHidden
        }
    }

    /**
     * Called by the more-tools dialog; the favourite change is handled by toggleFavorite.
     */
    override fun doCollect(isCollected: Boolean, refreshFavorite: (Boolean) -> Unit) {
        toggleFavorite(isCollected, refreshFavorite)
    }

    /**
     * Uses the fake status bar view as the placeholder for the status bar height.
     */
    fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(binding!!.includedFake.fakeStatuesBar)
            .init()
    }

    /**
     * The extras are read before the adapter and views are built, and contId defaults to 0. The
     * user listener registered here is removed in onDestroy.
     */
    override fun onAfterCreated(savedInstanceState: Bundle?) {
        videoProgress = intent.getLongExtra("key_video_progress", 0)
        commentOnLoad = intent.getBooleanExtra("key_to_comment", false)
        flowDataShow = intent.getBooleanExtra("KEY_FLOW_DATA_SHOW", false)
        contId = intent.getLongExtra("key_cont_id", 0)

        UserManager.register(this)

        initImmersionBar()
        // mAdapter is lateinit, so it has to exist before initViews and loadDetail use it.
        mAdapter = VideoAdapter(contId, lifecycleScope)

        // 初始化视图
        initViews()

        // 请求数据
        loadDetail(false)
    }

    /**
     * The listener is removed before the base class is torn down, so no login change reaches a
     * destroyed activity.
     */
    override fun onDestroy() {
        UserManager.unregister(this)
        super.onDestroy()
    }

    private fun canRefreshComment() = true

    /**
     * Reloads the detail after a login change without restarting the player or switching the state
     * layouts.
     */
    override fun userStateChange(isLogin: Boolean) {
        loadDetail(true)
    }
}
