/*
 * Feeds a RecyclerView of news flashes grouped by day. Each day becomes a sticky header row
 * followed by one row per timed entry, with an optional end-of-list footer. Rows are kept as pairs
 * of view type and body, so getItemViewType, onCreateViewHolder and onBindViewHolder all key off
 * the first value of the pair. replaceItems rebuilds everything. appendItems adds a page and drops
 * headers for days already present, so a day split across pages keeps one header.
 */
package com.galnonia.newsapp.ui.main.fragment.home.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import cn.bratetia.android.util.AppContext
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.Body
import com.galnonia.newsapp.body.NewsFlashBody
import com.galnonia.newsapp.body.NewsFlashTimeBody
import com.galnonia.newsapp.ui.holder.NoMoreFooterViewHolder
import com.galnonia.newsapp.ui.main.fragment.home.NewsFlashShareHelper
import com.galnonia.newsapp.widget.sticky.StickyAdapter
import com.google.common.collect.Lists
import display.DisplayUtils

class NewsFlashContentAdapter(
    private val from: String,
    private val lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<ViewHolder>(), StickyAdapter {

    /**
     * Flat row list in display order; a row's index equals its adapter position.
     */
    private val items = Lists.newArrayList<Pair<Int, Body>>()

    /**
     * One share helper is created on first use and passed to every entry holder.
     */
    private val shareHelper by lazy {
        NewsFlashShareHelper()
    }

    /**
     * Top margin of 20dp in pixels, given to an entry's time when the entry sits directly under a
     * day header.
     */
    private val itemMarginPx = DisplayUtils.dp2px(20f, AppContext.getContext())

    // 点击语音播放
    var clickListener: (() -> Unit)? = null

    /**
     * Flattens days into rows and sets each entry's parent to its day; a day with three entries
     * yields a header followed by three entry rows.
     */
    private fun buildItems(list: ArrayList<NewsFlashBody>): ArrayList<Pair<Int, Body>> {
        val itemList = Lists.newArrayList<Pair<Int, Body>>()
        list.forEach { item ->
            itemList.add(TYPE_HEAD_TIME to item)
            item.timeList?.forEach {
                it.parent = item
                itemList.add(TYPE_ITEM_TIME to it)
            }
        }
        // Drop day headers that are already in the list
        if (itemList.isNotEmpty() && items.isNotEmpty()) {
            val iterator = itemList.iterator()
            while (iterator.hasNext()) {
                val pair = iterator.next()
                if (pair.first == TYPE_HEAD_TIME) {
                    val body = pair.second as? NewsFlashBody ?: continue
                    // Two days match when their year, month and day, joined as text, are equal.
                    val date = "${body.year}-${body.month}-${body.day}"
                    if (items.any {
                            if (it.first != TYPE_HEAD_TIME) return@any false
                            val body = (it.second as? NewsFlashBody) ?: return@any false
                            TextUtils.equals(
                                date,
                                "${body.year}-${body.month}-${body.day}"
                            )
                        }
                    ) {
                        iterator.remove()
                    }
                }
            }
        }
        return itemList
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = when (viewType) {
            -113 -> {
                NoMoreFooterViewHolder.create(parent)
            }

            TYPE_ITEM_TIME -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_news_flash_content_adapter_type_2, parent, false)
                ItemTimeHolder(shareHelper, lifecycleScope, view)
            }

            else -> {
                // Day headers, and any type not matched above, use the header layout; its voice
                // icon forwards taps to clickListener.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_news_flash_content_adapter_type_1, parent, false)
                HeadTimeHolder(view).also {
                    it.binding?.apply {
                        iconVoice.setOnClickListener(::onVoiceClick)
                    }
                }
            }
        }
        return viewHolder
    }

    override fun isSticky(position: Int): Boolean {
        return getItemViewType(position) == TYPE_HEAD_TIME
    }

    /**
     * Returns true when the row just before position is a day header. Position 0 has no row before
     * it and gives false.
     */
    private fun isPrecededByDayHeader(position: Int): Boolean {
        val checkPosition = position - 1
        if (checkPosition !in 0 until itemCount) return false
        return isSticky(checkPosition)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val body = items[position].second
        // Holder and body must match in type; any other combination is left unbound here.
        if (holder is HeadTimeHolder && body is NewsFlashBody) {
            holder.bind(body, position)
        } else if (holder is ItemTimeHolder && body is NewsFlashTimeBody) {
            holder.bind(body, position)
            // The margin is reset to 0 in the other case because holders are reused across
            // positions.
            if(isPrecededByDayHeader(position)) {
                holder.setTimeTopMargin(itemMarginPx)
            } else {
                holder.setTimeTopMargin(0)
            }
        }
    }

    /**
     * This changes only the flag on header bodies; no notify call is made here.
     */
    fun setAudioPlaying(isPlaying: Boolean) {
        if (items.isEmpty()) return
        items.forEachIndexed { index, value ->
            val body = value.second
            if (isSticky(index) && body is NewsFlashBody) {
                body.isAudioPlay = isPlaying
            }
        }
    }

    /**
     * Discards all rows, rebuilds them and refreshes the whole list. The footer is added only when
     * the new list is non-empty and hasMore is false.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(list: ArrayList<NewsFlashBody>, hasMore: Boolean) {
        if (items.isNotEmpty()) {
            items.clear()
        }
        items.addAll(buildItems(list))
        if (list.isNotEmpty() && !hasMore) {
            items.add(-113 to Body())
        }
        notifyDataSetChanged()
    }

    fun appendItems(list: ArrayList<NewsFlashBody>, hasMore: Boolean) {
        if (list.isEmpty()) return
        // oldCount is read before the add so the insert range starts at the first new row. With 10
        // rows, 5 built rows and hasMore false, 6 rows are reported inserted at position 10.
        val oldCount = itemCount
        val addItems = buildItems(list)
        var addCount = addItems.size
        items.addAll(addItems)
        // The footer is counted into addCount so the reported range includes it.
        if (list.isNotEmpty() && !hasMore) {
            items.add(-113 to Body())
            addCount++
        }
        notifyItemRangeInserted(oldCount, addCount)
    }

    private fun onVoiceClick(v: View) {
        clickListener?.invoke()
    }

    companion object {
        /**
         * View types stored as the first value of each items pair.
         */
        private const val TYPE_HEAD_TIME = 1
        private const val TYPE_ITEM_TIME = 2
    }

}
