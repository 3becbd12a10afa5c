/*
 * Binds each CardBody's video cover, description and duration into a row, and opens the video
 * preview on tap. appendItems extends the shared list and redraws every row. Each holder keeps the
 * card it last bound, so its click listener, set once when the holder is created, opens the
 * current video.
 */
package com.galnonia.newsapp.ui.post.subject.detail.adapter.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.image.ImageLoader

import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemChildSubjectVideoBinding

/**
 * The horizontal video list of a topic column; itemList is the caller's list and is changed in place.
 */
class SubjectVideoAdapter(private val itemList: ArrayList<CardBody>)
    : RecyclerView.Adapter<SubjectVideoAdapter.VideoViewHolder>() {

    fun appendItems(list: ArrayList<CardBody>?) {
        // A null list is ignored; otherwise all rows are redrawn, not only the new ones.
        list?.let {
            itemList.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        return VideoViewHolder(ItemChildSubjectVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = itemList.size

    class VideoViewHolder(val binding: ItemChildSubjectVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Updated on each bind, so the one click listener follows recycled rows. Before the first
         * bind it is null, and the preview gets null.
         */
        var card: CardBody? = null

        init {
            itemView.setOnClickListener { PageJumper.openVideoPreview(card?.video) }
        }

        fun bind(body: CardBody) {
            card = body
            val video = body.video
            ImageLoader.getInstance().displayUrl(video?.coverUrl, binding.ivCover)
            binding.tvTitle.text = video?.desc
            binding.tvTime.text = video?.durationFormat
            // A missing or empty durationFormat hides the time label, leaving only the cover and
            // title.
            binding.tvTime.visibility = if (video?.durationFormat.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
