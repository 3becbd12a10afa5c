/*
 * RecyclerView adapter showing user rows through Card105ChildViewHolder, backed by the list passed
 * to the constructor. updateList compares a new list with the current one by size and then by
 * per-position uniqueKey. Only when they differ does it replace the contents in place and notify.
 */
package com.galnonia.newsapp.ui.main.fragment.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.UserBody
import com.galnonia.newsapp.ui.holder.Card105ChildViewHolder

/**
 * @ClassName Card105Adapter
 */
class Card105Adapter(mList: ArrayList<UserBody>) :
    RecyclerView.Adapter<Card105ChildViewHolder>() {

    /**
     * This is the caller's list itself, not a copy, so the clear and addAll in updateList also
     * change the caller's list.
     */
    private val userList: ArrayList<UserBody> = mList

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Card105ChildViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.U2, parent, false)
        return Card105ChildViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: Card105ChildViewHolder,
        i: Int
    ) {
        holder.bindData(userList[i], i)
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    fun updateList(newList: ArrayList<UserBody>): Boolean {
        var isChanged = false
        // Captured before the list is cleared, because the removal notification needs the old
        // size.
        val oldItemCount = itemCount
        val newItemCount = newList.size

        if (oldItemCount != newItemCount) {
            isChanged = true
        } else {
            for (i in newList.indices) {
                if (newList[i].uniqueKey() != userList[i].uniqueKey()) {
                    isChanged = true
                    break
                }
            }
        }

        if (isChanged) {
            userList.run {
                clear()
                addAll(newList)
            }
            // Notifies whole-range removal and then whole-range insertion instead of per-item
            // changes; with 3 old and 4 new items, positions 0 to 2 are removed and positions 0 to
            // 3 inserted.
            notifyItemRangeRemoved(0, oldItemCount)
            notifyItemRangeInserted(0, newItemCount)
        }
        // True exactly when the contents were replaced and notifications were sent.
        return isChanged
    }
}
