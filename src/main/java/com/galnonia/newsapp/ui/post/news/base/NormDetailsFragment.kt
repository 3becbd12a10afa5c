/*
 * Base screen for one article's detail view. onCreate reads the article id and flags from the
 * arguments; setupSwipeBack builds the layout helpers and loads the detail through the subclass's
 * controller. The detail is bound to the header, the bottom bar and a subclass-made adapter, and
 * the first comment page is loaded unless front comments are closed. That page is held until a
 * sticky ActivityHashEvent for this activity arrives; 200 ms later it reaches the adapter and the
 * old scroll offset is restored or the comment jump is made. The praise container's R.id.p2 tag is
 * shared between the scroll listener, which sets it, and the click handler, which reads it.
 */
package com.galnonia.newsapp.ui.post.news.base

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.BetterNestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.FocusForbidLinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.App
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.BaseFragment
import com.galnonia.newsapp.bean.BaseInfo
import com.galnonia.newsapp.bean.ImageObject
import com.galnonia.newsapp.bean.ListContObject
import com.galnonia.newsapp.bean.VoiceInfo
import com.galnonia.newsapp.bean.reprot.ReportObject
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.body.NewsRelateBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.body.UserBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.event.StubEvent
import com.galnonia.newsapp.lib.activity.ActivityTracker
import com.galnonia.newsapp.lib.audio.global.AudioGlobalManager
import com.galnonia.newsapp.lib.audio.global.listener.IAudioListener
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.share.helper.NewsDetailsShareHelper
import com.galnonia.newsapp.ui.base.pay.dialog.ALiPayStateFragment
import com.galnonia.newsapp.ui.base.pay.dialog.WeChatPayStateFragment
import com.galnonia.newsapp.ui.base.pay.view.PaySelectViewFragment
import com.galnonia.newsapp.ui.base.praise.NewNewsPraiseView
import com.galnonia.newsapp.ui.dialog.input.comment.CommentInputLauncher
import com.galnonia.newsapp.ui.dialog.post.NewPostMoreToolFragment
import com.galnonia.newsapp.ui.main.base.comment.controller.CommentController
import com.galnonia.newsapp.ui.main.base.comment.input.CommentInputFragment
import com.galnonia.newsapp.ui.main.base.comment.input.DraftCache
import com.galnonia.newsapp.ui.main.common.CommonController
import com.galnonia.newsapp.ui.post.news.NormDetailsController
import com.galnonia.newsapp.ui.post.news.RecommendController
import com.galnonia.newsapp.ui.post.news.base.adapter.NormDetailsAdapter
import com.galnonia.newsapp.ui.post.news.base.data.NewsClickedBean
import com.galnonia.newsapp.ui.post.news.base.event.ActivityHashEvent
import com.galnonia.newsapp.ui.post.news.base.media.MediaSuspendView
import com.galnonia.newsapp.ui.post.preview.ImagePreviewActivity
import com.galnonia.newsapp.util.FlagChecks
import com.galnonia.newsapp.widget.follow.FollowGoneShapeView
import com.gyf.immersionbar.ImmersionBar
import com.jsheng.stateswitchlayout.StateSwitchLayout
import com.bratetia.player.util.PlayerUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.openapi.IWXAPI
import app.measure.ChannelHelper
import display.DisplayUtils
import app.image.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.view.showError
import app.ui.MainThread
import user.UserManager

/**
 * Subclasses supply the adapter type NA through createAdapter and the loading controller through
 * createController. The class itself acts as the collect listener for the more-tool dialog, the
 * scroll listener, the audio listener and the user-state listener.
 */
