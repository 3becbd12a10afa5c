/*
 * Shows one comment row and its replies. bind stores the comment and fills the avatar, name,
 * certification badge, text, time, location and praise widget. It then either builds an inner
 * RecyclerView of child comments through NewQuoteCommentAdapter or shows a divider line. The click
 * listeners set in init read the stored comment when clicked, and the more button opens one of two
 * menus depending on whether the comment is the current user's. onCommentClick and onMenuAction
 * must be assigned before bind, because bind hands them to the child adapter; addChildComment and
 * refreshChildComment update the replies afterwards.
 */
package com.galnonia.newsapp.ui.main.base.comment.holder

import android.annotation.SuppressLint
import android.view.View

import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.image.ImageLoader

import cn.bratetia.android.toast.ToastUtil

import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCommentContentNewBinding
import com.galnonia.newsapp.util.AppUtils
import com.galnonia.newsapp.util.FlagChecks

import com.sc.framework.component.popup.PopupMenu

/**
 * 新的评论内容ViewHolder帮助类
 *
 * 用于处理评论列表中评论内容的显示和交互
 */
class NewCommentContentViewHolder(
    private val binding: ItemCommentContentNewBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * 点击评论回复
     * */
    var onCommentClick: ((comment: CommentBody) -> Unit)? = null

    /**
     * 点击评论回复菜单
     * */
    var onMenuAction: ((comment: CommentBody, isChildCommentDelete: Boolean) -> Unit)? = null

    /**
     * Last bound comment; null before the first bind, in which case clicks do nothing.
     */
    private var comment: CommentBody? = null

    /**
     * Non-null only while the bound comment has child comments.
     */
    private var adapter: NewQuoteCommentAdapter? = null

    /**
     * Registered once; holders are reused, so each handler reads comment at click time instead of
     * capturing bound data.
     */
    init {
        binding.userIcon.setOnClickListener(::onUserIconClick)
        binding.userName.setOnClickListener(::onUserNameClick)
        binding.commentCardLayout.setOnClickListener(::onCommentCardClick)
        binding.moreMenuContainer.setOnClickListener(::onMoreMenuClick)
        binding.commentExpandMore.setOnClickListener(::onExpandMoreClick)
    }

    fun bind(data: CommentBody) {
        comment = data

        // 加载用户头像
        ImageLoader.getInstance().displayUrlWithOptions(
            data.userInfo?.pic,
            binding.userIcon,
            ImageLoader.optionsSecondary()
        )
        // 显示用户名
        binding.userName.text = data.userInfo?.nickname
        // vip显示
        binding.userVip.isVisible = FlagChecks.hasUserCertBody(data.userInfo)
        // 显示评论内容
        binding.userComment.text = data.content
        // 展开更多按钮
        binding.commentExpandMore.isVisible = false

        // Example: with ipLocation null, this reads as pubTime, then " · ", then the literal "未知".
        binding.time.text = "${data.pubTime} · ${data.ipLocation ?: "未知"}"

        binding.commentPostPraise.commentObject = data

        if (!data.childList.isNullOrEmpty()) {
            setupRecyclerView()
            binding.commentLine.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            // A new adapter is created on each bind and takes the listeners as they are at that
            // moment; assigning them later does not reach it.
            adapter = NewQuoteCommentAdapter(data.childList!!).apply {
                replyListener = onCommentClick
                deleteListener = onMenuAction
            }
            binding.recyclerView.adapter = adapter
        } else {
            binding.commentLine.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            // Cleared so a reused holder does not keep showing the previous comment's replies.
            binding.recyclerView.adapter = null
            adapter = null
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // Runs on every bind that has replies. Nested scrolling is off so the inner list moves
            // with the outer one, and zero durations make child adds and removes appear without
            // animated transitions.
            isFocusableInTouchMode = false
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(itemView.context)
        }
        binding.recyclerView.itemAnimator?.apply {
            if (this is DefaultItemAnimator) {
                supportsChangeAnimations = false
                addDuration = 0L
                moveDuration = 0L
                changeDuration = 0L
                removeDuration = 0L
            }
        }
    }

    private fun onUserIconClick(view: View) {
        comment?.userInfo?.let { PageJumper.touchUserId(it) }
    }

    private fun onUserNameClick(view: View) {
        comment?.userInfo?.let { PageJumper.touchUserId(it) }
    }

    /**
     * 评论内容点击
     * */
    private fun onCommentCardClick(view: View) {
        comment?.let { onCommentClick?.invoke(it) }
    }

    /**
     * 评论更多菜单按钮点击
     * */
    private fun onMoreMenuClick(view: View) {
        showPopupMenu(view)
    }

    /**
     * 展开更多按钮点击
     * */
    private fun onExpandMoreClick(view: View) {

    }

    /**
     * 显示评论菜单弹窗
     * @param view 触发弹窗的视图
     */
    @SuppressLint("RestrictedApi")
    private fun showPopupMenu(view: View) {
        val commentBody = comment ?: return
        // The comment's author gets the R.menu.b menu and everyone else gets R.menu.a; each menu
        // maps positions to actions in its own handler.
        val popupMenu = if (FlagChecks.isCurrentUserBody(commentBody.userInfo)) {
            PopupMenu(
                itemView.context,
                R.menu.b,
                MenuBuilder(itemView.context)
            ).apply {
                setOnPopupItemClickListener { view, index -> onUserMenuItemClick(this,view,index) }
            }
        } else {
            PopupMenu(
                itemView.context,
                R.menu.a,
                MenuBuilder(itemView.context)
            ).apply {
                setOnPopupItemClickListener { view, index ->onOtherMenuItemClick(this,view,index) }
            }
        }
        // The popup is anchored to the comment text, not to the menu button that was clicked.
        popupMenu.showPopup(binding.userComment)
    }

    private fun onUserMenuItemClick(popupMenu: PopupMenu, view: View, index: Int) {
        // Own comment: position 0 asks onMenuAction to delete with isChildCommentDelete false, 1
        // replies, and 2 copies the text. Actions are matched by position only.
        when (index) {
            0 -> {
                comment?.let { onMenuAction?.invoke(it,false) }
            }
            1 -> {
                comment?.let { onCommentClick?.invoke(it) }
            }
            2 -> {
                AppUtils.copyToClipboard(comment!!.content)
                ToastUtil.showToast(R.string.S0)
            }
            else -> {

            }
        }
        popupMenu.dismiss()
    }

    private fun onOtherMenuItemClick(popupMenu: PopupMenu, view: View, index: Int) {
        // Other users' comments: position 0 replies, 1 copies the text, and 2 opens reporting with
        // commentId as a string.
        when (index) {
            0 -> {
                comment?.let { onCommentClick?.invoke(it) }
            }

            1 -> {
                AppUtils.copyToClipboard(comment!!.content)
                ToastUtil.showToast(R.string.S0)
            }

            2 -> {
                PageJumper.openReportReason(comment!!.commentId.toString())
            }

            else -> {

            }
        }
        popupMenu.dismiss()
    }

    fun refreshChildComment(comment: CommentBody?) {
        // Does nothing when the bound comment has no child adapter.
        adapter?.deleteComment(comment)
    }

    fun addChildComment(comment: CommentBody?) {
        this@NewCommentContentViewHolder.comment?.let {
            // A null reply is ignored. Example: a comment with no replies gets one; adapter is
            // null, so bind rebuilds the row and swaps the divider for the list, while later
            // replies only refresh the existing adapter.
            if (comment == null) return
            if (it.childList == null) {
                it.childList = ArrayList()
            }
            it.childList!!.add(comment)
            if (adapter == null) {
                bind(it)
            } else {
                adapter!!.notifyDataSetChanged()
            }
        }
    }
}
