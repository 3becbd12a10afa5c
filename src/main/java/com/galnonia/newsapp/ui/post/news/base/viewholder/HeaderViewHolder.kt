/*
 * Renders the article header: title, publish time, a source-and-author line, the author's user
 * card and an optional node link. The listeners are set once in init and read the newsDetail
 * field. They act on whatever body bind stored last, and before any bind they pass null.
 */
package com.galnonia.newsapp.ui.post.news.base.viewholder

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.toast.ToastUtil
import app.image.ImageLoader
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ImgtxtNormItemHeaderViewBinding
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.util.AppUtils
import com.galnonia.newsapp.util.FlagChecks

class HeaderViewHolder(
    val binding: ImgtxtNormItemHeaderViewBinding,
    private val detailsType: Int = 0
) : RecyclerView.ViewHolder(binding.root) {
    var newsDetail: NewsDetailBody? = null

    init {
        // 长按标题
        binding.articleTitle.setOnLongClickListener {
            copyTitle(it)
            // Returning true consumes the long press even when copyTitle declines to copy, so no
            // ordinary click follows it.
            return@setOnLongClickListener true
        }

        //点击用户
        binding.includedUser.commonOrderLayout.setOnClickListener {
            PageJumper.touchUserId(newsDetail?.userInfo)
        }

        //点击节点
        binding.tvNode.setOnClickListener {
            PageJumper.jumpNode(newsDetail?.nodeInfo)
        }
    }

    private fun copyTitle(view: View): Boolean {
        // Throttled per view id, so a rapid repeat long press copies nothing.
        if (ClickThrottle.isFastClick(view.id)) return false
        newsDetail?.name?.let {
            AppUtils.copyToClipboard(it)
            ToastUtil.show(R.string.title_copied)
            return true
        }
        return false
    }

    fun bind(newsDetailBody: NewsDetailBody) {
        newsDetail = newsDetailBody
        // 用户信息
        bindUser(newsDetailBody)
        // 标题
        binding.articleTitle.text = newsDetailBody.name
        // 时间
        binding.articleTime.text = newsDetailBody.pubTime
        // 来源 作者
        SpannableStringBuilder().run {
            // For example, source "Daily" and author "Staff" become "来源：Daily Staff". A source
            // that already starts with the prefix is appended as is. A null source drops both the
            // prefix and the trailing space.
            newsDetailBody.source?.let { source ->
                if (source.startsWith("来源").not()) {
                    append("来源：")
                }
                append(source)
                append(" ")
            }
            newsDetailBody.author?.let { author ->
                append(author)
            }


            binding.articleAuthor.text = this
        }
        //配置显示节点
        val nodeName = newsDetailBody.nodeInfo?.name
        binding.tvNode.text = nodeName
        // A null or empty node name hides both the node label and its divider line.
        binding.tvNode.visibility = if (nodeName.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.vNodeLine.visibility = if (nodeName.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun bindUser(newsDetailBody: NewsDetailBody) {
        // Without userInfo, the user card keeps its existing visibility and content.
        val userInfo = newsDetailBody.userInfo ?: return
        binding.includedUser.commonOrderLayout.visibility = View.VISIBLE

        // 头像
        ImageLoader.getInstance().displayUrlWithOptions(
            userInfo.pic, binding.includedUser.commonUserIcon, ImageLoader.optionsSecondary()
        )

        // 是否已认证
        val hasCert = FlagChecks.hasUserCertBody(userInfo)
        binding.includedUser.commonUserIconVip.visibility = if (hasCert) View.VISIBLE else View.GONE

        // 用户姓名
        binding.includedUser.commonUserName.text = userInfo.nickname
        // 用户描述
        binding.includedUser.commonUserDesc.text = userInfo.userCert
        binding.includedUser.participate.userBody = userInfo
    }
}
