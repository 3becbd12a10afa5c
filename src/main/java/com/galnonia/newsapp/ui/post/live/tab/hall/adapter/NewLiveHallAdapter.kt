/*
 * Shows a live hall in a RecyclerView whose rows are stored as pairs of view type and payload, so
 * getItemViewType just reads the pair's first value. The optional detail body becomes a header
 * row. Each LiveHallBody then adds a date row, and each non-null content adds a title row followed
 * by text and image rows built from its html entries. A footer pair is kept at the very end only
 * while hasNext is false. appendList adds rows after the existing ones and replaceList rebuilds
 * everything, and both redraw the whole list.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.bean.ImageObject
import com.galnonia.newsapp.body.HallHtmlBody
import com.galnonia.newsapp.body.LiveHallBody
import com.galnonia.newsapp.body.LiveHallContentBody
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.databinding.ImageLiveContentBinding
import com.galnonia.newsapp.databinding.ItemHallHeaderViewBinding
import com.galnonia.newsapp.databinding.ItemLiveDateBinding
import com.galnonia.newsapp.databinding.ItemLiveTimeBinding
import com.galnonia.newsapp.databinding.ViewLiveTextBinding
import com.galnonia.newsapp.ui.holder.ItemDefaultUnknownViewHolder
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.NewHallDateViewHolder
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.NewHallHeaderViewHolder
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.NewHallImageViewHolder
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.NewHallTextViewHolder
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.NewHallTitleViewHolder
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.NoMoreFooterAndHiltViewHolder

class NewLiveHallAdapter(
    private val detailBody: NewsDetailBody?,
    list: ArrayList<LiveHallBody>,
    hasNext: Boolean = true,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        //日期
        const val TYPE_DATE = 1
        //标题
        const val TYPE_TITLE = 2
        //富文本
        const val TYPE_TEXT = 3
        //图片
        const val TYPE_IMAGE = 4
        //顶部
        const val TYPE_HEADER = 5

    }

    /**
     * Each pair holds the view type chosen at insert time and the object its holder binds, so the
     * type and the payload are set together.
     */
    private val items = ArrayList<Pair<Int, Any>>()

    // 1002 is the view type of the no-more footer
    private val footer = Pair(1002, "")

    init {
        detailBody?.also {
            items.add(Pair(TYPE_HEADER, it))
        }
        addLiveBodies(list)
        updateFooter(hasNext)
    }

    //更新列表底部
    private fun updateFooter(hasNext: Boolean) {
        // Pair compares by value, so this removes the footer wherever it sits. Removing before the
        // conditional add keeps at most one footer, and because addLiveBodies runs first, it moves
        // the footer behind any rows just appended.
        items.remove(footer)
        if (!hasNext) {
            items.add(footer)
        }
    }

    /**
     * Null contents are skipped entirely, with no title or html rows; a body with no contents
     * still gets its date row.
     */
    private fun addLiveBodies(list: ArrayList<LiveHallBody>) {
        list.forEach {
            items.add(Pair(TYPE_DATE, it))
            it.contentList.forEach { liveHallContent ->
                if (liveHallContent != null) {
                    items.add(Pair(TYPE_TITLE, liveHallContent))
                    addHtmlItems(items, liveHallContent.htmlList) // 添加htmlList中的数据
                }
            }
        }
    }

    /**
     * Text rows need non-empty text. Each image row sets parentList on its ImageObject to the
     * whole images list of its html entry, changing that object in place.
     */
    private fun addHtmlItems(list: ArrayList<Pair<Int, Any>>, htmlList: ArrayList<HallHtmlBody>) {
        htmlList.forEach { hallHtmlBody ->
            val text = hallHtmlBody.text
            if (!text.isNullOrEmpty()) {
                list.add(Pair(TYPE_TEXT, hallHtmlBody))
            }
            hallHtmlBody.images?.forEach { imageObject ->
                imageObject.parentList = hallHtmlBody.images
                list.add(Pair(TYPE_IMAGE, imageObject))
            }
        }
    }

    //追加列表
    fun appendList(list: ArrayList<LiveHallBody>, hasNext: Boolean = true) {
        // With hasNext false, the footer ends up after the new rows.
        addLiveBodies(list)
        updateFooter(hasNext)
        notifyDataSetChanged()
    }

    /**
     * Builds the same way as init, so the header comes back first; a null detailBody means no
     * header row.
     */
    @SuppressLint("NotifyDataSetChanged")
    //刷新整个列表
    fun replaceList(list: ArrayList<LiveHallBody>, hasNext: Boolean = true) {
        items.clear()
        detailBody?.also {
            items.add(Pair(TYPE_HEADER, it))
        }
        addLiveBodies(list)
        updateFooter(hasNext)
        notifyDataSetChanged()
    }



    /**
     * Casts rely on the payload stored alongside each type. Footer and unknown holders match no
     * branch and are not bound here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NewHallHeaderViewHolder -> {
                holder.bind(items[position].second as NewsDetailBody)
            }
            is NewHallDateViewHolder -> {
                holder.showPubDate(items[position].second as LiveHallBody)
            }
            is NewHallTitleViewHolder -> {
                holder.bind(items[position].second as LiveHallContentBody)
            }
            is NewHallTextViewHolder -> {
                holder.bind(items[position].second as HallHtmlBody)
            }
            is NewHallImageViewHolder -> {
                holder.bind(items[position].second as ImageObject)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_HEADER -> {
                val binding = ItemHallHeaderViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                holder = NewHallHeaderViewHolder(binding)
            }
            TYPE_DATE -> {
                val binding = ItemLiveDateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                holder = NewHallDateViewHolder(binding)
            }
            TYPE_TITLE -> {
                val binding = ItemLiveTimeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                holder = NewHallTitleViewHolder(binding)
            }
            TYPE_TEXT -> {
                val binding = ViewLiveTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                holder = NewHallTextViewHolder(binding)
            }
            TYPE_IMAGE -> {
                val binding = ImageLiveContentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                holder = NewHallImageViewHolder(binding)
            }
            1002 -> {
                // The footer gets the detail body's originalText, or null when there is no detail
                // body.
                holder = NoMoreFooterAndHiltViewHolder.create(parent, detailBody?.originalText)
            }
            else ->{
                holder = ItemDefaultUnknownViewHolder.create(parent)
            }
        }
        return holder
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }


}
