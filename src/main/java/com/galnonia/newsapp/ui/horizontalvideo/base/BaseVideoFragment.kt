/*
 * Backs a full-screen video news detail page with the content's video player at the top and a
 * comment list below. The page also handles praise, comment input, favorites, sharing and
 * automatic switching to the next video. onCreate reads the launch arguments and bindViews looks
 * up the views and wires their clicks. When the list data arrives, onDataBound caches the detail
 * page and content object, configures the pending player, sets the praise bar and installs the
 * comment-visibility scroll listener. Many methods dereference contentObject and the bound views
 * with !!, so they assume bindViews and onDataBound have already run. EventBus handlers are live
 * only between onShow and onHide, and user-state callbacks only between onViewCreated and
 * onDestroyView.
 */
package com.galnonia.newsapp.ui.horizontalvideo.base

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.AppContext
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.BaseInfo
import com.galnonia.newsapp.bean.CommentList
import com.galnonia.newsapp.bean.CommentObject
import com.galnonia.newsapp.bean.ContDetailPage
import com.galnonia.newsapp.bean.ContentObject
import com.galnonia.newsapp.event.CidsEvent
import com.galnonia.newsapp.event.CommentCallbackEvent
import com.galnonia.newsapp.event.CommentEvent
import com.galnonia.newsapp.event.CommentIdEvent
import com.galnonia.newsapp.event.PostCommentEvent
import com.galnonia.newsapp.event.ShareCommentEvent
import com.galnonia.newsapp.helper.video.NetChangeHelper
import com.galnonia.newsapp.helper.video.NextVideoProxy
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.lib.image.glide.GlideHelper
import com.galnonia.newsapp.lib.network.NetUtils
import com.galnonia.newsapp.lib.video.PaperVideoViewNext
import com.galnonia.newsapp.ui.base.listener.CommentVisibleScrollListener
import com.galnonia.newsapp.ui.base.praise.NewsContentPraiseView
import com.galnonia.newsapp.ui.base.recycler.RecyclerFragment
import com.galnonia.newsapp.ui.dialog.input.comment.CommentInputLauncher
import com.galnonia.newsapp.ui.dialog.post.FullscreenShareFragment
import com.galnonia.newsapp.ui.dialog.post.PostMoreToolFragment
import com.galnonia.newsapp.ui.holder.transition.FullscreenTransitionHelper
import com.galnonia.newsapp.ui.holder.transition.VideoTransitionHelper
import com.galnonia.newsapp.ui.horizontalvideo.base.adapter.BaseVideoAdapter
import com.galnonia.newsapp.ui.main.common.CommonPresenter
import com.galnonia.newsapp.util.FlagChecks
import com.gyf.immersionbar.BarHide
import com.bratetia.player.MediaPlayerManager
import com.bratetia.player.util.PlayerUtils
import com.bratetia.player.video.PPVideoView
import com.bratetia.player.video.PPVideoViewNext
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import playback.PrepareEndListener
import user.UserManager
import app.measure.NotchHelper
import loader.LoadCommentsEvent

/**
 * 支持视频的新闻内容页面
 */
