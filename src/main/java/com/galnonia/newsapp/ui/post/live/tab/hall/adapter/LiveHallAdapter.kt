/*
 * Turns a live-detail page into one flat list of row objects and shows it in a RecyclerView, with
 * one kind of row per view type. buildItems walks the page's live-room info, pinned contents and
 * dated groups, adding a title row for each content followed by its text, image, video and related
 * rows. getItemViewType maps each row's class to a type, onCreateViewHolder inflates the matching
 * holder, and bindItemView casts the row back for that holder. setData rebuilds from scratch while
 * appendData adds a page's rows after the current ones. The adapter also posts a live-room event
 * on the event bus when the room goes from live to not live.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.ImageObject
import com.galnonia.newsapp.bean.LiveCont
import com.galnonia.newsapp.bean.LiveDetailPage
import com.galnonia.newsapp.bean.LiveDetailPageData
import com.galnonia.newsapp.bean.LivingRoomInfo
import com.galnonia.newsapp.event.EventFactory
import com.galnonia.newsapp.ui.base.recycler.adapter.RecyclerAdapter
import com.galnonia.newsapp.ui.holder.ItemDefaultUnknownViewHolder
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.ContentDateHolder
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.ContentImageHolder
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.ContentRelateHolder
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.ContentTextHolder
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.ContentTitleHolder
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.ContentVideoHolder
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.ForecastHolder
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.base.BaseHolder
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.parse.ImageLiveContItem
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.parse.ListContItem
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.parse.LiveContItem
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.parse.LivingRoomItem
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.parse.TextItem
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.parse.VideoImageItem
import com.galnonia.newsapp.util.FlagChecks
import org.greenrobot.eventbus.EventBus

class LiveHallAdapter(context: Context?, page: LiveDetailPage?) :
    RecyclerAdapter<LiveDetailPage>(context) {

    /**
     * Last page given to the constructor or to setData; appendData leaves it unchanged.
     */
    var detailPage: LiveDetailPage? = page

    /**
     * Rows in display order, holding LivingRoomItem, LiveCont, LiveContItem, TextItem,
     * ImageLiveContItem, VideoImageItem and ListContItem objects; an adapter position indexes
     * straight into this list.
     */
    private val items: ArrayList<Any> = ArrayList<Any>()

    /**
     * Whether the room was last seen live; it is set from the first page in init and afterwards is
     * only ever cleared, by updateLiveState.
     */
    private var liveRunning :Boolean = false

    init {
        // Rows are built here with no notify call, since the adapter is still being constructed
        // and cannot be attached yet.
        buildItems(items, detailPage)

        detailPage?.data?.let {
            liveRunning = FlagChecks.isLivingRoomLive(it.liveInfo)
        }
    }

    /**
     * Posts an event with false only on the change from live to not live. A page that is still
     * live, or any page after the flag is already false, posts nothing, so the event fires at most
     * once per adapter.
     */
    private fun updateLiveState(info: LivingRoomInfo) {
        if (liveRunning && !FlagChecks.isLivingRoomLive(info)) {
            liveRunning = false
            EventBus.getDefault().post(EventFactory.createLiveRoomEvent(false, info))
        }
    }

    private fun buildItems(list: ArrayList<Any>, page: LiveDetailPage?) {
        // A null page or null data adds no rows.
        val data: LiveDetailPageData = page?.data ?: return

        // The live room row is added only to an empty list, which keeps it at the top. appendData
        // appends to existing rows and does not add it again. setData clears first, so the row
        // comes back if the room is still live.
        if (FlagChecks.isLivingRoomLive(data.liveInfo) && list.isEmpty()) {
            list.add(LivingRoomItem(data.liveInfo))
        }

        // Pinned contents come before the dated groups, each followed by its own detail rows.
        data.topList?.apply {
            if (size > 0) {
                for (cont in this) {
                    // Sets the flag on the content object taken from topList itself, which is the
                    // same object added as the title row.
                    cont.isTopCont = true
                    list.add(cont)

                    addHtmlItems(list, cont)
                    addVideoItems(list, cont)
                    addRelateItem(list, cont)
                }
            }
        }
        data.list?.apply {
            if (size > 0) {
                for (contItem in this) {
                    // Each group gets a date row: a fresh LiveCont carrying only the group's
                    // pubDate, wrapped in LiveContItem so it maps to TYPE_DATE rather than
                    // TYPE_TITLE.
                    val inTimcont = LiveCont()
                    inTimcont.pubDate = contItem.pubDate
                    list.add(LiveContItem(inTimcont))
                    // Contents follow their date row in contentList order.
                    for (liveCont in contItem.contentList) {
                        list.add(liveCont)

                        // Detail rows always follow the title in this order: text and images, then
                        // videos, then the related content.
                        addHtmlItems(list, liveCont)
                        addVideoItems(list, liveCont)
                        addRelateItem(list, liveCont)
                    }
                }
            }
        }
    }

    /**
     * Adds one related-content row when strongRelateCont is set, otherwise nothing.
     */
    private fun addRelateItem(list: ArrayList<Any>, cont: LiveCont) {
        cont.strongRelateCont?.let { relateCont ->
            list.add(ListContItem(relateCont))
        }
    }

    /**
     * For each html entry, adds a text row if its text is non-empty, then one image row per image;
     * each image row keeps the owning content alongside the image.
     */
    private fun addHtmlItems(list: ArrayList<Any>, cont: LiveCont) {
        cont.htmlList?.run {
            forEach {
                if (!TextUtils.isEmpty(it.text)) {
                    list.add(TextItem(it.text))
                }
                it.images?.apply {
                    forEach {
                        list.add(ImageLiveContItem(it, cont))
                    }
                }
            }
        }
    }

    /**
     * Pairs videos with the images tagged www_video by position, so the n-th video gets the n-th
     * tagged image. With three videos and two tagged images, only the first two videos get rows; a
     * null videos list adds none.
     */
    private fun addVideoItems(list: ArrayList<Any>, cont: LiveCont) {
        cont.videos?.run {
            val temp = ArrayList<ImageObject>()
            for (contImage in cont.images) {
                if (TextUtils.equals(contImage.tags, "www_video")) {
                    temp.add(contImage)
                }
            }
            forEach { video ->
                val index = indexOf(video)
                if (temp.size > index) {
                    list.add(VideoImageItem(video, temp[index]))
                }
            }
        }
    }

    /**
     * Type follows the row's class; anything unmatched returns 0, which onCreateViewHolder sends
     * to the unknown-item holder.
     */
    override fun getItemViewType(position: Int): Int {

        val item = items[position]
        return when (item) {
            is LiveCont -> TYPE_TITLE
            is LiveContItem -> TYPE_DATE
            is TextItem -> TYPE_TEXT
            is ImageLiveContItem -> TYPE_IMAGE
            is VideoImageItem -> TYPE_VIDEO
            is ListContItem -> TYPE_RELATE
            is LivingRoomItem -> TYPE_FORECAST
            else -> 0
        }
    }

    /**
     * Each cast assumes the holder was created for this row's own type, which holds as long as
     * getItemViewType and onCreateViewHolder agree on the pairing. The unknown-item holder matches
     * no branch and is left unbound.
     */
    override fun bindItemView(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is ContentDateHolder -> {
                holder.bindDate(item as LiveContItem)
            }
            is ContentTitleHolder -> {
                holder.bindLive(item as LiveCont)
            }
            is ForecastHolder -> {
                holder.bind(item as LivingRoomItem)
            }
            is ContentTextHolder -> {
                holder.bindText(item as TextItem)
            }
            is ContentImageHolder -> {
                holder.bindImage(item as ImageLiveContItem)
            }
            is ContentVideoHolder -> {
                holder.bindVideo(item as VideoImageItem)
            }
            is ContentRelateHolder -> {
                holder.bindRelate(item as ListContItem)
            }
        }
        // Rows whose holders extend BaseHolder also get their top divider and last-row flag set
        // from their position.
        if (holder is BaseHolder) {
            holder.setMarginsVisible(showTopDivider(position), isLastPosition(position))
        }
    }

    /**
     * True only for the final row.
     */
    private fun isLastPosition(position: Int) = position == itemCount - 1

    /**
     * No divider above the first row or above a row that directly follows a date row. For rows
     * [date, title, text], the title gets false and the text gets true.
     */
    private fun showTopDivider(position: Int): Boolean {
        if (position == 0) {
            return false
        }
        val preItem = getItemViewType(position - 1)
        if (preItem == TYPE_DATE) {
            return false
        }
        return true
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Inflates the layout for the type into parent without attaching it, since RecyclerView
     * attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View
        var holder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_TITLE -> {
                view = inflater.inflate(R.layout.R4, parent, false)
                holder = ContentTitleHolder(view)
            }
            TYPE_DATE -> {
                view = inflater.inflate(R.layout.L4, parent, false)
                holder = ContentDateHolder(view)
            }
            TYPE_TEXT -> {
                view = inflater.inflate(R.layout.J8, parent, false)
                holder = ContentTextHolder(view)
            }
            TYPE_IMAGE -> {
                view = inflater.inflate(R.layout.m2, parent, false)
                holder = ContentImageHolder(view)
            }
            TYPE_VIDEO -> {
                view = inflater.inflate(R.layout.C8, parent, false)
                holder = ContentVideoHolder(view)
            }
            TYPE_RELATE -> {
                view = inflater.inflate(R.layout.O4, parent, false)
                holder = ContentRelateHolder(view)
            }
            TYPE_FORECAST -> {
                view = inflater.inflate(R.layout.M4, parent, false)
                holder = ForecastHolder(view)
            }
            else -> {
                view = inflater.inflate(R.layout.g4, parent, false)
                holder = ItemDefaultUnknownViewHolder(view)
            }
        }
        return holder
    }

    /**
     * Clears the rows and rebuilds them from page alone; appendData sends the notify before the
     * live check runs. A null page leaves the list empty and liveRunning unchanged.
     */
    override fun setData(page: LiveDetailPage?) {
        items.clear()
        detailPage = page
        appendData(page)
        page?.data?.let {
            updateLiveState(it.liveInfo)
        }
    }

    /**
     * Adds this page's rows after the existing ones and redraws every row; it neither replaces
     * detailPage nor checks the live state.
     */
    override fun appendData(page: LiveDetailPage?) {
        buildItems(items, page)
        notifyDataSetChanged()
    }

    /**
     * getItemViewType returns 0 for unknown rows, so none of these constants may be 0 and each
     * must differ from the others.
     */
    companion object {
        /**
         * Live date
         */
        private const val TYPE_DATE = 2

        /**
         * Live content title
         */
        private const val TYPE_TITLE = 1

        /**
         * Live content text
         */
        private const val TYPE_TEXT = 3

        /**
         * Live content image
         */
        private const val TYPE_IMAGE = 4

        /**
         * Live content video
         */
        private const val TYPE_VIDEO = 5

        /**
         * Live content relative
         */
        private const val TYPE_RELATE = 6

        /**
         * Live item
         */
        private const val TYPE_FORECAST = 9

        private const val LIVING_FLAG = "1"
    }

}
