/*
 * Shows one subject section of videos as either a single cover with duration and play icon or a
 * horizontally scrolling, pageable video list. bind stores the section, shares its first page with
 * a SubjectMoreController, resets the horizontal list and picks a layout by item count, or hides
 * both layouts when there are no items. Once the end refresh fires, loadData fetches the next page
 * through the controller and appends it to the adapter. End refreshing is disabled when a response
 * has no next page.
 */
package com.galnonia.newsapp.ui.post.subject.detail.adapter.content.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.body.SpecialChildBody
import com.galnonia.newsapp.body.VideoBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemSubjectHorizontalBinding
import com.galnonia.newsapp.ui.post.subject.SubjectMoreController
import com.galnonia.newsapp.ui.post.subject.detail.adapter.content.SubjectVideoAdapter
import com.galnonia.newsapp.widget.HorizontalRefreshFooter
import com.galnonia.newsapp.widget.decoration.LinearNoDrawDecoration
import display.DisplayUtils
import xiao.free.horizontalrefreshlayout.RefreshCallBack

class SubjectVideoViewHolder(
    private val binding: ItemSubjectHorizontalBinding,
    onlyOne: Boolean, ) : RecyclerView.ViewHolder(binding.root) {

    /**父容器对象*/
    private var specialBody: SpecialChildBody? = null
    /**
     * Replaced on each bind and again by every successful page load.
     */
    private var pageBody: PageBody<CardBody>? = null
    var adapter: SubjectVideoAdapter? = null

    /**
     * The same lazily built instance is removed and re-added in bind, with dp values converted to
     * pixels for the current screen density.
     */
    val decoration by lazy {
        val interval = DisplayUtils.dp2px(8f, itemView.context)
        val firstOffset = DisplayUtils.dp2px(15f, itemView.context)
        val lastOffset = DisplayUtils.dp2px(15f, itemView.context)
        LinearNoDrawDecoration(interval, firstOffset, lastOffset)
    }

    init {
        // Title visibility depends only on the constructor flag, so rebinding does not change it.
        this.binding.cardTitle.visibility = if (onlyOne) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.refreshLayout.setRefreshCallback(object : RefreshCallBack {
            // Each end refresh requests exactly one more page.
            override fun onEndRefreshing() {
                loadData()
            }

            override fun onStartRefreshing() {
            }

        })
        binding.refreshLayout.setInterceptTouch(true)
    }

    val controller by lazy { SubjectMoreController() }

    /**加载更多*/
    private var loadMore = HorizontalRefreshFooter()

    /**加载下一页*/
    private fun loadData() {
        controller.loadSpecialNodePage(
            specialBody?.nodeInfo?.nodeId ?: 0,
            specialBody?.specialNodeType ?: 2,
            {
                // Stores the newest page so that later state follows the last response.
                this.pageBody = it
                adapter?.appendItems(it.list)
                binding.refreshLayout.onRefreshComplete()
                // No further end refresh after the final page.
                if (!it.hasNext) {
                    binding.refreshLayout.disableEndRefresh()
                }
            }, {
                // A failed load closes the indicator and leaves the list as it was.
                binding.refreshLayout.onRefreshComplete()
            }
        )
    }

    private fun showSingleVideo(video: VideoBody?) {
        binding.clSingleCover.visibility = View.VISIBLE
        // This method hides the list itself, while showVideoList hides the cover, so either path
        // leaves exactly one of the two layouts visible.
        binding.refreshLayout.visibility = View.GONE
        ImageLoader.getInstance().displayUrlWithOptions(video?.coverUrl, binding.ivCover, ImageLoader.optionsCenterCrop())
        binding.tvTitle.text = video?.desc
        binding.tvTime.text = video?.durationFormat
        // The duration label is hidden when the formatted duration is null or empty, so an empty
        // badge is never shown.
        binding.tvTime.visibility = if (video?.durationFormat.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.ivPlay.visibility = View.VISIBLE
        binding.clSingleCover.setOnClickListener {
            onVideoClick(video, it)
        }
    }

    private fun showVideoList(pageBody: PageBody<CardBody>) {
        val videos = pageBody.list
        binding.clSingleCover.visibility = View.GONE
        binding.refreshLayout.visibility = View.VISIBLE
        adapter = SubjectVideoAdapter(videos ?: ArrayList())
        binding.rvItem.adapter = adapter
        // The load-more footer is added only when the first page reports more pages.
        if (pageBody.hasNext) {
            binding.refreshLayout.setRefreshHeader(
                loadMore,
                1
            )
        }
    }

    fun bind(body: SpecialChildBody, position: Int) {

        specialBody = body
        pageBody = body.pageInfo

        // The controller receives the bound page before any loadData call can run.
        controller.page = pageBody

        // Passes the adapter position to the card layout on every bind, because recycled holders
        // change position.
        binding.cardLayout.setPosition(position)
        // Remove-then-add keeps one decoration per list across rebinds.
        binding.rvItem.removeItemDecoration(decoration)
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.rvItem.addItemDecoration(decoration)
        binding.rvItem.setHasFixedSize(true)

        // This local shadows the field with the same value, so the null checks below can
        // smart-cast it.
        val pageBody = body.pageInfo
        val videos: ArrayList<CardBody>? = pageBody?.list


        // A missing page or an empty list hides both layouts and returns before the title is set.
        if (pageBody == null || videos == null || videos.isEmpty()) {
            binding.clSingleCover.visibility = View.GONE
            binding.refreshLayout.visibility = View.GONE
            return
        }

        // One item shows the single cover built from that card's video; two or more build the
        // scrolling list from the whole page.
        if (videos.size == 1) {
            showSingleVideo(videos[0].video)
        } else {
            showVideoList(pageBody)
        }

        binding.cardTitle.text = body.nodeInfo?.name
    }

    private fun onVideoClick(video: VideoBody?, view: View) {
        PageJumper.openVideoPreview(video)
    }
}
