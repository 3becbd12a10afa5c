/*
 * Feeds one RecyclerView with a detail header, an optional related-news row and then the rows of a
 * ConcatCommentAdapter. The adapter's own rows sit at the top of items as view type and payload
 * pairs, and every position past them is passed to the comment adapter unchanged. As a
 * CommentPresenter it forwards comment updates to that adapter. setDetail must come before
 * setRelated, because setDetail clears the list.
 */
package com.galnonia.newsapp.ui.post.video.nom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.body.NewsRelateBody
import com.galnonia.newsapp.databinding.ItemVideoNormHeaderBinding
import com.galnonia.newsapp.ui.main.base.comment.CommentPresenter
import com.galnonia.newsapp.ui.main.base.comment.holder.ConcatCommentAdapter
import com.galnonia.newsapp.ui.post.news.base.adapter.relate.RecommendViewHolder
import com.galnonia.newsapp.ui.post.video.nom.viewholder.VideoHeaderViewHolder

/**
 * 视频详情分类
 *
 * @param contId 视频ID
 */
class VideoAdapter(
    contId: Long,
    private val lifecycleScope: LifecycleCoroutineScope
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), CommentPresenter {

    /**
     * 视频列表项
     * 第一个是视频详情[NewsDetailBody]
     * 第二个是推荐列表[NewsRelateBody]
     */
    private val items = ArrayList<Pair<Int, Any>>()

    /**
     * 详情评论列表
     */
    private val contentAdapter = ConcatCommentAdapter(this, contId)

    /**
     * Starts a new page: drops both own rows, asks the comment adapter to refresh and puts the
     * header at index 0 with view type 1001.
     */
    fun setDetail(newDetailBody: NewsDetailBody) {
        items.clear()
        contentAdapter.refreshComments()
        items.add(Pair(1001, newDetailBody))
        notifyDataSetChanged()
    }

    /**
     * Appends only when relatedNews has entries; a null body or an empty list adds nothing. After
     * setDetail the row lands at index 1.
     */
    fun setRelated(body: NewsRelateBody?) {
        if (body?.relatedNews?.isNotEmpty() == true) {
            items.add(Pair(1003, body))
            notifyItemInserted(items.size - 1)
        }
    }

    /**
     * Example: with the header and related row present (size 2), position 1 gives 1003, while
     * position 4 asks the comment adapter for position 4, not 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.size > position) items[position].first
        else contentAdapter.getItemViewType(position)
    }

    /**
     * Binding dispatches by holder class, while onCreateViewHolder dispatches by view type, so the
     * comment adapter's view types must stay clear of 1001 and 1003.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VideoHeaderViewHolder -> {
                val body = items[position].second as NewsDetailBody
                holder.bind(body)
            }
            is RecommendViewHolder -> {
                val body = items[position].second as NewsRelateBody
                holder.bindCards(body.relatedNews)
            }
            else -> {
                contentAdapter.onBindViewHolder(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1001 -> {
                VideoHeaderViewHolder(
                    ItemVideoNormHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            1003 -> {
                RecommendViewHolder.create(parent, lifecycleScope)
            }
            else -> {
                contentAdapter.onCreateViewHolder(parent, viewType)
            }
        }
    }

    /**
     * Example: two own rows plus five comment rows give a count of 7.
     */
    override fun getItemCount(): Int {
        return items.size + contentAdapter.itemCount
    }

    override fun getCommentCount(): Int {
        return items.size
    }

    override fun replaceComments(list: ArrayList<CommentBody>?, replace: Boolean) {
        contentAdapter.replaceComments(list, replace)
    }

    override fun addComment(body: CommentBody?, position: Int) {
        contentAdapter.addComment(body, position)
    }

    override fun appendComments(list: ArrayList<CommentBody>?, replace: Boolean) {
        contentAdapter.appendComments(list, replace)
    }
}
