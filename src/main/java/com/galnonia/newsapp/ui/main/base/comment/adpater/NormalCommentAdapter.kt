/*
 * Keeps one flat list, items, that mixes CommentBody rows with marker Pairs for the title, empty
 * and footer rows, where each Pair's first value is its view type. The CommentPresenter methods
 * rebuild or extend that list and send change notifications to proxy when one exists, or else to
 * this adapter. Taps on the empty row or on a comment open CommentInputFragment, and its callback
 * files the new comment under a holder, into an empty list or at the top. The menu action opens a
 * dialog whose delete choice goes through CommentController and then removes the row or refreshes
 * the holder's child comments.
 */
package com.galnonia.newsapp.ui.main.base.comment.adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.AppContext
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.dialog.CompatDialog
import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.databinding.ItemCommentContentNewBinding
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.ui.holder.ItemDefaultUnknownViewHolder
import com.galnonia.newsapp.ui.holder.NoMoreFooterViewHolder
import com.galnonia.newsapp.ui.main.base.comment.CommentPresenter
import com.galnonia.newsapp.ui.main.base.comment.controller.CommentController
import com.galnonia.newsapp.ui.main.base.comment.holder.CommentEmptyViewHolder
import com.galnonia.newsapp.ui.main.base.comment.holder.CommentTitleViewHolder
import com.galnonia.newsapp.ui.main.base.comment.holder.ConcatCommentAdapter
import com.galnonia.newsapp.ui.main.base.comment.holder.NewCommentContentViewHolder
import com.galnonia.newsapp.ui.main.base.comment.input.CommentInputFragment

/**
 * contId is the target when no parent comment is given, objectType becomes the input's
 * commentType, and onlyComment drops the title row.
 */
