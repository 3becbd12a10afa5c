/*
 * Holds one feedback tag row and shows the tag's tagValue as the text of its name view.
 */
package com.galnonia.newsapp.ui.dialog.feedback

import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.body.RecTagBody
import com.galnonia.newsapp.databinding.DialogNewsFeedbackTextBinding

class NewsFeedbackViewHolder(private val itemBinding: DialogNewsFeedbackTextBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {
    fun bind(recTagBody: RecTagBody) {
        itemBinding.name.text = recTagBody.tagValue
    }
}
