/*
 * Places a NormalCommentAdapter's rows inside a parent RecyclerView adapter, after the parent's
 * first getCommentCount() positions. Parent-side calls for view type and binding go to the inner
 * adapter with that count subtracted. Change notices arriving through this CommentView reach the
 * parent with the count added. Both directions read getCommentCount() at call time, so the offset
 * follows the parent's current value.
 */
package com.galnonia.newsapp.ui.main.base.comment.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.logger.Logger
import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.ui.main.base.comment.CommentPresenter
import com.galnonia.newsapp.ui.main.base.comment.CommentView
import com.galnonia.newsapp.ui.main.base.comment.adpater.NormalCommentAdapter
import com.galnonia.newsapp.ui.mine.leaknews.adapter.VideoLeakAdapter

class ConcatCommentAdapter(
    private val parentAdapter: RecyclerView.Adapter<in VideoLeakAdapter.ViewHolder>,
    private val contentId: Long,
    private val pos: Int = 0
) : CommentView {

    /**
     * Receives this object as its CommentView; contentId and pos are used only to build it.
     */
    private val commentAdapter = NormalCommentAdapter(this, false, contentId, pos)

    override fun notifyItemRangeInserted(positionStart: Int, itemCount: Int) {
        Logger.d("notifyItemRangeInserted ,position:$positionStart , itemCount:$itemCount ,contItemCount:${getCommentCount()}")
        // Example: with getCommentCount() at 5, inserting 3 inner items at 0 notifies the parent
        // at 5 for 3 items.
        parentAdapter.notifyItemRangeInserted(getCommentCount() + positionStart, itemCount)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Inverse of the notify shift: parent position 7 with an offset of 5 binds inner item 2.
        adapter.onBindViewHolder(holder, position - getCommentCount())
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return adapter.onCreateViewHolder(parent, viewType)
    }

    fun refreshComments() {
        // Clears only the inner adapter's items; this method sends no notification itself.
        commentAdapter.clearItems()
    }

    override fun getItemCount(): Int {
        // Counts inner items alone, without the getCommentCount() offset.
        return adapter.itemCount
    }

    override fun getItemViewType(position: Int): Int {
        return adapter.getItemViewType(position - getCommentCount())
    }

    override fun getCommentCount(): Int {
        // A parent that is not a CommentPresenter gives 0, so positions pass through unshifted.
        return if (parentAdapter is CommentPresenter) parentAdapter.getCommentCount() else 0
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return commentAdapter
    }

    override fun notifyDataSetChanged() {
        // A whole-set change has no range to shift, so the entire parent refreshes, its own rows
        // included.
        parentAdapter.notifyDataSetChanged()
    }

    override fun notifyItemRangeRemoved(positionStart: Int, itemCount: Int) {
        // An empty range is dropped before the offset is applied.
        if (itemCount == 0) return
        parentAdapter.notifyItemRangeRemoved(getCommentCount() + positionStart, itemCount)
    }

    override fun notifyItemRemoved(position: Int) {
        parentAdapter.notifyItemRemoved(getCommentCount() + position)
    }

    override fun replaceComments(
        items: ArrayList<CommentBody>?,
        refresh: Boolean
    ) {
        // These calls do nothing when adapter is not a CommentPresenter.
        if (adapter is CommentPresenter) {
            (adapter as CommentPresenter).replaceComments(items, refresh)
        }
    }

    override fun addComment(comment: CommentBody?, pos: Int) {
        if (adapter is CommentPresenter) {
            (adapter as CommentPresenter).addComment(comment, pos)
        }
    }

    override fun appendComments(
        items: ArrayList<CommentBody>?,
        refresh: Boolean
    ) {
        if (adapter is CommentPresenter) {
            (adapter as CommentPresenter).appendComments(items, refresh)
        }
    }
}
