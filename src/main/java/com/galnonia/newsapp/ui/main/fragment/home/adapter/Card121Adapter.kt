/*
 * Shows the caller's CardBody list as rows, each bound by a child holder inflated from layout q3.
 * The list is kept by reference, not copied.
 */
package com.galnonia.newsapp.ui.main.fragment.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.ui.holder.Card121ChildViewHolder

class Card121Adapter(
    private val items: ArrayList<CardBody>
) : RecyclerView.Adapter<Card121ChildViewHolder>() {

    override fun onBindViewHolder(holder: Card121ChildViewHolder, position: Int) {
        // Position indexes straight into the shared list, so the list must not shrink without a
        // matching notify call, or binding reads past its end.
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = Card121ChildViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.q3,
            parent,
            false
        )
    )

    override fun getItemCount() = items.size
}
