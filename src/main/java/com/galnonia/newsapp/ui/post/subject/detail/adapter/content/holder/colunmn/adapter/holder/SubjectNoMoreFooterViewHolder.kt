/*
 * Holds a footer row; create inflates it from the binding against the parent without attaching it,
 * leaving RecyclerView to add the view itself.
 */
package com.galnonia.newsapp.ui.post.subject.detail.adapter.content.holder.colunmn.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.databinding.ItemSubjectNoMoreFooterBinding

class SubjectNoMoreFooterViewHolder(
    binding: ItemSubjectNoMoreFooterBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object factory {
        fun create(parent: ViewGroup): SubjectNoMoreFooterViewHolder {
            val binding = ItemSubjectNoMoreFooterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return SubjectNoMoreFooterViewHolder(binding)
        }
    }
}
