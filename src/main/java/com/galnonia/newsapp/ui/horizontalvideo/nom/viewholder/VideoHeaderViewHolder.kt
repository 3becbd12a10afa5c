/*
 * Binds a news item's title, source, publish time and summary into a header row, and lets a long
 * summary fold to three lines with an expand/collapse toggle. bind remembers the previous body and
 * rebuilds the summary only when its text differs, so a rebind with the same summary keeps the
 * user's expanded or folded state. A pre-draw callback reads the laid-out line count to decide
 * whether to fold and show the toggle. Tapping the container can only expand, the toggle button
 * flips both ways, and a long press copies the summary.
 */
package com.galnonia.newsapp.ui.horizontalvideo.nom.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.databinding.ItemVideoNormHeaderBinding
import com.galnonia.newsapp.util.AppUtils
import predraw.PreDrawListener

class VideoHeaderViewHolder (private val binding: ItemVideoNormHeaderBinding)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts true so the first bind always sets up the summary, since there is no earlier body to
     * compare with.
     */
    private var summaryChanged = true
    private var detailBody: NewsDetailBody? = null

    init {
        binding.layoutContainerShrink.setOnClickListener { onContainerClick(it) }
        binding.includedShrink.layoutBtShrink.setOnClickListener { onShrinkClick(it) }
    }

    private fun onContainerClick(view: View) {
        onShrinkButtonClick(view)
    }

    private fun onShrinkClick(view: View) {
        toggleSummary(view)
    }

    private fun onShrinkButtonClick(view: View) {
        // When already expanded, a container tap does nothing, so the container can expand the
        // summary but never collapse it.
        if (binding.includedShrink.layoutBtShrink.isSelected) {
            return
        }
        toggleSummary(binding.includedShrink.layoutBtShrink)
    }

    /**
     * The button's selected flag holds the state: selected means expanded with no line limit,
     * unselected means three lines.
     */
    private fun toggleSummary(view: View) {
        val selected = !view.isSelected
        if (selected) {
            binding.articleSummary.maxLines = Int.MAX_VALUE
            binding.includedShrink.textShrink.setText(R.string.k3)
            binding.includedShrink.btShrink.setImageResource(R.drawable.D2)
        } else {
            binding.articleSummary.maxLines = 3
            binding.includedShrink.textShrink.setText(R.string.c1)
            binding.includedShrink.btShrink.setImageResource(R.drawable.A2)
        }
        view.isSelected = selected
    }

    fun bind(newsDetailBody: NewsDetailBody) {
        // Compared only when a previous body exists; on the first bind summaryChanged keeps its
        // initial true.
        this.detailBody?.let {
            summaryChanged = it.summary != newsDetailBody.summary
        }
        this.detailBody = newsDetailBody

        binding.articleTitle.text = newsDetailBody.name
        binding.articleAuthor.text = newsDetailBody.source
        binding.articleDateSource.text = newsDetailBody.pubTime
        // An unchanged summary skips the rest, leaving the current line limit, toggle and
        // listeners as they were.
        if (summaryChanged.not()) {
            return
        }
        binding.articleSummary.text = newsDetailBody.summary
        binding.articleSummary.isVisible = newsDetailBody.summary
            .isNullOrEmpty().not()

        binding.articleSummary.setOnLongClickListener {
            onSummaryLongClick(newsDetailBody, it)
        }
        // Folding needs the rendered line count, which exists only after layout, so the check runs
        // from the view tree's pre-draw hook.
        binding.articleSummary.viewTreeObserver.addOnPreDrawListener(
            PreDrawListener(binding.articleSummary) {
                updateSummaryLayout(newsDetailBody)
            }
        )
    }

    // 摘要超过3行时折叠，并显示展开按钮
    private fun updateSummaryLayout(newsDetailBody: NewsDetailBody): Boolean {
        // For example, a summary laid out in 5 lines is clamped to 3 and shows the toggle, while
        // one of exactly 3 lines shows none.
        val hasFold = binding.articleSummary.lineCount > 3
        if (hasFold) {
            binding.articleSummary.maxLines = 3
        }
        binding.includedShrink.layoutShrink.isVisible = hasFold
                && newsDetailBody.summary
            .isNullOrEmpty().not()
        // True lets the pending draw go ahead.
        return true
    }

    private fun onSummaryLongClick(newsDetailBody: NewsDetailBody, view: View): Boolean {
        // A null summary copies an empty string.
        AppUtils.copyToClipboard(newsDetailBody.summary ?: "")
        ToastUtil.show(R.string.S0)
        return true
    }
}
