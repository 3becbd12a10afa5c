/*
 * Shows the news detail's reply text in the citizens-call reply row, which CitizensCallAdapter
 * creates for view type 1003.
 */
package com.galnonia.newsapp.ui.post.citizens.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.databinding.ItemCitizensCallReplyBinding

class ReplyViewHolder(private val binding: ItemCitizensCallReplyBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(body:NewsDetailBody){
        binding.tvReply.text = body.reply
    }
}
