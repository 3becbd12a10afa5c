/*
 * Binds one column card: the node's name as its title and the node's page list in a nested,
 * vertically laid-out NewsCardAdapter list. When more items can be loaded, bind appends a
 * ClickLoadMoreCardBody to the body's own list before handing it to the adapter, so the change
 * stays in the shared data.
 */
package com.galnonia.newsapp.ui.post.subject.detail.adapter.content.holder.colunmn

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.body.ClickLoadMoreCardBody
import com.galnonia.newsapp.body.SpecialChildBody
import com.galnonia.newsapp.databinding.ItemSubjectDetailColumnCardViewBinding
import com.galnonia.newsapp.ui.main.fragment.home.adapter.NewsCardAdapter
import com.galnonia.newsapp.util.StringUtils

class SubjectDetailColumnViewHolder(
    val binding: ItemSubjectDetailColumnCardViewBinding,
    private val isOnly: Boolean,
    private val lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.cardRecyclerView.isFocusableInTouchMode=false
        // The title row is decided once per holder: with isOnly set it stays hidden for every body
        // bound later.
        binding.cardTitleContainer.visibility =if (isOnly)  View.GONE else View.VISIBLE
    }

    fun bind(body: SpecialChildBody, position: Int) {
        binding.cardLayout.setPosition(position)
        binding.cardTitle.text=body.nodeInfo?.name
        binding.cardBottomMargin.visibility=View.GONE

        binding.cardRecyclerView.apply {
            this.isFocusableInTouchMode=false
            this.isNestedScrollingEnabled=false
            this.layoutManager = LinearLayoutManager(itemView.context)
            // A fresh adapter and layout manager are created on every bind, so nothing carries
            // over from the body a recycled holder showed before.
            val adapter = NewsCardAdapter("HOME",lifecycleScope)
            // A load-more card is wanted if the page reports a next page, or for specialNodeType 5
            // even without one.
            if(body.pageInfo?.hasNext == true || body.specialNodeType == 5){
                val loadMoreBody = ClickLoadMoreCardBody().apply {
                    nodeInfo =  body.nodeInfo
                    nextPageNum =  body.pageInfo?.nextPageNum
                    specialNodeType = body.specialNodeType
                    contId = StringUtils.parseLongOrZero(body.activityId)
                }
                // The list is mutated in place, so this check keeps a rebind of the same body from
                // appending a second load-more card; a null list is skipped.
                if (body.pageInfo?.list?.any { it is ClickLoadMoreCardBody } != true) {
                    body.pageInfo?.list?.add(loadMoreBody)
                }
            }
            adapter.setItems(true,
                body.pageInfo?.list , body.nodeInfo)
            this.adapter = adapter
        }

    }
}
