/*
 * Recycler adapter showing image cards in a list the caller passes in and can extend with
 * appendItems. Each created cover container is given the aspect ratio pair.first to pair.second.
 */
package com.galnonia.newsapp.ui.post.subject.detail.adapter.content

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ItemChildSubjectImageBinding
import com.galnonia.newsapp.util.ui.UiUtils

class SubjectImageAdapter(private val itemList: ArrayList<CardBody>,
                          private val pair:Pair<Int,Int>)
    : RecyclerView.Adapter<SubjectImageViewHolder>() {


    /**
     * A null list is ignored; otherwise items are added to the same ArrayList the caller passed in
     * and the whole list is redrawn.
     */
    fun appendItems(list: ArrayList<CardBody>?) {
        list?.let {
            itemList.addAll(it)
            notifyDataSetChanged()
        }
    }
    override fun onBindViewHolder(holder: SubjectImageViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectImageViewHolder {
        val binding = ItemChildSubjectImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.run {
            // Applied once per created view, so every holder shares this ratio regardless of its
            // card.
            UiUtils.setDimensionRatio(flCover, pair.first, pair.second)
        }
        return SubjectImageViewHolder(binding)
    }

    override fun getItemCount(): Int = itemList.size
}
