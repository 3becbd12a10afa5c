/*
 * Holder for list items whose type has no dedicated layout; it inflates a fixed fallback view and
 * binds nothing.
 */
package com.galnonia.newsapp.ui.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R

class ItemDefaultUnknownViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup): ItemDefaultUnknownViewHolder {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.g4, parent, false)
            return ItemDefaultUnknownViewHolder(view);
        }
    }
}
