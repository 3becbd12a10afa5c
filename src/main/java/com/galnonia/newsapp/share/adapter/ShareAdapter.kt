/*
 * Binds a list of image strings to ItemShareViewHolder rows, giving every holder the same
 * ShareBodyListener so taps reach the dialog.
 */
package com.galnonia.newsapp.share.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnonia.newsapp.databinding.ItemShareHolderBinding
import com.galnonia.newsapp.share.ShareMoreCardDialogFragment

import java.util.concurrent.CopyOnWriteArrayList

/**
 * This list is the one replaceData empties and refills, so whoever passed it in sees those
 * changes.
 */
class ShareAdapter(
    private val dataSet: CopyOnWriteArrayList<String>,
    private val callback: ShareMoreCardDialogFragment.ShareBodyListener
) : RecyclerView.Adapter<ItemShareViewHolder>() {

    override fun onBindViewHolder(holder: ItemShareViewHolder, position: Int) {
        dataSet[position].let { holder.attachBody(it, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemShareViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemShareHolderBinding.inflate(inflater, parent, false)
        return ItemShareViewHolder(binding, callback)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceData(data: CopyOnWriteArrayList<String>) {
        dataSet.clear()
        dataSet.addAll(data)
        // The whole list is redrawn because no per-item change is tracked.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataSet.size
}
