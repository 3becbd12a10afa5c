package com.galnonia.newsapp.ui.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.ui.base.waterMark.NewWaterMarkCardView
import com.galnonia.newsapp.widget.CardLabelLayout
import com.google.android.material.imageview.ShapeableImageView
import app.image.ImageLoader
import kotlinx.coroutines.runBlocking

/**
 * Binds one CardBody into a list row. `from` decides title rendering, divider and time display,
 * and the rank badge shown for "SEARCH".
 */
class Card102ViewHolder(
    private val from: String,
    itemView: View,
    private val lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Listeners take the holder explicitly and read `card` when clicked, so they always act on the
     * card from the latest bindView.
     */
    companion object {

        /**
         * Opens the card, records it as read, then sets readTag and recolours the title at once,
         * so the row shows as read without a rebind.
         */
        private fun onItemClick(holder: Card102ViewHolder, v: View) {
            holder.card?.let {
                PageJumper.jumpByCard(it)
                runBlocking {
                    RecordReadHelper.recordReadArticle(holder.lifecycleScope, it.contId.toString())
                }
                it.readTag = true
                holder.mTitle?.setTextColor(holder.readColor)
            }
        }

        /**
         * A card's userInfo wins. Without it, nodeInfo opens the "MARKET" tab only when `from` is
         * "MARKET", otherwise "HOME". With neither, the click does nothing.
         */
        private fun onUserClick(holder: Card102ViewHolder, v: View) {
            val userInfo = holder.card?.userInfo
            if (userInfo != null) {
                PageJumper.touchUserId(userInfo)
            } else {
                when (holder.from) {
                    "MARKET" -> {
                        val nodeInfo = holder.card?.nodeInfo
                        nodeInfo?.let { node ->
                            PageJumper.openMainTab("MARKET", node)
                        }
                    }

                    else -> {
                        val nodeInfo = holder.card?.nodeInfo
                        nodeInfo?.let { node ->
                            PageJumper.openMainTab("HOME", node)
                        }
                    }
                }
            }
        }

        private fun onActionClick(holder: Card102ViewHolder, v: View) {
            holder.callback?.invoke()
        }
    }

    private val mPicView: ShapeableImageView? = itemView.findViewById(R.id.iv_cover)
    private val nMarkCardView: NewWaterMarkCardView? = itemView.findViewById(R.id.itemCardLayout)
    private val mTitle: TextView? = itemView.findViewById(R.id.tv_title)

    private val label: CardLabelLayout? = itemView.findViewById(R.id.labelLayout)
    private val secondLabel: TextView? = itemView.findViewById(R.id.secondLabel)
    private val mTime: TextView? = itemView.findViewById(R.id.tv_time)
    private val mAction: ImageView? = itemView.findViewById(R.id.ib_action)
    private val mLabelExtra: TextView? = itemView.findViewById(R.id.tv_pv)
    private val mDivider: View? = itemView.findViewById(R.id.divider)
    private val mRankLayout: LinearLayout? = itemView.findViewById(R.id.rankLayout)
    private val mRankIcon: ImageView? = itemView.findViewById(R.id.ivRank)
    private val mRankTv: TextView? = itemView.findViewById(R.id.tv_rank)

    private val mAdLabel: View? = itemView.findViewById(R.id.view_18)

    private var card: CardBody? = null
    private var position = 0
    private val readColor = ResourcesCompat.getColor(itemView.resources, R.color.title_read, null)
    private val unreadColor = ResourcesCompat.getColor(itemView.resources, R.color.title_unread, null)
    var callback: (() -> Unit)? = null

    init {
        itemView.setOnClickListener { onItemClick(this, it) }
        // The label view is required here: a layout without labelLayout throws when the holder is
        // built.
        label!!.setOnClickListener {
            onUserClick(this, it)
        }
        mAction?.setOnClickListener {
            onActionClick(this, it)
        }
    }


    @SuppressLint("SetTextI18n")
    fun bindView(body: CardBody?, position: Int) {
        // card is stored before the null check, so binding null makes later clicks do nothing.
        card = body
        this.position = position
        // A null body leaves every view as the previous bind left it.
        if (body == null) return

        val imgUrl: String? = body.pic
        if (imgUrl.isNullOrEmpty()) {
            mPicView?.visibility = View.GONE
        } else {
            mPicView?.let { img ->
                img.visibility = View.VISIBLE
                ImageLoader.getInstance().displayUrl(imgUrl, img)
            }
        }

        nMarkCardView?.showMark(body.waterMark)

        mAdLabel?.visibility = if (body.showAdLabel) View.VISIBLE else View.GONE

        val recTags = body.recTags
        if (recTags.isNullOrEmpty()) {
            mAction?.visibility = View.GONE
        } else {
            mAction?.visibility = View.VISIBLE
        }
        
        mTitle?.let {
            // Search titles are parsed as HTML (legacy mode) so markup in the name renders. Other
            // sources show the name as plain text.
            val title: CharSequence? = if (from == "SEARCH") {
                HtmlCompat.fromHtml(body.name ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                body.name ?: ""
            }
            it.text = title
        }

        // The stored read state is looked up only while readTag is false. Once true it stays true
        // and is not queried again.
        if (!body.readTag) {
            body.readTag = runBlocking {
                RecordReadHelper.hasReadArticle(lifecycleScope, body.contId.toString())
            }
        }
        mTitle?.setTextColor(if (body.readTag) readColor else unreadColor)

        label?.setKtCardBody(body)
        if (body.cornerLabelDesc.isNullOrBlank()) {
            secondLabel?.visibility = View.GONE
        } else {
            secondLabel?.let {
                it.text = body.cornerLabelDesc
                it.visibility = View.VISIBLE
            }
        }

        when (from) {
            "recommend", "NEWS_FLASH" -> {
                updateWaterMark()
                // Recommend and news-flash lists hide the divider under the card marked lastIndex.
                mDivider?.visibility = if (!body.lastIndex) View.VISIBLE else View.GONE
            }

            "SEARCH", "HOME" -> {
                updateWaterMark()
                mDivider?.visibility = View.VISIBLE
            }

            "readHistory" -> {
                updateWaterMark()
                mDivider?.visibility = View.VISIBLE
                mTime?.visibility = View.VISIBLE
                // The time line shows pubTime followed by a fixed suffix.
                mTime?.text = "${body.pubTime}阅读"
            }

            else -> {
                updateWaterMark()
            }
        }

        if (from == "SEARCH") {
            // Rank is 1-based: adapter position 0 gives 1 and the first-place icon. Position 3
            // gives the text "4".
            val lastPosition = absoluteAdapterPosition + 1
            when (lastPosition) {
                1 -> {
                    // Each branch sets both the icon and the text visibility, because recycled
                    // holders may still show the other one.
                    mRankIcon?.let {
                        it.visibility = View.VISIBLE
                        it.setImageResource(R.drawable.ic_search_rank_first)
                        mRankTv?.visibility = View.INVISIBLE
                    }
                }
                2 -> {
                    mRankIcon?.let {
                        it.visibility = View.VISIBLE
                        it.setImageResource(R.drawable.ic_search_rank_second)
                        mRankTv?.visibility = View.INVISIBLE
                    }
                }
                3 -> {
                    mRankIcon?.let {
                        it.visibility = View.VISIBLE
                        it.setImageResource(R.drawable.ic_search_rank_third)
                        mRankTv?.visibility = View.INVISIBLE
                    }
                }
                else -> {
                    mRankTv?.let {
                        mRankIcon?.visibility = View.INVISIBLE
                        it.visibility = View.VISIBLE
                        it.text = lastPosition.toString()
                    }
                }
            }
        }
    }

    // A visible watermark takes over the cover image's visibility.
    private fun updateWaterMark() {
        nMarkCardView?.let {
            it.visibility = if (it.visibility == View.VISIBLE) mPicView?.visibility ?: View.GONE else it.visibility
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the row height unchanged.
     */
    fun setDividerHidden(hidden: Boolean) {
        mDivider?.let {
            if (hidden) {
                it.visibility = View.INVISIBLE
            } else {
                it.visibility = View.VISIBLE
            }
        }
    }

}
