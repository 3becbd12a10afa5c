/*
 * Offers share buttons for an article. Each button is wired once in init and passes the last bound
 * body's share info, along with its own fixed channel number, to a NewsDetailsShareHelper. The
 * helper is created lazily on the first tap. bind only stores the body, and create inflates the
 * item layout against the parent without attaching it.
 */
package com.galnonia.newsapp.ui.post.news.base.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.databinding.ItemNewsShareBinding
import com.galnonia.newsapp.share.helper.NewsDetailsShareHelper

class ShareViewHolder(binding: ItemNewsShareBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until bind runs, so a tap before binding hands null share info to the helper.
     */
    private var newsDetail: NewsDetailBody? = null
    private val helper by lazy { NewsDetailsShareHelper() }

    init {
        binding.ivWechat.setOnClickListener {
            helper.shareTo(newsDetail?.shareInfo, 0)
        }

        binding.ivMoments.setOnClickListener {
            helper.shareTo(newsDetail?.shareInfo, 1)
        }

        binding.ivWeibo.setOnClickListener {
            helper.shareTo(newsDetail?.shareInfo, 3)
        }

        binding.ivPoster.setOnClickListener {
            helper.shareTo(newsDetail?.shareInfo, 4)
        }
    }

    fun bind(newsDetailBody: NewsDetailBody) {
        newsDetail = newsDetailBody
    }

    companion object FACTORY {
        fun create(parent: ViewGroup): ShareViewHolder {
            val binding = ItemNewsShareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShareViewHolder(binding)
        }
    }
}
