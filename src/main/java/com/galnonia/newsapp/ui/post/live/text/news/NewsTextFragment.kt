/*
 * Hosts a live news post shown as text, with a pager of content and comments, a praise view and a
 * "more" dialog for adding or removing the post as a favorite. The presenter and the flag for
 * jumping to comments come from the fragment arguments. Favorite calls go through commonPresenter,
 * and the result is reported back through the caller's Consumer. On success the cached
 * liveInfo.isFavorited is also updated, so the next "more" dialog opens with the current state.
 * onDataLoaded runs after onCreate has read the jump-to-comment flag, and it acts on that flag
 * only once.
 */
package com.galnonia.newsapp.ui.post.live.text.news

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.BaseInfo
import com.galnonia.newsapp.bean.CommentList
import com.galnonia.newsapp.bean.reprot.ReportObject
import com.galnonia.newsapp.event.CidsEvent
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.ui.base.praise.PostPraiseView
import com.galnonia.newsapp.ui.dialog.post.PostMoreToolFragment
import com.galnonia.newsapp.ui.post.live.tab.adpter.content.news.NewsPagerAdapter
import com.galnonia.newsapp.ui.post.live.text.base.BaseTextFragment
import com.galnonia.newsapp.util.FlagChecks
import com.google.android.material.appbar.AppBarLayout
import cn.bratetia.android.toast.ToastUtil
import io.reactivex.functions.Consumer

