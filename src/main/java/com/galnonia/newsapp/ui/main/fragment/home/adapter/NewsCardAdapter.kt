/*
 * Feeds a RecyclerView from a flat list of CardBody rows, using each row's cardMode both as the
 * view type and as the key that picks a layout and holder class in onCreateViewHolder. setItems
 * replaces the whole list, appendItems adds a page at the end, and the -119 load-more holder can
 * splice further pages into the list through a listener set when it is created. Besides the real
 * cards, the adapter adds its own rows: a -15 spacer ahead of certain first cards, and a -113
 * end-of-list row when there is no next page. A BannerTicker sized to the number of mode-100 cards
 * is rebuilt by setItems and handed to each Card100ViewHolder created afterwards. The source,
 * keyword, columns and retryAction values are read by holders, so they should be set before the
 * holders that use them are created or bound.
 */
package com.galnonia.newsapp.ui.main.fragment.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.setMarginTop
import cn.bratetia.android.logger.Logger
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.databinding.ItemActImageBinding
import com.galnonia.newsapp.share.helper.NewsDetailsShareHelper
import com.galnonia.newsapp.ui.holder.Card100ViewHolder
import com.galnonia.newsapp.ui.holder.Card101ViewHolder
import com.galnonia.newsapp.ui.holder.Card102ViewHolder
import com.galnonia.newsapp.ui.holder.Card105NegViewHolder
import com.galnonia.newsapp.ui.holder.Card105ViewHolder
import com.galnonia.newsapp.ui.holder.Card106NegViewHolder
import com.galnonia.newsapp.ui.holder.Card106ViewHolder
import com.galnonia.newsapp.ui.holder.Card107NegViewHolder
import com.galnonia.newsapp.ui.holder.Card107ViewHolder
import com.galnonia.newsapp.ui.holder.Card108NegViewHolder
import com.galnonia.newsapp.ui.holder.Card108ViewHolder
import com.galnonia.newsapp.ui.holder.Card109NegViewHolder
import com.galnonia.newsapp.ui.holder.Card111ViewHolder
import com.galnonia.newsapp.ui.holder.Card112ViewHolder
import com.galnonia.newsapp.ui.holder.Card113ViewHolder
import com.galnonia.newsapp.ui.holder.Card114ViewHolder
import com.galnonia.newsapp.ui.holder.Card116ViewHolder
import com.galnonia.newsapp.ui.holder.Card117ViewHolder
import com.galnonia.newsapp.ui.holder.Card118ViewHolder
import com.galnonia.newsapp.ui.holder.Card119ViewHolder
import com.galnonia.newsapp.ui.holder.Card121ViewHolder
import com.galnonia.newsapp.ui.holder.Card123ViewHolder
import com.galnonia.newsapp.ui.holder.Card124ViewHolder
import com.galnonia.newsapp.ui.holder.Card125ViewHolder
import com.galnonia.newsapp.ui.holder.Card126ViewHolder
import com.galnonia.newsapp.ui.holder.Card127ViewHolder
import com.galnonia.newsapp.ui.holder.Card128NegViewHolder
import com.galnonia.newsapp.ui.holder.Card141ViewHolder
import com.galnonia.newsapp.ui.holder.Card144ViewHolder
import com.galnonia.newsapp.ui.holder.Card145ViewHolder
import com.galnonia.newsapp.ui.holder.Card146ViewHolder
import com.galnonia.newsapp.ui.holder.Card147ViewHolder
import com.galnonia.newsapp.ui.holder.Card152ViewHolder
import com.galnonia.newsapp.ui.holder.Card153ViewHolder
import com.galnonia.newsapp.ui.holder.Card154ViewHolder
import com.galnonia.newsapp.ui.holder.Card155ViewHolder
import com.galnonia.newsapp.ui.holder.ItemDefaultUnknownViewHolder
import com.galnonia.newsapp.ui.holder.NoMoreFooterViewHolder
import com.galnonia.newsapp.ui.holder.widget.BannerTicker
import com.google.common.collect.Lists
import display.DisplayUtils

/**
 * from is kept as source and passed to most holders; lifecycleScope goes only to the holders for
 * modes 102, 119, 106, 114 and 116.
 */
