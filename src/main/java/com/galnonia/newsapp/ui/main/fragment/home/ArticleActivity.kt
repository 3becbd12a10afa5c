/*
 * Shows a swipe-dismissable list of news cards for a channel, node or tag, chosen by the "key_to"
 * intent extra, and lets a logged-in user follow or unfollow that node. onAfterCreated reads the
 * extras, picks one HomeDataController implementation, requests the first page and routes
 * pull-to-refresh, load-more and the state layout's retry taps back into loadPage. Every page
 * result goes through refreshCallback, which replaces or appends adapter items and sets the title,
 * while errorCallback shows a toast and ends the refresh animation. On node and channel screens
 * the follow button's tag holds the current Boolean follow state, which showFollowed and
 * showUnfollowed render and toggleFollow flips after a successful request.
 */
package com.galnonia.newsapp.ui.main.fragment.home

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bratetia.android.activity.SwipeCompatActivity
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.http.exception.ApiException

import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.body.RecTagBody
import com.galnonia.newsapp.databinding.ActivityArticleBinding
import com.galnonia.newsapp.ui.main.fragment.home.adapter.NewsCardAdapter
import com.galnonia.newsapp.ui.main.fragment.home.controller.ChannelNewsTagRequest
import com.galnonia.newsapp.ui.main.fragment.home.controller.FollowPresenter
import com.galnonia.newsapp.ui.main.fragment.home.controller.HomeDataController
import com.galnonia.newsapp.ui.main.fragment.home.controller.RecTagNewsRequest
import com.galnonia.newsapp.ui.main.fragment.home.controller.TagArticleRequest
import com.galnonia.newsapp.util.ViewStateHelper

import com.gyf.immersionbar.ImmersionBar

import builder.ShapeDrawableBuilder

import com.scwang.smart.refresh.layout.api.RefreshLayout

import app.cache.LoginGate

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import com.alibaba.android.arouter.facade.annotation.Route

import display.DisplayUtils

@Route(path = "/channel/ChannelActivity")
class ArticleActivity : SwipeCompatActivity<ActivityArticleBinding>() {

    /**
     * Values expected in the "key_to" extra; they select the controller in onAfterCreated and
     * decide whether the follow features apply.
     */
    companion object {
        const val CHANNEL = 1
        const val NODE = 2
        const val TAG_NG = 3
    }

    /**
     * -1 marks a missing extra and makes onAfterCreated throw.
     */
    private var channelType: Int = -1
    /**
     * Passed as the request id to every controller, and on NODE and CHANNEL screens it also gates
     * the follow button and chooses the title source.
     */
    private var nodeId: String? = ""
    private var contName: String? = ""
    private var controller: HomeDataController? = null

    /**
     * Built on first use with the fixed "CHANNEL" string and the activity's lifecycleScope.
     */
    private val newsAdapter: NewsCardAdapter by lazy {
        NewsCardAdapter("CHANNEL", lifecycleScope)
    }

    private val followPresenter: FollowPresenter by lazy {
        FollowPresenter(this)
    }

    /**
     * Receives hasNext, isRefresh, the page of cards and optional node and tag metadata from the
     * controller.
     */
    private val refreshCallback = object : Function5<Boolean, Boolean, ArrayList<CardBody>?, NodeBody?, RecTagBody?, Unit> {
        override fun invoke(
            hasNext: Boolean,
            isRefresh: Boolean,
            list: ArrayList<CardBody>?,
            nodeBody: NodeBody?,
            recTagBody: RecTagBody?
        ) {
            Logger.log("hasNext:$hasNext, isRefresh:$isRefresh, list:${list?.size}, nodeBody:$nodeBody")
            binding?.apply {
                mStateSwitchLayout.showContent()
                ViewStateHelper.setLoadMoreEnabledAndFinish(mSmartRefreshLayout, hasNext)
                // Node and channel screens with an id take the title from nodeBody; every other
                // screen takes it from recTagBody. A null body blanks the title.
                if ((channelType == NODE || channelType == CHANNEL) && !nodeId.isNullOrEmpty()) {
                    title.text = nodeBody?.name ?: ""
                } else {
                    title.text = recTagBody?.name ?: ""
                }
            }

            // A refresh replaces the list; otherwise the page is appended, so a load-more result
            // for page 3 lands after pages 1 and 2.
            if (isRefresh) {
                newsAdapter.setItems(hasNext, list)
            } else {
                newsAdapter.appendItems(hasNext, list)
            }
        }
    }

