/*
 * Fills one message row with the sender's avatar and name, the reply text, its time, the quoted
 * text and the object title. The click listeners are set once in init and read boundMsg when
 * clicked, and bind replaces boundMsg each time. A recycled view therefore acts on the message it
 * last bound, and passes null before any bind.
 */
package com.galnonia.newsapp.ui.mine.message.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.recyclerview.widget.RecyclerView

import com.galnonia.newsapp.body.MsgBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemMyMessageBinding

import app.image.ImageLoader
import display.DisplayUtils
import text.span.FixedWidthSpan

class MyMessageViewHolder(private val binding: ItemMyMessageBinding) : RecyclerView.ViewHolder(binding.root) {

    private var boundMsg: MsgBody? = null
    init {
        binding.tvContentTitle.setOnClickListener {
            PageJumper.jumpByCard(boundMsg?.objInfo)
        }
        binding.personalUserPic.setOnClickListener {
            PageJumper.touchUserId(boundMsg?.userInfo)
        }
        binding.llCommentLayout.setOnClickListener {
            PageJumper.jumpByCard(boundMsg?.objInfo)
        }
    }

    fun bind(msgBody: MsgBody) {
        boundMsg = msgBody
        ImageLoader.getInstance().displayUrl(msgBody.userInfo?.pic, binding.personalUserPic)
        binding.replyName.text = msgBody.userInfo?.nickname
        binding.tvReply.text = msgBody.content
        binding.tvPushtime.text = msgBody.pubTime
        // A missing quote falls back to an empty string, so a reused row never keeps the previous
        // message's quote.
        val content = msgBody.quoteInfo?.content ?: ""
        binding.tvYouReplyContent.text = content
        // The single leading space gets a FixedWidthSpan of 40dp over index 0 to 1, which indents
        // the appended name. SPAN_EXCLUSIVE_EXCLUSIVE keeps the appended text outside the span.
        val contentTitle = SpannableStringBuilder(" ")
        val width = DisplayUtils.dp2px(40f, itemView.context)
        contentTitle.setSpan(FixedWidthSpan(width), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentTitle.append(msgBody.objInfo?.name ?:"")
        binding.tvContentTitle.text = contentTitle
    }
}
