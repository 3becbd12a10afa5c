/*
 * Shows one card in a push-history list: bind copies the card's title, summary and time into the
 * row and keeps the card, so that tapping the row opens it through PageJumper.
 */
package com.galnonia.newsapp.ui.mine.history.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemPushHistoryBinding

class PushHistoryViewHolder(private val binding: ItemPushHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

    var cardBody: CardBody? = null


    init {
        // The listener reads cardBody at tap time, so a recycled holder opens whichever card was
        // bound to it last.
        itemView.setOnClickListener { PageJumper.jumpByCard(cardBody) }
    }


    fun bind(cardBody: CardBody, isLast: Boolean) {
        this.cardBody = cardBody
        binding.pushTitle.text = cardBody.name
        binding.pushTitle.visibility = if (cardBody.name.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.pushSummary.text = cardBody.summary
        binding.pushTime.text = cardBody.pubTime

        // isLast hides the separator line under the final row.
        binding.oneLine.visibility = if (isLast) View.GONE else View.VISIBLE
    }

}
