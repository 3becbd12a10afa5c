/*
 * Runs a video post screen: a player above a recycler list of comments, with a bottom bar for
 * praise, comment input and a tools menu. Loaded data enters through bindData, which stores the
 * detail page and content, preloads the cover, starts or resumes the pending player with its
 * next-video countdown, and sets up the praise bar. The Boolean tag R.id.p2 on the praise
 * container is state shared by bindData, onVisibilityChanged and togglePraise: it records whether
 * the comment section is in view, so a tap knows which way to scroll. Comment actions arrive as
 * EventBus events between onShow and unregisterEventBus and go to the CommonPresenter, while list
 * loading, delayed tasks and next-video loading go to mPresenter. bindViews must run before
 * bindData, setupSwipeBack and the click handlers, because they dereference its views with !!.
 */
package com.galnonia.newsapp.ui.post.video.base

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
import com.galnonia.newsapp.event.CommentResourceEvent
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
import com.galnonia.newsapp.ui.main.common.CommonPresenter
import com.galnonia.newsapp.ui.post.video.base.adapter.BaseVideoAdapter
import com.galnonia.newsapp.util.FlagChecks
import com.galnonia.newsapp.helper.video.NetChangeHelper
import com.galnonia.newsapp.helper.video.NextVideoProxy
import com.gyf.immersionbar.BarHide
import com.bratetia.player.MediaPlayerManager
import com.bratetia.player.util.PlayerUtils
import com.bratetia.player.video.PPVideoView
import com.bratetia.player.video.PPVideoViewNext
import user.UserManager
import loader.LoadCommentsEvent
import app.measure.NotchHelper
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import playback.PrepareEndListener

/**
 * Subclasses supply the adapter and presenter types; mPresenter is the typed presenter, while the
 * separately created CommonPresenter in presenter serves favorites and comment actions.
 */
abstract class BaseVideoFragment<VNBA : BaseVideoAdapter, BVP : VideoBaseContract.VideoBasePresenter> : RecyclerFragment<CommentList, VNBA, BVP>(), VideoBaseContract.VideoBaseView, CommentVisibleScrollListener.VisibilityCallback, PostMoreToolFragment.CollectActionListener, PrepareEndListener, PaperVideoViewNext.FullscreenShareListener, UserManager.UserStateListener {
    var backContainer: ViewGroup? = null
    var backIcon: ImageView? = null
    var barView: View? = null
    var commentContainer: ViewGroup? = null
    /**
     * Created on first use, then reused and updated by every later showCommentInput call.
     */
    private var commentInputDialog: CommentInputLauncher? = null
    var contDetailPage: ContDetailPage? = null
    var contentObject: ContentObject? = null
    @kotlin.jvm.JvmField
    var contId: kotlin.Long = 0
    var coverContainer: ViewGroup? = null
    var flowDataShow: kotlin.Boolean = false
    private var fullscreenShareFragment: FullscreenShareFragment? = null
    /**
     * Set in bindData from the content's share info and forwarded to the tools menu.
     */
    private var hasShareInfo: kotlin.Boolean = false
    /**
     * Reset to false on each player setup and set to true by the first onPrepareEnd once content
     * exists.
     */
    var hasStartedPlay: kotlin.Boolean = false
    var headerIcon: ImageView? = null
    protected var footerView: View? = null
    protected var moreView: View? = null
    var moreToolFragment: PostMoreToolFragment? = null
    var praiseContainer: ViewGroup? = null
    var praiseCountText: TextView? = null
    var praiseIcon: ImageView? = null
    var praiseView: NewsContentPraiseView? = null
    var presenter: CommonPresenter? = null
    /**
     * One-shot flag: set when the comment screen returns a positive result, cleared by handleData
     * or onCommentsLoaded after they scroll.
     */
    var scrollToComment: kotlin.Boolean = false
    var tipView: TextView? = null
    /**
     * Pending request from the arguments, consumed once by performPendingCommentClick.
     */
    var toComment: kotlin.Boolean = false
    var videoContainer: ViewGroup? = null
    /**
     * Start position from the arguments; used by seekAndPlay, then reset to 0 so a later bind
     * starts from the beginning.
     */
    var videoProgress: kotlin.Long = 0
    @kotlin.jvm.JvmField
    var videoView: PaperVideoViewNext? = null
    var visibleScrollListener: CommentVisibleScrollListener? = null

