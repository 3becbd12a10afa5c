/*
 * Builds one RecyclerView list for a news-detail page. The list starts with fixed front rows,
 * built once in init from the NewsDetailBody, and ends with comment rows handled by a
 * ConcatCommentAdapter. Each front row pairs a view-type code with a payload: onCreateViewHolder
 * maps the code to a holder, and onBindViewHolder picks its binding by holder class and casts the
 * payload back. Positions past the front rows, unknown view types and unmatched holders all go to
 * the comment adapter. Header and content holders are cached when bound, so updateDetail and
 * detachWebView can reach them later.
 */
package com.galnonia.newsapp.ui.post.news.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.logger.Logger
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.body.NewsRelateBody
import com.galnonia.newsapp.databinding.ImgtxtNormItemHeaderViewBinding
import com.galnonia.newsapp.databinding.ItemNewsTagBinding
import com.galnonia.newsapp.ui.holder.Card107ViewHolder
import com.galnonia.newsapp.ui.holder.NoMoreFooterViewHolder
import com.galnonia.newsapp.ui.main.base.comment.CommentPresenter
import com.galnonia.newsapp.ui.main.base.comment.holder.ConcatCommentAdapter
import com.galnonia.newsapp.ui.post.news.base.adapter.relate.RecommendViewHolder
import com.galnonia.newsapp.ui.post.news.base.viewholder.ContWebViewHolder
import com.galnonia.newsapp.ui.post.news.base.viewholder.FooterViewHolder
import com.galnonia.newsapp.ui.post.news.base.viewholder.HeaderViewHolder
import com.galnonia.newsapp.ui.post.news.base.viewholder.NewsTagViewHolder
import com.galnonia.newsapp.ui.post.news.base.viewholder.ShareViewHolder

