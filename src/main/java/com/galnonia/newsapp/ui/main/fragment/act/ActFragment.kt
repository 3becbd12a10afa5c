/*
 * Shows a paged, pull-to-refresh list of news cards, with ActPresenter fetching the pages and
 * NewsCardAdapter showing them. Refresh, load-more, a tap on the error view and the first resume
 * all go through loadData, which passes two callbacks to the presenter. onSubscribe replaces or
 * appends items and switches the state layout. onFailed shows a toast, stops the refresh and
 * load-more indicators and shows the error state when nothing is on screen. onTitleChanged scrolls
 * back to the top and starts a refresh when no load is running.
 */
package com.galnonia.newsapp.ui.main.fragment.act

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bratetia.android.fragment.LazyXCompatFragment
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.http.exception.ApiException
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.FragmentActBinding
import com.galnonia.newsapp.ui.main.TitleCallback
import com.galnonia.newsapp.ui.main.fragment.home.adapter.NewsCardAdapter
import com.galnonia.newsapp.util.ViewStateHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.view.showError

class ActFragment : LazyXCompatFragment<FragmentActBinding>(), TitleCallback {

    /**
     * Created on first use because requireContext needs an attached fragment; it keeps the paging
     * cursor between calls, so this single instance must serve every load.
     */
    private val presenter by lazy { ActPresenter(requireContext()) }

    private val adapter by lazy {
        NewsCardAdapter("ACT", lifecycleScope)
    }

    companion object {
        fun newInstance(): ActFragment {
            val args = Bundle()
            val fragment = ActFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getGenericClass(): Class<FragmentActBinding> {
        return FragmentActBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_act
    }

    /**
     * A load-more, or a refresh that returned items, shows content if needed and sets load-more
     * from hasNext. Only a refresh with a null or empty list takes the else branch: it finishes
     * the refresh and shows state 3. An empty load-more still takes the first branch.
     */
    private val onSubscribe: (hasNext: Boolean, isRefresh: Boolean, list: ArrayList<CardBody>?) -> Unit =
        { hasNext, isRefresh, list ->
            Logger.log("doSubscribe, hasNext:$hasNext, isRefresh:$isRefresh, list:${list?.size} ")
            binding?.apply {
                if (!isRefresh || !list.isNullOrEmpty()) {
                    if (!stateSwitchLayout.isContentShown()) {
                        stateSwitchLayout.showState(4)
                    }
                    ViewStateHelper.setLoadMoreEnabledAndFinish(refreshLayout, hasNext)
                } else {
                    refreshLayout.finishRefresh()
                    stateSwitchLayout.showState(3)
                }
            }
            if (isRefresh) {
                // A refresh replaces the adapter contents and any other load appends, so a refresh
                // with no items clears the list.
                adapter.setItems(hasNext, list)
            } else {
                adapter.appendItems(hasNext, list)
            }
        }

    /**
     * The error state replaces the list only when the adapter is empty, so a failed load-more or
     * refresh keeps the cards already shown.
     */
    private val onFailed: (apiException: ApiException) -> Unit = {
        ToastUtil.show(it.message ?: "未知错误，请联系我们")
        ViewStateHelper.finishRefreshAndLoadMore(binding?.refreshLayout)
        if (adapter.itemCount <= 0) {
            binding?.stateSwitchLayout?.showError(2, it)
        }
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            // Retrying passes isRefresh false, so the presenter keeps its cursor and asks for the
            // same next page again.
            stateSwitchLayout.setErrorClickListener {
                loadData(false)
            }
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadData(false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData(true)
                }
            })
        }
    }

    private fun loadData(isRefresh: Boolean) {
        presenter.requestPage(isRefresh, onSubscribe, onFailed)
    }

    /**
     * The first load is not a refresh, but the presenter's cursor starts at page 1, so it fetches
     * the first page and its items are appended to the empty adapter.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        loadData(false)
    }

    override fun onTitleChanged(key: String) {
        Logger.log("key:$key ")
        binding?.apply {
            // Skipped while either check on refreshLayout is true; otherwise the list scrolls to
            // the first item before autoRefresh(100) is called.
            if (!refreshLayout.isRefreshing() && !refreshLayout.isLoading()) {
                recyclerView.layoutManager?.smoothScrollToPosition(recyclerView, null, 0)
                refreshLayout.autoRefresh(100)
            }
        }
    }
}
