/*
 * Shows the publish time and optional title of a live content item. A second ViewLiveTimeBinding
 * is bound over the same itemView to reach the date and time views.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.galnonia.newsapp.body.LiveHallContentBody
import com.galnonia.newsapp.databinding.ItemLiveTimeBinding
import com.galnonia.newsapp.databinding.ViewLiveTimeBinding

class NewHallTitleViewHolder(private val binding: ItemLiveTimeBinding) : RecyclerView.ViewHolder(binding.root) {

    private val viewBinding: ViewLiveTimeBinding = ViewLiveTimeBinding.bind(itemView)

    fun bind(body: LiveHallContentBody) {

        // The date layout is always hidden here, and lhTime always ends up visible showing
        // pubTime, even when pubTime is null.
        viewBinding.layoutDate.visibility = View.GONE
        viewBinding.lhTime.visibility = View.GONE
        viewBinding.lhTime.text = body.pubTime
        viewBinding.lhTime.visibility = View.VISIBLE

        binding.lhTitle.text = body.name
        binding.lhTitle.visibility = if (body.name.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

}
