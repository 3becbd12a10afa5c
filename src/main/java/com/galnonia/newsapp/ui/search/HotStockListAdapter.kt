/*
 * Renders the hot stock list. replaceItems puts a synthetic header card with cardMode -129 ahead
 * of the server cards, and getItemViewType returns each card's cardMode, so -129 inflates the
 * title holder and every other value inflates a content row. Because the header sits at position
 * 0, the first stock is at position 1. Positions 1 to 3 get rank icons, and later rows show their
 * number. Price colours follow the sign of increasePercent, and the last row hides its divider.
 */
package com.galnonia.newsapp.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCardHotStockContentBinding
import com.galnonia.newsapp.databinding.ItemCardHotStockTitleBinding
import com.galnonia.newsapp.lib.click.ClickThrottle

/**
 * @desc:股票热搜适配器
 */
class HotStockListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * After replaceItems, index 0 always holds the header card.
     */
    val items = mutableListOf<CardBody>()

    fun replaceItems(list: ArrayList<CardBody>) {
        items.clear()
        // Any server card whose cardMode is also -129 would likewise be given the title layout.
        items.add(CardBody().apply {
            this.cardMode = -129
        })
        items.addAll(list)

        notifyDataSetChanged()
    }
    /**
     * Title rows bind nothing. For content rows, true is passed only when this is the last row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HotStockContentViewHolder) {
            holder.bindData(items[position], position)
            holder.setLineVisible(itemCount == (position + 1))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder = if (viewType == -129) {
            val binding = ItemCardHotStockTitleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            HotStockTileViewHolder(binding)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.L3, parent, false)
            HotStockContentViewHolder(itemView)
        }

        return viewHolder
    }
    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].cardMode
    }

    class HotStockContentViewHolder(itemView: View)
        : ViewHolderViewBindingWrapper<ItemCardHotStockContentBinding, CardBody>(itemView) {

        init {
            // Registered once per holder; the item is read at click time, so it reflects the
            // latest bind.
            itemView.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            // Rapid repeat clicks, as judged by ClickThrottle, are dropped before navigating.
            if (ClickThrottle.isFastClick(view)) {
                return
            }
            val item = this.item
            PageJumper.jumpByCard(item)
        }

        override fun bindData(data: CardBody?, position: Int) {
            super.bindData(data, position)

            // Positions 1, 2 and 3 are the top three stocks, each with its own icon and a hidden
            // index. The else branch restores both views, because holders are recycled.
            when (position) {
                1 -> {
                    binding?.icon?.apply {
                        visibility = View.VISIBLE
                        setImageResource(R.drawable.xf)
                    }
                    binding?.index?.visibility = View.INVISIBLE
                }
                2 -> {
                    binding?.icon?.apply {
                        visibility = View.VISIBLE
                        setImageResource(R.drawable.yf)
                    }
                    binding?.index?.visibility = View.INVISIBLE
                }
                3 -> {
                    binding?.icon?.apply {
                        visibility = View.VISIBLE
                        setImageResource(R.drawable.zf)
                    }
                    binding?.index?.visibility = View.INVISIBLE
                }
                else -> {
                    binding?.icon?.visibility = View.INVISIBLE
                    binding?.index?.visibility = View.VISIBLE
                }
            }

            binding?.run {
                // Uses absoluteAdapterPosition, not the position argument, so the header offset
                // makes the first stock read "1".
                index.text = absoluteAdapterPosition.toString()
                tvStockName.text = data?.name
                tvLatestPriceName.text = data?.nowPrice
                tvPriceChangeName.text = "${data?.increasePercent}%"

                // 根据涨/跌/平状态进行样式处理
                try {
                    // For example, "1.25" parses to 1.25 and gives colour L0, "-0.5" gives D0, and
                    // null or "0" gives z0. A non-numeric string throws in toFloat and is caught
                    // below, leaving the colours from the previous bind.
                    val changePercent = data?.run {
                        increasePercent?.toFloat() ?: 0f
                    } ?: 0f

                    when {
                        changePercent > 0 -> {
                            tvLatestPriceName.setTextColor(itemView.context.getColor(R.color.L0))
                            tvPriceChangeName.setTextColor(itemView.context.getColor(R.color.L0))
                        }
                        changePercent < 0 -> {
                            tvLatestPriceName.setTextColor(itemView.context.getColor(R.color.D0))
                            tvPriceChangeName.setTextColor(itemView.context.getColor(R.color.D0))
                        }
                        else -> {
                            tvLatestPriceName.setTextColor(itemView.context.getColor(R.color.z0))
                            tvPriceChangeName.setTextColor(itemView.context.getColor(R.color.z0))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * The flag is inverted: true hides the divider, which is used for the last row.
         */
        fun setLineVisible(visible: Boolean) {
            binding?.line?.visibility = if (visible)
                View.GONE
            else View.VISIBLE
        }

        override fun getBindingClass(): Class<ItemCardHotStockContentBinding> {

            return ItemCardHotStockContentBinding::class.java
        }
    }

    /**
     * Holds the static header layout; it keeps the binding but sets no data.
     */
    class HotStockTileViewHolder(private val binding: ItemCardHotStockTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
