/*
 * Binds one draft-regulation row: its title, its collection time after a fixed label, and either
 * the participate label or the see-details label depending on isFinish. A click opens the draft
 * through PageJumper using the body from the latest bind.
 */
package com.galnonia.newsapp.ui.post.citizens.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.body.DraftRegulationBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemDraftRequlationBinding

class DraftRegulationViewHolder(private val binding: ItemDraftRequlationBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private var body: DraftRegulationBody? = null

    init {
        // Set only once; the body is read at click time, so a recycled holder jumps to the item it
        // currently shows.
        itemView.setOnClickListener { view: View -> onItemClick(view) }
    }


    private fun onItemClick(view: View) {
        PageJumper.jumpDraftRegulation(body)
    }


    fun bind(body: DraftRegulationBody) {
        this.body = body
        binding.tvName.text = body.title
        binding.tvTime.text =
            "征集时间：" + (body.displayCollectionTime)
        binding.tvParticipate.visibility = if (body.isFinish) View.GONE else View.VISIBLE
        binding.tvSeeDetails.visibility = if (body.isFinish) View.VISIBLE else View.GONE

    }

}
