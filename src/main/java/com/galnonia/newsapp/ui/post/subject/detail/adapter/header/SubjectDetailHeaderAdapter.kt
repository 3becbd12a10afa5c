/*
 * Adapter for a header section holding exactly one row, which shows the NewsDetailBody given at
 * construction through a SubjectDetailViewHolder.
 */
package com.galnonia.newsapp.ui.post.subject.detail.adapter.header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.ui.post.subject.detail.adapter.header.holder.SubjectDetailViewHolder

class SubjectDetailHeaderAdapter(
    val body: NewsDetailBody
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return SubjectDetailViewHolder.accessor.run {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.E5, parent, false)
            SubjectDetailViewHolder(view)
        }

    }

    override fun getItemCount(): Int {
        // A fixed count of one means onBindViewHolder only ever sees position 0.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type is left unbound.
        if (holder is SubjectDetailViewHolder) {
            holder.bind(body)
        }
    }

}
