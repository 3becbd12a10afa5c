/*
 * Shows one quote comment and turns its taps into callbacks owned by the adapter. bind stores the
 * body in comment and fills the time and location line, the text and the praise view. The reply
 * button, a tap on the formatted text and the reply menu items all call onReplayComment, and the
 * delete item calls onDeleteComment. The more button builds a fresh popup on each tap, picking
 * menu and handler by whether the bound comment belongs to the current user, and each handler
 * dismisses the popup after acting.
 */
package com.galnonia.newsapp.ui.main.base.comment.holder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCommentQuoteNewBinding
import com.galnonia.newsapp.util.AppUtils
import com.galnonia.newsapp.util.FlagChecks
import com.galnonia.newsapp.util.ui.CommentSpanFormatter
import com.sc.framework.component.popup.PopupMenu

class NewQuoteCommentViewHolder(
    private val binding: ItemCommentQuoteNewBinding,
    private val onReplayComment: (CommentBody) -> Unit,
    private val onDeleteComment: (CommentBody) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only by bind; while null, the reply button and the more button do nothing.
     */
    var comment: CommentBody? = null

    /**
     * Kept so a menu handler can dismiss the popup it came from; replaced on each more-button tap.
     */
    private var popupMenu: PopupMenu? = null

    init {
        binding.moreMenu.setOnClickListener { view ->
            onMoreMenuClick(view)
        }


        binding.replyComment.setOnClickListener { view ->
            onReplyClick(view)
        }
    }

    private fun onMoreMenuClick(view: View) {
        showMoreMenu(view)
    }

    private fun onReplyClick(view: View) {
        comment?.apply {
            onReplayComment.invoke(this)
        }
    }

    /**
     * Uses the body captured at bind time rather than the comment field.
     */
    private fun onCommentClick(body: CommentBody, view: View) {
        onReplayComment.invoke(body)
    }

    @SuppressLint("RestrictedApi")
    private fun showMoreMenu(view: View) {
        val comment =
            comment ?: return
        // This branch picks both the menu resource and the handler, so one position means
        // different actions: 0 deletes on one's own comment but replies on anyone else's.
        if (FlagChecks.isCurrentUserBody(comment.userInfo)) {
            popupMenu = PopupMenu(
                itemView.context,
                R.menu.b,
                MenuBuilder(itemView.context)
            ).apply {
                setOnPopupItemClickListener { itemView, position ->
                    handleSelfMenuItem(itemView, position)
                }
            }
        } else {
            popupMenu = PopupMenu(
                itemView.context,
                R.menu.a,
                MenuBuilder(itemView.context)
            ).apply {
                setOnPopupItemClickListener { itemView, position ->
                    handleOtherMenuItem(itemView, position)
                }
            }
        }

        popupMenu?.showPopup(view)
    }


    /**
     * Positions must follow the item order in R.menu.b: 0 deletes, 1 replies, 2 passes content to
     * AppUtils.copyToClipboard and then shows R.string.S0.
     */
    private fun handleSelfMenuItem(view: View, position: Int) {
        when (position) {
            0 -> onDeleteComment.invoke(comment!!)
            1 -> onReplayComment.invoke(comment!!)
            2 -> {
                AppUtils.copyToClipboard(comment!!.content)
                ToastUtil.show(R.string.S0)
            }
        }
        // Runs for every position, including ones no branch matches.
        popupMenu?.dismiss()
    }

    /**
     * Positions follow R.menu.a order: 0 replies, 1 copies content, 2 passes commentId as a string
     * to PageJumper.openReportReason. comment!! holds because showMoreMenu builds no popup when
     * comment is null.
     */
    private fun handleOtherMenuItem(view: View, position: Int) {
        when (position) {
            0 -> {
                onReplayComment.invoke(comment!!)
            }

            // 复制
            1 -> {
                AppUtils.copyToClipboard(comment!!.content)
                ToastUtil.show(R.string.S0)
            }

            // 举报
            2 -> {
                PageJumper.openReportReason(
                    comment!!.commentId.toString(),
                )
            }
        }
        popupMenu?.dismiss()
    }


    fun bind(body: CommentBody) {
        comment = body
        binding.commentPostPraise.commentObject = body
        //用户的地理位置
        binding.time.visibility =
            if (body.pubTime.isNullOrEmpty()) View.GONE else View.VISIBLE
        // ipLocation falls back to the literal "未知" when null; the text is set even when the line
        // is hidden.
        binding.time.text = "${body.pubTime} · ${body.ipLocation ?: "未知"}"


        binding.userComment.visibility =
            if (body.content.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Also receives the expand-more view; its click listener sends taps on the text to the
        // reply callback.
        CommentSpanFormatter.bindQuoteComment(
            context = itemView.context,
            commentView = binding.userComment,
            expandMoreTextView = binding.commentExpandMore,
            commentBody = body,
            clickListener = {
                onCommentClick(body, it)
            }
        )
    }

}