open class NormDetailsAdapter(
    private var newsDetail: NewsDetailBody,
    private val contId: Long,
    private val lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CommentPresenter {
    var pageType = 1
    /**
     * Stays 0 within this class and is passed unchanged to every HeaderViewHolder created.
     */
    private var headerMode = 0
    /**
     * Front rows in display order; first is the view-type code, second is the payload that
     * onBindViewHolder casts, so 1003 must carry a NewsRelateBody, 157 a CardBody, and 1007 and
     * tagViewType a NewsDetailBody.
     */
    var items = ArrayList<Pair<Int, Any?>>()
    /**
     * These two codes differ from the other codes used here (157, 1001, 1003, 1005, 1007), so the
     * branches in onCreateViewHolder stay distinct.
     */
    private val tagViewType = 10001
    private val footerViewType = 10002
    /**
     * Null until the header row is bound, and in that case updateDetail does nothing.
     */
    private var headerHolder: HeaderViewHolder? = null
    private var footerHolder: FooterViewHolder? = null
    /**
     * Holds the last bound content holder for detachWebView.
     */
    private var webHolder: ContWebViewHolder? = null

    //<editor-fold desc="评论">
    private val commentAdapter = ConcatCommentAdapter(this,contId)
    //</editor-fold>


    override fun getCommentCount(): Int = items.size

    /** The content (web) row; scrolling back from the comments lands here. */
    fun getContentPosition(): Int = items.indexOfFirst { it.first == 1005 }

    /** The first comment row follows the front rows. */
    fun getCommentPosition(): Int = items.size

    //获取当前数据总量(前端视图+评论)
    override fun getItemCount(): Int {
        // Front rows come first, then every comment row; for example, 4 front rows and 10 comment
        // rows give 14.
        val size = items.size + commentAdapter.itemCount
        Logger.log("getItemCount ,size:$size ,contSize:${getCommentCount()}")
        return size
    }

    override fun getItemViewType(position: Int): Int {
        Logger.log("getItemViewType ,position:${position}")
        // A position below items.size is a front row; with the ad present, position 0 gives 157
        // and position 1 gives 1001.
        return if (items.size > position) {
            items[position].first
        } else {
            commentAdapter.getItemViewType(position)
        }
    }

    /**
     * The order is fixed: optional ad, header, content, share, optional related list, optional
     * tags, and, only when front comments are closed, the footer. Without an ad, the header sits
     * at 0, content at 1 and share at 2.
     */
    init {
        //以下是前端视图顺序
        /**广告体*/
        if (!newsDetail.adList?.childList.isNullOrEmpty()) {
            // Only the first ad child becomes a row, and the check above guarantees that it
            // exists.
            items.add(157 to newsDetail.adList?.childList?.get(0))
        }
        /**头部体*/
        items.add(1001 to newsDetail)
        /**内容*/
        items.add(1005 to newsDetail.textInfo)
        /**分享中心*/
        items.add(1007 to newsDetail)
        addRelatedItem(newsDetail.relateBody)
        /**文章标签*/
        if (!newsDetail.tags.isNullOrEmpty()) {
            items.add(tagViewType to newsDetail)
        }
        if (newsDetail.closeFrontComment) {
            items.add(footerViewType to newsDetail)
        }
    }

    /**
     * A null body or an empty related list adds no row.
     */
    private fun addRelatedItem(body: NewsRelateBody?) {
        //相关推荐
        if (body?.relatedNews.isNullOrEmpty()) return
        items.add(1003 to body)
    }

    override fun replaceComments(list: ArrayList<CommentBody>?,hasMore: Boolean) {
        // While front comments are closed, new comment data is dropped here and in addComment and
        // appendComments, so the list ends at the footer.
        if (newsDetail.closeFrontComment) return
        commentAdapter.replaceComments(list,hasMore)
    }

    override fun addComment(body: CommentBody?, position: Int) {
        if (newsDetail.closeFrontComment) return
        commentAdapter.addComment(body, position)
    }

    override fun appendComments(list: ArrayList<CommentBody>?, hasMore: Boolean) {
        if (newsDetail.closeFrontComment) return
        commentAdapter.appendComments(list, hasMore)
    }

    /**
     * Only the cached header is rebound with the given body; the newsDetail field and the other
     * rows keep the constructor's body.
     */
    fun updateDetail(newsDetail: NewsDetailBody) {
        headerHolder?.bindUser(newsDetail)
    }

    /**
     * Each cast assumes that the row at position carries the payload type that onCreateViewHolder
     * paired with its code.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                headerHolder = holder
                holder.bind(newsDetail)
            }

            is ContWebViewHolder -> {
                webHolder = holder
                holder.bind(newsDetail)
            }

            is ShareViewHolder -> {
                holder.bind(items[position].second as NewsDetailBody)
            }

            is RecommendViewHolder -> {
                val relateBody = items[position].second as NewsRelateBody
                // A related row whose news list is null binds nothing.
                relateBody.relatedNews?.let { holder.bindCards(it) }
            }

            is NewsTagViewHolder -> holder.bindTags(items[position].second as NewsDetailBody)

            is Card107ViewHolder -> {
                holder.bindData(items[position].second as CardBody, position)
            }

            else -> {
                // Holders not matched above were made by the comment adapter in
                // onCreateViewHolder, so they are bound there too.
                commentAdapter.onBindViewHolder(holder,position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        Logger.log("onCreateViewHolder , viewType:$viewType")
        return when (viewType) {
            157 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.Y2, parent, false)
                Card107ViewHolder(view)
            }

            1001 -> HeaderViewHolder(
                ImgtxtNormItemHeaderViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), headerMode
            )

            1005 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.q2, parent, false)
                ContWebViewHolder(view)
            }

            1003 -> RecommendViewHolder.create(parent, lifecycleScope)
            1007 -> ShareViewHolder.FACTORY.create(parent)
            tagViewType -> NewsTagViewHolder(
                ItemNewsTagBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            footerViewType -> NoMoreFooterViewHolder.create(parent)
            else -> commentAdapter.onCreateViewHolder(parent, viewType)
        }
    }


    /**
     * Does nothing if the content row was never bound.
     */
    fun detachWebView() {
        webHolder?.webContainer?.detach()
    }


}