class NewsTextFragment :
    BaseTextFragment<NewsTextPresenter, NewsPagerAdapter>(),
    NewsTextContract.View2,
    PostMoreToolFragment.CollectActionListener {

    var praiseView: PostPraiseView? = null
    var appBarLayout: AppBarLayout? = null
    var moreButton: View? = null
    var shareButton: View? = null
    /**
     * Set from the arguments in onCreate and cleared on the first onDataLoaded, so later reloads
     * keep whatever tab the user chose.
     */
    private var isToComment = false
    private var commentList: CommentList? = null

    // 更多操作弹窗
    var moreToolFragment: PostMoreToolFragment? = null

    override fun getLayoutId() = R.layout.i6

    override fun bindViews(bindSource: View) {
        super.bindViews(bindSource)
        praiseView = bindSource.findViewById(R.id.Jc)
        appBarLayout = bindSource.findViewById(R.id.K)
        moreButton = bindSource.findViewById(R.id.wh)
        shareButton = bindSource.findViewById(R.id.J3)

        // The layout must contain all four ids, because each !! here throws if a view is missing.
        moreButton!!.setOnClickListener {
            // 更多操作弹窗
            showMoreTool()
        }
        shareButton!!.setOnClickListener {
        }
    }

    override fun createPagerAdapter(contId: String, commentList: CommentList): NewsPagerAdapter {
        return NewsPagerAdapter(childFragmentManager, contId, commentList)
    }

    override fun createPresenter(): NewsTextPresenter {
        // This is null when the fragment has no arguments or the key is absent, and it is passed
        // to the presenter as is.
        val reportObject = arguments?.getParcelable<ReportObject>("key_report_object")
        return NewsTextPresenter(this, contId, reportObject)
    }

    /**
     * When the user is not logged in, nothing is requested and the consumer is never called. A
     * true isCollected cancels the favorite, and false adds it.
     */
    override fun requestCollect(isCollected: Boolean, consumer: Consumer<Boolean>) {
        if (isLoggedIn()) {
            if (isCollected) cancelCollect(consumer) else addCollect(consumer)
        }
    }

    private fun cancelCollect(consumer: Consumer<Boolean>) {
        val resultConsumer = Consumer<BaseInfo> {
            // On success the consumer gets false, meaning the post is no longer a favorite. If
            // detail data or liveInfo is missing, the cached flag and the toast are both skipped.
            if (FlagChecks.isSuccessCode(it)) {
                consumer.accept(false)
                val data = detailPage.data ?: return@Consumer
                val liveInfo = data.liveInfo ?: return@Consumer
                liveInfo.isFavorited = "0"
                ToastUtil.showRes(R.string.c9)
            } else {
                // 接口失败
                consumer.accept(true)
                // 显示错误信息
                if (TextUtils.isEmpty(it.desc).not()) {
                    // A non-empty server description is shown instead of the generic message, and
                    // the early return skips the fallback toast.
                    ToastUtil.showText(it.desc)
                    return@Consumer
                }
                ToastUtil.showRes(R.string.b9)
            }
        }
        // CidsEvent carries the post id together with the callback, which receives the server's
        // BaseInfo.
        commonPresenter.cancelFavorite(CidsEvent(contId, resultConsumer))
    }

    private fun addCollect(consumer: Consumer<Boolean>) {
        val resultConsumer = Consumer<BaseInfo> {
            // Mirrors cancelCollect: success reports true and caches "1", and failure reports
            // false to restore the previous state.
            if (FlagChecks.isSuccessCode(it)) {
                consumer.accept(true)
                val data = detailPage.data ?: return@Consumer
                val liveInfo = data.liveInfo ?: return@Consumer
                liveInfo.isFavorited = "1"
                ToastUtil.showRes(R.string.v0)
            } else {
                // 接口失败
                consumer.accept(false)
                // 显示错误信息
                if (TextUtils.isEmpty(it.desc).not()) {
                    ToastUtil.showText(it.desc)
                    return@Consumer
                }
                ToastUtil.showRes(R.string.u0)
            }
        }
        commonPresenter.addFavorite(CidsEvent(contId, resultConsumer))
    }

    // 显示更多操作弹窗
    fun showMoreTool() {
        // 防止重复点击
        if (ClickThrottle.isFastClick(R.id.wh)) return

        // 取收藏状态
        if (childFragmentManager == null) return
        // The dialog is not shown until detail data and its liveInfo have loaded, since its
        // favorite state is read from there.
        val data = detailPage.data ?: return
        val liveInfo = data.liveInfo ?: return
        // 收藏状态
        val isFavorite = FlagChecks.isFavorite(liveInfo.isFavorited)

        // 显示更多工具栏
        moreToolFragment = PostMoreToolFragment.newInstance(
            contId,
            isFavorite,
            false
        )
        // 设置收藏监听器
        moreToolFragment!!.setTargetFragment(this@NewsTextFragment, 0)
        // The dialog is shown on the parent fragment manager, while the target fragment link
        // points back here.
        moreToolFragment!!.show(
            parentFragmentManager,
            PostMoreToolFragment::class.java.simpleName
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false when there are no arguments.
        isToComment = arguments?.getBoolean("key_to_comment", false) ?: false
    }

    override fun onDataLoaded(commentList: CommentList) {
        super.onDataLoaded(commentList)
        this.commentList = commentList
        // For example, when the fragment is opened with key_to_comment=true, the first load
        // selects page index 1 and collapses the app bar.
        if (isToComment) {
            isToComment = false
            viewPager.currentItem = 1
            appBarLayout!!.setExpanded(false)
        }
        // 初始化喜欢
        val data = detailPage.data
        if (data != null) {
            val liveInfo = data.liveInfo
            if (liveInfo != null) {
                // The praise view is set up with the post id, the current praise count and whether
                // praising is closed.
                val isClosePraise = FlagChecks.isClosePraise(liveInfo.closePraise)
                praiseView!!.setupPraise(
                    contId,
                    liveInfo.praiseTimes,
                    isClosePraise,
                    0
                )
                // 复制直播信息
                val cloneInfo = liveInfo.clone()
                // 做隐藏视频处理
                cloneInfo.hideVideoFlag = "1"
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(intent: Intent): NewsTextFragment {
            // Extras may be null, and then the fragment has no arguments, so reportObject is null
            // and isToComment is false.
            val bundle = intent.extras
            val fragment = NewsTextFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
