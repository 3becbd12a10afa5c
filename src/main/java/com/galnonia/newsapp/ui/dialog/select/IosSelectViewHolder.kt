/*
 * Holds one row's binding and writes the given string into its title view.
 */
package com.galnonia.newsapp.ui.dialog.select

import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.databinding.ItemIosSelectBinding

class IosSelectViewHolder(private val binding: ItemIosSelectBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(text: String) {
        binding.tvTitle.text = text
    }

}
