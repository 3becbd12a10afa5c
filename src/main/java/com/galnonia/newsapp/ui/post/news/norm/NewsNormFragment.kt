/*
 * Supplies the news-specific adapter and controller that the generic details base fragment
 * requests, and builds instances that carry the caller's bundle as their arguments.
 */
package com.galnonia.newsapp.ui.post.news.norm

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.ui.post.news.NormDetailsController
import com.galnonia.newsapp.ui.post.news.base.NormDetailsFragment
import com.galnonia.newsapp.ui.post.news.norm.adapter.NewsNormAdapter

class NewsNormFragment : NormDetailsFragment<NewsNormAdapter>() {
    /**
     * requireContext throws if the fragment is not attached, so the base class must only request
     * the adapter while attached.
     */
    override fun createAdapter(body: NewsDetailBody) = NewsNormAdapter(requireContext(), body, lifecycleScope)

    override fun createController() = NormDetailsController(contId, lifecycle)

    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle?): NewsNormFragment {
            return NewsNormFragment().apply { arguments = bundle }
        }
    }
}