class NewsCardAdapter(from: String, private val lifecycleScope: LifecycleCoroutineScope) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Search term passed to the 152, 154 and 155 holders at bind time; a change reaches only rows
     * bound after it.
     */
    var keyword: String? = null
    /**
     * Backing list: index equals adapter position, and each entry's cardMode is that row's view
     * type.
     */
    private val items = arrayListOf<CardBody>()
    private var node: NodeBody? = null
    /**
     * Stays null until setItems receives a non-empty list, so Card100 holders created before that
     * get a null ticker.
     */
    private var footer: BannerTicker? = null

    private var source: String = ""
    /**
     * A single share helper instance used by every Card117ViewHolder this adapter creates.
     */
    private val helper = NewsDetailsShareHelper() //分享helper

    init {
        source = from
        Logger.log("source is $source")
    }

    /**
     * Counts mode-100 cards, e.g. modes [100, 105, 100] give a ticker built with 2. An empty list
     * leaves the current ticker as it is.
     */
    private fun updateFooter(list: ArrayList<CardBody>) {
        if (list.isNullOrEmpty().not()) {
            val total = list.fold(initial = 0) { acc, next ->
                if (next.cardMode == 100) {
                    acc + 1
                } else {
                    acc
                }
            }

            // The previous ticker's callbacks are cleared before it is replaced.
            footer?.clearCallbacks()
            footer = BannerTicker(total)
        }
    }

    /**
     * Out-of-range indexes return without change; a valid one removes the row and sends a
     * single-item removal notice.
     */
    private fun removeItemAt(index: Int) {
        if (index < 0 || index >= items.size) {
            return
        }

        items.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * Appends one page at the end without rebuilding the ticker. A null list becomes an empty one,
     * so with hasNext false the call still adds a -113 row; that row is added to the caller's own
     * list.
     */
    fun appendItems(hasNext: Boolean, items: ArrayList<CardBody>?) {
        val list = items ?: Lists.newArrayList()

        //追加一个分页footer
        if (!hasNext) {
            val card = CardBody()
            card.cardMode = -113
            list.add(card)
        }

        // start holds the number of rows being added (including any -113 row) and end holds the
        // old count, which is the first new position, so notifyItemRangeInserted(positionStart,
        // itemCount) gets the right values. Example: with 10 rows present and a page of 5 with
        // hasNext false, 6 rows are inserted at positions 10 to 15.
        val start = list.size
        val end = getItemCount()
        this.items.addAll(list)

        this.notifyItemRangeInserted(end, start)
    }

    /**
     * True when any row, including the adapter's own -15 and -113 rows, has the given mode.
     */
    fun containsCardMode(mode: Int): Boolean {
        val items = getItemCount()
        if (items == 0) {
            return false
        }
        return this.items.any { it.cardMode == mode }
    }

    /**
     * The holder's class decides which bind method receives the row. Card105Neg, Card153, the
     * default unknown holder and the spacer have no branch and get no data here; NoMoreFooter has
     * an empty one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is Card101ViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card102ViewHolder -> {
                holder.bindView(items[position], position)
            }

            is Card105ViewHolder -> {
                holder.bind(items[position], position)
            }

            is Card106ViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card107ViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card108ViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card111ViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card112ViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card113ViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card114ViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card116ViewHolder -> {
                holder.bindView(items[position], position)
            }

            is Card100ViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card117ViewHolder -> {
                holder.bindView(items[position], position)
            }

            is Card118ViewHolder -> {
                holder.bindView(items[position], position)
            }

            is Card119ViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card121ViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card107NegViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card108NegViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card123ViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card124ViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card125ViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card126ViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card146ViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card127ViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card128NegViewHolder -> {
                holder.bind(items[position], position)
            }

            is Card144ViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card145ViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card147ViewHolder -> {
                holder.bindData(items[position], position)
            }

            is Card109NegViewHolder -> {
                holder.bind(items[position], position)
            }

            is Card106NegViewHolder -> {
                // This holder also needs the row above; at position 0 there is none, so null is
                // passed.
                val prev: CardBody? = if (position > 0) items[position - 1] else null
                holder.bindWithPrevious(prev, items[position], position)
            }

            is NoMoreFooterViewHolder -> {
            }

            is Card141ViewHolder -> {
                holder.bind(items[position])
            }

            is Card152ViewHolder -> {
                holder.bindSearchResult(items[position], keyword, position)
            }

            is Card154ViewHolder -> {
                holder.bindStockItem(items[position], keyword, position)
            }

            is Card155ViewHolder -> {
                holder.bindSearchNewsResult(items[position], keyword, position)
            }
        }
    }

    /**
     * viewType is the cardMode returned by getItemViewType. The -113 and -15 branches return at
     * once; every other branch falls through to the shared return at the end.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val holder = when (viewType) {
            -113 -> {
                // End-of-list row added by setItems and appendItems when hasNext is false.
                return NoMoreFooterViewHolder.Companion.create(parent = parent)
            }

            100 -> {
                Card100ViewHolder(
                    marqueeManager = footer,
                    itemView = inflater.inflate(R.layout.O2, parent, false)
                )
            }

            101 -> {
                Card101ViewHolder(
                    source, inflater.inflate(R.layout.P2, parent, false)
                )
            }

            // Modes 102 and 119 share Card102ViewHolder, with the layout chosen by whether source
            // is "SEARCH"; Card119ViewHolder is created only for -119.
            102, 119 -> {
                val res = if (source == "SEARCH") R.layout.S2 else R.layout.R2
                Card102ViewHolder(
                    source, inflater.inflate(res, parent, false), lifecycleScope
                )
            }

            -105 -> Card105NegViewHolder(
                source, inflater.inflate(R.layout.V2, parent, false)
            )

            105 -> Card105ViewHolder(
                from = source, itemView = inflater.inflate(R.layout.T2, parent, false)
            )

            -106 -> Card106NegViewHolder(
                inflater.inflate(R.layout.X2, parent, false)
            )

            106 -> Card106ViewHolder(
                from = source, itemView = inflater.inflate(R.layout.W2, parent, false), lifecycleScope
            )

            -107 -> Card107NegViewHolder(
                source, inflater.inflate(R.layout.Z2, parent, false)
            )

            107 -> {
                Card107ViewHolder(itemView = inflater.inflate(R.layout.Y2, parent, false))
            }

            -108 -> Card108NegViewHolder(
                source, inflater.inflate(R.layout.c3, parent, false)
            )

            108 -> {
                Card108ViewHolder(
                    from = source, itemView = inflater.inflate(R.layout.a3, parent, false)
                )
            }

            -109 -> Card109NegViewHolder(
                inflater.inflate(R.layout.d3, parent, false)
            )

            111 -> Card111ViewHolder(
                source, inflater.inflate(R.layout.f3, parent, false)
            )

            112 -> Card112ViewHolder(
                source, inflater.inflate(R.layout.g3, parent, false)
            )

            113 -> Card113ViewHolder(
                source, inflater.inflate(R.layout.h3, parent, false)
            )

            114 -> Card114ViewHolder(
                source, inflater.inflate(R.layout.i3, parent, false),lifecycleScope
            )

            116 -> Card116ViewHolder(
                source, inflater.inflate(R.layout.j3, parent, false), lifecycleScope
            )

            117 -> {
                Card117ViewHolder(
                    itemView = inflater.inflate(R.layout.k3, parent, false),
                    fromPage = source,
                    shareHelper = helper
                )
            }

            118 -> {
                Card118ViewHolder(
                    fromPage = source, itemView = inflater.inflate(R.layout.m3, parent, false)
                )
            }

            -119 -> {
                // The listener works on the adapter's items list. cardPosition is an index into
                // that list, so it is only correct while no other change has shifted rows since
                // the holder was bound.
                Card119ViewHolder(
                    from = source, itemView = inflater.inflate(R.layout.n3, parent, false)
                ).apply {
                    //加载更多: 没有下一页时移除当前卡片并追加到末尾, 否则插入到当前位置
                    loadListener = { nextNode, cardPosition ->
                        if (nextNode.hasNext.not()) {
                            // The load-more row is removed and the new rows go to the very end,
                            // after every row that followed it.
                            items.removeAt(cardPosition)

                            val list = nextNode.list
                            if (list.isNullOrEmpty().not()) {
                                items.addAll(list)
                            }
                        } else {
                            val list = nextNode.list
                            if (list.isNullOrEmpty().not()) {
                                // New rows go in before the load-more row, pushing it down.
                                // Example: card at index 5 and 3 new rows gives new rows at 5 to 7
                                // and the card at 8.
                                items.addAll(cardPosition, list)
                            }
                        }
                        notifyDataSetChanged()
                    }
                }
            }

            121 -> Card121ViewHolder(
                itemView = inflater.inflate(R.layout.p3, parent, false)
            )

            123 -> Card123ViewHolder(
                itemView = inflater.inflate(R.layout.r3, parent, false)
            )

            124 -> Card124ViewHolder(
                itemView = inflater.inflate(R.layout.t3, parent, false)
            )

            125 -> Card125ViewHolder(
                itemView = inflater.inflate(R.layout.v3, parent, false)
            )

            126 -> Card126ViewHolder(
                itemView = inflater.inflate(R.layout.x3, parent, false)
            )

            127 -> Card127ViewHolder(
                itemView = inflater.inflate(R.layout.z3, parent, false)
            )

            -128 -> Card128NegViewHolder(
                inflater.inflate(R.layout.A3, parent, false)
            )

            144 -> Card144ViewHolder(
                from = source, itemView = inflater.inflate(R.layout.B3, parent, false)
            )

            145 -> Card145ViewHolder(
                itemView = inflater.inflate(R.layout.D3, parent, false)
            )

            146 -> Card146ViewHolder(
                itemView = inflater.inflate(R.layout.E3, parent, false)
            )

            147 -> Card147ViewHolder(
                itemView = inflater.inflate(R.layout.F3, parent, false)
            )

            141 -> {
                val binding = ItemActImageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                Card141ViewHolder(binding)
            }

            152 -> {
                // columns is read once here as fromPosition; retryAction is read only when the
                // click happens, so it may be set later.
                Card152ViewHolder(
                    itemView = inflater.inflate(R.layout.G3, parent, false), fromPosition = columns
                ).apply {
                    this.binding?.tvSeeAll?.setOnClickListener { onSeeAllClick() }
                }
            }

            153 -> {
                Card153ViewHolder(
                    itemView = inflater.inflate(R.layout.H3, parent, false)
                )
            }

            154 -> {
                Card154ViewHolder(
                    itemView = inflater.inflate(R.layout.I3, parent, false)
                )
            }

            155 -> {
                Card155ViewHolder(
                    itemView = inflater.inflate(R.layout.J3, parent, false)
                ).apply {
                    // The margin is set only at creation; onBindViewHolder does not touch it, so a
                    // recycled holder keeps whatever was set here.
                    val topMargin = if (position == 0) 20f else 30f
                    this.binding?.clContainer?.setMarginTop(
                        value = DisplayUtils.dp2px(topMargin, parent.context)
                    )
                }
            }

            -15 -> {
                // A bare View with MATCH_PARENT (-1) width and a height of 15dp converted to
                // pixels; it has no bind branch and shows nothing.
                return H15ViewHolder(
                    View(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            -1,
                            DisplayUtils.dp2px(
                                dp = 15f,
                                context = parent.context
                            ).toInt()
                        )
                    }
                )

            }

            else -> {
                // Any mode without a branch lands here, so an unlisted cardMode shows a default
                // row instead of throwing.
                ItemDefaultUnknownViewHolder(
                    inflater.inflate(R.layout.g4, parent, false)
                )//保底机制
            }
        }

        return holder
    }

    /**
     * Replaces the whole list and redraws. Null or empty input clears all rows, with no -113 row
     * and no ticker rebuild. Example: modes [100, 105, 100] with hasNext false give a ticker built
     * with 2 and rows [-15, 100, 105, 100, -113].
     */
    @SuppressLint("NotifyDataSetChanged")
    @JvmOverloads
    fun setItems(hasNext: Boolean, items: ArrayList<CardBody>?, node: NodeBody? = null) {
        this.node = node

        if (items == null || items.isEmpty()) {
            //数据为空
            this.items.clear()
            notifyDataSetChanged()
            return
        }

        // Old rows are dropped before the new ones are added, so nothing from an earlier setItems
        // or appendItems survives.
        if (this.items.isEmpty().not()) {
            this.items.clear()
        }

        // Counted before the spacer and end rows are added; those are never mode 100, so the count
        // does not change.
        updateFooter(list = items)

        if (items.isNullOrEmpty().not()) {
            //添加首页头部间距卡片
            val firstItem = items.first()
            if (needsTopGap(firstItem)) {
                val topGapItem = CardBody().apply {
                    this.cardMode = -15
                }

                // The spacer is inserted into the caller's list at index 0, so that list changes
                // too.
                items.add(0, topGapItem)
            }

            if (hasNext.not()) {
                val card = CardBody()
                card.cardMode = -113
                items.add(card)
            }
        }
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    //首张卡片为这些类型时, 列表前置一个高为15dp的view
    private fun needsTopGap(item: CardBody): Boolean {
        val mode = item.cardMode
        return mode == 100 || mode == 101 || mode == 118 || mode == 144
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The mode is passed through unchanged, so it must match a branch in onCreateViewHolder or it
     * gets the default holder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return item.cardMode
    }

    /**
     * Same result as isItemListEmpty, since getItemCount returns items.size.
     */
    fun isItemCountZero(): Boolean {
        return this.getItemCount() == 0
    }

    fun isItemListEmpty(): Boolean {
        return items.isEmpty()
    }

    /**
     * Wired to the "see all" button of Card152 holders; does nothing while retryAction is null.
     */
    private fun onSeeAllClick() {
        this.retryAction?.invoke()
    }

    var retryAction: (() -> Unit)? = null

    /**
     * Passed to Card152 holders as fromPosition when they are created; -1 until a caller sets it.
     */
    var columns: Int = -1

    /**
     * Holder for the -15 spacer row; it carries no data.
     */
    class H15ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