    companion object {
        /**
         * Shared key, so onNextCancelled can dispose the exact delayed task that onNextStarted
         * scheduled.
         */
        private const val DISPOSE_KEY_NEXT = "DISPOSE_KEY_NEXT"

        /**
         * performClick goes through the listener from bindViews, so it ends in togglePraise with
         * the container's current tag.
         */
        private fun clickPraiseView(baseVideoFragment: BaseVideoFragment<*, *>) {
            baseVideoFragment.praiseContainer!!.performClick()
        }
        private fun handleCommentClick(baseVideoFragment: BaseVideoFragment<*, *>, v: View) {
            baseVideoFragment.onCommentInputClick(v)
        }
        private fun handleMoreClick(baseVideoFragment: BaseVideoFragment<*, *>, v: View) {
            baseVideoFragment.showMoreTool(v)
        }
        private fun handlePraiseClick(baseVideoFragment: BaseVideoFragment<*, *>, v: View) {
            baseVideoFragment.togglePraise(v)
        }
        private fun handleQuoteClick(baseVideoFragment: BaseVideoFragment<*, *>, v: View) {
            baseVideoFragment.ignoreFastClick(v)
        }
        /**
         * TextUtils.equals treats a null code as not equal, so a missing code takes the failure
         * path. On success the comment list is refreshed; otherwise the server desc is shown, with
         * a fallback string.
         */
        private fun handleRemoveCommentResult(baseVideoFragment: BaseVideoFragment<*, *>, baseInfo: BaseInfo) {
            if (TextUtils.equals(baseInfo.code, "200")) {
                baseVideoFragment.showRemoveSuccess()
                baseVideoFragment.mPresenter!!.refreshCommentList()
            } else baseVideoFragment.showInfoToast(baseInfo)
        }
        private fun handleShareCallback(baseVideoFragment: BaseVideoFragment<*, *>, ppVideoView: PPVideoView) {
            baseVideoFragment.ignoreFastClick(ppVideoView)
        }
        private fun onBackIconClick(baseVideoFragment: BaseVideoFragment<*, *>, v: View) {
            baseVideoFragment.goBack(v)
        }
        /**
         * The consumer gets the new favorite state: true when adding succeeds, false when it
         * fails. On success isFavorited is stored as "1".
         */
        private fun onFavoriteResult(
            consumer: Consumer<Boolean>?,
            baseVideoFragment: BaseVideoFragment<*, *>,
            baseInfo: BaseInfo
        ) {
            if (FlagChecks.isSuccessCode(baseInfo)) {
                consumer?.accept(true)
                baseVideoFragment.contentObject!!.isFavorited = "1"
                ToastUtil.showToast(R.string.v0)
                return
            }
            consumer?.accept(false)
            if (!TextUtils.isEmpty(baseInfo.desc)) ToastUtil.showMessage(baseInfo.desc)
            else ToastUtil.showToast(R.string.u0)
        }
        private fun onNavBackClick(baseVideoFragment: BaseVideoFragment<*, *>, v: View) {
            baseVideoFragment.goBack(v)
        }
        /**
         * Mirror of onFavoriteResult: success reports false and stores "0"; failure reports true,
         * because the item is still favorited.
         */
        private fun onUnfavoriteResult(
            consumer: Consumer<Boolean>?,
            baseVideoFragment: BaseVideoFragment<*, *>,
            baseInfo: BaseInfo
        ) {
            if (FlagChecks.isSuccessCode(baseInfo)) {
                consumer?.accept(false)
                baseVideoFragment.contentObject!!.isFavorited = "0"
                ToastUtil.showToast(R.string.c9)
                return
            }
            consumer?.accept(true)
            if (!TextUtils.isEmpty(baseInfo.desc)) ToastUtil.showMessage(baseInfo.desc)
            else ToastUtil.showToast(R.string.b9)
        }
        private fun onVideoBackClick(baseVideoFragment: BaseVideoFragment<*, *>, v: View) {
            baseVideoFragment.goBack(v)
        }
        /**
         * Warms Glide's cache with the cover; a null page, null data or empty coverPic skips it.
         */
        private fun preLoadClassImage(baseVideoFragment: BaseVideoFragment<*, *>) {
            baseVideoFragment.run {
                if (!contDetailPage?.data?.coverPic.isNullOrEmpty()) {
                    GlideHelper.withContext(AppContext.get())
                        .loadString(contDetailPage!!.data!!.coverPic)
                        .preload()
                }
            }
        }
        /**
         * Runs after a delay; it goes fullscreen only if playback has begun by then.
         */
        private fun resumeIfPlaying(player: PaperVideoViewNext, baseVideoFragment: BaseVideoFragment<*, *>) {
            if (player.isPlaying()) baseVideoFragment.autoFullscreenIfNeeded(player)
        }
        private fun resumePendingCommentClick(baseVideoFragment: BaseVideoFragment<*, *>) {
            baseVideoFragment.performPendingCommentClick()
        }
    }

