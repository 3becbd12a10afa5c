/*
 * Shows a paged list of comments in a RecyclerView, with a no-more footer after the last page.
 * resetComments loads a fresh first page and updateComments appends later pages. Both keep
 * itemList as CommentBody entries followed by at most one footerPair. getItemViewType maps each
 * entry to a view type code, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * fills only comment holders.
 */
package com.galnonia.newsapp.ui.mine.comment.adpater

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.databinding.ItemPersonalCommentBinding
import com.galnonia.newsapp.ui.holder.ItemDefaultUnknownViewHolder
import com.galnonia.newsapp.ui.holder.NoMoreFooterViewHolder
import com.galnonia.newsapp.ui.mine.comment.viewholder.CommentViewHolder

class CommentAdapter(private val currentUserId: Long) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 存放的元素统一为 Body 以及 Pair
    val itemList = ArrayList<Any>()

    /**
     * Only this Pair is ever added, and remove finds it by value equality, so the Pair branch of
     * getItemViewType matches just the footer.
     */
    private val footerPair = (1002 to "")

    override fun getItemViewType(position: Int): Int {
        val theItem = itemList[position]
        return when (theItem) {
            // body
            is CommentBody -> 2002
            // footer
            is Pair<*, *> -> 1002
            else -> {
                // Any other entry type falls back to the default type 0, which onCreateViewHolder
                // turns into the unknown-item holder.
                super.getItemViewType(position)
            }
        }
    }

    fun updateComments(list: ArrayList<CommentBody>?, hasNextPage: Boolean) {
        // Both sizes are read before the list changes, so curSize still counts any old footer.
        // Example: 10 comments plus footer is 11; adding 5 with no next page removes the footer
        // at 10 and inserts 6 from position 10, giving 16 items.
        val addSize = list?.size ?: 0
        val curSize = itemCount
        // Null or empty pages change nothing, not even the footer, so hasNextPage is ignored for
        // them.
        if (list.isNullOrEmpty()) return
        if (itemList.remove(footerPair)) notifyItemRemoved(curSize - 1)
        itemList.addAll(list)
        if (!hasNextPage) {
            itemList.add(footerPair)
            notifyItemRangeInserted(itemCount - addSize - 1, addSize + 1)
        } else {
            notifyItemRangeInserted(itemCount - addSize, addSize)
        }
    }

    fun resetComments(list: ArrayList<CommentBody>?, hasNextPage: Boolean) {
        itemList.clear()
        if (!list.isNullOrEmpty()) {
            itemList.addAll(list)
            if (!hasNextPage)
                itemList.add(footerPair)
        }
        // An empty or null list leaves no rows and no footer, and every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CommentViewHolder -> {
                // The cast holds because only CommentBody entries get the comment view type.
                holder.bind(itemList[position] as CommentBody)
            }

            else -> {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // 评论项
            2002 -> CommentViewHolder(
                currentUserId,
                ItemPersonalCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            //加载完毕，没有更多了的 footer
            1002 -> NoMoreFooterViewHolder.create(parent)
            //默认
            else -> ItemDefaultUnknownViewHolder.create(parent)
        }

    override fun getItemCount(): Int = itemList.size
}
