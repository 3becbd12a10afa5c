/*
 * Hosts a horizontal list of users inside a card row, using one Card105Adapter per holder that is
 * attached to the bound RecyclerView in init. Each bind pushes the card's userList into that
 * adapter. A refresh, signalled by isRefresh, always scrolls back to the first user and clears the
 * flag, so the forced scroll happens once per refresh. Otherwise it scrolls only when updateList
 * returns true.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.UserBody
import com.galnonia.newsapp.databinding.ItemCard105Binding
import com.galnonia.newsapp.ui.main.fragment.home.adapter.Card105Adapter
import com.google.common.collect.Lists
import display.DisplayUtils

class Card105ViewHolder(private val from: String, itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard105Binding, CardBody>(itemView) {

    /**
     * Created empty per holder and reused across binds, so each bind replaces its contents instead
     * of creating a new adapter.
     */
    private val adapter = Card105Adapter(Lists.newArrayList<UserBody>())
    private val padding = DisplayUtils.dp2px(15F, itemView.context)

    init {
        binding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = adapter
        }
    }

    override fun getBindingClass(): Class<ItemCard105Binding> = ItemCard105Binding::class.java

    override fun bind(t: CardBody?, i: Int) {
        super.bind(t, i)
        // A null card leaves the previously shown users in place.
        t ?: return
        binding?.apply {
            // The refresh path ignores updateList's result and always scrolls to the start;
            // resetting isRefresh makes later binds of the same card take the other path.
            if (t.isRefresh) {
                // A null userList is turned into an empty list, which clears the strip.
                val userList = t.userList ?: Lists.newArrayList<UserBody>()
                adapter.updateList(userList)
                t.isRefresh = false
                (recyclerView.layoutManager as LinearLayoutManager?)?.smoothScrollToPosition(recyclerView, null, 0)
                Logger.log("Card109ViewHolder, isRefresh")
            } else {
                val userList = t.userList ?: Lists.newArrayList<UserBody>()
                // The Boolean returned by updateList decides whether the strip scrolls back to the
                // first item.
                val notifyItem = adapter.updateList(userList)
                if (notifyItem) {
                    (recyclerView.layoutManager as LinearLayoutManager?)?.smoothScrollToPosition(recyclerView, null, 0)
                }
                Logger.log("Card105ViewHolder, notifyItemChanged:${notifyItem}")
            }
        }
    }

}