    /**
     * The launcher is built once and then updated with the current content id and name. Passing
     * null for commentObject gives a top-level comment; otherwise it is a reply to that comment.
     * The callback is set on every call, so a previous caller's consumer is replaced, or cleared
     * when null. Requires contentObject to be non-null.
     */
    private fun showCommentInput(commentObject: CommentObject? = null, callback: Consumer<CommentObject>? = null, replyTagText: String? = null) {
        if (commentInputDialog == null) {
            commentInputDialog = if (commentObject != null) {
                CommentInputLauncher(contentObject!!.contId, contentObject!!.name, commentObject)
            } else {
                CommentInputLauncher(contentObject!!.contId, contentObject!!.name, null)
            }
        } else if (commentObject != null) {
            commentInputDialog!!.update(contentObject!!.contId, contentObject!!.name, commentObject)
        } else {
            commentInputDialog!!.update(contentObject!!.contId, contentObject!!.name, null)
        }
        commentInputDialog!!.setCallback(callback)
        commentInputDialog!!.show(childFragmentManager)
    }

    private fun setupPendingPlayer(contentObject: ContentObject) {
        val pvn = videoView!!.pendingPlayer
        pvn.setContentObject(contentObject)
        pvn.setShareCallback { handleShareCallback(this, it) }
        // With video data, the player plays it under the content name; without it, the player is
        // set up with an empty source.
        if (contentObject.video != null) pvn.playWithTitle(
            contentObject.video,
            this.contentObject!!.name
        )
        else pvn.setUp("")
        // Three cases: a player that is already playing only gets the fullscreen check. If another
        // transition is still playing video or portrait fullscreen is attached, a player in normal
        // state is checked again after 300 ms. Otherwise playback starts fresh: the player is told
        // whether mobile data is in use and seeks to videoProgress.
        if (pvn.isPlaying()) {
            autoFullscreenIfNeeded(pvn)
        } else if (VideoTransitionHelper.isVideoPlaying() || FullscreenTransitionHelper.isPortraitAttached()) {
            if (pvn.isNormal()) pvn.postDelayed({
                resumeIfPlaying(pvn, this)
            }, 300)
        } else {
            pvn.setMobileConnected(NetUtils.isMobileConnected())
            pvn.seekAndPlay(videoProgress)
        }
        // Cleared so a later bind does not seek back to the start position from the arguments.
        videoProgress = 0
        hasStartedPlay = false
        // The next-video options are only configured when the adapter exists. They come from the
        // adapter's recommendation settings.
        adapter?.let {
            val videoAdapter = it
            val paperVideoViewNext = videoView!!
            paperVideoViewNext.setHasNextVideo(videoAdapter.isRecommendEnabled)
            paperVideoViewNext.setNextVideoTitle(videoAdapter.recommendName)
            paperVideoViewNext.setVideoSize(videoAdapter.videoSize)
            paperVideoViewNext.setNextPendingListener(object : PPVideoViewNext.NextPendingListener {
                private fun runPlayNext(baseVideoFragment: BaseVideoFragment<*, *>, pPVideoViewNext: PPVideoViewNext) {
                    baseVideoFragment.playNextPending(pPVideoViewNext)
                }
                override fun onNextCancelled(view: PPVideoViewNext, bl: Boolean) {
                    // Disposing the keyed task stops the 5500 ms countdown from loading the next
                    // video.
                    mPresenter!!.disposeDelay(DISPOSE_KEY_NEXT)
                }
                override fun onNextPending(view: PPVideoViewNext, showAnim: Boolean) {
                    // A pending next video loads at once, with no countdown.
                    playNextPending(view)
                }
                override fun onNextStarted(view: PPVideoViewNext) {
                    // plays the next video once the countdown ends, unless it is cancelled first
                    mPresenter!!.delayRun(DISPOSE_KEY_NEXT, 5500) {
                        runPlayNext(this@BaseVideoFragment, view)
                    }
                }
            })
        }
        // Attaches a network-change helper for NextVideoProxy to the pending player on every
        // player setup.
        NetChangeHelper.Builder.forClass(NextVideoProxy::class.java).build(videoView!!.pendingPlayer)
            .bind(videoView!!.pendingPlayer)
    }