abstract class BaseVideoFragment<VNBA : BaseVideoAdapter, BVP : VideoContract.VideoView> :
    RecyclerFragment<CommentList, VNBA, BVP>(), VideoContract.CommentView,
    CommentVisibleScrollListener.VisibilityCallback, PostMoreToolFragment.CollectActionListener,
    PrepareEndListener, PaperVideoViewNext.FullscreenShareListener, UserManager.UserStateListener {

    var mContentView: View? = null

    /**
     * Exposed as a plain Java field; its pendingPlayer is configured in setupPendingPlayer, told
     * about list drags, and released in switchState.
     */
    @JvmField
    var videoView: PaperVideoViewNext? = null

    var videoContainer: ViewGroup? = null

    var backLayout: ViewGroup? = null

    var backButton: ImageView? = null

    var titleView: TextView? = null

    var toolIcon: ImageView? = null

    var playerHolder: ViewGroup? = null

    var commentContainer: ViewGroup? = null

    var praiseIcon: ImageView? = null

    var praiseCountView: TextView? = null

    var praiseLayout: ViewGroup? = null

    var praiseView: NewsContentPraiseView? = null

    protected var shareButton: View? = null

    protected var moreButton: View? = null

    // 内容id
    @JvmField
    var contId = 0L

    /**
     * Created in onCreate and unsubscribed in onDestroyView; it carries comment removal, posting,
     * quote loading and favorite requests.
     */
    var commonPresenter: CommonPresenter? = null

    // 标记需要恢复之前的评论浏览位置
    var restoreScroll = false

    /**
     * Both are filled from the loaded CommentList in onDataBound and stay null until then.
     */
    var contDetailPage: ContDetailPage? = null

    var contentObject: ContentObject? = null

    // 更多工具弹窗
    var moreToolFragment: PostMoreToolFragment? = null

    /**
     * Built again on every onDataBound with the adapter's current comment position.
     */
    var commentScrollListener: CommentVisibleScrollListener? = null

    // 是否需要前往评论
    var toComment = false

    // 视频观看进度
    var videoProgress = 0L

    var flowDataShow = false

    // 播放器是否开始播放
    var playStarted = false

    /**
     * Created on the first showCommentInput and reused afterwards through update.
     */
    private var commentDialog: CommentInputLauncher? = null

    // 屏幕展示到全屏之后的分享弹窗
    private var fullscreenShareFragment: FullscreenShareFragment? = null
    /**
     * Computed from the share info in onDataBound and passed to the more-tool dialog.
     */
    private var hasShareInfo = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        commonPresenter = CommonPresenter(context)
        // Each argument falls back to 0 or false when the arguments bundle is null or the key is
        // absent.
        videoProgress = arguments?.getLong("key_video_progress", 0L) ?: 0L
        toComment = arguments?.getBoolean("key_to_comment", false) ?: false
        flowDataShow = arguments?.getBoolean("KEY_FLOW_DATA_SHOW", false) ?: false
        contId = arguments?.getLong("key_cont_id") ?: 0L
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Paired with unregister in onDestroyView, so userStateChange only arrives while the view
        // exists.
        UserManager.register(this)
    }

    /**
     * Every id must exist in the layout, because the click wiring below dereferences these fields
     * with !!.
     */
    override fun bindViews(bindSource: View) {
        super.bindViews(bindSource)
        mContentView = bindSource.findViewById(R.id.F3)
        videoView = bindSource.findViewById<PaperVideoViewNext>(R.id.el)
        videoContainer = bindSource.findViewById<ViewGroup>(R.id.Gh)
        backLayout = bindSource.findViewById<ViewGroup>(R.id.Ch)
        backButton = bindSource.findViewById<ImageView>(R.id.Bh)
        titleView = bindSource.findViewById<TextView>(R.id.ai)
        toolIcon = bindSource.findViewById<ImageView>(R.id.Sh)
        playerHolder = bindSource.findViewById<ViewGroup>(R.id.x0)
        commentContainer = bindSource.findViewById<ViewGroup>(R.id.Fc)
        praiseIcon = bindSource.findViewById<ImageView>(R.id.Sc)
        praiseCountView = bindSource.findViewById<TextView>(R.id.Tc)
        praiseLayout = bindSource.findViewById<ViewGroup>(R.id.Rc)
        praiseView = bindSource.findViewById<NewsContentPraiseView>(R.id.Lc)
        shareButton = bindSource.findViewById(R.id.Oc)
        moreButton = bindSource.findViewById(R.id.Hc)
        // The back layout and the back button both route through goBack, so both share its click
        // throttle.
        backLayout!!.setOnClickListener { goBack(it) }
        backButton!!.setOnClickListener { goBack(it) }
        praiseLayout!!.setOnClickListener { v -> togglePraise(v) }
        commentContainer!!.setOnClickListener { v -> openCommentInput(v) }
        shareButton!!.setOnClickListener { v -> checkClickThrottle(v) }
        moreButton!!.setOnClickListener { v -> showMoreTool(v) }
    }

    override fun setupScrollListener() {
        super.setupScrollListener()

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the start of a user drag is reported to the player; settling and idle
                // states are ignored.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    videoView!!.pendingPlayer.onListDragged()
                }
            }
        })
    }

    override fun setupBackListener() {
        super.setupBackListener()
        stateLayout.setBackListener { view -> goBack(view) }
    }

    fun goBack(view: View) {
        // Repeated fast clicks on the same view id are dropped, so one tap cannot pop the back
        // stack twice.
        if (ClickThrottle.isFastClick(view.id)) {
            return
        }
        activity?.onBackPressed()
    }

    override fun onShow() {
        super.onShow()
        // Paired with unregister in onHide; greenrobot EventBus rejects a second register of the
        // same subscriber, so onShow and onHide must alternate.
        EventBus.getDefault().register(this)
    }

    override fun onHide() {
        super.onHide()
        EventBus.getDefault().unregister(this)
    }

    override fun onDetailUpdated(contDetailPage: ContDetailPage) {
        adapter?.updateDetail(contDetailPage)
    }

    override fun onShare(view: PPVideoView) {
        // A fresh dialog is created on each call and kept in a field so dismissDialogs can close
        // it later.
        if (stateLayout.isContentShown() && view.canShare()) {
            fullscreenShareFragment = FullscreenShareFragment.newInstance()
            fullscreenShareFragment!!.setTargetFragment(this, 0)
            fullscreenShareFragment!!.show(parentFragmentManager, FullscreenShareFragment::class.java.simpleName)
        }
    }

    override fun requestFavoriteChange(isFavorite: Boolean, bC: Consumer<Boolean>) {
        // When the user is not logged in, the request is dropped and bC is never invoked.
        if (isLoggedIn()) {
            requestCollect(isFavorite, bC)
        }
    }

    /**
     * Here visible means the comment area is showing: the count is made INVISIBLE so it keeps its
     * space, and the icon switches to r0. Otherwise the count and icon reflect the interaction
     * number. The tag records the state that togglePraise reads next; for example, visible=true
     * stores true, so the next tap scrolls back to the content.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        val comments = contentObject!!.interactionNum
        val displayContent = FlagChecks.hasInteraction(comments)
        praiseCountView!!.text = if (displayContent) comments else ""
        praiseCountView!!.visibility =
            if (visible) View.INVISIBLE else View.VISIBLE
        praiseIcon!!.setImageResource(
            when {
                visible -> R.drawable.r0
                displayContent -> R.drawable.M4
                else -> R.drawable.u4
            }
        )
        praiseLayout!!.setTag(R.id.p2, visible)
    }

    override fun onPrepareEnd(ppv: PPVideoView) {
        // Set only once per video and only after content has loaded; setupPendingPlayer resets it
        // to false.
        if (!playStarted && contentObject != null) {
            playStarted = true
        }
        resumeIfFullScreen(ppv)
    }

    override fun hideStatusBarOrBar() {
        // On notched screens the status bar is not hidden; mContentView is handed to ImmersionBar
        // as the status-bar view instead.
        if (NotchHelper.hasNotch()) {
            immersionBar.statusBarView(mContentView).init()
        } else {
            immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()
        }
    }

    override fun setupSwipeBack(bundle: Bundle?) {
        super.setupSwipeBack(bundle)
        titleView!!.visibility = View.GONE

        // Registers this fragment for onPrepareEnd and onShare callbacks, so videoView must
        // already be bound.
        videoView!!.addPlayListener(this)
        videoView!!.setFullscreenShareListener(this)
    }

    override fun onListLoaded(success: Boolean, list: CommentList?) {
        super.onListLoaded(success, list)
        // Set by onActivityResult before a reload; cleared after one use, so the saved position is
        // restored only once. onCommentsLoaded consumes the same flag.
        if (restoreScroll) {
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            // An offset of 0 places the saved item at the top edge of the list.
            linearLayoutManager.scrollToPositionWithOffset(adapter!!.scrollState.position(), 0)
            restoreScroll = false
        }
    }

    override fun onDataBound(list: CommentList?) {
        super.onDataBound(list)

        contDetailPage = list?.contDetailPage
        contentObject = list?.contDetailPage?.data?.content
        val coverPic = contDetailPage?.data?.coverPic
        // The cover is preloaded only when a URL is present, using the application context.
        if (!coverPic.isNullOrEmpty()) {
            GlideHelper.withContext(AppContext.getContext())
                .load(contDetailPage!!.data!!.coverPic).preload()
        }

        contentObject?.run {
            // Only runs when the detail page contains content, so a page without content leaves
            // the player untouched.
            setupPendingPlayer(this)
        }
        hasShareInfo = FlagChecks.isSpecialCover(contentObject?.shareInfo)
        // The listener is given the comment position so it can call onVisibilityChanged as the
        // comment area scrolls in or out.
        commentScrollListener =
            CommentVisibleScrollListener(adapter!!.commentPosition(), this)
        recyclerView.addOnScrollListener(commentScrollListener!!)
        // The initial false tag means comments are not shown; togglePraise casts this tag to
        // Boolean, so it must be set before any click.
        praiseLayout!!.setTag(R.id.p2, false)

        val comments = contentObject?.interactionNum
        val displayContent = FlagChecks.hasInteraction(comments)
        praiseCountView!!.text = if (displayContent) comments else ""
        // This starting state matches what onVisibilityChanged(false) would produce.
        praiseCountView!!.visibility = View.VISIBLE
        praiseIcon!!.setImageResource(
            if (displayContent) R.drawable.M4 else R.drawable.u4
        )
        FlagChecks.isClosePraise(contentObject?.closePraise)
        val isSad = FlagChecks.isSad(contentObject?.isSad)
        praiseView!!.setContentObject(contentObject)
        // Content flagged by isSad hides the praise view entirely.
        praiseView!!.visibility = if (isSad) View.GONE else View.VISIBLE
        onLoadFinished()

        // Combined with the 300 ms delayRun in handlePendingComment, the automatic jump to
        // comments happens about 600 ms after binding.
        postDelayedIfAdded(Runnable { handlePendingComment() }, 300L)
    }

    // 需要前往评论时，延迟点击评论按钮
    private fun handlePendingComment() {
        if (!toComment) {
            return
        }
        // Cleared first so later binds, such as a refresh after login, do not jump to the comments
        // again.
        toComment = false

        View(mActivity).setTag(R.id.p2, false)
        // The click runs togglePraise with the tag still false, which scrolls to the comment
        // position and marks comments visible.
        presenter!!.delayRun(300L) { clickPraiseView(this) }
    }

    /**
     * 点击让评论出现
     */
    private fun clickPraiseView(fragment: BaseVideoFragment<VNBA, BVP>) {
        fragment.praiseLayout!!.performClick()
    }

    private fun showCommentInput(
        commentObject: CommentObject? = null,
        consumer: Consumer<CommentObject>? = null,
        remarkName: String? = null
    ) {
        // The first call builds the launcher and later calls update it, so one dialog instance
        // serves every comment. Both paths need contentObject, so this must not run before data is
        // bound.
        if (commentDialog == null) {
            commentDialog = if (commentObject != null) {
                CommentInputLauncher(
                    contentObject!!.contId, contentObject!!.name, commentObject
                )
            } else {
                CommentInputLauncher(contentObject!!.contId, contentObject!!.name, null)
            }
        } else {
            if (commentObject != null) {
                commentDialog!!.update(contentObject!!.contId, contentObject!!.name, commentObject)
            } else {
                commentDialog!!.update(contentObject!!.contId, contentObject!!.name, null)
            }
        }
        // The consumer is passed on every show, so a call without one passes null rather than
        // keeping an earlier callback.
        commentDialog!!.setCallback(consumer)
        commentDialog!!.show(childFragmentManager)
    }

    /**
     * Uses the default POSTING thread mode, so it runs on whichever thread posted the event and
     * shows the dialog from there.
     */
    @Subscribe
    fun inputComment(commentEvent: CommentEvent) {
        showCommentInput(commentEvent.commentObject, commentEvent.consumer, commentEvent.remarkName)
    }

    /**
     * 评论加载完成
     */
    override fun onCommentsLoaded(list: CommentList) {
        // New comments are appended before any scroll restore, so the saved position can point
        // into the added items.
        adapter!!.appendComments(list)

        if (restoreScroll) {
            scrollToItem(adapter!!.scrollState.position())
            restoreScroll = false
        }
    }

    /**
     * 切换评论区显示
     */
    fun togglePraise(view: View) {
        // A false tag scrolls to the comments and a true tag scrolls back to the content; the cast
        // fails if onDataBound has not set the tag yet.
        val tag = view.getTag(R.id.p2) as Boolean
        val videoAdapter = adapter!!
        scrollToItem(if (!tag) videoAdapter.commentPosition() else videoAdapter.contentPosition())
        onVisibilityChanged(!tag)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun removeComment(commentIdEvent: CommentIdEvent) {
        // The removal result comes back through the consumer and is handled by
        // onRemoveCommentResult.
        val event = CommentCallbackEvent(commentIdEvent.commentId,
            Consumer<BaseInfo> { result -> onRemoveCommentResult(this@BaseVideoFragment, result) })
        commonPresenter!!.removeComment(event)
    }

    private fun onRemoveCommentResult(fragment: BaseVideoFragment<VNBA, BVP>, result: BaseInfo) {
        // Success means the exact string code "200"; it shows a toast and asks the presenter to
        // update the comments. Any other code shows the server's desc, or a fallback message when
        // desc is empty.
        if (TextUtils.equals(result.code, "200")) {
            fragment.showSuccessToast()
            fragment.presenter!!.updateComments()
        } else {
            fragment.showErrorToast(result)
        }
    }

    private fun showErrorToast(info: BaseInfo) {
        if (!TextUtils.isEmpty(info.desc)) {
            ToastUtil.show(info.desc)
        } else {
            ToastUtil.show(R.string.Z0)
        }
    }

    private fun showSuccessToast() {
        ToastUtil.show(R.string.a1)
    }

    override fun onActivityResult(i: Int, i1: Int, intent: Intent?) {
        super.onActivityResult(i, i1, intent)
        // For request code 1, only a result intent with RESULT=true reloads the comments.
        if (i == 1) {
            val b = intent?.getBooleanExtra("RESULT", false) == true
            if (b) {
                // Setting the flag before the reload lets onListLoaded or onCommentsLoaded scroll
                // back to the adapter's saved position.
                restoreScroll = true
                presenter!!.reloadComments()
            }
        }
    }

    /**
     * 打开评论
     */
    fun openCommentInput(view: View) {
        if (ClickThrottle.isFastClick(view.id)) {
            return
        }

        showCommentInput()
    }

    /**
     * 打开更多工具
     */
    fun showMoreTool(view: View) {
        if (ClickThrottle.isFastClick(view.id)) {
            return
        }

        val powerMode = stateLayout.isContentShown()
        // The dialog opens only while the content state is shown. The current favorite state comes
        // from isFavorited, and the target fragment lets the dialog call back into this
        // CollectActionListener.
        if (powerMode) {
            // 弹出更多工具弹窗
            moreToolFragment = PostMoreToolFragment
                .newInstance(contId.toString(), FlagChecks.isFavorite(contentObject!!.isFavorited), false,
                    true, hasShareInfo)
            moreToolFragment!!.setTargetFragment(this, 0)
            moreToolFragment!!.show(parentFragmentManager, PostMoreToolFragment::class.java.simpleName)
        }
    }

    /**
     * 用户状态变化
     */
    override fun userStateChange(z: Boolean) {
        // Only a true state change with an existing adapter triggers a refresh; other changes are
        // ignored.
        if (z && adapter != null) {
            presenter!!.refresh()
        }
    }

    /**
     * 收藏状态改变
     */
    fun requestCollect(isCollected: Boolean, bC: Consumer<Boolean>?) {
        // An item already collected is removed, otherwise it is added; both callbacks receive bC
        // so the caller learns the final state.
        if (isCollected) {
            commonPresenter!!.removeFavorite(CidsEvent(contentObject!!.contId,
                Consumer<BaseInfo> { info -> onUnfavoriteResult(bC, this@BaseVideoFragment, info) }))
        } else {
            commonPresenter!!.addFavorite(CidsEvent(contentObject!!.contId,
                Consumer<BaseInfo> { info -> onFavoriteResult(bC, this@BaseVideoFragment, info) }))
        }
    }

    private fun onFavoriteResult(
        consumer: Consumer<Boolean>?,
        fragment: BaseVideoFragment<VNBA, BVP>,
        result: BaseInfo
    ) {
        // On success the consumer gets the new state true and the cached flag becomes "1". On
        // failure it gets false, the unchanged state, so the caller can revert its UI.
        if (FlagChecks.isSuccessCode(result)) {
            consumer?.accept(true)
            fragment.contentObject!!.isFavorited = "1"
            ToastUtil.show(R.string.v0)
        } else {
            consumer?.accept(false)
            if (!TextUtils.isEmpty(result.desc)) {
                ToastUtil.show(result.desc)
            } else {
                ToastUtil.show(R.string.u0)
            }
        }
    }

    private fun onUnfavoriteResult(
        consumer: Consumer<Boolean>?,
        fragment: BaseVideoFragment<VNBA, BVP>,
        result: BaseInfo
    ) {
        // This mirrors onFavoriteResult: success reports false and stores "0", while failure
        // reports true, the previous state.
        if (FlagChecks.isSuccessCode(result)) {
            consumer?.accept(false)
            fragment.contentObject!!.isFavorited = "0"
            ToastUtil.show(R.string.c9)
        } else {
            consumer?.accept(true)
            if (!TextUtils.isEmpty(result.desc)) {
                ToastUtil.show(result.desc)
            } else {
                ToastUtil.show(R.string.b9)
            }
        }
    }

    private fun setupPendingPlayer(contentObject: ContentObject) {
        videoView!!.pendingPlayer.run {
            setContentObject(contentObject)
            setShareCallback { v -> checkClickThrottle(v) }
            val videoObject = contentObject.video
            // Content without a video still sets up the player, with an empty source.
            if (videoObject != null) {
                setUpVideo(videoObject, this@BaseVideoFragment.contentObject!!.name)
            } else {
                setUp("")
            }

            // A player that is already playing is not restarted; it only gets the fullscreen
            // check.
            if (isPlaying) {
                resumeIfFullScreen(this)
            } else {
                // During a transition animation, playback is not started here. A normal-state
                // player is re-checked after 300 ms and resumed only if it is playing by then.
                if (VideoTransitionHelper.isRunning() || FullscreenTransitionHelper.isRunning()) {
                    if (isNormal) {
                        postDelayed(Runnable { resumeIfPlaying(this, this@BaseVideoFragment) },
                            300L)
                    }
                } else {
                    // Only outside transitions does playback start, from the progress passed in
                    // the arguments.
                    setWifi(NetUtils.isWifi())
                    playFrom(videoProgress)
                }
            }
        }
        // The argument progress is used once; later binds start at 0, and playStarted is reset for
        // onPrepareEnd.
        videoProgress = 0L
        playStarted = false

        // The next-video settings depend on adapter data, so they are skipped when no adapter
        // exists.
        if (adapter != null) {
            videoView!!.setHasNextVideo(adapter!!.hasNextVideo())
            videoView!!.setNextVideoTitle(adapter!!.recommendedName)
            videoView!!.setVideoSize(adapter!!.videoSize)
            videoView!!.setNextPendingListener(object : PPVideoViewNext.NextPendingListener {
                override fun onNextStarted(pvn: PPVideoViewNext) {
                    // 5.5秒后切换到下一个视频
                    presenter!!.delayRun(DISPOSE_KEY_NEXT, 5500L) {
                        updateNextVideo(
                            pvn
                        )
                    }
                }

                override fun onNextCancelled(pvn: PPVideoViewNext, z: Boolean) {
                    presenter!!.disposeDelay(DISPOSE_KEY_NEXT)
                }

                override fun onNextPending(pvn: PPVideoViewNext, z: Boolean) {
                    updateNextVideo(pvn)
                }
            })
        }

        // Builds a NextVideoProxy helper for the pending player and attaches it to that player.
        NetChangeHelper.Builder.forClass(NextVideoProxy::class.java).build(videoView!!.pendingPlayer)
            .attach(videoView!!.pendingPlayer)
    }

    private fun resumeIfPlaying(player: PaperVideoViewNext, fragment: BaseVideoFragment<VNBA, BVP>) {
        // Re-checked after the delay because playback may have stopped during the transition.
        if (player.isPlaying) {
            fragment.resumeIfFullScreen(player)
        }
    }

    private fun resumeIfFullScreen(view: PPVideoView) {
        // 视频播放页仅依赖于FullScreen标记处理进入全屏
        if (!view.isFullscreen() && contDetailPage != null) {
            if (FlagChecks.isFullscreen(contDetailPage!!.data.fullScreen)) {
                view.startFullScreen()
            }
        }
    }

    fun updateNextVideo(view: PPVideoViewNext) {
        // The current fullscreen state is sent with the request for the adapter's next video.
        presenter!!.requestNextVideo(adapter!!.nextVideo(), view.isFullscreen())
    }

    fun checkClickThrottle(view: View) {
        ClickThrottle.isFastClick(view.id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // EventBus is released in onHide, so only the presenter and the UserManager registration
        // are released here.
        commonPresenter!!.unSubscribe()
        UserManager.unregister(this)
    }

    protected fun dismissDialogs() {
        // Safe calls cover dialogs that were never opened.
        moreToolFragment?.dismiss()
        fullscreenShareFragment?.dismiss()
        val view = MediaPlayerManager.getInstance().getCurrentView()
        if (view != null) {
            (view as PPVideoView).isFullscreen()
        }
    }

    override fun switchState(i: Int, o2: Any?) {
        super.switchState(i, o2)
        // For any state other than 4, the pending player is released.
        if (i != 4) {
            videoView!!.pendingPlayer.release()
        }
    }

    @Subscribe
    fun loadMoreQuoteComment(event: LoadCommentsEvent?) {
        // Quote-comment loading and comment posting are both forwarded to commonPresenter on the
        // posting thread.
        commonPresenter!!.loadMoreQuoteComment(event)
    }

    @Subscribe
    fun postComment(event: PostCommentEvent?) {
        commonPresenter!!.postComment(event)
    }

    @Subscribe
    fun shareComment(event: ShareCommentEvent) {
    }

    override fun onBackPressedSupport(): Boolean {
        // If PlayerUtils reports that it released a video, the back press is consumed there;
        // otherwise the base class handles it.
        return PlayerUtils.releaseAnyVideo(mActivity) || super.onBackPressedSupport()
    }

    override fun isFullScreenPage(): Boolean = true

    override fun getLayoutId(): Int = R.layout.e2

    protected fun getTypeValue(): String = "1"

    companion object {
        /**
         * This single key is shared by delayRun and disposeDelay, so at most one pending
         * next-video switch is tracked at a time.
         */
        private const val DISPOSE_KEY_NEXT = "DISPOSE_KEY_NEXT"
    }

}
