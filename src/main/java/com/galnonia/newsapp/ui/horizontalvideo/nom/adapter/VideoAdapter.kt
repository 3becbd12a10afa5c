/*
 * Recycler adapter that shows the news detail rows first and the comment rows after them. items
 * holds (view type, payload) pairs for the header, body text, original text and related news.
 * Every position at or beyond items.size, together with its view type, creation and binding, is
 * forwarded to a ConcatCommentAdapter. The CommentPresenter methods for replacing, adding and
 * appending comments pass straight through to that delegate.
 */
package com.galnonia.newsapp.ui.horizontalvideo.nom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.body.NewsRelateBody
import com.galnonia.newsapp.databinding.ImgtxtNormItemHeaderViewBinding
import com.galnonia.newsapp.ui.main.base.comment.CommentPresenter
import com.galnonia.newsapp.ui.main.base.comment.holder.ConcatCommentAdapter
import com.galnonia.newsapp.ui.post.news.base.adapter.relate.RecommendViewHolder
import com.galnonia.newsapp.ui.post.news.base.viewholder.ContWebViewHolder
import com.galnonia.newsapp.ui.post.news.base.viewholder.HeaderViewHolder
import com.galnonia.newsapp.ui.post.news.base.viewholder.OriginalTextViewHolder

class VideoAdapter(contId: Long, private val scope: LifecycleCoroutineScope) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CommentPresenter {
    /**
     * Payloads are NewsDetailBody for types 1001, 1005 and 1006, and NewsRelateBody for 1003,
     * which matches the casts in onBindViewHolder.
     */
    private val items: ArrayList<Pair<Int, Any>> = ArrayList()

    /**
     * The delegate receives this adapter as its CommentPresenter, along with contId.
     */
    private val delegate: ConcatCommentAdapter = ConcatCommentAdapter(this, contId)

    override fun getItemViewType(position: Int): Int {
        // Positions are not shifted before they reach the delegate. For example, with 3 detail
        // rows, position 2 reads items[2] and position 3 goes to the delegate as 3.
        return if (items.size > position) items[position].first
        else delegate.getItemViewType(position)
    }

    fun setDetail(newDetail: NewsDetailBody) {
        // Because items is cleared first, calling setDetail again replaces the rows instead of
        // appending. A related row added earlier is dropped as well.
        items.clear()
        delegate.refreshComments()
        //第一项 永远都是详情头布局
        items.add(Pair(1001, newDetail))
        //正文
        if (newDetail.textInfo != null) items.add(Pair(1005, newDetail))
        //原文
        if (!newDetail.originalText.isNullOrEmpty()) {
            items.add(Pair(1006, newDetail))
        }
        // A full refresh is used because every row, detail and comment, may have changed.
        notifyDataSetChanged()
    }

    fun addRelated(result: NewsRelateBody?) {
        val relatedNews = result?.relatedNews
        if (!relatedNews.isNullOrEmpty()) {
            // The row is appended after the detail rows only when the list is non-empty, so result
            // cannot be null here. Calling addRelated twice adds two 1003 rows.
            items.add(Pair(1003, result!!))
            // With 3 detail rows, the new row is announced at position 3, and the comment rows
            // after it shift down by one.
            notifyItemInserted(items.size - 1)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is chosen by holder class, and any other holder is bound by the delegate with
        // its unshifted position.
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(items[position].second as NewsDetailBody)
            }
            is ContWebViewHolder -> {
                holder.bind(items[position].second as NewsDetailBody)

            }
            is OriginalTextViewHolder -> {
                holder.bind(items[position].second as NewsDetailBody)

            }
            is RecommendViewHolder -> {
                holder.bindCards((items[position].second as NewsRelateBody).relatedNews)
            }
            else -> {
                delegate.onBindViewHolder(holder, position)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Only types 1001, 1003, 1005 and 1006 are built here. Any other type is created by the
        // delegate, so a delegate type with one of these numbers would be built here instead.
        return when (viewType) {
            1001 -> {

                HeaderViewHolder(ImgtxtNormItemHeaderViewBinding.inflate(LayoutInflater.from(parent.context), parent, false), 0)
            }
            1005 -> {
                ContWebViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.q2, parent, false))

            }
            1006 -> {
                OriginalTextViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.o2, parent, false))
            }
            1003 -> {

                RecommendViewHolder.create(parent, scope)
            }
            else -> {
                delegate.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun getCommentCount(): Int {
        // This returns the number of rows in items, not the number of comments held by the
        // delegate.
        return items.size
    }

    override fun replaceComments(clist: java.util.ArrayList<CommentBody>?, isHot: Boolean) {
        delegate.replaceComments(clist, isHot)
    }

    override fun addComment(c: CommentBody?, pos: Int) {
        delegate.addComment(c, pos)
    }

    override fun appendComments(clist: java.util.ArrayList<CommentBody>?, isHot: Boolean) {
        delegate.appendComments(clist, isHot)
    }

    override fun getItemCount(): Int {
        // The total is the detail and related rows plus every row the delegate reports.
        return items.size + delegate.itemCount
    }

}
