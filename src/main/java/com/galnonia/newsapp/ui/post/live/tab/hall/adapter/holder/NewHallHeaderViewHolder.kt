/*
 * Renders the header of a live hall page from a NewsDetailBody: title, source and author line,
 * node label, time, sign and summary, plus a subscribe block shown only when liveType is 3. bind
 * stores the body in a field, so the node click listener set once in init reads whichever body was
 * bound last. A click before any bind passes a null nodeInfo to PageJumper.jumpNode. Each optional
 * text view is hidden when its value is null or empty.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder

import android.text.SpannableStringBuilder
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemHallHeaderViewBinding

class NewHallHeaderViewHolder(val binding: ItemHallHeaderViewBinding) : RecyclerView.ViewHolder(binding.root) {

    var body: NewsDetailBody? = null

    init {
        binding.tvNode.setOnClickListener { view -> onNodeClicked(this, view) }
    }

    private fun onNodeClicked(holder: NewHallHeaderViewHolder, view: View) {
        PageJumper.jumpNode(holder.body?.nodeInfo)

    }

    fun bind(body: NewsDetailBody) {
        this.body = body
        // Subscribe views are reset to gone first because holders are reused; without this a
        // holder recycled from a type-3 item would keep showing them.
        binding.llSubscribe.visibility = View.GONE
        binding.tvSubscribeTitle.visibility = View.GONE

        val liveInfo = body.liveInfo
        if (liveInfo?.liveType == 3) {
            binding.llSubscribe.visibility = View.VISIBLE
            binding.tvSubscribeTitle.visibility = View.VISIBLE
            binding.tvSubscribeTime.text = liveInfo.livePreTime

            binding.liveSubscribe.body = body
        }

        binding.tvTitle.text = body.name
        val builder = SpannableStringBuilder()
        if (body.source != null) {
            // The prefix is added only when source lacks it, so "新华社" becomes "来源：新华社 " while
            // "来源：新华社" stays as it is, plus the trailing space before the author.
            if (!body.source!!.startsWith("来源")) {
                builder.append("来源：")
            }
            builder.append(body.source)
            builder.append(" ")
        }
        if (body.author != null) {
            builder.append(body.author)
        }
        binding.tvSourceAuthor.text = builder
        binding.tvNode.text = body.nodeInfo?.name
        // The node text and its divider line share one visibility rule, so both hide together when
        // the node name is null or empty.
        binding.tvNode.visibility = if (body.nodeInfo?.name.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.vNodeLine.visibility = if (body.nodeInfo?.name.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTime.text = body.pubTime
        binding.tvEditData.text = body.sign
        binding.tvEditData.visibility = if (body.sign.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvDesc.text = body.summary
        binding.tvDesc.visibility = if (body.summary.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

}
