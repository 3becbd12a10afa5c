/*
 * Binds a video detail header: title, source and publish time, plus a summary that collapses to
 * three lines and shows a toggle row when it runs longer. The selected state of layoutBtShrink
 * records whether the summary is expanded, and both click listeners go through toggleShrink. bind
 * rewrites the summary and its listeners only when the summary text has changed since the previous
 * bind, so a rebind with the same text keeps the reader's expansion.
 */
package com.galnonia.newsapp.ui.post.video.nom.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.databinding.ItemVideoNormHeaderBinding
import com.galnonia.newsapp.util.AppUtils
import predraw.PreDrawListener

class VideoHeaderViewHolder(private val binding: ItemVideoNormHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var detail: NewsDetailBody? = null
    /**
     * Starts true so that the first bind always sets up the summary.
     */
    private var checkSummary = true

    init {
        binding.layoutContainerShrink.setOnClickListener(this::onShrinkButtonClick)
        binding.includedShrink.layoutBtShrink.setOnClickListener(this::toggleShrink)
    }

    /**
     * Flips the selected state of v: selected means unlimited lines, and unselected means a
     * three-line cap with the matching label and icon.
     */
    private fun toggleShrink(v: View) {
        val isSelect = !v.isSelected
        if (isSelect) {
            binding.articleSummary.maxLines = Integer.MAX_VALUE
            binding.includedShrink.textShrink.setText(R.string.k3)
            binding.includedShrink.btShrink.setImageResource(R.drawable.D2)
        } else {
            binding.articleSummary.maxLines = 3
            binding.includedShrink.textShrink.setText(R.string.c1)
            binding.includedShrink.btShrink.setImageResource(R.drawable.A2)
        }
        v.isSelected = isSelect
    }

    /**
     * Tapping the container can only expand the summary; collapsing it needs the button itself.
     */
    private fun onShrinkButtonClick(v: View) {
        if (!binding.includedShrink.layoutBtShrink.isSelected) {
            toggleShrink(binding.includedShrink.layoutBtShrink)
        }
    }

    fun bind(newsDetailBody: NewsDetailBody) {
        val currentDetail = detail
        if (currentDetail != null) {
            // Old "A", new "A" gives false, so the summary is skipped. Old null, new "A" gives true.
            // Old "A", new "B" gives true. The first bind keeps true.
            checkSummary = currentDetail.summary != newsDetailBody.summary
        }

        detail = newsDetailBody
        binding.articleTitle.text = newsDetailBody.name

        // 显示作者
        binding.articleAuthor.text = newsDetailBody.source
        binding.articleDateSource.text = newsDetailBody.pubTime

        // 显示摘要
        if (!checkSummary) {
            return
        }
        binding.articleSummary.text = newsDetailBody.summary
        binding.articleSummary.isVisible = !newsDetailBody.summary.isNullOrEmpty()

        // 可复制摘要内容
        binding.articleSummary.setOnLongClickListener {
            AppUtils.copyText(newsDetailBody.summary ?: "")
            ToastUtil.showToast(R.string.S0)
            true
        }

        // 显示&隐藏更多
        binding.articleSummary.viewTreeObserver.addOnPreDrawListener(PreDrawListener(binding.articleSummary) {
            val lineCount = binding.articleSummary.lineCount
            val isShowMore = lineCount > 3
            if (isShowMore) {
                binding.articleSummary.maxLines = 3
            }
            binding.includedShrink.layoutShrink.isVisible = isShowMore && !newsDetailBody.summary.isNullOrEmpty()

            true
        })
    }
}
