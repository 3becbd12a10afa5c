/*
 * Shows a node's paged work list in a RecyclerView, with ActContentController doing the fetching.
 * afterViewCreated builds the controller from the parcelled ActNodeDetailBody, sets loadData as
 * the state layout's retry action and loadMore as the load-more handler, then starts the first
 * load. After every success or failure, load-more is enabled again or not according to
 * controller.hasNext().
 */
package com.galnonia.newsapp.ui.post.act.content

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bratetia.android.fragment.LazyXCompatFragment
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.ActNodeDetailBody
import com.galnonia.newsapp.databinding.FragmentActWorkBinding
import com.galnonia.newsapp.ui.main.fragment.home.adapter.NewsCardAdapter
import com.galnonia.newsapp.util.ViewStateHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.view.bindStateSwitchLayout
import app.view.showError

class ActWorkFragment : LazyXCompatFragment<FragmentActWorkBinding>() {

    companion object {

        fun newInstance(nodeBody: ActNodeDetailBody): ActWorkFragment {
            val args = Bundle()
            args.putParcelable("key_cont_data", nodeBody)
            val fragment = ActWorkFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built on first access, so lifecycleScope is only read once the fragment is in use.
     */
    private val adapter: NewsCardAdapter by lazy {
        NewsCardAdapter("ACT", lifecycleScope)
    }
    /**
     * Assigned only in afterViewCreated; calling loadData or loadMore before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActContentController

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        val nodeBody = arguments?.getParcelable<ActNodeDetailBody>("key_cont_data")
        controller = ActContentController(nodeBody, lifecycle)
        binding?.apply {
            stateSwitchLayout.bindStateSwitchLayout({ loadData() })
            smartRefreshLayout.run {
                // Both gestures start off; load-more is switched on or off after each load from
                // controller.hasNext().
                setEnableLoadMore(false)
                setEnableRefresh(false)
                setOnRefreshListener { ignoreRefresh(it) }
                setOnLoadMoreListener { onLoadMoreEvent(it) }
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }
        loadData()
    }

    private fun ignoreRefresh(refreshLayout: RefreshLayout) {
        // Refresh callback intentionally does nothing.
    }

    private fun onLoadMoreEvent(refreshLayout: RefreshLayout) {
        loadMore()
    }

    /**
     * Passing autoLoading as true skips switching to state 1, so the current view stays visible
     * while the reload runs.
     */
    fun loadData(autoLoading: Boolean = false) {
        if (!autoLoading) {
            binding?.stateSwitchLayout?.showState(1)
        }
        controller.loadDetail({ detail ->
            val pageInfo = detail.pageInfo
            // A null pageInfo or a null or empty list both lead to state 3; for example, a page
            // with two items shows state 4 instead.
            if (pageInfo?.list.isNullOrEmpty()) {
                binding?.stateSwitchLayout?.showState(3)
            } else {
                binding?.stateSwitchLayout?.showState(4)
            }
            // The list is handed over even when null, together with hasNext, so the adapter
            // replaces its items on every successful load.
            adapter.setItems(controller.hasNext(), pageInfo?.list)
            ViewStateHelper.setLoadMoreEnabledAndFinish(binding?.smartRefreshLayout, controller.hasNext())
        }, { e ->
            binding?.stateSwitchLayout?.showError(2, e)
            ViewStateHelper.setLoadMoreEnabledAndFinish(binding?.smartRefreshLayout, controller.hasNext())
        })
    }

    /**
     * Adds the next page after the existing items instead of replacing them. On failure, the items
     * already shown are kept and only the load-more footer is reset.
     */
    fun loadMore() {
        controller.loadNextPage({ data ->
            adapter.appendItems(controller.hasNext(), data)
            ViewStateHelper.setLoadMoreEnabledAndFinish(binding?.smartRefreshLayout, controller.hasNext())
        }, { e ->
            ViewStateHelper.setLoadMoreEnabledAndFinish(binding?.smartRefreshLayout, controller.hasNext())
        })
    }

    override fun getGenericClass(): Class<FragmentActWorkBinding> {
        return FragmentActWorkBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.P0
    }
}