    /**
     * The click handlers route through companion helpers. The footer handler only calls the click
     * throttle and does nothing else.
     */
    override fun bindViews(view: View) {
        super.bindViews(view)
        barView = view.findViewById<View>(R.id.F3)
        videoView = view.findViewById<PaperVideoViewNext>(R.id.el)
        videoContainer = view.findViewById<ViewGroup>(R.id.Gh)
        backContainer = view.findViewById<ViewGroup>(R.id.Ch)
        backIcon = view.findViewById<ImageView>(R.id.Bh)
        tipView = view.findViewById<TextView>(R.id.ai)
        headerIcon = view.findViewById<ImageView>(R.id.Sh)
        coverContainer = view.findViewById<ViewGroup>(R.id.x0)
        commentContainer = view.findViewById<ViewGroup>(R.id.Fc)
        praiseIcon = view.findViewById<ImageView>(R.id.Sc)
        praiseCountText = view.findViewById<TextView>(R.id.Tc)
        praiseContainer = view.findViewById<ViewGroup>(R.id.Rc)
        praiseView = view.findViewById<NewsContentPraiseView>(R.id.Lc)
        footerView = view.findViewById<View>(R.id.Oc)
        moreView = view.findViewById<View>(R.id.Hc)
        backContainer!!.setOnClickListener { onVideoBackClick(this, it) }
        backIcon!!.setOnClickListener { onBackIconClick(this, it) }
        praiseContainer!!.setOnClickListener { handlePraiseClick(this, it) }
        commentContainer!!.setOnClickListener { handleCommentClick(this, it) }
        footerView!!.setOnClickListener { handleQuoteClick(this, it) }
        moreView!!.setOnClickListener { handleMoreClick(this, it) }
    }

    /**
     * Does nothing while the adapter is null.
     */
    override fun bindContDetailPage(contDetailPage: ContDetailPage) {
        val videoAdapter = adapter
        videoAdapter?.updateContent(contDetailPage)
    }

