/*
 * Builds the article footer from a ContDetailPage. It shows or hides the advertisement card, fills
 * the reporter strip, and passes the page to the recommendation holder. Before display, the
 * advertisement is rewritten in place: its flags are reset to "0", a ListContObject carries its
 * forwarding target, and its image's size and URL are copied onto it. Views are looked up once in
 * the constructor, and recommendViewHolder is lateinit, so it must be assigned before bind reaches
 * its last line. onClick maps tab view ids to a type and posts a ContentTabEvent.
 */
package com.galnonia.newsapp.ui.post.news.base.viewholder

import android.view.View
import androidx.recyclerview.widget.HorizontalRecyclerView
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.ContDetailPage
import com.galnonia.newsapp.bean.ListContObject
import com.galnonia.newsapp.event.ContentTabEvent
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.ui.advertise.view.AdvertiseCardView
import com.galnonia.newsapp.ui.post.news.base.adapter.relate.RecommendViewHolder
import com.galnonia.newsapp.ui.post.news.base.adapter.reporters.NormReporterAdapter
import org.greenrobot.eventbus.EventBus

class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {


    var recyclerView: RecyclerView? = null
    var reporterRecyclerView: HorizontalRecyclerView? = null
    lateinit var recommendViewHolder: RecommendViewHolder
    var advertiseCardView: AdvertiseCardView? = null
    var contDetailPage: ContDetailPage? = null

    init {
        bindViews(view)
    }

    fun bind(contDetailPage: ContDetailPage) {
        this.contDetailPage = contDetailPage
        // Returns early when data or content is missing. Only contDetailPage is updated, and the
        // ad, reporter and recommendation views keep their previous state.
        val data = contDetailPage.data ?: return
        val content = data.content ?: return
        val reporters = content.reporters
        val advertisement = data.advertisement
        if (advertisement != null) {
            advertiseCardView!!.visibility = View.VISIBLE
            advertisement.adtype = "0"
            advertisement.adflag = "0"
            val listContObject = ListContObject()
            listContObject.setForwordType(advertisement.forwardType)
            val contId = advertisement.contId
            // A null or empty contId leaves the object's default contId untouched.
            if (!contId.isNullOrEmpty()) {
                listContObject.contId = contId
            }
            listContObject.link = advertisement.link
            listContObject.setIsOutForword("0")
            advertisement.listContObject = listContObject

            // With no image, height, width and creative keep whatever values the advertisement
            // already had.
            advertisement.image?.let { image ->
                advertisement.height = image.height
                advertisement.width = image.width
                advertisement.creative = image.url
            }
        } else {
            advertiseCardView!!.visibility = View.GONE
        }
        //如果没有记者，则记者View隐藏
        if (reporters != null && reporters.size > 0) {
            val normReporterAdapter = NormReporterAdapter(reporters)
            reporterRecyclerView!!.adapter = normReporterAdapter
        } else {
            reporterRecyclerView!!.visibility = View.GONE
        }

        data.recommendConts
        recommendViewHolder.bindDetailPage(this.contDetailPage!!)
    }

    fun bindViews(bindSource: View) {
        with(bindSource) {
            recyclerView = findViewById(R.id.recycler_view)
            reporterRecyclerView = findViewById(R.id.reporter_recycler_view)
            advertiseCardView = findViewById(R.id.advertise_card_view)
        }
    }

    fun onClick(view: View) {
        if (ClickThrottle.isFastClick(view.id)) return
        // Ids other than the four tabs fall through with type 0, and that type is still posted.
        var type = 0
        when (view.id) {
            R.id.tab_type_1 -> type = 1
            R.id.tab_type_2 -> type = 2
            R.id.tab_type_3 -> type = 3
            R.id.tab_type_5 -> type = 5
        }
        EventBus.getDefault().post(ContentTabEvent(type))
    }

}
