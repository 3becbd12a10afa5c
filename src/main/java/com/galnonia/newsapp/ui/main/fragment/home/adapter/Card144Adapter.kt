/*
 * Feeds CardBody items to a banner carousel using layout C3. It also lets a caller check whether a
 * new list differs from the banner's data before replacing it; that check reads the base class's
 * getRealCount and getData, so it compares against what the banner holds.
 */
package com.galnonia.newsapp.ui.main.fragment.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.youth.banner.adapter.BannerAdapter
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.ui.holder.Card144ChildViewHolder

class Card144Adapter(mList: ArrayList<CardBody>) :
    BannerAdapter<CardBody, Card144ChildViewHolder>(mList) {

    private val items = mList

    override fun onBindView(
        holder: Card144ChildViewHolder,
        body: CardBody?,
        position: Int,
        realPosition: Int
    ) {
        holder.bind(body, position)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int) =
        Card144ChildViewHolder(
            LayoutInflater.from(parent?.context).inflate(
                R.layout.C3,
                parent,
                false
            )
        )

    // Returns true when newList differs from the data currently shown.
    @SuppressLint("NotifyDataSetChanged")
    fun isContentChanged(newList: ArrayList<CardBody>): Boolean {
        // A size mismatch answers at once. Otherwise items are compared pairwise by uniqueKey, so
        // [a, b] against [a, c] differs at index 1.
        if (getRealCount() != newList.size) return true

        return newList.withIndex().any { it.value.uniqueKey() != getData(it.index).uniqueKey() }
    }

}
