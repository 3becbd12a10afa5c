/*
 * Binds one comment row: its time, its comment text, and the name of the object it was posted on,
 * placed after a fixed-width first-line indent.
 */
package com.galnonia.newsapp.ui.mine.comment.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemPersonalCommentBinding
import user.UserManager
import display.DisplayUtils
import text.span.FixedWidthSpan

class CommentViewHolder(
    private val userId: Long,
    private val binding: ItemPersonalCommentBinding
) :  RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on each bind so that the click listener, created once in init, opens the card of
     * whichever comment the recycled holder shows now.
     */
    private var currentBody:CommentBody? = null

    init {
        itemView.setOnClickListener {
            currentBody?.contObject?.let { contObject -> PageJumper.jumpByCard(contObject) }
        }
    }

    fun bind(body: CommentBody) {
        this.currentBody = body
        binding.tvTime.text = body.pubTime
        binding.tvComment.text = body.content
        binding.tvContent.text =SpannableStringBuilder(" ").apply {
            // 首行前留出 40dp 固定宽度的空白
            val firstLineOffset = DisplayUtils.dp2px(40f,itemView.context)
            val spaceWidthSpan = FixedWidthSpan(firstLineOffset)
            // The exclusive flags keep the span on the single leading space, so the name appended
            // next does not take on the fixed width.
            setSpan(spaceWidthSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(body.contObject?.name ?: "")
        }
        binding.commentPostPraise.commentObject = body
        // The praise control is hidden when UserManager.isCurrentUser accepts this list's user id,
        // and shown for anyone else's list.
        binding.commentPostPraise.visibility = if (UserManager.isCurrentUser(userId.toString())) View.GONE else View.VISIBLE
    }
}
