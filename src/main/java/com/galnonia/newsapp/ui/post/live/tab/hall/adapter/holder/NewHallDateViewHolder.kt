/*
 * Holds one live-hall date row; showPubDate copies the body's pubDate string straight into the
 * hallDate text view.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder

import androidx.recyclerview.widget.RecyclerView

import com.galnonia.newsapp.body.LiveHallBody
import com.galnonia.newsapp.databinding.ItemLiveDateBinding

class NewHallDateViewHolder(private val binding: ItemLiveDateBinding) : RecyclerView.ViewHolder(binding.root) {

    fun showPubDate(liveHallBody: LiveHallBody) {

        binding.hallDate.text = liveHallBody.pubDate

    }

}
