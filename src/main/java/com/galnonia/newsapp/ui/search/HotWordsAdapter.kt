/*
 * Shows a ranked list of hot search words, whose contents are swapped as a whole by setItems
 * followed by a full redraw. Each row's look depends on its position: the first three show an icon
 * instead of a rank number, later rows show their 1-based rank, and the last row hides its
 * divider. A body type of 1, 2 or 3 picks a state icon, and any other value hides it. Tapping a
 * row posts a SearchLocalWordsBody on the default EventBus, so any subscriber to that type gets
 * the word and the adapter needs no listener.
 */
package com.galnonia.newsapp.ui.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.HotWordsBody
import com.galnonia.newsapp.databinding.ItemSearchHotWordsBinding
import com.galnonia.newsapp.databse.SearchLocalWordsBody
import com.google.common.collect.Lists
import org.greenrobot.eventbus.EventBus

class HotWordsAdapter : RecyclerView.Adapter<HotWordsAdapter.HotWordsViewHolder>() {

    /**
     * The adapter owns this list. setItems copies the caller's elements into it, so later changes
     * to the caller's list do not show up here.
     */
    private val items: ArrayList<HotWordsBody> = Lists.newArrayList()

    override fun onBindViewHolder(holder: HotWordsViewHolder, position: Int) {
        holder.bindData(items[position], position)
        // With 10 items, only position 9 gives 9 + 1 == 10 and hides its divider.
        val isLastItem = itemCount == position + 1
        holder.setLastItem(isLastItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotWordsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.v5, parent, false)
        return HotWordsViewHolder(view)
    }

    class HotWordsViewHolder(itemView: View) :
        ViewHolderViewBindingWrapper<ItemSearchHotWordsBinding, HotWordsBody>(itemView) {
        init {
            itemView.apply {
                // The listener is attached once per holder. It reads holder.getData() at click
                // time instead of capturing a body, so it follows whatever item is bound after
                // recycling.
                setOnClickListener { v -> onItemClick(this@HotWordsViewHolder, v) }
            }
        }

        /**
         * Builds a SearchLocalWordsBody with 0 and the word in both text fields, using an empty
         * string when the word is null. Nothing happens if no data is bound.
         */
        private fun onItemClick(holder: HotWordsViewHolder, view: View) {
            val body = holder.getData()
            if (body != null) {
                val searchWord = body.word ?: ""
                val word = body.word ?: ""
                EventBus.getDefault().post(SearchLocalWordsBody(0, searchWord, word))
            }
        }

        @SuppressLint("SetTextI18n")
        override fun bindData(body: HotWordsBody?, position: Int) {
            super.bindData(body, position)

            // 左侧图标
            when (position) {
                // Positions 0 to 2 each get their own drawable. The index is made INVISIBLE rather
                // than GONE, so the row keeps its width.
                0 -> getBinding()?.apply {
                    icon.visibility = View.VISIBLE
                    icon.setImageResource(R.drawable.xf)
                    index.visibility = View.INVISIBLE
                }

                1 -> getBinding()?.apply {
                    icon.visibility = View.VISIBLE
                    icon.setImageResource(R.drawable.yf)
                    index.visibility = View.INVISIBLE
                }

                2 -> getBinding()?.apply {
                    icon.visibility = View.VISIBLE
                    icon.setImageResource(R.drawable.zf)
                    index.visibility = View.INVISIBLE
                }

                else -> getBinding()?.apply {
                    icon.visibility = View.INVISIBLE
                    index.visibility = View.VISIBLE
                }
            }
            getBinding()?.index?.apply {
                // The rank text is set even for the top three rows, where it is hidden; for
                // example, the fifth row reads 5.
                text = (absoluteAdapterPosition + 1).toString()
            }


            // 数据填充
            if (body == null) {
                // A null body stops after the rank visuals, leaving the name and state icon
                // untouched.
                return
            }

            getBinding()?.apply {
                name.text = body.remark
            }

            val type = body.type
            // Types 1, 2 and 3 each map to one drawable. Null or any other value hides iconState
            // with INVISIBLE, so the row layout does not shift.
            if (type == 1) {
                getBinding()?.apply {
                    iconState.setImageResource(R.drawable.uf)
                    iconState.visibility = View.VISIBLE
                }
            } else if (type == 2) {
                getBinding()?.apply {
                    iconState.setImageResource(R.drawable.vf)
                    iconState.visibility = View.VISIBLE
                }
            } else if (type == 3) {
                getBinding()?.apply {
                    iconState.setImageResource(R.drawable.wf)
                    iconState.visibility = View.VISIBLE
                }
            } else {
                getBinding()?.apply {
                    iconState.visibility = View.INVISIBLE
                }
            }
        }

        fun setLastItem(isLastItem: Boolean) {
            getBinding()?.line?.apply {
                // GONE removes the divider's space on the last row, while other rows show it.
                visibility = if (isLastItem) View.GONE else View.VISIBLE
            }
        }

        override fun getBindingClass(): Class<ItemSearchHotWordsBinding> = ItemSearchHotWordsBinding::class.java
    }

    /**
     * The old contents are cleared, then the new ones added. An empty argument leaves an empty
     * list. notifyDataSetChanged rebinds every row, which is needed because rank icons and the
     * last-row divider depend on position.
     */
    fun setItems(items: ArrayList<HotWordsBody>) {
        if (this.items.isNotEmpty()) {
            this.items.clear()
        }

        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
