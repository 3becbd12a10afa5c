/*
 * Lays out a comment for a detail page as one styled, clickable TextView string: each nickname
 * gets a span that opens that user's page, and the reply text gets a span that forwards to a
 * caller-supplied listener. bindQuoteComment builds the full text, sets it and registers a
 * pre-draw callback. Once a layout exists, that callback runs collapseLongComment, which replaces
 * text longer than five lines with a shortened copy and rebuilds the spans at offsets taken from
 * the nickname lengths. The expand view puts the full text back and removes the line limit. Each
 * span class uses the same tint, no underline and no shadow, and ignores clicks that ClickThrottle
 * reports as too fast for the widget id.
 */
package com.galnonia.newsapp.util.ui

import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.text.TimedClickMovement

import cn.bratetia.android.logger.Logger

import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.body.UserBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.lib.click.ClickThrottle

import predraw.PreDrawListener

object CommentSpanFormatter {
    /**
     * Sets the full text, wires the expand view to show all of it, and defers collapsing until the
     * view is about to draw. Span offsets assume the formatted string starts with the author's
     * nickname at index 0. With a quoted user, the code also assumes exactly two characters sit
     * between the two nicknames. For example, with "Ann" and "Bo" the spans are 0..3, 5..7 and
     * then 7 onward.
     */
    fun bindQuoteComment(
        context: Context,
        commentView: TextView,
        expandMoreTextView: View,
        commentBody: CommentBody,
        clickListener: View.OnClickListener?
    ) {
        Logger.d("showDetailPageQuoteComment", commentBody)
        val userInfo = commentBody.userInfo
        val username = userInfo?.nickname ?: ""
        val quoteUserInfo = commentBody.quoteUserInfo
        // Only a non-empty quoted nickname selects the two-name format B6; a null quoted user or a
        // blank nickname falls back to z6.
        val hasUsername = !quoteUserInfo?.nickname.isNullOrEmpty()
        val quoteUsername = quoteUserInfo?.nickname ?: ""
        val replyContent = commentBody.content
        // A null content gives a reply span length of 0.
        val replyContentLen = commentBody.content?.length ?: 0
        val color = ContextCompat.getColor(context, R.color.B0)
        val colorAll = ContextCompat.getColor(context, R.color.G0)

        val mCommentText = if (hasUsername) {
            context.resources.getString(R.string.B6, username, quoteUsername) + replyContent
        } else {
            context.resources.getString(R.string.z6, username) + replyContent
        }
        val builder = SpannableString(mCommentText)
        // Allowing six lines lets the laid-out text reach a sixth line, which
        // collapseLongComment's "more than five" test detects.
        commentView.maxLines = 6
        var lastIndex = 0 + username.length
        if (hasUsername) {
            //添加用户跳转
            builder.setSpan(
                NicknameSpan(userInfo, color),
                0,
                lastIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            //添加回复
            lastIndex++
            lastIndex++
            val lastIndex2 = lastIndex + quoteUsername.length

            builder.setSpan(
                NicknameSpan(quoteUserInfo, color),
                lastIndex,
                lastIndex + quoteUsername.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            //添加回复内容的点击事件
            builder.setSpan(
                ClickListenerSpan(clickListener, colorAll),
                lastIndex2,
                lastIndex2 + replyContentLen,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            builder.setSpan(
                NicknameSpan(userInfo, color),
                0,
                lastIndex + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                ClickListenerSpan(clickListener, colorAll),
                lastIndex,
                lastIndex + replyContentLen + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        val mCommentTextAll = builder
        commentView.text = mCommentTextAll

        // INVISIBLE rather than GONE keeps the expand view's space, so the surrounding layout does
        // not shift after expanding.
        expandMoreTextView.setOnClickListener {
            expandMoreTextView.visibility = View.INVISIBLE
            commentView.text = mCommentTextAll
            commentView.maxLines = Int.MAX_VALUE
            commentView.refreshDrawableState()
        }
        // lineCount and layout are only valid after measurement, so the collapse check waits for
        // the pre-draw pass. Returning true lets that draw go ahead.
        commentView.viewTreeObserver.addOnPreDrawListener(
            PreDrawListener(
                commentView
            ) {

                // The Boolean result is not used here.
                collapseLongComment(
                    context,
                    commentView,
                    expandMoreTextView,
                    commentBody,
                    mCommentTextAll,
                    clickListener
                )
                true
            }
        )
    }

    /**
     * Returns true when the laid-out text fits in five lines and the expand view is hidden.
     * Returns false after it swaps in a five-line ellipsized copy. It must run after layout,
     * because it reads lineCount, layout.width and the paint.
     */
    private fun collapseLongComment(
        context: Context,
        commentView: TextView,
        expandMoreTextView: View,
        commentBody: CommentBody,
        commentTextAll: SpannableString,
        clickListener: View.OnClickListener?
    ): Boolean {
        val lines: Int = commentView.lineCount
        val isEnd: Boolean
        // Shown up front and hidden again in the short-text branch, so each call leaves the
        // visibility matching the current line count.
        expandMoreTextView.visibility = View.VISIBLE
        if (lines > 5) {
            val layout: Layout = commentView.layout
            val storedPaint: TextPaint = commentView.paint
            val fullText = commentTextAll.toString()
            val userInfo = commentBody.userInfo
            val username = userInfo?.nickname
            val usernameLen = username?.length ?: 0
            val quoteUserInfo = commentBody.quoteUserInfo
            val hasUsername =
                quoteUserInfo != null && quoteUserInfo.nickname.isNullOrEmpty().not()
            val quoteUsername = quoteUserInfo?.nickname ?: ""
            val quoteUsernameLen = quoteUsername.length
            val color = ContextCompat.getColor(context, R.color.B0)
            val colorAll = ContextCompat.getColor(context, R.color.G0)
            // The shortened text is measured with the view's own paint and width, so it matches
            // what the TextView would fit into five lines.
            val ellipsizedStr: String =
                TextViewUtils.ellipsizeToLines(fullText, storedPaint, 5, layout.width)
            // Drops the last three characters and appends a single ellipsis character. For
            // example, a 120-character result becomes 117 characters plus "…", 118 in all. A
            // result shorter than three characters would make substring throw.
            val removeAll: String = ellipsizedStr.substring(0, ellipsizedStr.length - 3)
            val strAll = "$removeAll…"
            val builderAll = SpannableString(strAll)
            println("strAll = $strAll")
            //设置昵称的点击事件
            var lastIndex = 0 + usernameLen
            // This check requires a non-null quoted user with a non-empty nickname, the same rule
            // bindQuoteComment used to pick the format.
            if (hasUsername) {
                builderAll.setSpan(
                    UserNameSpan(userInfo, color),
                    0,
                    lastIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Skips the same two separator characters as bindQuoteComment. The later
                // lastIndex2++ skips one more character before the reply span starts.
                lastIndex++
                lastIndex++
                var lastIndex2 = lastIndex + quoteUsernameLen

                // The reply span runs to strAll.length, so tapping the trailing ellipsis also
                // reaches the listener.
                builderAll.setSpan(
                    QuoteUserNameSpan(quoteUserInfo, color),
                    lastIndex,
                    lastIndex2,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                //添加回复内容的点击事件
                lastIndex2++
                builderAll.setSpan(
                    ListenerSpan(clickListener, colorAll),
                    lastIndex2,
                    strAll.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                commentView.text = builderAll
            } else {
                builderAll.setSpan(
                    PlainUserNameSpan(userInfo, color),
                    0,
                    lastIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The single-name layout is assumed to put one character between the nickname and
                // the reply.
                lastIndex++
                builderAll.setSpan(
                    PlainListenerSpan(clickListener, colorAll),
                    lastIndex,
                    strAll.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            commentView.text = builderAll
            isEnd = false
        } else {
            expandMoreTextView.visibility = View.INVISIBLE
            isEnd = true
        }
        // TextView passes touches to ClickableSpan only through a movement method. This is the
        // only place one is installed, and it runs on both the collapsed and the short path.
        commentView.movementMethod = TimedClickMovement.getInstance()
        return isEnd
    }

    //详情页评论非昵称部分可点击
    class ClickListenerSpan(
        private val listener: View.OnClickListener?,
        private val color: Int
    ) : ClickableSpan() {
        /**
         * Clicks on the reply text are dropped while ClickThrottle reports a fast click for this
         * widget id. A null listener makes the tap do nothing.
         */
        override fun onClick(widget: View) {
            if (ClickThrottle.isFastClick(widget.id)) {
                return
            }
            listener?.onClick(widget)
        }

        /**
         * The superclass applies the default link style first; the lines after it override that
         * style with the fixed tint and remove the decorations.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color // 强制应用颜色
            ds.isUnderlineText = false // 禁用下划线
            ds.clearShadowLayer() // 清除阴影
        }
    }

    //详情页评论昵称可点击
    class NicknameSpan(
        private val user: UserBody?,
        private val color: Int
    ) : ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds) // 调用超类方法
            ds.color = color // 强制应用颜色
            ds.isUnderlineText = false // 禁用下划线
            ds.clearShadowLayer() // 清除阴影
        }

        /**
         * Opens the profile of the user captured when the span was built. The user may be null
         * when the comment has no userInfo.
         */
        override fun onClick(widget: View) {
            if (ClickThrottle.isFastClick(widget.id)) {
                return
            }
            PageJumper.touchUserId(user)
        }
    }
}

//折叠后引用昵称可点击
class QuoteUserNameSpan(
    private val user: UserBody?,
    private val color: Int
) : ClickableSpan() {
    /**
     * Used only in the collapsed text, for the quoted user's nickname; it has the same click and
     * style behaviour as NicknameSpan.
     */
    override fun onClick(widget: View) {
        if (ClickThrottle.isFastClick(widget.id)) {
            return
        }
        PageJumper.touchUserId(user)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color // 强制应用颜色
        ds.isUnderlineText = false // 禁用下划线
        ds.clearShadowLayer() // 清除阴影
    }
}

//折叠后昵称可点击
class UserNameSpan(
    private val user: UserBody?,
    private val color: Int
) : ClickableSpan() {
    /**
     * Used in the collapsed text for the author's nickname when a quoted user exists.
     */
    override fun onClick(widget: View) {
        if (ClickThrottle.isFastClick(widget.id)) {
            return
        }
        PageJumper.touchUserId(user)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color // 强制应用颜色
        ds.isUnderlineText = false // 禁用下划线
        ds.clearShadowLayer() // 清除阴影
    }
}

//折叠后非昵称部分可点击
class ListenerSpan(
    private val listener: View.OnClickListener?,
    private val color: Int
) : ClickableSpan() {
    /**
     * Collapsed counterpart of ClickListenerSpan; it covers the reply text through the ellipsis.
     */
    override fun onClick(widget: View) {
        if (ClickThrottle.isFastClick(widget.id)) {
            return
        }
        listener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color // 强制应用颜色
        ds.isUnderlineText = false // 禁用下划线
        ds.clearShadowLayer() // 清除阴影
    }
}

//无引用时折叠后非昵称部分可点击
class PlainListenerSpan(
    private val listener: View.OnClickListener?,
    private val color: Int
) : ClickableSpan() {
    /**
     * Reply-text span for the collapsed text when no quoted nickname is shown.
     */
    override fun onClick(widget: View) {
        if (ClickThrottle.isFastClick(widget.id)) {
            return
        }
        listener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color // 强制应用颜色
        ds.isUnderlineText = false // 禁用下划线
        ds.clearShadowLayer() // 清除阴影
    }
}

//无引用时折叠后昵称可点击
class PlainUserNameSpan(
    private val user: UserBody?,
    private val color: Int
) : ClickableSpan() {
    /**
     * Author-nickname span for the collapsed text when no quoted nickname is shown; the tap is
     * throttled, then it jumps to the user.
     */
    override fun onClick(widget: View) {
        if (ClickThrottle.isFastClick(widget.id)) {
            return
        }
        PageJumper.touchUserId(user)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color // 强制应用颜色
        ds.isUnderlineText = false // 禁用下划线
        ds.clearShadowLayer() // 清除阴影
    }
}
