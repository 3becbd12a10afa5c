/*
 * Keeps a private copy of a list of CardBody items and shows each one in a Card102ViewHolder built
 * from a single row layout. The holder receives the card and its position. Later changes reach the
 * list only through replaceDatas, which swaps the whole contents and redraws every row.
 */
package com.galnonia.newsapp.ui.post.news.base.adapter.relate

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.ui.holder.Card102ViewHolder

class NewsRelateAdapter(
    datas: List<CardBody>,
    private val lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<Card102ViewHolder>() {

    /**
     * Because the adapter holds its own copy, later edits to the caller's list do not change the
     * rows until replaceDatas is called.
     */
    private val cards: MutableList<CardBody> = ArrayList(datas)

    override fun onBindViewHolder(holder: Card102ViewHolder, position: Int) {
        holder.bindView(cards[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Card102ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.R2, parent, false) // card 102 item layout
        return Card102ViewHolder("recommend", view, lifecycleScope)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceDatas(datas: List<CardBody>) {
        cards.clear()
        cards.addAll(datas)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = cards.size
}
