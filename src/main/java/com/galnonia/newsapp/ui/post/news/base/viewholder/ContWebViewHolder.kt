/*
 * Hosts the article's web content: bind hands the whole detail body to the WebViewContainer from
 * the item layout, which does the loading.
 */
package com.galnonia.newsapp.ui.post.news.base.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.ui.post.news.base.web.WebViewContainer

class ContWebViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val webContainer: WebViewContainer = itemView.findViewById(R.id.web_container)

    fun bind(newsDetailBody: NewsDetailBody) {
        webContainer.loadData(newsDetailBody)
    }


}