abstract class NormDetailsFragment<NA : NormDetailsAdapter> : BaseFragment(), NewPostMoreToolFragment
.CollectListener,
    BetterNestedScrollView.OnScrollChangeListener, IAudioListener, UserManager.UserStateListener {

    // Read from "key_only_comment" in onCreate; it is false when there are no arguments.
    @JvmField
    protected var onlyComment: Boolean = false

    @JvmField
    protected var offline: Boolean = false

    // From "key_to_comment". When true, toRecommendLoaded opens the comment area instead of
    // restoring scroll, and an empty first comment page opens the comment input.
    private var toComment: Boolean = false

    // From "key_cont_id", 0 without arguments. Comments, favorites, voice playback and draft
    // removal are all keyed by this id.
    @JvmField
    protected var contId: Long = 0

    private var forwardType: String? = null

    @JvmField
    protected var reportObject: ReportObject? = null

    // Reached only through the open getter and setter, so a subclass can override where the
    // offline path comes from.
    private var offlineFilePath: String? = null

    // Set only when onActivityResult gets request code 1 with a true "RESULT" extra.
    private var hasLoginResult = false

    // Supplied from outside through setWxApi; onDestroyView unregisters and detaches it if
    // present.
    private var wxApi: IWXAPI? = null

    private var wechatPayStateFragment: WeChatPayStateFragment? = null

    private var aliPayStateFragment: ALiPayStateFragment? = null

    private var paySelectFragment: PaySelectViewFragment? = null

    private var commentInputHolder: CommentInputLauncher? = null

    // Created once, on the first bound detail. Later details reach it through updateNewsDetail, so
    // it is never replaced.
    private var adapter: NA? = null
    // Each controller is built on first use with the fragment's lifecycle, through the private
    // getters below.
    private val recommendControllerLazy by lazy {
        RecommendController(lifecycle)
    }
    private val commentControllerLazy by lazy {
        CommentController(lifecycle)
    }
    private val commonControllerLazy by lazy {
        CommonController(lifecycle)
    }
    private val shareHelperLazy by lazy {
        NewsDetailsShareHelper()
    }
    // Null until the first successful load. The click handlers return early while it is null.
    private var newsDetailBody: NewsDetailBody? = null
    private var newsRelateBody: NewsRelateBody? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var stateSwitchLayout: StateSwitchLayout? = null
    private var voiceButton: View? = null
    private var voiceContainer: View? = null

    private var titleView: TextView? = null

    private var commentContainer: ViewGroup? = null

    private var layoutManager: LinearLayoutManager? = null
    // First comment page from reloadComments. It waits here until setRecommendOrCommentData hands
    // it to the adapter, unless recommendLoaded is already true.
    private var commentPage: PageBody<CommentBody>? = null
    // Becomes true once in toRecommendLoaded. From then on, freshly loaded first pages go straight
    // to the adapter.
    private var recommendLoaded = false
    // Assigned first thing in setupSwipeBack, before any load uses it.
    private lateinit var controller: NormDetailsController

    // media
    private var mediaSuspendView: MediaSuspendView? = null
    private var recyclerView: RecyclerView? = null
    private var bottomBar: View? = null
    private var bottomBarTwo: View? = null
    private var bottomBarThree: View? = null
    private var backButton: View? = null
    private var shareButton: View? = null
    private var shareEntry: View? = null
    private var moreEntry: View? = null
    private var bottomAdView: View? = null
    private var listBottomAdView: View? = null
    private var moreToolFragment: NewPostMoreToolFragment? = null
    private var userInfoContainer: ViewGroup? = null
    private var userNameView: TextView? = null
    private var userAvatar: ImageView? = null
    private var followIcon: ImageView? = null
    private var followButton: FollowGoneShapeView? = null
    private var headerView: View? = null
    private var containerOne: ViewGroup? = null
    private var containerTwo: ViewGroup? = null
    private var tinyContainer: ViewGroup? = null
    private var commentEntry: ViewGroup? = null
    private var praiseIcon: ImageView? = null
    private var interactionCountView: TextView? = null
    private var praiseContainer: ViewGroup? = null
    private var praiseView: NewNewsPraiseView? = null
    private var commentIcon: ImageView? = null
    private var bottomLinear: LinearLayout? = null
    private var shareIcon: ImageView? = null
    private var containerThree: ViewGroup? = null
    private var scrollView: BetterNestedScrollView? = null
    private var frontCommentView: View? = null
    private var closedCommentView: View? = null

    // Shared by every instance in the process. Reopening the same article can therefore resume at
    // the offset the previous instance saved.
    companion object {
        private var lastContId: Long = 0L
        private var lastScrollY: Int = 0
    }

    private var unusedFlag = false

    // Stamped in onCreate; used only in the timing printout of handleWebLoadFinishEvent.
    private var createTime: Long = 0

    /**
     * 记录上次的滚动位置
     */
    private var lastPositionPx: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.n1
    }

    // 0 means not computed yet. onScrollChange fills it once, from the bottom of item 0 minus
    // 50dp. For example, a bottom of 800px at 3x density gives 800 − 150 = 650, so the user bar
    // shows from scrollY 651.
    private var userInfoThreshold: Int = 0

    // Views dereferenced with !! must exist in the layout; shareEntry and moreEntry may be absent.
    // Both the bottom linear row and shareEntry open sharing, both closedCommentView and moreEntry
    // open the more-tool dialog, and frontCommentView acts as back.
    override fun bindViews(bindSource: View) {
        userInfoContainer = bindSource.findViewById(R.id.T9)
        userNameView = bindSource.findViewById(R.id.Yi)
        userAvatar = bindSource.findViewById(R.id.X7)
        followIcon = bindSource.findViewById(R.id.Y7)
        followButton = bindSource.findViewById(R.id.o4)
        headerView = bindSource.findViewById(R.id.F3)
        containerOne = bindSource.findViewById(R.id.Eh)
        containerTwo = bindSource.findViewById(R.id.x0)
        tinyContainer = bindSource.findViewById(R.id.Gh)
        commentEntry = bindSource.findViewById(R.id.Fc)
        praiseIcon = bindSource.findViewById(R.id.Sc)
        interactionCountView = bindSource.findViewById(R.id.Tc)
        praiseContainer = bindSource.findViewById(R.id.Rc)
        praiseView = bindSource.findViewById(R.id.Lc)
        commentIcon = bindSource.findViewById(R.id.Pc)
        bottomLinear = bindSource.findViewById(R.id.Oc)
        shareIcon = bindSource.findViewById(R.id.A5)
        containerThree = bindSource.findViewById(R.id.g3)
        scrollView = bindSource.findViewById(R.id.Cb)
        mediaSuspendView = bindSource.findViewById(R.id.Ya)
        commentContainer = bindSource.findViewById(R.id.S8)
        titleView = bindSource.findViewById(R.id.cb)
        titleView = bindSource.findViewById(R.id.cb)
        voiceButton = bindSource.findViewById(R.id.Jh)
        voiceContainer = bindSource.findViewById(R.id.Kh)
        frontCommentView = bindSource.findViewById(R.id.Hh)
        closedCommentView = bindSource.findViewById(R.id.Hc)
        recyclerView = bindSource.findViewById(R.id.qe)
        refreshLayout = bindSource.findViewById(R.id.ve)
        stateSwitchLayout = bindSource.findViewById(R.id.rg)
        bottomBar = bindSource.findViewById(R.id.Jk)
        bottomBarTwo = bindSource.findViewById(R.id.Kk)
        bottomBarThree = bindSource.findViewById(R.id.Lk)
        backButton = bindSource.findViewById(R.id.y9)
        shareButton = bindSource.findViewById(R.id.I9)
        shareEntry = bindSource.findViewById(R.id.Qc)
        moreEntry = bindSource.findViewById(R.id.H7)
        bottomAdView = bindSource.findViewById(R.id.Hk)
        listBottomAdView = bindSource.findViewById(R.id.Gk)
        frontCommentView!!.setOnClickListener { view ->
            onBackPressedClick(view)
        }
        voiceButton!!.setOnClickListener { view ->
            playVoice(view)
        }
        praiseContainer!!.setOnClickListener { view ->
            onPostSwitchClick(view)
        }
        commentEntry!!.setOnClickListener { view ->
            onCommentClick(view)
        }
        bottomLinear!!.setOnClickListener { view ->
            onShareClick(view)
        }
        closedCommentView!!.setOnClickListener { view ->
            onMoreToolClick(view)
        }
        shareEntry?.setOnClickListener { view ->
            onShareClick(view)
        }
        moreEntry?.setOnClickListener { view ->
            onMoreToolClick(view)
        }
    }

    // The controller must exist before loadNewsDetail, and the state and refresh layouts must be
    // configured before its callbacks can fire. After every layout pass of the scroll view, the
    // media view's top margin is realigned. The tiny container is hidden while the media tiny view
    // shows.
    override fun setupSwipeBack(bundle: Bundle?) {
        controller = createController()
        initStateLayout()
        initRefreshLayout()
        initRecyclerView()
        scrollView!!.viewTreeObserver.addOnGlobalLayoutListener {
            updateMediaMargin()
        }
        mediaSuspendView!!.setTinyViewCallback(object : MediaSuspendView.TinyViewCallback {
            override fun onShow() {
                tinyContainer!!.visibility = View.INVISIBLE
            }

            override fun onHide() {
                tinyContainer!!.visibility = View.VISIBLE
            }
        })
        loadNewsDetail()
        initImmersionBar()
    }

    // The list sits inside the outer scroll view with nested scrolling off, so the outer view does
    // all scrolling. Change animations are off with zero duration, so updated items rebind without
    // a cross-fade.
    protected open fun initRecyclerView() {
        layoutManager = FocusForbidLinearLayoutManager(context)
        recyclerView!!.layoutManager = layoutManager
        val animator = DefaultItemAnimator()
        animator.changeDuration = 0L
        animator.supportsChangeAnimations = false
        recyclerView!!.itemAnimator = animator
        recyclerView!!.isNestedScrollingEnabled = false
    }

    // Pull-to-refresh stays off. Load-more starts disabled and is switched on later by
    // finishRefreshLoadMore, only while the comment controller reports another page. Without a
    // network, load-more ends as failed and shows a toast.
    protected open fun initRefreshLayout() {
        refreshLayout!!.setOnRefreshLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                if (App.isNetConnected()) {
                    loadCommentsData()
                } else {
                    refreshlayout.finishLoadMore(false)
                    ToastUtil.showRes(R.string.l4)
                }
            }

            // Left empty because refresh is disabled above.
            override fun onRefresh(refreshlayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {}
        })
        refreshLayout?.run {
            setHeaderHeight(50f)
            setFooterHeight(50f)
            setEnableAutoLoadMore(true)
            setReboundInterpolator(DecelerateInterpolator())
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setNestedScrollingEnabled(true)
        }
    }

    // Tapping either the error view or the server-message view retries the whole detail load.
    protected open fun initStateLayout() {
        stateSwitchLayout!!.setErrorClickListener {
            loadNewsDetail()
        }
        stateSwitchLayout!!.setSvrMsgClickListener {
            loadNewsDetail()
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(tinyContainer)
            .init()
    }

    // Saves only when the content state is showing and a detail is bound. It writes the instance
    // offset and the shared companion pair together.
    private fun saveLastPosition() {
        if (stateSwitchLayout!!.isContentShown()) {
            newsDetailBody?.let {
                lastContId = it.contId
                lastPositionPx = scrollView!!.scrollY
                Logger.log("saveLastPosition ,mLastNormDetailsFirstVisibleItemPxY:$lastPositionPx")
                lastScrollY = lastPositionPx
            }
        }
    }

    // Does nothing if the item at position is not laid out. Load-more and bounce are turned off
    // while jumping, so the programmatic scroll does not trigger a page load. After 100 ms
    // load-more follows hasNextPage again and bounce comes back.
    private fun scrollToCommentItem(position: Int) {
        val commentFirst: View? = layoutManager!!.findViewByPosition(position)
        if (commentFirst != null) {
            refreshLayout!!.setEnableLoadMore(false)
            refreshLayout!!.setEnableOverScrollBounce(false)

            // getTop代表Y坐标可见的top值
            scrollView!!.scrollTo(0, commentFirst.top)

            // 定位完再重置刷新状态
            scrollView!!.postDelayed({
                refreshLayout!!.setEnableLoadMore(getCommentController().hasNextPage())
                refreshLayout!!.setEnableOverScrollBounce(true)
            }, 100L)
        }
    }

    // −1 jumps to the content item through scrollToCommentItem. Any other value is clamped to the
    // scroll range: for example, 5000 with a range of 3200 scrolls to 3200. Load-more is suspended
    // the same way as in scrollToCommentItem.
    private fun scrollToPosition(position: Int) {
        if (position == -1) {
            scrollToCommentItem(adapter!!.getContentPosition())
        } else {
            // 内容位置跳转
            scrollView!!.scrollTo(
                0,
                position.coerceAtMost(scrollView!!.getScrollRange())
            )

            // 禁止刷新，滚动完再重置刷新状态
            refreshLayout!!.setEnableLoadMore(false)
            refreshLayout!!.setEnableOverScrollBounce(false)
            scrollView!!.postDelayed({
                refreshLayout!!.setEnableLoadMore(getCommentController().hasNextPage())
                refreshLayout!!.setEnableOverScrollBounce(true)
            }, 100L)
        }
    }

    // The order matters. toRecommendLoaded sets recommendLoaded, which would make
    // setRecommendOrCommentData return without filling comments if it ran second.
    private fun updateCommentsAfterLoad() {
        setRecommendOrCommentData()
        toRecommendLoaded()
    }

    // Posted so the list has laid out the new comments first. With toComment, the tag is forced
    // false and the click makes onPostSwitchClick save the position and jump to comments.
    // Otherwise restoreScrollPosition(true) runs first and already scrolls whenever the detail's
    // id equals lastContId; the remaining checks only gate a repeat scroll to lastScrollY.
    private fun toRecommendLoaded() {
        recommendLoaded = true

        // 开始恢复上次的位置
        scrollView!!.post {
            if (toComment) {
                recyclerView!!.postDelayed({
                    praiseContainer!!.setTag(R.id.p2, false)
                    praiseContainer!!.performClick()
                }, 300L)
            } else if (restoreScrollPosition(true) && contId == lastContId && lastScrollY > 0) {
                scrollView!!.scrollTo(
                    0,
                    lastScrollY
                )
            }
        }
    }

    // No-op after recommendLoaded or while no page has arrived. An empty or null list with
    // toComment set opens the comment input through the comment entry.
    private fun setRecommendOrCommentData() {
        Logger.log("setRecommendOrCommentData")
        if (recommendLoaded) {
            return
        }

        commentPage?.let {
            // 填充数据
            adapter?.replaceComments(it.list, it.hasNext)

            if (toComment) {
                val comments = it.list
                if (comments == null || comments.isEmpty()) {
                    // 没有评论则直接调评论
                    commentEntry?.performClick()
                }
            }
        }
    }

    // The user bar always starts hidden; onScrollChange reveals it past userInfoThreshold. A null
    // user leaves the avatar, name and follow views untouched.
    private fun bindUserInfo(userInfo: UserBody?) {
        userInfoContainer!!.visibility = View.GONE
        userInfo?.let {
            userAvatar!!.visibility = View.VISIBLE
            ImageLoader.getInstance().displayUrlWithOptions(it.pic, userAvatar, ImageLoader.optionsSecondary())
            userNameView!!.text = it.nickname
            userNameView!!.visibility = View.VISIBLE
            followIcon!!.visibility = if (FlagChecks.hasUserCertBody(it)) View.VISIBLE else View.GONE
            followButton!!.userBody = it
        }
    }

    // A posted comment is inserted at index 0 of the adapter's comments, and the view then jumps
    // to the comment position so it is visible.
    private fun showCommentInput() {
        if (newsDetailBody == null) {
            return
        }
        val commentInputFragment = CommentInputFragment.newInstance()
        commentInputFragment.setData(newsDetailBody!!.contId)
        commentInputFragment.setCallbacks({ body: CommentBody? ->
            adapter!!.addComment(body, 0)
            scrollToCommentItem(adapter!!.getCommentPosition())
        }) { }
        commentInputFragment.showComment(childFragmentManager)
    }

    // Throttled per view. The voice item takes its image from the detail's voiceInfo, its title
    // from the detail name and its id from contId, and carries a CardBody with forwardType 4 for
    // the global audio manager.
    private fun playVoice(view: View?) {
        if (ClickThrottle.isFastClick(view)) {
            return
        }
        val newsDetailBody = this.newsDetailBody ?: return
        val voiceInfoObject = newsDetailBody.voiceInfo
        val audioGlobalManager = AudioGlobalManager.instance()
        val fragmentActivity: FragmentActivity? = activity
        val voiceInfo = VoiceInfo()
        voiceInfo.imgSrc = voiceInfoObject?.imgSrc
        voiceInfo.contId = contId.toString()
        voiceInfo.title = this.newsDetailBody?.name
        val cardBody = CardBody()
        cardBody.contId = contId
        cardBody.forwardType = 4
        voiceInfo.cardBody = cardBody
        audioGlobalManager.clickAudioStart(fragmentActivity, voiceInfo)
    }

    // isCollect means the comment area is on screen. The count is then made INVISIBLE, keeping its
    // space, and the icon switches to u4. Otherwise the icon is M4 or K4 depending on whether
    // there is an interaction count. The tag stores isCollect for onPostSwitchClick.
    private fun updateInteractionState(isCollect: Boolean) {
        val friendlyNum = newsDetailBody?.interactionNum
        val hasClick = FlagChecks.hasInteraction(friendlyNum)
        interactionCountView!!.text = if (hasClick) friendlyNum else ""
        interactionCountView!!.visibility = if (isCollect) View.INVISIBLE else View.VISIBLE
        val praiseResId = if (hasClick) R.drawable.M4 else R.drawable.K4
        praiseIcon!!.setImageResource(if (isCollect) R.drawable.u4 else praiseResId)
        praiseContainer!!.setTag(R.id.p2, isCollect)
    }

    // Posted to the list so the content item's position is read after the pending layout.
    private fun updateMediaMargin() {
        recyclerView!!.post {
            updateMediaTopMargin()
        }
    }

    // Aligns the suspended media view's web top margin with the content item's top; it is skipped
    // while the adapter or that item is absent.
    private fun updateMediaTopMargin() {
        if (adapter != null) {
            val contentHeaderView =
                layoutManager!!.findViewByPosition(adapter!!.getContentPosition())
            if (contentHeaderView != null) {
                mediaSuspendView!!.setWebTopMargin(contentHeaderView.top)
            }
        }
    }

    // refreshFavorite true means the article is currently a favorite, so it is removed; false adds
    // it. The callback receives the resulting favorite state, or the unchanged state on failure.
    // Failures toast the server's desc or a fallback string.
    private fun doFavorite(refreshFavorite: Boolean, refreshFavoriteCallback: (Boolean) -> Unit) {
        if (newsDetailBody == null) {
            return
        }
        if (refreshFavorite) {
            getCommonController().removeFavorite(contId) { baseInfo: BaseInfo ->
                if (FlagChecks.isSuccessCode(baseInfo)) {
                    refreshFavoriteCallback(false)
                    newsDetailBody?.favorite = false
                    ToastUtil.showRes(R.string.c9)
                } else {
                    refreshFavoriteCallback(true)
                    if (!TextUtils.isEmpty(baseInfo.desc)) {
                        ToastUtil.showText(baseInfo.desc)
                    } else {
                        ToastUtil.showRes(R.string.b9)
                    }
                }
            }
        } else {
            getCommonController().addFavorite(contId) { baseInfo: BaseInfo ->
                if (FlagChecks.isSuccessCode(baseInfo)) {
                    refreshFavoriteCallback(true)
                    newsDetailBody!!.favorite = true
                    ToastUtil.showRes(R.string.v0)
                } else {
                    refreshFavoriteCallback(false)
                    if (!TextUtils.isEmpty(baseInfo.desc)) {
                        ToastUtil.showText(baseInfo.desc)
                    } else {
                        ToastUtil.showRes(R.string.u0)
                    }
                }
            }
        }
    }

    // In a preview channel, an argument bundle whose size is not 9 throws. Adding an argument key
    // without updating this check therefore fails there at once.
    private fun buildListContObject(): ListContObject {
        if (ChannelHelper.isPreview()) {
            val bundle = arguments
            if (bundle != null && bundle.size() != 9) {
                throw RuntimeException("arg need add to VoiceInfo")
            }
        }
        val listContObject = ListContObject()
        listContObject.contId = contId.toString()
        listContObject.forwardType = forwardType
        listContObject.referer = reportObject?.referer
        listContObject.toComment = toComment
        listContObject.isOffline = offline
        listContObject.unzipPath = getOfflineFilePath()
        return listContObject
    }

    // Every call in this file passes isLoadMore true and no throwable. Error callbacks therefore
    // also end with finishLoadMore(true), and only the enableLoadMore flag differs.
    private fun finishRefreshLoadMore(
        isLoadMore: Boolean,
        enableLoadMore: Boolean,
        throwable: Throwable? = null
    ) {
        // The load-more path calls finishLoadMore(), passed whether no throwable was given. Otherwise finishRefresh() is called.
        // setEnableLoadMore(enableLoadMore) follows in both cases.
        if (isLoadMore) {
            refreshLayout!!.finishLoadMore(throwable == null)
        } else {
            refreshLayout!!.finishRefresh()
        }
        refreshLayout!!.setEnableLoadMore(enableLoadMore)
    }

    // Images are matched on their id against the string form of imageId. The match gets the
    // clicked origin geometry; every other image gets originW 0. originY is tiny bar height +
    // header top + pos_y − scrollY, e.g. 120 + 40 + 300 − 200 = 260. If the header item is not
    // laid out, originY keeps its old value.
    private fun updateImageBounds(
        images: ArrayList<ImageObject>?,
        newsClickedBean: NewsClickedBean
    ) {
        val imageObjectList = images ?: return

        for (item in imageObjectList) {
            if (TextUtils.equals(item.id, newsClickedBean.imageId.toString())) {
                item.originW = newsClickedBean.pos_w
                item.originH = newsClickedBean.pos_h
                item.originX = newsClickedBean.pos_x
                val contentHeaderView =
                    layoutManager!!.findViewByPosition(adapter!!.getContentPosition())
                if (contentHeaderView != null) {
                    val headerTop =
                        tinyContainer!!.height + contentHeaderView.top + newsClickedBean.pos_y -
                                scrollView!!.scrollY
                    item.originY = headerTop
                }
            } else {
                item.originW = 0
            }
        }
    }

    // No thread mode is given, so EventBus delivers this on the posting thread, and only while
    // resumed. Only type 3 is handled. clickedIndex ends at the last matching image, or 0 if none
    // matches; a non-empty list then opens the preview.
    @Subscribe
    fun handleNewsClickedBean(clickedBean: NewsClickedBean) {
        Logger.log("handleNewsClickedBean ,$clickedBean")
        if (clickedBean.type == 3) {
            val images = newsDetailBody?.textInfo?.images
            if (images != null) {
                var clickedIndex = 0
                for (i in 0 until images.size) {
                    if (TextUtils.equals(images[i].id, clickedBean.imageId.toString())) {
                        clickedIndex = i
                    }
                }
                updateImageBounds(images, clickedBean)
                if (images.isNotEmpty()) {
                    PageJumper.openImagePreviewActivity(clickedIndex, images)
                }
            }
        }
    }

    // Scroll listening is attached here, and the adapter is created later in the same call. The
    // adapter!! in onScrollChange relies on that ordering. The tag is reset to false so the first
    // praise click jumps to comments. closeFrontComment shows the share button instead of the back
    // button.
    fun bindNewsDetail(newsDetailBody: NewsDetailBody) {
        this.newsDetailBody = newsDetailBody

        newsDetailBody.let {
            loadFinishTime = System.currentTimeMillis()
            bindUserInfo(it.userInfo)

            praiseContainer!!.setTag(R.id.p2, false)
            val friendlyNum = it.interactionNum
            val hasClick = FlagChecks.hasInteraction(friendlyNum)
            interactionCountView!!.text = if (hasClick) friendlyNum else ""
            interactionCountView!!.visibility = View.VISIBLE
            val praiseResId = if (hasClick) R.drawable.M4 else R.drawable.K4
            praiseIcon!!.setImageResource(praiseResId)

            praiseView!!.body = it

            scrollView!!.setOnScrollChangeListener(this@NormDetailsFragment)
            mediaSuspendView!!.setScrollView(scrollView)

            initVoiceButton(it)

            if (adapter == null) {
                adapter = createAdapter(it)
                recyclerView!!.adapter = adapter
            }
            shareButton?.visibility = if (it.closeFrontComment) View.VISIBLE else View.GONE
            backButton?.visibility = if (it.closeFrontComment) View.GONE else View.VISIBLE
        }
    }

    // The audio listener is registered only when the article has a voice. onDestroyView
    // unregisters only while the button is visible, mirroring this.
    private fun initVoiceButton(newsDetailBody: NewsDetailBody) {
        val voiceInfo = newsDetailBody.voiceInfo?.hasVoice == true
        voiceButton!!.visibility = if (voiceInfo) View.VISIBLE else View.GONE
        if (voiceInfo) {
            voiceButton!!.isSelected = AudioGlobalManager.instance().isPlaying(contId.toString())
            AudioGlobalManager.instance().registerAudioListener(this)
        }
    }

    // On success the detail is bound, and the first comment page is fetched unless front comments
    // are closed. Loading, error and other states go to switchState.
    private fun loadNewsDetail() {
        controller.loadNewsDetailsWithState({
            bindNewsDetail(it)
            if (!it.closeFrontComment) {
                loadCommentsPageData()
            }
        }) { state, throwable ->
            switchState(state, throwable)
        }
    }

    // Appends the next page; a null page or hasNext counts as no further page.
    private fun loadCommentsData() {
        getCommentController().loadComments(contId, {
            adapter?.appendComments(it?.list, it?.hasNext ?: false)
            finishRefreshLoadMore(true, getCommentController().hasNextPage())
        }, {
            finishRefreshLoadMore(true, getCommentController().hasNextPage())
        })
    }

    // Reloads the first page. Before recommendLoaded it is only stored in commentPage. After that
    // it replaces the adapter's comments directly and applies the same empty-list rule for
    // toComment.
    private fun loadCommentsPageData() {
        getCommentController().reloadComments(contId, onSuccess = {
            commentPage = it
            if (recommendLoaded) {
                adapter?.replaceComments(it?.list, it?.hasNext ?: false)
                if (toComment) {
                    val comments = it?.list
                    if (comments == null || comments.isEmpty()) {
                        // 没有评论则直接调评论
                        commentEntry?.performClick()
                    }
                }
            }
            finishRefreshLoadMore(true, getCommentController().hasNextPage())
        }) {
            finishRefreshLoadMore(true, getCommentController().hasNextPage())
        }
    }

    // Stamped in bindNewsDetail; used only in the timing printout.
    private var loadFinishTime: Long = 0

    override fun getContId(): String {
        return contId.toString()
    }

    // Arguments are read before super.onCreate. Missing arguments yield false, 0 or null.
    override fun onCreate(bundle: Bundle?) {
        createTime = System.currentTimeMillis()
        onlyComment = arguments?.getBoolean("key_only_comment") ?: false
        toComment = arguments?.getBoolean("key_to_comment") ?: false
        contId = arguments?.getLong("key_cont_id") ?: 0L
        offline = arguments?.getBoolean("key_offline") ?: false
        setOfflineFilePath(arguments?.getString("key_offline_file_path"))
        forwardType = arguments?.getString("key_forward_type")
        reportObject = arguments?.getParcelable("key_report_object")
        super.onCreate(bundle)
    }

    // Drops any unsent comment draft kept for this article.
    override fun onDestroy() {
        super.onDestroy()
        DraftCache.getDrafts().remove(contId)
    }

    // Sticky, so an event posted before onResume registers the fragment is still delivered. A hash
    // of −1 matches any activity. The event is removed after use so it is not delivered again on
    // the next registration. Comments are filled only when the detail has textInfo, 200 ms later,
    // through a post tied to this fragment.
    @SuppressLint("ObjectAnimatorBinding")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handleWebLoadFinishEvent(event: ActivityHashEvent) {
        val activityHashCode = event.activityHashcode
        val currentActivityHashCode = activity?.hashCode() ?: 0

        println("event handle eventHasCode $activityHashCode, activityHashCode $currentActivityHashCode")

        if (activityHashCode != -1 && activityHashCode != currentActivityHashCode) {
            return
        }
        switchState(4, null)
        EventBus.getDefault().removeStickyEvent(event)
        println("all2 ${(System.currentTimeMillis() - loadFinishTime)}")
        println("all1 ${(System.currentTimeMillis() - createTime)}")
        if (newsDetailBody?.textInfo == null) {
            return
        }
        MainThread.postOnMainThreadDelayed(this, 200L) {
            updateCommentsAfterLoad()
        }
    }

    abstract fun createAdapter(newsDetailBody: NewsDetailBody): NA

    abstract fun createController(): NormDetailsController

    fun getWxApi(): IWXAPI? {
        return wxApi
    }

    fun setWxApi(wxApi: IWXAPI?) {
        this.wxApi = wxApi
    }

    open fun getOfflineFilePath(): String? {
        return offlineFilePath
    }

    open fun setOfflineFilePath(offlineFilePath: String?) {
        this.offlineFilePath = offlineFilePath
    }

    protected fun getDefaultValue(): String {
        return "0"
    }

    fun onBackPressedClick(view: View?) {
        activity?.onBackPressed()
    }

    private fun getCommentController(): CommentController {
        return commentControllerLazy
    }

    private fun getCommonController(): CommonController {
        return commonControllerLazy
    }

    private fun getRecommendController(): RecommendController {
        return recommendControllerLazy
    }

    private fun getShareHelper(): NewsDetailsShareHelper {
        return shareHelperLazy
    }

    // On a new entry, it uses the shared lastScrollY and gives up unless the bound detail's id
    // equals lastContId. Otherwise it uses this instance's lastPositionPx and always scrolls.
    private fun restoreScrollPosition(isNewEnter: Boolean): Boolean {
        if (isNewEnter) {
            if (newsDetailBody == null || newsDetailBody!!.contId != lastContId) {
                return false
            }
        }
        val position = if (isNewEnter) lastScrollY else lastPositionPx
        scrollToPosition(position)
        return true
    }

    // Throttled by view id, unlike the other handlers, which throttle by view.
    private fun onCommentClick(view: View?) {
        if (ClickThrottle.isFastClick(view?.id)) {
            return
        }
        showCommentInput()
    }

    // The dialog gets the current favorite flag. This fragment becomes its collect listener, which
    // routes its result into doFavorite.
    private fun onMoreToolClick(view: View?) {
        if (ClickThrottle.isFastClick(view)) {
            return
        }
        val newsDetailBody = this.newsDetailBody ?: return
        moreToolFragment =
            NewPostMoreToolFragment.factory.create(contId, newsDetailBody.favorite)
        moreToolFragment?.show(
            childFragmentManager,
            NewPostMoreToolFragment::class.java.simpleName
        )
        moreToolFragment!!.setCollectListener(this)
    }

    private fun onShareClick(view: View?) {
        if (ClickThrottle.isFastClick(view)) {
            return
        }
        val shareInfoObject = newsDetailBody?.shareInfo ?: return
        getShareHelper().share(shareInfoObject, childFragmentManager)
    }

    override fun doCollect(refreshFavorite: Boolean, refreshFavoriteCallback: (Boolean) -> Unit) {
        doFavorite(refreshFavorite, refreshFavoriteCallback)
    }

    // The tag is set in bindNewsDetail right after newsDetailBody, so it is a Boolean whenever the
    // null check passes. False saves the current offset and jumps to the comments; true scrolls
    // back to the saved instance offset.
    private fun onPostSwitchClick(view: View) {
        if (newsDetailBody == null) {
            return
        }

        val showComment = view.getTag(R.id.p2) as Boolean
        Logger.log("postSwitchClick ,showComment:$showComment")
        if (!showComment) {
            // 记录当前位置
            saveLastPosition()
            // 跳转到评论位置
            scrollToCommentItem(adapter!!.getCommentPosition())
        } else {
            // 恢复至上次位置
            if (!restoreScrollPosition(false)) {
                scrollToCommentItem(1)
                updateInteractionState(true)
            }
        }
    }

    // currentTop is the bottom of the visible area in scroll coordinates. For example, height 1800
    // and scrollY 1000 give 2800, so a comment list top at 2500 counts as visible. The media view
    // receives every scroll offset, even before the list has a layout manager.
    override fun onScrollChange(
        nestedScrollView: BetterNestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (layoutManager != null) {
            val commentFirst = layoutManager!!.findViewByPosition(adapter!!.getCommentPosition())

            if (commentFirst != null) {
                // 当前可见区域底部的Y值
                val currentTop = nestedScrollView.height + nestedScrollView.scrollY

                // 评论区的Top高于可见区域底部时，评论区可见
                val contentTop = commentFirst.top
                val commentVisible = contentTop - currentTop < 0
                updateInteractionState(commentVisible)
            }

            if (userInfoThreshold == 0) {
                layoutManager!!.findViewByPosition(0)?.apply {
                    userInfoThreshold = bottom - DisplayUtils.dp2px(50f, requireContext())
                }
            }
            val body = newsDetailBody
            if (body != null && body.userInfo != null) {
                val flag = userInfoThreshold < scrollY
                userInfoContainer!!.visibility = if (flag) View.VISIBLE else View.GONE
            }
        }
        mediaSuspendView!!.scrollChildren(scrollY)
    }

    // The voice button's on-screen rectangle, reported to the audio manager.
    override fun getAudioPosition(): Rect {
        val rect = Rect()
        voiceButton!!.getGlobalVisibleRect(rect)
        return rect
    }

    // Updated only while the button is visible. It is selected only when this article's voice is
    // the one playing.
    override fun onAudioStateChange(voiceInfo: VoiceInfo?, isPlaying: Boolean) {
        voiceButton!!.apply {
            if (visibility == View.VISIBLE) {
                isSelected = voiceInfo != null && TextUtils.equals(voiceInfo.contId, contId.toString()) && isPlaying
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (data?.getBooleanExtra("RESULT", false) == true) {
                hasLoginResult = true
            }
        }
    }

    // Outside audio stops unless the new top activity is the image preview, so opening an image
    // does not cut playback.
    override fun onStop() {
        super.onStop()
        val topActivity = ActivityTracker.getCurrentActivity()
        if (topActivity != null && topActivity !is ImagePreviewActivity) {
            PlayerUtils.stopAudioOutside(ActivityTracker.getCurrentActivity())
        }
    }

    // Reacts only to login, and only after a detail has created the adapter. The detail is
    // reloaded without touching the state layout and is passed to the adapter.
    override fun userStateChange(login: Boolean) {
        if (login && adapter != null) {
            // 用户切换登录态后检查详情
            controller.loadNewsDetails { newsDetailBody ->
                updateNewsDetail(newsDetailBody)
            }
        }
    }

    // Registration follows resume and pause, so every subscriber here receives events only while
    // the fragment is resumed.
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCommentEvent(stubEvent: StubEvent) {
        refreshCommentsIfEmpty()
    }

    // Despite the name, it reloads the first comment page whenever the content state is shown,
    // whatever the current comment count.
    fun refreshCommentsIfEmpty() {
        val layout = stateSwitchLayout
        if (layout != null && layout.isContentShown()) {
            loadCommentsPageData()
        }
    }

    // A Throwable payload additionally shows the error details for that state; any other payload
    // is ignored.
    override fun switchState(state: Int, o: Any?) {
        stateSwitchLayout!!.showState(state)
        if (o is Throwable) {
            stateSwitchLayout?.showError(state, o)
        }
    }

    fun updateNewsDetail(newsDetailBody: NewsDetailBody) {
        adapter?.updateDetail(newsDetailBody)
    }

    // The position is saved before the views go away. The audio listener is removed under the same
    // visibility condition initVoiceButton used when adding it.
    override fun onDestroyView() {
        super.onDestroyView()
        adapter?.detachWebView()

        UserManager.removeUserStateListener(this)

        saveLastPosition()

        if (wxApi != null) {
            wxApi!!.unregisterApp()
            wxApi!!.detach()
        }

        if (voiceButton!!.visibility == View.VISIBLE) {
            AudioGlobalManager.instance().unregisterAudioListener(this)
        }
    }

    // Added here and removed in onDestroyView, so login changes are seen only while the view
    // exists.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserManager.addUserStateListener(this)
    }
}
