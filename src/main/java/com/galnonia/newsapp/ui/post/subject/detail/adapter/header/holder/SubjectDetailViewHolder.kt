/*
 * Shows a subject's cover, title and summary, where a long summary collapses to maxLines and
 * expands on tap. findViews runs from init to cache the views and wire both click listeners. bind
 * fills them in and, once the summary is laid out, a pre-draw callback decides whether to clip it
 * and show the expand button. toggleSummary switches between the full and clipped summary and
 * keeps that state in the button's selected flag.
 */
package com.galnonia.newsapp.ui.post.subject.detail.adapter.header.holder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.lib.click.ClickThrottle
import predraw.PreDrawListener

class SubjectDetailViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {


    companion object accessor {
        /**
         * Lives in the companion, so it is shared by every instance and drives both the collapse
         * check and the collapsed height.
         */
        var maxLines = 4
    }

    private fun applySummaryLayout(
        holder: SubjectDetailViewHolder,
        body: NewsDetailBody
    ): Boolean {
        val summaryText: TextView = holder.summaryText!!
        // lineCount is only known after layout, which is why this runs from a pre-draw callback.
        // With maxLines 4, a 6-line summary is clipped to 4 lines and the button shown; a 3-line
        // summary is left alone and the button hidden.
        val lineCount: Int = summaryText.lineCount
        val fullyVisible: Boolean = lineCount <= maxLines
        if (!fullyVisible && !body.summary.isNullOrEmpty()) {
            val collapsedLines: Int = maxLines
            summaryText.setMaxLines(collapsedLines)
        }
        holder.expandButton!!.visibility = if (fullyVisible || body.summary.isNullOrEmpty()) View.GONE else View.VISIBLE
        return true
    }

    private var titleText: TextView? = null
    private var coverImage: ImageView? = null
    private var expandButton: View? = null
    private var summaryText: TextView? = null
    private var footerView: View? = null
    private var headerView: View? = null
    /**
     * Null until the first bind; toggleSummary does nothing while it is null.
     */
    private var body: NewsDetailBody? = null

    init {
        this.findViews(itemView)
    }

    fun bind(body: NewsDetailBody) {
        this.body = body
        val displayOptions = ImageLoader.optionsPlaceholder()

        ImageLoader.getInstance().displayUrlWithOptions(body.coverPic, coverImage, displayOptions)
        val summaryEmpty: Boolean = TextUtils.isEmpty(body.summary)

        titleText!!.text = body.name
        titleText!!.visibility = if (!body.name.isNullOrEmpty()) View.VISIBLE else View.GONE

        itemView.findViewById<View>(R.id.T6).visibility = if (summaryEmpty) View.GONE else View.VISIBLE
        this.summaryText!!.visibility = if (summaryEmpty.not()) View.VISIBLE else View.GONE
        this.summaryText!!.text = body.summary
        // The measuring callback is registered only when there is summary text to measure.
        if (!summaryEmpty) {
            summaryText!!.getViewTreeObserver().addOnPreDrawListener(
                PreDrawListener(
                    summaryText
                ) {
                    applySummaryLayout(this, body)
                })
        }

        // Each bind starts collapsed, so a recycled holder does not carry over an expanded state.
        this.expandButton!!.isSelected = false
    }

    fun toggleSummary(v: View) {
        // Taps that ClickThrottle judges too quick after the previous one on the same view id are
        // ignored.
        if(ClickThrottle.isFastClick(v.id)) return
        if (this.body != null) {
            // A false selected flag means collapsed. Expanding lifts the line cap and turns the
            // button 180 degrees; collapsing restores maxLines and zero rotation. The text is set
            // again in both branches.
            if (!this.expandButton!!.isSelected) {
                this.expandButton!!.isSelected = true
                this.expandButton!!.rotation = 180f
                this.summaryText!!.setMaxLines(Int.MAX_VALUE)
                this.summaryText!!.text = body!!.summary
            } else {
                this.expandButton!!.isSelected = false
                this.expandButton!!.rotation = 0f
                this.summaryText!!.setMaxLines(maxLines)
                this.summaryText!!.text = body!!.summary
            }

            this.summaryText!!.setOnClickListener { this.toggleSummary(it) }
        }
    }

    fun findViews(bindSource: View) {
        this.titleText = bindSource.findViewById<TextView>(R.id.W2)
        this.coverImage = bindSource.findViewById<ImageView>(R.id.Cg)

        // Find the View component of the expand button
        this.expandButton = bindSource.findViewById<View>(R.id.gb)

        this.summaryText = bindSource.findViewById<TextView>(R.id.yg)
        this.footerView = bindSource.findViewById<View>(R.id.di)
        this.headerView = bindSource.findViewById<View>(R.id.D0)
        // The button and the summary text both lead to toggleSummary, so tapping either one
        // expands or collapses the summary.
        this.expandButton!!.setOnClickListener { v: View -> this.onExpandClicked(this, v) }
        this.summaryText!!.setOnClickListener { v: View -> this.onSummaryClicked(this, v) }
    }

    private fun onExpandClicked(holder: SubjectDetailViewHolder, v: View) {
        holder.toggleSummary(v)
    }

    private fun onSummaryClicked(holder: SubjectDetailViewHolder, v: View) {
        holder.toggleSummary(v)
    }
}
