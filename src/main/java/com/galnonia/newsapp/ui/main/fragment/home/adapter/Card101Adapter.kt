/*
 * Banner adapter for type-101 cards. It inflates one page layout per item and delegates binding to
 * Card101ChildViewHolder. It also offers a check of whether a new list differs from the current
 * data. That check only reports; it neither replaces data nor notifies, so callers must refresh
 * the banner themselves.
 */
package com.galnonia.newsapp.ui.main.fragment.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.youth.banner.adapter.BannerAdapter
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.ui.holder.Card101ChildViewHolder

/**
 * @ClassName Card101Adapter
 */

class Card101Adapter(mList: ArrayList<CardBody>) :
    BannerAdapter<CardBody, Card101ChildViewHolder>(mList) {

    private val cardList: ArrayList<CardBody> = mList

    override fun onBindView(
        holder: Card101ChildViewHolder,
        body: CardBody?,
        position: Int,
        size: Int
    ) {
        holder.bindData(body, position)
    }

    override fun onCreateHolder(
        parent: ViewGroup?,
        viewType: Int
    ): Card101ChildViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(R.layout.Q2, parent, false)
        return Card101ChildViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun isDataChanged(newList: ArrayList<CardBody>): Boolean {
        var isChanged = false
        val oldItemCount = getRealCount()
        val newItemCount = newList.size

        // A count difference alone means changed. Otherwise keys are compared position by
        // position, so the same items in another order count as changed, and two empty lists
        // return false.
        if (oldItemCount != newItemCount) {
            isChanged = true
        } else {
            for (i in newList.indices) {
                if (newList[i].uniqueKey() != getData(i).uniqueKey()) {
                    isChanged = true
                    break
                }
            }
        }
        return isChanged
    }
}
