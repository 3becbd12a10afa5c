/*
 * Feeds a list of CardBody items to a banner carousel, inflating layout s3 for each page. The
 * banner base class holds the list and decides which item each page gets.
 */
package com.galnonia.newsapp.ui.main.fragment.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youth.banner.adapter.BannerAdapter
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.ui.holder.Card123ChildViewHolder

class Card123Adapter(mList: ArrayList<CardBody>) :
    BannerAdapter<CardBody, Card123ChildViewHolder>(mList) {

    override fun onBindView(
        holder: Card123ChildViewHolder,
        body: CardBody?,
        position: Int,
        realPosition: Int
    ) {
        // The item may be null. The holder receives position, and realPosition goes unused here.
        holder.bind(body, position)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int) =
        Card123ChildViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.s3,
                parent,
                false
            )
        )

}
