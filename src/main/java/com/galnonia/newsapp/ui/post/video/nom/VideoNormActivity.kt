/*
 * Shows one video post: a player at the top, a list below it with the post detail, related items
 * and comments, and a bottom bar for switching to comments, writing a comment, sharing and extra
 * tools. onAfterCreated reads the intent extras, registers for login changes, builds the adapter,
 * wires the views and calls loadDetail(false). A successful detail load runs bindDetail, then
 * loads related items and the first comment page. A login change calls loadDetail(true), which
 * rebinds the data but leaves the player alone. mNewDetailBody stays null until the first load
 * succeeds, and every action that needs post data checks it first.
 */
package com.galnonia.newsapp.ui.post.video.nom

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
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
import com.galnonia.newsapp.share.helper.NewsDetailsShareHelper
import com.galnonia.newsapp.ui.dialog.post.NewPostMoreToolFragment
import com.galnonia.newsapp.ui.dialog.post.PostMoreToolFragment
import com.galnonia.newsapp.ui.holder.transition.FullscreenTransitionHelper
import com.galnonia.newsapp.ui.holder.transition.VideoTransitionHelper
import com.galnonia.newsapp.ui.main.base.comment.controller.CommentController
import com.galnonia.newsapp.ui.main.base.comment.input.CommentInputFragment
import com.galnonia.newsapp.ui.main.common.CommonController
import com.galnonia.newsapp.ui.post.news.RecommendController
import com.galnonia.newsapp.ui.post.video.nom.adapter.VideoAdapter
import com.galnonia.newsapp.util.FlagChecks
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.image.ImageLoader
import com.alibaba.android.arouter.facade.annotation.Route
import app.view.showError
import user.UserManager

