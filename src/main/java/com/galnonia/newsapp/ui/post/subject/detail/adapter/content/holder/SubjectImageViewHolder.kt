/*
 * Shows one subject section as either a single large image cover or a horizontally scrolling,
 * pageable list of image cards. bind stores the section and its first page and shares that page
 * with a SubjectMoreController. It then resets the horizontal list and picks the layout by card
 * count. When the refresh layout reports onEndRefreshing, loadData asks the controller for the
 * next page and appends it to the adapter, stopping further end refreshes once hasNext is false.
 * All cards in the list share one cover size computed from their image dimensions.
 */
package com.galnonia.newsapp.ui.post.subject.detail.adapter.content.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.ImageBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.body.SpecialChildBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemSubjectHorizontalBinding
import com.galnonia.newsapp.ui.post.subject.SubjectMoreController
import com.galnonia.newsapp.ui.post.subject.detail.adapter.content.SubjectImageAdapter
import com.galnonia.newsapp.widget.HorizontalRefreshFooter
import com.galnonia.newsapp.widget.decoration.LinearNoDrawDecoration
import display.DisplayUtils
import xiao.free.horizontalrefreshlayout.RefreshCallBack

class SubjectImageViewHolder(
    private val binding: ItemSubjectHorizontalBinding,
    onlyOne: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**父容器对象*/
    private var specialBody: SpecialChildBody? = null
    /**
     * Latest page held by this holder; it is reset from pageInfo on every bind and replaced by
     * each successful loadData response.
     */
    private var pageBody: PageBody<CardBody>? = null
    var adapter: SubjectImageAdapter? = null

    val controller by lazy { SubjectMoreController() }

    /**加载更多*/
    private var loadMore = HorizontalRefreshFooter()

    init {
        // onlyOne is fixed for the holder's lifetime, so title visibility is set once here and
        // never touched again in bind.
        this.binding.cardTitle.visibility = if (onlyOne) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Only the end-side callback does work; each time it fires, one more page is requested
        // through loadData.
        binding.refreshLayout.setRefreshCallback(object : RefreshCallBack {
            override fun onEndRefreshing() {
                loadData()
            }

            override fun onStartRefreshing() {
            }

        })
        binding.refreshLayout.setInterceptTouch(true)
    }

    /**
     * Lazy so the context is read after the view exists; a single instance is kept so bind can
     * remove and re-add the same object.
     */
    val decoration by lazy {
        val interval = DisplayUtils.dp2px(8f, itemView.context)
        val firstOffset = DisplayUtils.dp2px(15f, itemView.context)
        val lastOffset = DisplayUtils.dp2px(15f, itemView.context)
        LinearNoDrawDecoration(interval, firstOffset, lastOffset)
    }

    /**取高宽比最大的图片尺寸，比例超过 360:270 时固定为 270x360*/
    private fun computeCoverSize(cards: ArrayList<CardBody>): Pair<Int, Int> {
        // The first card seeds the best ratio, so the list must be non-empty; showMultipleCards is
        // only reached with more than one card.
        var w: Int = cards[0].image?.width ?: 0
        var h: Int = cards[0].image?.height ?: 0
        var max = (h.toFloat() / w.toFloat())
        for (card in cards) {
            val w1: Int = card.image?.width ?: 0
            val h1: Int = card.image?.height ?: 0
            // Scanning stops when the current best height is 0 or a card has no size, keeping
            // whatever best was found up to that point.
            if (h == 0 || (w1 == h1 && w1 == 0)) {
                break
            }
            val max1 = (h1.toFloat() / w1.toFloat())
            if (max1 > max) {
                w = w1
                h = h1
                max = max1
            }
        }
        // Example: 300x200 then 200x300 gives a best ratio of 1.5, above 360/270 (about 1.33), so
        // 270x360 is returned; 400x300 then 300x360 gives 1.2 and returns 300x360 unchanged.
        if (max > 360f / 270f) {
            w = 270
            h = 360
        }
        return w to h
    }

    private fun loadData() {
        controller.loadSpecialNodePage(
            specialBody?.nodeInfo?.nodeId ?: 0,
            specialBody?.specialNodeType ?: 2,
            {
                this.pageBody = it
                // Turns a null description on the first new card into an empty string; a non-null
                // one is written back unchanged.
                this.pageBody?.list?.firstOrNull()?.image?.desc =
                    this.pageBody?.list?.firstOrNull()?.image?.desc ?: ""
                adapter?.appendItems(it.list)
                binding.refreshLayout.onRefreshComplete()
                // After the last page the end refresh is disabled, so onEndRefreshing stops
                // triggering loadData.
                if (!it.hasNext) {
                    binding.refreshLayout.disableEndRefresh()
                }
            }, {
                // On failure only the indicator is closed; pageBody and the adapter keep their
                // previous contents.
                binding.refreshLayout.onRefreshComplete()
            }
        )
    }

    private fun showMultipleCards(images: ArrayList<CardBody>) {
        binding.refreshLayout.visibility = View.VISIBLE
        // cards comes from the same pageInfo list that bind passed in as images, so the size is
        // computed over exactly the cards shown.
        val cards = this.pageBody?.list ?: ArrayList()
        adapter =
            SubjectImageAdapter(
                cards,
                computeCoverSize(images)
            )
        binding.rvItem.adapter = adapter
        // The load-more footer is attached only when the first page says another page exists.
        if (this.pageBody?.hasNext == true) {
            binding.refreshLayout.setRefreshHeader(
                loadMore,
                1
            )
        }
    }

    private fun showSingleCover(images: ArrayList<CardBody>) {
        // Only the first card is used; if its image is null, the url and title passed on are null
        // too.
        val image = images[0].image
        binding.clSingleCover.visibility = View.VISIBLE
        ImageLoader.getInstance().displayUrlWithOptions(
            image?.url, binding.ivCover, ImageLoader.optionsCenterCrop()
        )
        binding.tvTitle.text = image?.desc
        binding.clSingleCover.setOnClickListener {
            onCoverClick(image, it)
        }
    }

    fun bind(item: SpecialChildBody) {
        specialBody = item
        pageBody = item.pageInfo

        // Shares the bound page with the controller before any loadData call can use it.
        controller.page = pageBody

        val cover: ArrayList<CardBody> = item.pageInfo?.list ?: ArrayList()

        // Removing before adding stops a recycled holder from stacking the same decoration; the
        // layout manager is also recreated on each bind.
        binding.rvItem.removeItemDecoration(decoration)
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.rvItem.addItemDecoration(decoration)
        binding.rvItem.setHasFixedSize(true)

        binding.cardTitle.text = item.nodeInfo?.name

        // Both containers are hidden first so a recycled holder with zero cards shows neither; the
        // branch below makes only the matching one visible.
        binding.refreshLayout.visibility = View.GONE
        binding.clSingleCover.visibility = View.GONE
        if (cover.size == 1) {
            showSingleCover(cover)
        } else if (cover.size > 1) {
            showMultipleCards(cover)
        }
    }

    private fun onCoverClick(image: ImageBody?, view: View) {
        // Clicking a card that has no image does nothing.
        if (image != null) {
            PageJumper.openImagePreview(image)
        }
    }
}
