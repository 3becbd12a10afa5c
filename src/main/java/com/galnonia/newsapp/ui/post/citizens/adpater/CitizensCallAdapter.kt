/*
 * Lays out a news detail as a few fixed rows followed by a comment list, all in one RecyclerView.
 * The fixed rows live in items as (view type, data) pairs built once at construction. Every
 * position past them, and every view type other than 1001, 1005 and 1003, is handed to a
 * ConcatCommentAdapter. The CommentPresenter calls are forwarded to that helper, which gets this
 * adapter back as its presenter.
 */
package com.galnonia.newsapp.ui.post.citizens.adpater

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.body.NewsRelateBody
import com.galnonia.newsapp.databinding.ImgtxtNormItemHeaderViewBinding
import com.galnonia.newsapp.databinding.ItemCitizensCallReplyBinding
import com.galnonia.newsapp.ui.main.base.comment.CommentPresenter
import com.galnonia.newsapp.ui.main.base.comment.holder.ConcatCommentAdapter
import com.galnonia.newsapp.ui.post.citizens.viewholder.ReplyViewHolder
import com.galnonia.newsapp.ui.post.news.base.adapter.relate.RecommendViewHolder
import com.galnonia.newsapp.ui.post.news.base.viewholder.ContWebViewHolder
import com.galnonia.newsapp.ui.post.news.base.viewholder.HeaderViewHolder

class CitizensCallAdapter(newsDetailBody: NewsDetailBody) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), CommentPresenter {

    private var newsDetail: NewsDetailBody = newsDetailBody
    /**
     * Created before items and the init block run, since Kotlin initialises properties and init
     * blocks in declaration order.
     */
    private val commentHelper = ConcatCommentAdapter(this, this.newsDetail.contId, 2)
    /**
     * Holds fixed rows only, with the view type first and the bound data second; comments are
     * never stored here.
     */
    var items: ArrayList<Pair<Int, Any?>> = ArrayList()

    init {
        items.add(Pair(1001, newsDetail))
        items.add(Pair(1005, newsDetail.textInfo))
        // The reply row is added only for a non-null, non-empty reply, so the fixed part is either
        // 2 or 3 rows.
        if (!newsDetail.reply.isNullOrEmpty()) {
            items.add(Pair(1003, newsDetail))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions past the fixed rows belong to the comment list
        return if (items.size > position) {
            items[position].first
        } else {
            // The helper receives the absolute position, not one offset by items.size; with a
            // reply present, position 3 is the first comment row.
            commentHelper.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows are matched by holder class rather than position, and the fixed rows bind the whole
        // newsDetail rather than items[position].second.
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(newsDetail)
            }
            is ContWebViewHolder -> {
                holder.bind(newsDetail)
            }
            is RecommendViewHolder -> {
                val newsRecommend = items[position].second as NewsRelateBody
                newsRecommend.relatedNews?.let {
                    holder.bindCards(it)
                }
            }
            is ReplyViewHolder->{
                holder.bind(newsDetail)
            }
            else -> {
                commentHelper.onBindViewHolder(holder, position)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            1001 -> {
                val binding = ImgtxtNormItemHeaderViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                viewHolder = HeaderViewHolder(binding)
            }
            // Built from a plain inflated layout instead of a generated binding.
            1005 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.q2, parent, false)
                viewHolder = ContWebViewHolder(view)
            }
            1003->{
                val binding = ItemCitizensCallReplyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                viewHolder = ReplyViewHolder(binding)
            }
            else -> {
                viewHolder = commentHelper.onCreateViewHolder(parent, viewType)
            }
        }
        return viewHolder
    }

    /**
     * Reports the fixed-row count, which is 2 or 3, not the number of comments.
     */
    override fun getCommentCount(): Int {
        return items.size
    }

    override fun replaceComments(list: ArrayList<CommentBody>?, showFull: Boolean) {
        commentHelper.replaceComments(list, showFull)

    }

    override fun addComment(body: CommentBody?, i: Int) {
        commentHelper.addComment(body,i)
    }

    override fun appendComments(list: ArrayList<CommentBody>?, showFull: Boolean) {
        commentHelper.appendComments(list, showFull)
    }

    /**
     * Adds the fixed rows to the helper's rows; for example, 3 fixed rows and 5 comment rows give
     * 8.
     */
    override fun getItemCount(): Int {
        return items.size + commentHelper.itemCount
    }

}