@Route(path = "/post/VideoNormActivity")
class VideoNormActivity : SwipeCompatActivity<ActivityVideoNormBinding>(),
    UserManager.UserStateListener, NewPostMoreToolFragment.CollectListener {

    /**
     * Start position passed in by the caller. setupVideoPlayer reads it once and then zeroes it,
     * so a later setup starts from 0.
     */
    private var videoProgress: Long = 0

    private var toComment = false

    private var flowDataShow = false

    private var moreToolFragment: NewPostMoreToolFragment? = null

    private var layoutManager: LinearLayoutManager? = null


    lateinit var mAdapter: VideoAdapter
    /**
     * Whether the bottom bar currently shows the "comments shown" state. commentVisible sets it
     * and onPostSwitchClick reads it to decide which way to jump.
     */
    private var commentShowing = false

    var mNewDetailBody: NewsDetailBody? = null

    var mNewsRelateBody: NewsRelateBody? = null

    /**
     * Id of the post. It stays 0 when the extra is missing or is not a number, and every
     * controller call uses it.
     */
    private var contId: Long = 0

    private val shareHelper: NewsDetailsShareHelper by lazy {
        NewsDetailsShareHelper()
    }

    private val commonController: CommonController by lazy { CommonController(lifecycle) }

    private val videoController: VideoController by lazy { VideoController(lifecycle) }
    private val recommendController: RecommendController by lazy { RecommendController(lifecycle) }

    private val commentController: CommentController by lazy { CommentController(lifecycle) }


    override fun getLayoutResId(): Int {
        return R.layout.activity_video_norm
    }

    override fun getGenericClass(): Class<ActivityVideoNormBinding> {
        return ActivityVideoNormBinding::class.java
    }


    private fun initViews() {
        initStateLayout()
        initRefreshLayout()
        initRecyclerView()

        // Every view in the bottom bar gets its listener here. Comment input and the more-tools
        // sheet are throttled by view id.
        binding!!.includedToolbar.topBackContainer.setOnClickListener { finishActivity(it) }
        with(binding!!.includedBottom) {
            postSwitch.setOnClickListener { onPostSwitchClick(it) }
            postComment.setOnClickListener { onCommentButtonClick(it) }
            postShare.setOnClickListener { showShare(it) }
            postMore.setOnClickListener { showMoreTool(it) }
        }
    }

    fun initImmersionBar() {
        ImmersionBar.with(this).statusBarView(binding!!.includedFake.fakeStatuesBar)
            .init()
    }

    private fun onCommentButtonClick(view: View) {
        if (ClickThrottle.isFastClick(view.id))
            return
        showCommentInput()
    }

    override fun onAfterCreated(savedInstanceState: Bundle?) {
        videoProgress = intent.getLongExtra("key_video_progress", 0)
        toComment = intent.getBooleanExtra("key_to_comment", false)
        flowDataShow = intent.getBooleanExtra("KEY_FLOW_DATA_SHOW", false)
        // For example, "123" becomes 123, while null or "abc" becomes 0.
        contId = intent.getStringExtra("key_cont_id")?.toLongOrNull() ?: 0 // the card hands its String id

        // Removed again in onDestroy, so UserManager holds this activity only while it is alive.
        UserManager.addListener(this)
        initImmersionBar()

        // The adapter is built before initViews and loadDetail. bindDetail attaches it to the list
        // only on the first successful load.
        mAdapter = VideoAdapter(contId, lifecycleScope)
        initViews()
        loadDetail(false)
    }


    private fun bindDetail(NewsDetailBody: NewsDetailBody, refresh: Boolean) {
        this.mNewDetailBody = NewsDetailBody
        // On the first load the player is set up and the adapter attached. A refresh only pushes
        // the new body, so playback is not restarted.
        if (!refresh) {
            setupVideoPlayer(NewsDetailBody)
            binding!!.recyclerView.adapter = mAdapter
            mAdapter.setDetail(NewsDetailBody)
            binding!!.includedBottom.postPraiseCommon.body = NewsDetailBody
        } else {
            mAdapter.setDetail(NewsDetailBody)
            binding!!.includedBottom.postPraiseCommon.body = NewsDetailBody
        }
        // Any bind resets the switch to the "comments hidden" state. After that, scrolling
        // recomputes it.
        commentVisible(false)
    }

    private fun setupVideoPlayer(detailBody: NewsDetailBody) {
        val videoPlayer = binding!!.videoPlayer
        val pending = videoPlayer.getPendingPlayer()
        if (detailBody.video != null) {
            pending.playVideo(detailBody.video, detailBody.name)
        } else {
            pending.setUp("")
        }

        // Nothing happens if the pending player is already playing.
        if (!pending.isPlaying) {
            // If another video is being handed over, or a portrait fullscreen view is attached,
            // the seek is delayed by 300 ms and only runs when the player is in its normal state.
            // Otherwise the seek runs at once.
            if (VideoTransitionHelper.isVideoPlaying() || FullscreenTransitionHelper.isPortraitAttached()) {
                if (pending.isNormal()) {
                    // The progress is copied into a local first, because videoProgress is zeroed
                    // before the delayed Runnable runs.
                    val progress = videoProgress
                    pending.postDelayed(Runnable { pending.seekAndPlay(progress) }, 300)
                }
            } else {
                // The 4G tip follows the current connection; playback then starts at the saved
                // position.
                pending.setShow4GTip(NetUtils.isMobileConnected())
                pending.seekAndPlay(videoProgress)
            }
        }
        videoProgress = 0

        // When the player asks for its thumbnail, the holder is made visible and filled with the
        // cover. The cover URL may be null when there is no video.
        pending.setThumbCallback { holder ->
            holder.visibility = View.VISIBLE
            ImageLoader.getInstance()
                .displayUrlWithOptions(detailBody.video?.coverUrl, holder, ImageLoader.optionsDefault())
        }

        val netChangeHelper = NetChangeHelper.Builder.forClass(NextVideoProxy::class.java)
            .build(pending)
        netChangeHelper.bind(binding!!.videoPlayer.getPendingPlayer())
    }

    private fun initRecyclerView() {
        layoutManager = FocusForbidLinearLayoutManager(this)
        with(binding!!.recyclerView) {
            setLayoutManager(this@VideoNormActivity.layoutManager)
            // Change animations are turned off so that updated rows are rebound in place without a
            // cross-fade.
            with(DefaultItemAnimator()) {
                changeDuration = 0L
                supportsChangeAnimations = false
                itemAnimator = this
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The value from getCommentCount is the position that the switch button
                    // scrolls to. For example, with that value at 3, a first visible position of 3
                    // gives 2 < 3, so comments count as shown. A position of 2 gives false, unless
                    // the list is already at the bottom.
                    val position = this@VideoNormActivity.layoutManager!!.findFirstVisibleItemPosition()
                    val canScroller = recyclerView.canScrollVertically(1)
                    Logger.debug("onScrolled ,position:$position ,canScroller:$canScroller")
                    // The comment area counts as shown once the list has scrolled past it or cannot scroll further down
                    commentVisible(mAdapter.getCommentCount() - 1 < position || !canScroller)
                }
            })
        }
    }

    private fun initRefreshLayout() {
        with(binding!!.refreshLayout) {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                // The footer pull appends the next comment page, and the header pull reloads the
                // first page. With no network, either one is closed as failed and a toast is
                // shown.
                override fun onLoadMore(refreshlayout: RefreshLayout) {
                    if (App.isNetConnected()) {
                        loadComments()
                    } else {
                        refreshlayout.finishLoadMore(false)
                        ToastUtil.show(R.string.network_unavailable)
                    }
                }

                override fun onRefresh(refreshlayout: RefreshLayout) {
                    if (App.isNetConnected()) {
                        loadMoreComments()
                    } else {
                        refreshlayout.finishRefresh(false)
                        ToastUtil.show(R.string.network_unavailable)
                    }
                }
            })
            setHeaderHeight(50f)
            setFooterHeight(50f)
            // Refresh and load-more both start disabled. finishRefresh later turns load-more on or
            // off from hasNextPage, and auto load-more stays off, so the footer needs an explicit
            // pull.
            setEnableAutoLoadMore(false)
            setEnableLoadMore(false)
            setEnableRefresh(false)
            setReboundInterpolator(DecelerateInterpolator())
        }
    }

    private fun initStateLayout() {
        val stateLayout = binding!!.stateSwitchLayout
        // Retry, error and server-message taps all restart the first-load path.
        stateLayout.setViewClickListener(R.id.state_retry) { loadDetail(false) }
        stateLayout.setErrorClickListener { loadDetail(false) }
        stateLayout.setSvrMsgClickListener { loadDetail(false) }
        stateLayout.setBackClickListener(true) { finishActivity(it) }
    }

    private fun loadComments() {
        // Appends the next page of comments to the adapter. The footer is closed whether the call
        // succeeds or fails.
        commentController.loadComments(contId, { NewsPageBody ->
            finishRefresh(false, commentController.hasNextPage(), null)
            mAdapter.appendComments(NewsPageBody?.list, NewsPageBody?.hasNext ?: false)
        }, {
            finishRefresh(false, commentController.hasNextPage(), null)
        })
    }

    private fun loadMoreComments() {
        // Replaces the adapter's comments with a freshly loaded first page. It runs after every
        // successful detail load.
        commentController.reloadComments(contId, onSuccess = { dataPageBody ->
            mAdapter.replaceComments(
                dataPageBody?.list,
                dataPageBody?.hasNext ?: false
            )
            finishRefresh(true, commentController.hasNextPage(), null)
        }) {
            finishRefresh(true, commentController.hasNextPage(), null)
        }
    }


    /**
     * When refresh is true the header is closed; otherwise the footer is closed, counting as
     * successful when throwable is null. In both cases load-more is then enabled only if the
     * controller reports a next page.
     */
    private fun finishRefresh(refresh: Boolean, enableLoadMore: Boolean, throwable: Throwable?) {
        if (refresh) {
            binding!!.refreshLayout.finishRefresh()
        } else {
            binding!!.refreshLayout.finishLoadMore(throwable == null)
        }
        binding!!.refreshLayout.setEnableLoadMore(enableLoadMore)
    }


    private fun scrollToPosition(position: Int) {
        // The jump is skipped while the refresh header is open or items are animating. stopScroll
        // halts a fling so it cannot carry the list past the target, and offset 0 puts the target
        // row at the top.
        if (binding!!.refreshLayout.getState().isOpening)
            return
        if (binding!!.recyclerView.isAnimating)
            return
        binding!!.recyclerView.stopScroll()
        layoutManager!!.scrollToPositionWithOffset(position, 0)
    }

    private fun showCommentInput() {
        // Nothing happens until the detail has loaded, because the input needs the post's contId.
        val data = mNewDetailBody ?: return
        CommentInputFragment.newInstance().run {
            setData(data.contId)
            setCallbacks({ cb ->
                mAdapter.addComment(cb, 0)
                if (isCommentable()) {
                    scrollToPosition(mAdapter.getCommentCount())
                }
            }, { })
            showComment(supportFragmentManager)
        }
    }

    private fun isCommentable() = true

    fun commentVisible(visible: Boolean) {
        val interactionNum = mNewDetailBody?.interactionNum
        // The count text is shown only when FlagChecks accepts interactionNum. Otherwise it is set
        // to an empty string.
        val hasInteraction = FlagChecks.hasInteraction(interactionNum)
        binding?.let {
            it.includedBottom?.let { bottom ->
                bottom.postSwitchTxt.text =
                    if (hasInteraction) interactionNum else ""
                // While comments are shown, the count text is hidden and the icon switches to the
                // "back to content" image. Otherwise the icon is the count or plain comment image.
                bottom.postSwitchTxt.visibility =
                    if (visible) View.INVISIBLE else View.VISIBLE
                bottom.postSwitchImg
                    .setImageResource(if (visible) R.drawable.post_switch_content else if (hasInteraction) R.drawable.post_switch_comment_num else R.drawable.post_switch_comment)
                // This flag is updated only when the binding and its bottom bar exist.
                commentShowing = visible
            }
        }
    }

    private fun onPostSwitchClick(view: View) {
        // When comments are hidden, this jumps to the comment start and marks them shown. When
        // they are shown, it jumps to position 0 and marks them hidden.
        scrollToPosition(if (!commentShowing) mAdapter.getCommentCount() else 0)
        commentVisible(!commentShowing)
    }

    private fun finishActivity(view: View) {
        finish()
    }


    private fun showShare(view: View) {
        // Share does nothing until the detail has loaded and carries shareInfo.
        mNewDetailBody?.let {
            it.shareInfo?.let { info ->
                shareHelper.share(info, supportFragmentManager)
            }
        }
    }

    private fun showMoreTool(view: View) {
        if (ClickThrottle.isFastClick(view.id))
            return
        mNewDetailBody?.let {
            // A new sheet is built on each tap with the current favorite flag. The sheet reports
            // toggles back through doCollect.
            moreToolFragment =
                NewPostMoreToolFragment.factory.create(contId, it.favorite)
            moreToolFragment?.run {
                show(supportFragmentManager, PostMoreToolFragment::class.java.simpleName)
                setCollectListener(this@VideoNormActivity)
            }
        }
    }


    private fun loadRelate(channelId: Long) {
        recommendController.loadRecommendations(contId, channelId) { relatedBody ->
            mAdapter.setRelated(relatedBody)
        }
    }


    /**
     * cancel=true removes the favorite and false adds it. callbackFavorite receives the resulting
     * state so the sheet can update its icon.
     */
    override fun doCollect(cancel: Boolean, callbackFavorite: (Boolean) -> Unit) {
        toggleFavorite(cancel, callbackFavorite)
    }

    private fun toggleFavorite(cancel: Boolean, callbackFavorite: (Boolean) -> Unit) {
        if (mNewDetailBody == null) return
        if (cancel) {
            commonController.removeFavorite(contId) {
                // On success the sheet gets false and the cached body is marked as not a favorite.
                // On failure the sheet gets true, keeping the old state, and the server's desc is
                // shown, or a default message when desc is empty.
                if (FlagChecks.isSuccessCode(it)) {
                    callbackFavorite(false)
                    mNewDetailBody?.favorite = false
                    ToastUtil.show(R.string.favorite_cancel_success)
                } else {
                    callbackFavorite(true)
                    if (!TextUtils.isEmpty(it.desc)) {
                        ToastUtil.showText(it.desc)
                    } else {
                        ToastUtil.show(R.string.favorite_cancel_fail)
                    }
                }
            }
        } else {
            commonController.addFavorite(contId) {
                // This branch mirrors removal: on success true is reported and cached, and on
                // failure the sheet gets false and a message is shown.
                if (FlagChecks.isSuccessCode(it)) {
                    callbackFavorite(true)
                    mNewDetailBody?.favorite = true
                    ToastUtil.show(R.string.favorite_success)
                } else {
                    callbackFavorite(false)
                    if (!TextUtils.isEmpty(it.desc)) {
                        ToastUtil.showText(it.desc)
                    } else {
                        ToastUtil.show(R.string.favorite_fail)
                    }
                }
            }
        }
    }


    override fun userStateChange(isLogin: Boolean) {
        // Both login and logout reload the detail as a refresh, so the player keeps running while
        // the body, related items and comments reload.
        loadDetail(true)
    }

    override fun onDestroy() {
        UserManager.removeUserStateListener(this)
        super.onDestroy()
    }


    private fun loadDetail(refresh: Boolean) {
        videoController.loadVideoDetail(contId, { NewsDetailBody ->
            bindDetail(NewsDetailBody, refresh)
            // Only the first load switches the state layouts. A refresh instead closes the refresh
            // header.
            if (!refresh) {
                binding!!.stateSwitchLayout.showState(4)
                binding!!.stateSwitchLayoutTrans.showState(4)
            } else {
                binding!!.refreshLayout.finishRefresh()
            }
            // A missing nodeInfo or channelId falls back to channel 0 for related items.
            val channelId = NewsDetailBody?.nodeInfo?.channelId ?: 0L
            loadRelate(channelId)
            loadMoreComments()
        }, { code, e ->
            if (refresh) {
                binding!!.refreshLayout.finishRefresh()
            } else {
                binding?.let {
                    it.stateSwitchLayout?.let { stateLayout ->
                        stateLayout.showError(code, e)
                    }
                }
            }
        })
    }
}