    /**
     * If contentObject is null, player setup is skipped, but the praise bar and scroll listener
     * are still set up. adapter and the praise views must already exist.
     */
    override fun bindData(commentList: CommentList?) {
        super.bindData(commentList)
        contDetailPage = commentList?.contDetailPage
        contentObject = commentList?.contDetailPage?.data?.content
        preLoadClassImage(this)
        contentObject?.let { setupPendingPlayer(it) }
        hasShareInfo = FlagChecks.isSpecialCover(contentObject?.shareInfo)
        // The adapter's header count tells the listener where the comment section begins; this
        // fragment receives its visibility callbacks.
        visibleScrollListener = CommentVisibleScrollListener(adapter!!.headerCount, this)
        recyclerView.addOnScrollListener(visibleScrollListener!!)
        // Starts as false, meaning comments are not in view, so the first tap scrolls to
        // headerCount.
        praiseContainer!!.setTag(R.id.p2, false)
        val interactionNum = contentObject?.interactionNum
        val hasInteraction = FlagChecks.hasInteraction(interactionNum)
        // Example: when hasInteraction fails for interactionNum, the count text is empty and the
        // u4 icon is used.
        praiseCountText!!.text = if (hasInteraction) interactionNum else ""
        praiseCountText!!.visibility = View.VISIBLE
        praiseIcon!!.setImageResource(if (hasInteraction) R.drawable.M4 else R.drawable.u4)
        FlagChecks.isClosePraise(contentObject?.closePraise)
        val sad = FlagChecks.isSad(contentObject?.isSad)
        praiseView!!.setContentObject(contentObject)
        // Content flagged as sad hides the praise view completely.
        praiseView!!.visibility = if (sad) View.GONE else View.VISIBLE
        onLoadFailed()
        // Waits 300 ms, and runs only if the fragment is still added, before honouring a pending
        // toComment request.
        postDelayedIfAdded({ resumePendingCommentClick(this) }, 300)
    }

    override fun handleData(z: Boolean, commentList: CommentList?) {
        super.handleData(z, commentList)
        // scrollToPositionWithOffset with offset 0 puts the first comment at the top. The flag is
        // then cleared so later loads do not jump.
        if (scrollToComment) {
            (recyclerView.layoutManager as LinearLayoutManager?)!!.scrollToPositionWithOffset(
                adapter!!.commentSection.firstPosition(),
                0
            )
            scrollToComment = false
        }
    }

    override fun onBackPressedSupport(): kotlin.Boolean {
        // Releasing a playing video consumes the back press; super is called only when no video
        // was released.
        return PlayerUtils.releaseAnyVideo(appContext) || super.onBackPressedSupport()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 is handled. A missing intent or missing "RESULT" extra counts as
        // false, so nothing reloads.
        if (requestCode == 1) {
            if (data?.getBooleanExtra("RESULT", false) == true) {
                scrollToComment = true
                mPresenter!!.reloadComments()
            }
        }
    }

    /**
     * Every argument has a default when arguments are absent: progress 0, flags false, contId 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = CommonPresenter(context)
        videoProgress = arguments?.getLong("key_video_progress", 0L) ?: 0
        toComment = arguments?.getBoolean("key_to_comment", false) ?: false
        flowDataShow = arguments?.getBoolean("KEY_FLOW_DATA_SHOW", false) ?: false
        contId = arguments?.getLong("key_cont_id") ?: 0
    }

    /**
     * Pairs with the listener added in onViewCreated and ends the CommonPresenter's subscriptions.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter!!.unSubscribe()
        UserManager.removeUserStateListener(this)
    }

    fun onCommentInputClick(view: View) {
        // Throttled per view id, so a quick double tap opens the input only once.
        if (ClickThrottle.isFastClick(view.id)) return
        showCommentInput()
    }

    /**
     * isVisible true means the comment section is in view: the count becomes INVISIBLE, keeping
     * its space, and icon r0 is shown. Example: isVisible false with a passing interactionNum
     * shows the count and icon M4. The tag then records the state for togglePraise.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        val contentInteraction = contentObject!!.interactionNum
        val hasContentInteraction = FlagChecks.hasInteraction(contentInteraction)
        praiseCountText!!.text = if (hasContentInteraction) contentInteraction else ""
        praiseCountText!!.visibility = if (isVisible) View.INVISIBLE else View.VISIBLE
        praiseIcon!!.setImageResource(
            if (isVisible) R.drawable.r0
            else if (hasContentInteraction) R.drawable.M4
            else R.drawable.u4
        )
        praiseContainer!!.setTag(R.id.p2, isVisible)
    }

    /**
     * Runs at most once per toComment request. After 300 ms it clicks the praise container, which
     * scrolls according to its current tag.
     */
    private fun performPendingCommentClick() {
        if (toComment) {
            toComment = false
            View(appContext).setTag(R.id.p2, false)
            mPresenter!!.delayRun(300) {
                clickPraiseView(this)
            }
        }
    }

