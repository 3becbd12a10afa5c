/*
 * Looks up the views of one related-content row by id once, at construction, and keeps them in
 * nullable fields. Only the content area gets a click handler. A tap is throttled, copies the
 * watermark view's flowShow value onto the ListContObject stored in the tapped view's tag, records
 * that item's id as read, and restyles the title for it.
 */
package com.galnonia.newsapp.ui.post.news.base.adapter.relate.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.ListContObject
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.ui.base.praise.PostPraiseView
import com.galnonia.newsapp.ui.base.waterMark.BaseWaterMarkView
import com.galnonia.newsapp.ui.holder.CardViewRefs
import com.galnonia.newsapp.util.db.ReadStateTextStyler
import com.galnonia.newsapp.widget.text.CornerLabelTextView

class NormRelateCommonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * All view fields stay null until bindViews fills them from the inflated layout.
     */
    var coverImage: ImageView? = null
    var iconImage: ImageView? = null
    var waterMark: BaseWaterMarkView? = null

    var titleText: TextView? = null
    var container: ViewGroup? = null

    var sourceText: TextView? = null
    var praiseView: PostPraiseView? = null
    var timeText: TextView? = null
    var commentText: TextView? = null
    var cornerLabel: CornerLabelTextView? = null
    var contentLayout: ConstraintLayout? = null
    var divider: View? = null
    var tagText: TextView? = null
    var bottomLayout: LinearLayout? = null
    var bottomDivider: View? = null
    var tagLayout: LinearLayout? = null
    private var contObject: ListContObject? = null
    private var contId: String? = null


    init {
        bindViews(
            itemView
        )
    }

    fun buildInfo(
        FlowCardBody: ListContObject,
        lastFlow: String?
    ): CardViewRefs {
        return CardViewRefs()
    }

    /**
     * findViewById gives null for any id missing from the layout. contentLayout is dereferenced
     * with !! here, so that view must exist or construction throws.
     */
    fun bindViews(bindSource: View) {
        coverImage = bindSource.findViewById(R.id.Nf)
        iconImage = bindSource.findViewById(R.id.Kf)
        waterMark = bindSource.findViewById(R.id.Wf)
        titleText = bindSource.findViewById(R.id.Vf)
        container = bindSource.findViewById(R.id.Of)
        sourceText = bindSource.findViewById(R.id.Sf)
        praiseView = bindSource.findViewById(R.id.Tf)
        timeText = bindSource.findViewById(R.id.Uf)
        commentText = bindSource.findViewById(R.id.Lf)
        cornerLabel = bindSource.findViewById(R.id.Qf)
        contentLayout = bindSource.findViewById(R.id.Rf)
        divider = bindSource.findViewById(R.id.Pb)
        tagText = bindSource.findViewById(R.id.rb)
        bottomLayout = bindSource.findViewById(R.id.Sb)
        bottomDivider = bindSource.findViewById(R.id.qb)
        tagLayout = bindSource.findViewById(R.id.c1)
        contentLayout!!.setOnClickListener { view -> this.onCardClick(view) }
    }

    fun onCardClick(view: View) {
        // When ClickThrottle reports a fast click for this view id, the tap is dropped before any
        // state changes.
        if (ClickThrottle.isFastClick(view.id)) {
            return
        }

        // The tapped view's tag must hold a ListContObject. A missing tag, or one of another type,
        // makes this cast throw.
        val cont = view.tag as ListContObject
        // waterMark must have been found in bindViews; otherwise the !! throws here.
        cont.flowShow = waterMark!!.flowShow
        ReadStateTextStyler.markRead(cont.contId)
        ReadStateTextStyler.applyReadTitleStyle(titleText, cont.contId)
    }
}
