/*
 * Shows a list of RecTagBody tags, one row per tag, and reports taps to an optional
 * itemClickListener.
 */
package com.galnonia.newsapp.ui.dialog.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.body.RecTagBody
import com.galnonia.newsapp.databinding.DialogNewsFeedbackTextBinding
import listener.OnItemClickListener

class NewsFeedbackAdapter(private val itemList: ArrayList<RecTagBody>) :
    RecyclerView.Adapter<NewsFeedbackViewHolder>() {

    var itemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsFeedbackViewHolder {
        val itemBinding =
            DialogNewsFeedbackTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // The click listener is attached once per holder and reads bindingAdapterPosition at tap
        // time, so the position is current even after rows move. It can be
        // RecyclerView.NO_POSITION (-1) for a holder being removed, so the listener must check for
        // it.
        return NewsFeedbackViewHolder(itemBinding).also { holder ->
            holder.itemView.setOnClickListener {
                itemClickListener?.onItemClick(
                    it,
                    holder.bindingAdapterPosition
                )
            }
        }
    }

    override fun onBindViewHolder(holder: NewsFeedbackViewHolder, position: Int) {
        holder.bind(itemList[position])
    }
}
