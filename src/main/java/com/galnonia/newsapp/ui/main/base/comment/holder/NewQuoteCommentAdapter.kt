/*
 * Lists quote comments from a caller-supplied list that deleteComment edits in place. While
 * isCollapsed is false it shows collapsedSize comment rows plus one row of type 2004. Tapping that
 * row sets isCollapsed to true and refreshes, after which every item in itemList is shown as type
 * 2002. Reply and delete taps in each comment row go to replyListener and deleteListener, the
 * delete always with showConfirmDialog set to true.
 */
package com.galnonia.newsapp.ui.main.base.comment.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.MainThread
import cn.bratetia.android.logger.Logger
import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.databinding.ItemCommentQuoteExpendNewBinding
import com.galnonia.newsapp.databinding.ItemCommentQuoteNewBinding
import com.galnonia.newsapp.ui.holder.ItemDefaultUnknownViewHolder

class NewQuoteCommentAdapter(
    private val itemList: ArrayList<CommentBody>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var replyListener: ((CommentBody) -> Unit)? = null

    var deleteListener: ((CommentBody, showConfirmDialog: Boolean) -> Unit)? = null

    var isCollapsed = true

    val collapsedSize = 3

    override fun getItemViewType(position: Int): Int {
        // With isCollapsed false, only position 3 (collapsedSize) is the type-2004 row; every
        // other position is a comment.
        return if (!isCollapsed && position == collapsedSize) {
            2004
        } else {
            2002
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2004 -> {
                NewQuoteExpandViewHolder(
                    ItemCommentQuoteExpendNewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ).apply {
                    itemView.setOnClickListener { view ->
                        collapse(view)
                    }
                }
            }

            2002 -> {
                NewQuoteCommentViewHolder(
                    ItemCommentQuoteNewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onReplayComment = {
                        replyListener!!.invoke(it)
                    },
                    onDeleteComment = {
                        deleteListener?.invoke(it, true)
                    }
                )
            }

            else -> ItemDefaultUnknownViewHolder.create(parent)
        }
    }

    fun deleteComment(comment: CommentBody?) {
        if (comment == null) return
        // indexOf relies on CommentBody equality, and the index is taken before removal: deleting
        // b from [a, b, c] leaves [a, c] and notifies position 1.
        val position = itemList.indexOf(comment)
        Logger.d("deleteComment , position:$position , thread:${Thread.currentThread().name}")
        if (position < 0) return
        itemList.remove(comment)
        // The list changes on the calling thread, but the removal notice goes through
        // MainThread.runOnMainThread.
        MainThread.runOnMainThread(this) {
            notifyItemRemovedAt(position)
        }
    }

    private fun notifyItemRemovedAt(position: Int) {
        notifyItemRemoved(position)
    }

    private fun collapse(view: View) {
        isCollapsed = true
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Type-2004 rows get no data; comment rows index itemList directly by adapter position.
        if (holder is NewQuoteCommentViewHolder) {
            holder.bind(itemList[position])
        }
    }

    override fun getItemCount(): Int {
        // With isCollapsed false the count is fixed at collapsedSize + 1 = 4: three comments and
        // the type-2004 row.
        return if (isCollapsed) itemList.size else collapsedSize + 1
    }

}
