/*
 * Holder for the end-of-list footer, built from its view binding and holding no bound data.
 */
package com.galnonia.newsapp.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.databinding.ItemNoMoreFooterBinding

class NoMoreFooterViewHolder(binding: ItemNoMoreFooterBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflated against the parent for layout params but not attached, leaving attachment to
         * RecyclerView.
         */
        fun create(parent: ViewGroup): NoMoreFooterViewHolder = NoMoreFooterViewHolder(
            ItemNoMoreFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
