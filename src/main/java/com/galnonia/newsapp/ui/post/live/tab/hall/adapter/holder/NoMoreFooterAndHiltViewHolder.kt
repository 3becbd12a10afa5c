/*
 * Footer holder for the end of the hall list, built through Factory.create. That method inflates
 * the layout without attaching it to the parent, since RecyclerView attaches item views itself,
 * and sets the tip text. The tip container is hidden when the tip is null or empty.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnonia.newsapp.databinding.ItemNoMoreHiltFooterBinding

class NoMoreFooterAndHiltViewHolder(binding: ItemNoMoreHiltFooterBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {

        fun create(parent: ViewGroup, hallTip: String?): NoMoreFooterAndHiltViewHolder {
            val binding = ItemNoMoreHiltFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.llHilt.visibility = if (hallTip.isNullOrEmpty()) View.GONE else  View.VISIBLE
            binding.tvHilt.text = hallTip

            return NoMoreFooterAndHiltViewHolder(binding)
        }

    }
}
