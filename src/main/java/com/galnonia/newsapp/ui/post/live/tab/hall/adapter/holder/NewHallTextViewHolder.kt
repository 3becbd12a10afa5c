/*
 * Renders an HTML text block for the live hall. Newlines become paired <br /> breaks before
 * legacy-mode parsing, and null text renders as empty. Links are coloured B0, and the holder
 * itself is the LinkClickMovement listener, so taps route to onLinkClick.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import app.text.LinkClickMovement

import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.HallHtmlBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ViewLiveTextBinding
import com.galnonia.newsapp.util.StringUtils.isHttpUrl
import com.galnonia.newsapp.util.ui.TextViewUtils

class NewHallTextViewHolder(private val binding: ViewLiveTextBinding) : RecyclerView.ViewHolder(binding.root), LinkClickMovement.OnLinkClickListener {

    fun bind(body: HallHtmlBody) {
        binding.vltText.setText(HtmlCompat.fromHtml(
            (body.text ?: "").replace("\n", "<br /><br />"),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ))
        binding.vltText.setLinkTextColor(ContextCompat.getColor(itemView.context, R.color.B0))
        binding.vltText.setMovementMethod(LinkClickMovement(this))
        // This runs after setText, so the URL spans it recolours are the ones produced from the
        // parsed HTML just set.
        TextViewUtils.recolorUrlSpans(binding.vltText, R.color.B0)
    }

    override fun onLinkClick(url: String?) {
        // URLs accepted by isHttpUrl open through openRelated. Everything else, including null,
        // goes to openUrlExternal.
        if (url.isHttpUrl()) {
            PageJumper.openRelated(url)
        } else {
            PageJumper.openUrlExternal(url)
        }
    }
}