class NormalCommentAdapter constructor(
    private val proxy: ConcatCommentAdapter? = null,
    private val onlyComment: Boolean = false,
    private val contId: Long,
    private val objectType: Int = 0,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CommentPresenter {

    companion object {
        private const val VIEW_TYPE_FOOTER = 1002
        private const val VIEW_TYPE_EMPTY = 2000
        private const val VIEW_TYPE_TITLE = 2001
        private const val VIEW_TYPE_COMMENTS = 2002

    }

    private val tag = "NormalCommentAdapter"
    var context: Context? = null
    /**
     * The order is an optional title, then either comments or the empty marker, then the footer
     * only when there are no more pages.
     */
    val items = ArrayList<Any>()
    /**
     * The markers are found with contains, remove and indexOf, which work because Pair compares by
     * value.
     */
    private val emptyItem = Pair(VIEW_TYPE_EMPTY, "")
    private val titleItem = Pair(VIEW_TYPE_TITLE, "")
    private val footerItem = Pair(VIEW_TYPE_FOOTER, "")
    /**
     * Created the first time it is used, so an adapter that never deletes a comment never creates
     * a controller.
     */
    private val controller by lazy { CommentController(null) }

    /**
     * Returns 0 when there is no proxy.
     */
    override fun getCommentCount(): Int = proxy?.getCommentCount() ?: 0

    override fun replaceComments(
        list: ArrayList<CommentBody>?,
        hasMore: Boolean,
    ) {
        val size = items.size
        items.clear()
        // The old rows are reported as removed before the rebuild, so the proxy can then report
        // the whole new list as inserted from 0.
        proxy?.notifyItemRangeRemoved(0, size)
        if (!onlyComment) {
            items.add(titleItem)
        }
        if (list.isNullOrEmpty()) {
            items.add(emptyItem)
        } else {
            items.addAll(list)
            // The footer appears only when the server reports no further pages.
            if (!hasMore) {
                items.add(footerItem)
            }
        }
        if (proxy != null) {
            proxy.notifyItemRangeInserted(0, items.size)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun addComment(
        item: CommentBody?,
        position: Int,
    ) {
        item ?: return
        // An empty list or one holding just the title/empty markers is rebuilt instead of inserted
        // into, which drops the empty marker.
        if (hasOnlyPlaceholders()) {
            // No comments, replace placeholder with comment
            val list = ArrayList<CommentBody>()
            list.add(item)
            replaceComments(list, false)
        } else {
            val index: Int
            // A negative position goes to index 1, just after the first row.
            if (position < 0) {
                // Insert at second position, after the title item
                index = 1
                items.add(index, item)
            } else {
                // A position counts within the comments, so position 0 becomes index 1 when the
                // title row is present and stays 0 when it is not.
                index =
                    if (items.contains(titleItem)) {
                        // Insert after comment title
                        position + 1
                    } else {
                        position
                    }
                items.add(index, item)
            }
            if (proxy != null) {
                proxy.notifyItemRangeInserted(index, 1)
            } else {
                notifyItemInserted(index)
            }
        }
    }

    override fun appendComments(
        list: ArrayList<CommentBody>?,
        hasMore: Boolean,
    ) {
        if (list.isNullOrEmpty()) {
            return
        }
        // Worked example: 3 rows, append 2 with hasMore false, giving the range start 3 and count
        // 3 (two comments plus the footer).
        val oldItemCount = itemCount
        val insertCount = list.size
        items.addAll(list)
        // Any earlier footer is taken out so that at most one footer stays at the end.
        items.remove(footerItem)
        if (!hasMore) {
            items.add(footerItem)
        }
        if (proxy != null) {
            proxy.notifyItemRangeInserted(oldItemCount, insertCount + if (hasMore) 0 else 1)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is CommentBody -> {
                VIEW_TYPE_COMMENTS
            }

            is Pair<*, *> -> {
                // For marker rows the first value of the Pair is the view type.
                item.first as Int
            }

            else -> {
                super.getItemViewType(position)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Only comment rows bind data, while the title, empty, footer and unknown rows stay fixed.
        when (holder) {
            is NewCommentContentViewHolder -> holder.bind(items[position] as CommentBody)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // The context is taken from the first parent and later used to build the options dialog.
        if (context == null) {
            context = parent.context
        }
        return when (viewType) {
            VIEW_TYPE_EMPTY -> {
                // Tapping the empty row opens input with no parent, so the comment goes to contId.
                CommentEmptyViewHolder.create(parent, onlyComment).apply {
                    itemView.setOnClickListener {
                        openCommentInput()
                    }
                }
            }

            VIEW_TYPE_COMMENTS -> {
                val itemBinding =
                    ItemCommentContentNewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                val holder = NewCommentContentViewHolder(itemBinding)
                holder.apply {
                    // Passing the holder makes the reply callback add the result as a child of
                    // this comment instead of a new row.
                    onCommentClick = { parentBody ->
                        openCommentInput(parentBody, holder)
                    }
                    onMenuAction = { commentBody, childComment ->
                        showCommentOptions(commentBody, childComment, holder)
                    }
                }
            }

            VIEW_TYPE_TITLE -> {
                CommentTitleViewHolder.create(parent)
            }

            VIEW_TYPE_FOOTER -> {
                NoMoreFooterViewHolder.create(parent)
            }

            else -> {
                ItemDefaultUnknownViewHolder.create(parent)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The controller is destroyed once the adapter leaves its RecyclerView.
        controller.onDestroy()
    }

    /**
     * True only for at most two rows with no CommentBody among them, for example [title, empty].
     */
    private fun hasOnlyPlaceholders(): Boolean {
        return items.size <= 2 &&
            !items.any { item ->
                item is CommentBody
            }
    }

    fun clearItems() {
        items.clear()
    }

    private fun removeComment(comment: CommentBody?) {
        comment ?: return
        val index = items.indexOf(comment)
        // A comment that is not in the list leaves everything unchanged.
        if (index >= 0) {
            items.remove(comment)
            if (hasOnlyPlaceholders()) {
                // No comments left, show the empty placeholder
                proxy?.notifyItemRemoved(index)
                // Rebuilding with an empty list puts the title (unless onlyComment) and the empty
                // marker back.
                replaceComments(ArrayList(), false)
            } else {
                // proxy?.notifyItemRemoved yields Unit when proxy exists, so the adapter's own
                // notify runs only without a proxy.
                proxy?.notifyItemRemoved(index) ?: notifyItemRemoved(index)
            }
        }
    }

    fun openCommentInput(
        parentCommentBody: CommentBody? = null,
        holder: NewCommentContentViewHolder? = null,
    ) {
        (AppContext.topActivity() as? FragmentActivity)?.let { context ->
            CommentInputFragment.newInstance().apply {
                // A reply targets the parent's objId, and a top-level comment targets contId.
                setData(parentCommentBody?.objId ?: contId, parentCommentBody)
                commentType = objectType
                setCallbacks(
                    { addedComment ->
                        val isEmpty = items.contains(emptyItem)
                        if (holder != null) {
                            holder.addChildComment(addedComment)
                        } else if (isEmpty && addedComment != null) {
                            val list = ArrayList<CommentBody>()
                            list.add(addedComment)
                            replaceComments(list, false)
                        } else {
                            // Position 0 puts the new comment at the top of the comments, below
                            // the title if there is one.
                            addComment(addedComment, 0)
                        }
                    },
                    { },
                )
                showComment(context.supportFragmentManager)
            }
        }
    }

    private fun showCommentOptions(
        parentComment: CommentBody,
        childComment: Boolean,
        holder: NewCommentContentViewHolder,
    ) {
        // Repeated quick taps on the same comment are ignored.
        if (ClickThrottle.isFastClick(parentComment)) return
        val dialog = CompatDialog(context, R.style.l)

        dialog.setContentView(R.layout.c0)
        // V0 only closes the dialog, while Nb closes it and then deletes.
        dialog.findViewById<View>(R.id.V0)?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.Nb)?.setOnClickListener {
            dialog.dismiss()
            deleteComment(parentComment, holder, childComment)
        }
        dialog.show()
    }

    private fun deleteComment(
        parentComment: CommentBody,
        holder: NewCommentContentViewHolder,
        childComment: Boolean,
    ) {
        // The server message is always shown. On success a child deletion refreshes the parent
        // inside its holder, while a top-level deletion removes the row.
        controller.deleteComment(parentComment.commentId) { result, message ->
            ToastUtil.show(message)
            if (result) {
                if (childComment) {
                    holder.refreshChildComment(parentComment)
                } else {
                    removeComment(parentComment)
                }
            }
        }
    }
}
