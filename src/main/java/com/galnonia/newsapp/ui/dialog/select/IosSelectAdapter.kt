/*
 * A RecyclerView adapter that shows a list of strings, one row per string, through
 * IosSelectViewHolder. It reports each tap to the optional listener along with the row's adapter
 * position.
 */
package com.galnonia.newsapp.ui.dialog.select

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.databinding.ItemIosSelectBinding
import listener.OnItemClickListener

class IosSelectAdapter : RecyclerView.Adapter<IosSelectViewHolder>() {

    var listener: OnItemClickListener? = null

    private val items = ArrayList<String>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: ArrayList<String>?) {
        items?.let {
            this.items.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IosSelectViewHolder {
        val binding = ItemIosSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IosSelectViewHolder(binding).apply {
            // The listener is attached once per holder. The position is read at tap time, so a
            // recycled holder reports the row it shows now.
            itemView.setOnClickListener {
                listener?.onItemClick(it, bindingAdapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: IosSelectViewHolder, position: Int) {
        holder.bind(items[position])
    }

}
