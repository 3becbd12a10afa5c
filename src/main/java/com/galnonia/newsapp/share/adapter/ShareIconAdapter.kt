/*
 * Lists share targets as icon-and-title rows and forwards taps through a settable
 * OnIconClickListener. Each holder keeps the body and position from its last bind, and its click
 * handler reads them at tap time.
 */
package com.galnonia.newsapp.share.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnonia.newsapp.databinding.LayoutShareIconTitleBinding
import com.galnonia.newsapp.share.body.ShareIconBody

class ShareIconAdapter(
    private val itemList: List<ShareIconBody>,
    private val isFull: Boolean = false
) : RecyclerView.Adapter<ShareIconAdapter.ShareIconViewHolder>() {

    /**
     * Read on every tap, so it may be set after holders exist; while it is null, taps are ignored.
     */
    var listener: OnIconClickListener? = null

    override fun onBindViewHolder(holder: ShareIconViewHolder, position: Int) {
        itemList[position].let { holder.bind(it, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareIconViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutShareIconTitleBinding.inflate(inflater, parent, false)
        // With isFull each row spans the parent's width instead of the width given in the layout.
        if (isFull) {
            binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        return ShareIconViewHolder(binding)
    }

    override fun getItemCount(): Int = itemList.size

    inner class ShareIconViewHolder(
        private val binding: LayoutShareIconTitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var body: ShareIconBody? = null

        /**
         * Holds the index from the last bind and is not refreshed when items move without a
         * rebind.
         */
        private var position: Int = 0

        init {
            itemView.setOnClickListener {
                // A tap before the first bind finds body null and does nothing.
                body?.let { listener?.onIconClick(it, position) }
            }
        }

        fun bind(body: ShareIconBody, position: Int) {
            this.body = body
            this.position = position
            binding.ivShareIcon.setImageResource(body.iconRes)
            binding.tvShareTitle.text = body.title
        }
    }

    interface OnIconClickListener {

        fun onIconClick(body: ShareIconBody, position: Int)

    }

}
