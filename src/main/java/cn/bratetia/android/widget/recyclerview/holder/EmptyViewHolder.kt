package cn.bratetia.android.widget.recyclerview.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder for a view that shows nothing. */
class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
