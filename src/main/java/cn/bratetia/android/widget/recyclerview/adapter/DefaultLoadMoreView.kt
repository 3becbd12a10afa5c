/*
 * Implements LoadMoreView with the holder_load_more layout, finding each state's child by id
 * inside a holder's item view. Every getter throws IllegalArgumentException when its id is
 * missing, so a replacement layout must keep all four ids.
 */
package cn.bratetia.android.widget.recyclerview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.widget.R

/**
 * 默认加载更多
 *
 */
class DefaultLoadMoreView : LoadMoreView() {

    override fun getLoadingView(holder: RecyclerView.ViewHolder): View {
        return (holder.itemView.findViewById(R.id.loading_view)
            ?: throw IllegalArgumentException("Nothing was found loading view"))
    }

    override fun getLoadCompleteView(holder: RecyclerView.ViewHolder): View {
        return holder.itemView.findViewById(R.id.load_complete_view)
            ?: throw IllegalArgumentException("Nothing was found load complete view")
    }

    override fun getLoadFailView(holder: RecyclerView.ViewHolder): View {
        return holder.itemView.findViewById(R.id.load_fail_view)
            ?: throw IllegalArgumentException("Nothing was found load fail view")
    }

    override fun getLoadEndView(holder: RecyclerView.ViewHolder): View {
        return holder.itemView.findViewById(R.id.load_end_view)
            ?: throw IllegalArgumentException("Nothing was found load end view")
    }

    /**
     * Inflating with a null root drops the layout_ attributes of the layout's root; RecyclerView
     * gives the view default params when it attaches it.
     */
    override fun createLoadMoreView(parent: ViewGroup): View = LayoutInflater.from(parent.context)
        .inflate(R.layout.holder_load_more, null)
}
