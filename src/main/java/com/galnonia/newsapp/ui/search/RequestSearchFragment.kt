/*
 * Shows one tab of search results for a keyword, paging through a SearchController built from the
 * tab's source number. Searches come from onFirstResume, onVisibleResume, pull-to-refresh, the
 * error views, or onSearch from the parent, and each goes through requestSearch, which passes
 * onResult and onError to the controller. The needsRefresh flag marks a search still owed, so a
 * tab that was hidden when the keyword changed searches once it is visible. onAttach must run
 * first, since it reads the arguments and creates the controller.
 */
package com.galnonia.newsapp.ui.search

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.fragment.LazyXCompatFragment
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.http.exception.ApiException
import app.view.showError
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.FragmentRequestSearchBinding
import com.galnonia.newsapp.ui.main.fragment.home.adapter.NewsCardAdapter
import com.galnonia.newsapp.util.ViewStateHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout

class RequestSearchFragment :
    LazyXCompatFragment<FragmentRequestSearchBinding>(),
    SearchListener {

    private var keyword: String? = null
    private var presenter: SearchController? = null
    private var from: Int = -1
    private var needsRefresh: Boolean = true

    /**
     * Built on first use, with its columns set to the source number, so it must not be touched
     * before onAttach has set from.
     */
    private val adapter: NewsCardAdapter by lazy {
        NewsCardAdapter("SEARCH", lifecycleScope).apply {
            columns = from
            retryAction = {
                val parentFragment = parentFragment
                if (parentFragment is SearchContainerFragment) {
                    // Retry switches the parent pager to the tab at index 6; outside a
                    // SearchContainerFragment it does nothing.
                    parentFragment.setCurrentTab(6)
                }
            }
        }
    }

    /**
     * An empty first page shows the empty state, and for source 6 also a line naming the
     * highlighted keyword with a count of zero. Any other result, including an empty later page,
     * goes to the adapter, replacing its items on refresh and appending them otherwise.
     */
    private val onResult: (Boolean, Boolean, ArrayList<CardBody>) -> Unit = { isRefresh, hasMore, items ->
        if (items.isEmpty() && isRefresh) {
            binding?.run {
                if (from == 6) {
                    tvNoMoreStock.text =
                        SpannableStringBuilder().apply {
                            append("找到“")
                            append(
                                keyword,
                                ForegroundColorSpan(requireContext().getColor(R.color.B0)),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            append("” 相关股票共0个")
                        }
                    tvNoMoreStock.visibility = View.VISIBLE
                }
                mStateSwitchLayout.showEmpty()
                ViewStateHelper.setLoadMoreEnabledAndFinish(mSmartRefreshLayout, hasMore)
            }
        } else {
            binding?.run {
                ViewStateHelper.setLoadMoreEnabledAndFinish(mSmartRefreshLayout, hasMore)
                mStateSwitchLayout.showContent()
                adapter.apply {
                    this.keyword = this@RequestSearchFragment.keyword
                    if (isRefresh) setItems(hasMore, items) else appendItems(hasMore, items)
                }
            }
        }
    }
    private val onError: (ApiException) -> Unit = {
        ToastUtil.showToast(it.message)
        if (adapter.isItemCountZero()) {
            binding?.run {
                mStateSwitchLayout.showError(2, it)
            }
        }
    }

    private fun requestSearch() {
        // A hidden tab returns before touching needsRefresh, so a flag set by onSearch survives
        // until onVisibleResume calls this again.
        if (!isVisible) return
        needsRefresh = true
        val word = keyword
        if (!word.isNullOrEmpty()) {
            binding?.run {
                tvNoMoreStock.visibility = View.GONE
            }
            presenter?.search(word, needsRefresh, onResult, onError)
            // needsRefresh is cleared only after a search is sent; with an empty keyword it stays
            // set and the next visible resume tries again.
            needsRefresh = false
        }
    }

    private fun requestNextPage() {
        val word = keyword
        if (!word.isNullOrEmpty()) {
            // false: append the next page instead of refreshing
            presenter?.search(word, false, onResult, onError)
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()
        requestSearch()
    }

    override fun onVisibleResume() {
        super.onVisibleResume()
        // Searches only when a request is still owed, so returning to an already loaded tab does
        // not reload it.
        if (needsRefresh) requestSearch()
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            mStateSwitchLayout.setErrorClickListener {
                requestSearch()
            }
            mStateSwitchLayout.setSvrMsgClickListener {
                requestSearch()
            }
            mRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            mRecyclerView.adapter = adapter
            mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
                // load more
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    requestNextPage()
                }

                // refresh
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    needsRefresh = true
                    requestSearch()
                }
            })
        }
    }

    override fun onSearch(word: String) {
        needsRefresh = true
        // The keyword is stored before requestSearch, so a tab that is not visible now still
        // searches for this word later.
        keyword = word
        requestSearch()
    }

    override fun getLayoutResId(): Int = R.layout.S1

    override fun getGenericClass(): Class<FragmentRequestSearchBinding> {
        return FragmentRequestSearchBinding::class.java
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.run {
            from = getInt("key_from", -1)
            // orEmpty turns a missing keyword into an empty string, which requestSearch treats as
            // nothing to search.
            keyword = getString("key_data_keyword").orEmpty()
        }
        // Throws IllegalStateException when arguments are missing or lack "key_from"; newInstance
        // always supplies it.
        check(from != -1) { "source is -1, but source must is @ RequestPagerAdapter.tabs " }
        presenter = SearchController(from, lifecycle, lifecycleScope)
    }

    companion object {
        fun newInstance(
            from: Int,
            word: String
        ): RequestSearchFragment {
            return RequestSearchFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_from", from)
                    putString("key_data_keyword", word)
                }
            }
        }
    }
}