    /**
     * Calls the throttle check for this view id and ignores the result.
     */
    fun ignoreFastClick(v: View) {
        ClickThrottle.isFastClick(v.id)
    }

    /**
     * Replaces the whole comment data, then does the same one-shot scroll as handleData.
     */
    override fun onCommentsLoaded(commentList: CommentList) {
        adapter!!.replaceData(commentList)
        if (scrollToComment) {
            scrollToPosition(adapter!!.commentSection.firstPosition())
            scrollToComment = false
        }
    }

    fun goBack(v: View) {
        if (ClickThrottle.isFastClick(v.id)) return
        activity?.onBackPressed()
    }

    override fun onPrepareEnd(ppVideoView: PPVideoView) {
        // Only the first prepare-end after setup flips the flag; it stays false while
        // contentObject is null.
        if (!hasStartedPlay && contentObject != null) hasStartedPlay = true
        autoFullscreenIfNeeded(ppVideoView)
    }

    override fun onShare(ppVideoView: PPVideoView) {
        // Shown only when the content state is visible and playback has reached the end. The
        // target fragment links the sheet back to this fragment.
        if (stateLayout.isContentShown() && ppVideoView.progressAtEnd) {
            fullscreenShareFragment = FullscreenShareFragment.newInstance()
            fullscreenShareFragment!!.setTargetFragment(this, 0)
            fullscreenShareFragment!!.show(parentFragmentManager, FullscreenShareFragment::class.java.simpleName)
        }
    }

    override fun onShow() {
        super.onShow()
        // EventBus throws if a subscriber is registered twice, so onShow and unregisterEventBus
        // must alternate.
        EventBus.getDefault().register(this)
    }

    fun playNextPending(ppVideoViewNext: PPVideoViewNext) {
        // Loads the adapter's recommended item and passes whether the player is currently
        // fullscreen.
        mPresenter!!.loadNextVideo(adapter!!.getRecommendItem(), ppVideoViewNext.isFullscreen())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserManager.addUserStateListener(this)
    }

    override fun requestCollect(isFavorite: kotlin.Boolean, consumer: Consumer<kotlin.Boolean>) {
        // When not logged in nothing is requested, so the consumer is never called.
        if (isLoggedIn()) doFavorite(isFavorite, consumer)
    }

    private fun showRemoveSuccess() {
        ToastUtil.showToast(R.string.a1)
    }

    private fun showInfoToast(info: BaseInfo) {
        if (!TextUtils.isEmpty(info.desc)) ToastUtil.showMessage(info.desc)
        else ToastUtil.showToast(R.string.Z0)
    }

    /**
     * isFavorite is the current state: true cancels the favorite, false adds it. Each request
     * carries contId and a callback that reports the result to the consumer.
     */
    fun doFavorite(isFavorite: kotlin.Boolean, consumer: Consumer<kotlin.Boolean>?) {
        if (isFavorite) presenter!!.cancelFavorite(
            CidsEvent(
                contentObject!!.contId
            ) { onUnfavoriteResult(consumer, this, it) })
        else presenter!!.addFavorite(CidsEvent(contentObject!!.contId) { onFavoriteResult(consumer, this, it) })
    }

    private fun autoFullscreenIfNeeded(ppVideoView: PPVideoView) {
        // Goes fullscreen only if the view is not already fullscreen, the detail page is loaded,
        // and its fullScreen flag passes FlagChecks.isFullscreen.
        if (ppVideoView.isFullscreen() || contDetailPage == null || !FlagChecks.isFullscreen(contDetailPage!!.data.fullScreen)) return
        ppVideoView.enterFullscreen()
    }

