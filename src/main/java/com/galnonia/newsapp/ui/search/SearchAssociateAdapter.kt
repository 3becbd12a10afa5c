/*
 * Adapter for search suggestion groups. It keeps its own copy of the groups plus the current
 * keyword and creates a SearchAssociateViewHolder for each row. A tap on a row's "more" control is
 * forwarded to the adapter's listener.
 */
package com.galnonia.newsapp.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody

class SearchAssociateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<CardBody>()

    var keyword: String? = null

    /**
     * 点击更多
     */
    var itemClickListener: ((CardBody) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchAssociateViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.w5, parent, false)).apply {
            // The lambda reads the adapter's listener when it runs, so a listener assigned after
            // holders exist still gets the clicks.
            itemClickListener = { data ->
                this@SearchAssociateAdapter.itemClickListener?.invoke(data)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        (holder as SearchAssociateViewHolder).bindData(data, position, keyword)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The keyword is stored before the notify call, so every rebound row highlights with the new
     * keyword; the list is copied, so later changes to data do not affect the adapter.
     */
    public fun setData(data: List<CardBody>, keyword: String?) {
        this.keyword = keyword
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * The keyword is kept, so the next setData call replaces it.
     */
    public fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }
}
