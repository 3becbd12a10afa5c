/*
 * Shows the article's original text in one TextView, which is looked up at construction and
 * refilled from the detail body on each bind.
 */
package com.galnonia.newsapp.ui.post.news.base.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NewsDetailBody

class OriginalTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var textView: TextView = view.findViewById(R.id.text)

    fun bind(newsDetailBody: NewsDetailBody) {
        textView.text = newsDetailBody.originalText
    }

}
