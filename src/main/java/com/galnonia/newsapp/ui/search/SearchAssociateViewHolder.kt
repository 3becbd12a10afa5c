/*
 * Binds one suggestion group. It shows the group name, lists the group's child cards in a nested
 * vertical list, and reports taps on "more" with the bound card. Each bind builds a new
 * NewsCardAdapter tied to the top activity's lifecycleScope. It passes the keyword on and loads
 * the children.
 */
package com.galnonia.newsapp.ui.search

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bratetia.android.util.ActivityUtils
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ItemSearchAssociateItemBinding
import com.galnonia.newsapp.ui.main.fragment.home.adapter.NewsCardAdapter

class SearchAssociateViewHolder(itemView: View) : ViewHolderViewBindingWrapper<ItemSearchAssociateItemBinding, CardBody>(itemView) {
    var itemClickListener: ((CardBody) -> Unit)? = null

    init {
        getBinding()?.run {
            tvMore.setOnClickListener {
                // With no bound card the tap is ignored.
                val data = getData() ?: return@setOnClickListener
                itemClickListener?.invoke(data)
            }
        }
        getBinding()?.run {
            // The layout manager does not change between binds, so it is set once here.
            rvItem.layoutManager = LinearLayoutManager(itemView.context)
        }
    }

    fun bindData(_data: CardBody?, _position: Int, keyword: String?) {
        super.bind(_data, _position)
        val binding = getBinding() ?: return
        // Only an AppCompatActivity provides lifecycleScope; for any other top activity the name
        // still updates, but rvItem keeps whatever adapter it already had.
        val activity = ActivityUtils.getTopActivity()
        binding.tvName.text = _data?.name
        if (activity is AppCompatActivity) {
            // A new adapter is built on every bind, so no children carry over from a previous
            // group.
            NewsCardAdapter("SEARCH", activity.lifecycleScope).also {
                binding.rvItem.adapter = it
                it.keyword = keyword
                // Marking the last child writes into the shared CardBody, so the flag stays on it
                // after this bind.
                val childList = _data?.childList
                // mark the last child so its divider is hidden
                childList?.lastOrNull()?.lastIndex = true
                it.setItems(true, childList)
            }
        }

    }

    override fun getBindingClass(): Class<ItemSearchAssociateItemBinding> = ItemSearchAssociateItemBinding::class.java
}
