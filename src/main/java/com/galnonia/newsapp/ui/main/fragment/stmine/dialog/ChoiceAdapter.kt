/*
 * Displays a list of string choices and marks the row whose text equals selectKey. A click passes
 * the chosen string and the tag given to updateData to itemClickListener.
 */
package com.galnonia.newsapp.ui.main.fragment.stmine.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.google.common.collect.Lists

class ChoiceAdapter() : RecyclerView.Adapter<ChoiceViewHolder>() {
    /**
     * Each holder captures this value in onCreateViewHolder, so it must be set before any rows are
     * created.
     */
    var itemClickListener: ((String, String) -> Unit)? = null
    private val items: ArrayList<String> = Lists.newArrayList<String>()
    private var selectedTag = ""
    private var selectKey = ""

    fun updateData(list: ArrayList<String>, selectKey: String, tag: String) {
        selectedTag = tag
        // Old rows are dropped. The new list is copied into items, so later changes to the
        // caller's list do not show.
        items.takeIf { it.isNotEmpty() }?.clear()
        this.selectKey = selectKey
        items.addAll(list)
        // Every row is rebound, so the selection mark moves to the new selectKey.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_choice_view_holder, parent, false)
        return ChoiceViewHolder(view, itemClickListener)
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        holder.bindChoice(items[position], position, selectKey, selectedTag)
    }

    override fun getItemCount(): Int = items.size
}
