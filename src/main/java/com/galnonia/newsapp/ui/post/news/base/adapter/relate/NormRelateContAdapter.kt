/*
 * Shows a list of ListContObject entries as rows, binding each through NormRelateCommonViewHolder
 * together with one content id shared by all rows. The list is held by reference, not copied.
 * updateRelateConts replaces the list and the id together, then redraws every row.
 */
package com.galnonia.newsapp.ui.post.news.base.adapter.relate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.ListContObject
import com.galnonia.newsapp.ui.post.news.base.adapter.relate.holder.NormRelateCommonViewHolder

class NormRelateContAdapter(
    private val mContext: Context,
    relateCont: ArrayList<ListContObject>,
    mContId: String
) : RecyclerView.Adapter<NormRelateCommonViewHolder>() {
    var relateConts: ArrayList<ListContObject>
    private var contId: String

    init {
        this.relateConts = relateCont
        this.contId = mContId
    }

    override fun onBindViewHolder(holder: NormRelateCommonViewHolder, position: Int) {
        // The card mode is written onto the list's own object, so the caller's list sees the
        // change too.
        val cont = relateConts[position]
        cont.imgCardMode = "3" // related items always use card mode "3"
        holder.buildInfo(cont, contId)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormRelateCommonViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.d5, parent, false)
        return NormRelateCommonViewHolder(view)
    }

    fun updateRelateConts(relateConts: ArrayList<ListContObject>, id: String) {
        // The list and id are swapped in one step, so no row is rebound with a stale id.
        this.relateConts = relateConts
        this.contId = id
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return relateConts.size
    }
}