    protected fun dismissDialogs() {
        // Each dialog is dismissed only if it was created.
        moreToolFragment?.dismiss()
        fullscreenShareFragment?.dismiss()
        (MediaPlayerManager.getInstance().getCurrentView() as PPVideoView?)?.isFullscreen()
    }

    protected fun getRequestType(): String = "1"

    protected override fun getLayoutId(): Int = R.layout.e2

    override fun initRecyclerView() {
        super.initRecyclerView()
        // Hides the next-video panel as soon as the user starts dragging the list.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) 
                    videoView!!.pendingPlayer.hidePendingPanel()
            }
        })
    }

    protected override fun initStateLayout() {
        super.initStateLayout()
        // The state layout's back button goes through goBack, so it is throttled too.
        stateLayout.setBackListener { onNavBackClick(this, it) }
    }

    protected override fun setupSwipeBack(bundle: Bundle?) {
        super.setupSwipeBack(bundle)
        // Needs the views from bindViews, and registers this fragment for prepare-end and
        // fullscreen-share callbacks.
        tipView!!.visibility = View.GONE
        videoView!!.addPrepareEndListener(this)
        videoView!!.setFullscreenShareListener(this)
    }

    protected override fun updateStatusBar() {
        // Without a notch the status bar is hidden; with a notch, barView fills the status bar
        // area instead.
        if (!NotchHelper.hasNotch()) {
            immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()
        } else {
            immersionBar.statusBarView(barView).init()
        }
    }

    fun togglePraise(v: View) {
        // The tag must hold a Boolean, set first in bindData; the cast fails if it is missing.
        // Example: false scrolls to headerCount and marks comments visible; true scrolls back to
        // contentPosition and marks them hidden.
        val isChecked = v.getTag(R.id.p2) as kotlin.Boolean
        scrollToPosition(
            if (isChecked) adapter!!.contentPosition
            else adapter!!.headerCount
        )
        onVisibilityChanged(!isChecked)
    }

    protected override fun usesOwnAdapter(): kotlin.Boolean = true

    fun showMoreTool(v: View) {
        if (ClickThrottle.isFastClick(v.id)) return
        // Opens only while content is shown, passing the current favorite state and hasShareInfo.
        if (stateLayout.isContentShown()) {
            moreToolFragment =
                PostMoreToolFragment.create(
                    contId.toString(),
                    FlagChecks.isFavorite(contentObject!!.isFavorited),
                    false,
                    true,
                    hasShareInfo
                )
            moreToolFragment!!.setTargetFragment(this, 0)
            moreToolFragment!!.show(parentFragmentManager, PostMoreToolFragment::class.java.simpleName)
        }
    }

    @Subscribe
    fun inputComment(commentEvent: CommentEvent) {
        // Opens the shared input, as a reply when the event carries a comment, with the event's
        // consumer as callback.
        showCommentInput(commentEvent.comment, commentEvent.consumer, commentEvent.tag)
    }

    @Subscribe
    fun loadMoreQuoteComment(loadCommentsEvent: LoadCommentsEvent?) {
        // Forwards the event unchanged to the CommonPresenter.
        presenter!!.loadMoreQuoteComment(loadCommentsEvent)
    }

    @Subscribe
    fun postComment(commentResourceEvent: CommentResourceEvent?) {
        presenter!!.postComment(commentResourceEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun removeComment(commentIdEvent: CommentIdEvent) {
        // Handled on the main thread; the server result comes back through
        // handleRemoveCommentResult.
        presenter!!.removeComment(CommentCallbackEvent(commentIdEvent.commentId) { handleRemoveCommentResult(this, it) })
    }

    override fun switchState(i: kotlin.Int, obj: kotlin.Any?) {
        super.switchState(i, obj)
        // Every state except 4 stops playback of the pending player.
        if (i != 4) videoView!!.pendingPlayer.stopPlay()
    }

    override fun unregisterEventBus() {
        super.unregisterEventBus()
        EventBus.getDefault().unregister(this)
    }

    override fun userStateChange(z: kotlin.Boolean) {
        // A true state change refreshes data only once the adapter exists.
        if (z && adapter != null) mPresenter!!.refreshData()
    }
}