    private val errorCallback = object : Function1<ApiException, Unit> {
        override fun invoke(apiException: ApiException) {
            ToastUtil.show(apiException.message)
            ViewStateHelper.finishRefreshAndLoadMore(binding?.mSmartRefreshLayout)
            // The state layout leaves the content view only when nothing is shown; with cards
            // already listed, the toast alone reports the failure.
            if (newsAdapter.itemCount == 0) {
                binding?.mStateSwitchLayout?.showState(2)
            }
        }
    }

    /**
     * controller is null until onAfterCreated assigns it, so calls before then do nothing.
     */
    private fun loadPage(refresh: Boolean) {
        controller?.loadHomeCards(refresh, refreshCallback, errorCallback)
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        ImmersionBar.with(this@ArticleActivity, false)
            .statusBarColor(R.color.status_bar_color)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onAfterCreated(savedInstanceState: Bundle?) {
        intent?.let {
            channelType = it.getIntExtra("key_to", -1)
            nodeId = it.getStringExtra("key_node_id") ?: ""
            contName = it.getStringExtra("key_cont_name") ?: ""
        }

        // Only the sentinel is rejected; any other unknown number falls through to the else branch
        // below.
        if (channelType == -1) {
            throw IllegalStateException("to value is 1,2,3, but to is $channelType")
        }

        // NODE uses RecTagNewsRequest, TAG_NG uses TagArticleRequest, and CHANNEL or any other
        // non-sentinel value uses ChannelNewsTagRequest. All of them get the same id, activity,
        // lifecycle and scope.
        controller = when (channelType) {
            NODE -> RecTagNewsRequest(
                nodeId.orEmpty(),
                this@ArticleActivity,
                this@ArticleActivity.lifecycle,
                lifecycleScope
            )
            TAG_NG -> TagArticleRequest(
                nodeId.orEmpty(),
                this@ArticleActivity,
                this@ArticleActivity.lifecycle,
                lifecycleScope
            )
            else -> ChannelNewsTagRequest(
                nodeId.orEmpty(),
                this@ArticleActivity,
                this@ArticleActivity.lifecycle,
                lifecycleScope
            )
        }

        // The first page is requested with refresh false, so its items go through appendItems.
        loadPage(false)

        binding?.apply {
            back.setOnClickListener { this@ArticleActivity.finish() }
            // The passed name is parsed as HTML; this text shows only until the first page result
            // overwrites the title.
            title.text = HtmlCompat.fromHtml(contName ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)

            mRecyclerView.layoutManager = LinearLayoutManager(this@ArticleActivity, RecyclerView.VERTICAL, false)
            mRecyclerView.adapter = newsAdapter

            mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadPage(false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadPage(true)
                }
            })

            mStateSwitchLayout.setEmptyClickListener { loadPage(true) }
            // With no cards, retry acts as a refresh; otherwise it loads the next page. For
            // example, 0 items calls loadPage(true) and 12 items calls loadPage(false).
            mStateSwitchLayout.setErrorClickListener { loadPage(newsAdapter.itemCount <= 0) }

            // Only node and channel screens with a non-empty id fetch follow state. On failure the
            // button falls back to the unfollowed look with tag false.
            if ((channelType == NODE || channelType == CHANNEL) && !nodeId.isNullOrEmpty()) {
                controller?.loadNodeContent(
                    nodeId.orEmpty(),
                    { isFollowed ->
                        btnFollow.tag = isFollowed
                        if (isFollowed) showFollowed() else showUnfollowed()
                    },
                    { exception ->
                        Logger.log(exception.message)
                        btnFollow.tag = false
                        showUnfollowed()
                    }
                )
            }

            // toggleFollow runs only through LoginGate.requireLogin and receives the clicked
            // button as its view.
            btnFollow.setOnClickListener { follow ->
                LoginGate.requireLogin {
                    toggleFollow(follow)
                }
            }
        }
    }

    /**
     * The followed look has the followed background, a zero-width stroke and the followed text
     * colour.
     */
    private fun showFollowed() {
        binding?.apply {
            if (btnFollow.visibility != View.VISIBLE) {
                btnFollow.visibility = View.VISIBLE
            }
            val shapeDrawableBuilder: ShapeDrawableBuilder = btnFollow.shapeDrawableBuilder
            shapeDrawableBuilder.setSolidColor(ResourcesCompat.getColor(resources, R.color.followed_bg, null))
                .setStrokeColor(ResourcesCompat.getColor(resources, R.color.unfollowed_bg, null))
                .setStrokeWidth(0)
                .apply()
            btnFollow.setTextColor(ResourcesCompat.getColor(resources, R.color.followed_text, null))
            btnFollow.text = "已关注"
        }
    }

    private fun showUnfollowed() {
        binding?.apply {
            if (btnFollow.visibility != View.VISIBLE) {
                btnFollow.visibility = View.VISIBLE
            }
            // The "<icon>" placeholder is covered by the follow icon span
            var content = "<icon> 关注"
            // "<icon>" is exactly 6 characters, so the span range 0 to 6 below replaces it with
            // the drawable and leaves " 关注" as text.
            val ssb = SpannableString(content)
            val icon: Drawable? = ResourcesCompat.getDrawable(resources, R.drawable.ic_follow, null)
            // ImageSpan draws using the drawable's bounds, so they are set to its intrinsic size
            // here.
            icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            val imageSpan = ImageSpan(icon!!, ImageSpan.ALIGN_BASELINE)
            ssb.setSpan(imageSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            btnFollow.setTextColor(ResourcesCompat.getColor(resources, R.color.unfollowed_accent, null))

            val shapeDrawableBuilder: ShapeDrawableBuilder = btnFollow.shapeDrawableBuilder
            shapeDrawableBuilder.setSolidColor(ResourcesCompat.getColor(resources, R.color.unfollowed_bg, null))
                .setStrokeColor(ResourcesCompat.getColor(resources, R.color.unfollowed_accent, null))
                .setStrokeWidth(DisplayUtils.dp2px(1f, this@ArticleActivity))
                .apply()
            btnFollow.text = ssb
        }
    }

    private fun toggleFollow(view: View) {
        // Taps do something only on node and channel screens with an id; TAG_NG screens and empty
        // ids ignore them.
        if (channelType == NODE || channelType == CHANNEL) {
            if (!nodeId.isNullOrEmpty()) {
                // The tag is written only by the loadNodeContent callbacks and the success branch
                // below, so it holds the state from before this request.
                var isFollowed = view.tag as Boolean
                followPresenter.followNode(
                    nodeId!!,
                    isFollowed,
                    { success, message ->
                        if (success) {
                            view.tag = !isFollowed
                            if (!isFollowed) showFollowed() else showUnfollowed()
                        } else {
                            ToastUtil.show(if (isFollowed) "取消关注失败" else "关注失败")
                        }
                    },
                    { apiException ->
                        ToastUtil.show(apiException?.message)
                    }
                )
            }
        }
    }

    /**
     * Supplies the view-binding class to SwipeCompatActivity; getLayoutResId below supplies the
     * layout resource.
     */
    override fun getGenericClass(): Class<ActivityArticleBinding> {
        return ActivityArticleBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_article
    }
}
