/*
 * Shows one tab of the search hot list, either hot words or hot articles, chosen by the drawable
 * resource id passed under "key_from". onAttach reads and checks that id, and afterViewCreated
 * then uses it to pick the matching adapter and wire pull-to-refresh. The first resume and every
 * refresh call loadData, which routes to the SearchRepository method for that source. Results
 * return through callbacks that switch the state layout between empty and content and finish the
 * refresh indicator.
 */
package com.galnonia.newsapp.ui.search

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.fragment.LazyXCompatFragment
import cn.bratetia.android.logger.Logger
import cn.bratetia.http.exception.ApiException
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.HotWordsBody
import com.galnonia.newsapp.databinding.FragmentHotListBinding
import com.galnonia.newsapp.ui.main.fragment.home.adapter.NewsCardAdapter
import com.galnonia.newsapp.util.ViewStateHelper
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class HotListFragment : LazyXCompatFragment<FragmentHotListBinding>() {
    companion object {
        /**
         * The source must be a non-zero id; an instance created any other way fails the check in
         * onAttach.
         */
        fun newInstance(source: Int): Fragment {
            return HotListFragment().apply {
                this.arguments = Bundle().apply {
                    putInt("key_from", source)
                }
            }
        }
    }

    private var adapter: RecyclerView.Adapter<*>? = null

    private var source: Int = 0
    /**
     * Lazy, so requireContext is first called on the first loadData, after the fragment is
     * attached.
     */
    private val loader by lazy {
        SearchRepository(requireContext(),
            lifecycle, lifecycleScope)
    }
    private fun loadData() {
        // Only Da and Ga load anything; any other id leaves the list untouched.
        when(source) {
            R.drawable.Da -> {
                loader.loadHotWords(onHotWordsLoaded, onError)
            }
            R.drawable.Ga -> {
                loader.loadHotArticles(onCardsLoaded, onError)
            }

        }
    }

    /**
     * Empty is shown only when the adapter has no rows and the result is empty; a null adapter
     * makes the comparison false, so the content branch runs.
     */
    private val onHotWordsLoaded: (ArrayList<HotWordsBody>) -> Unit = { list ->
        Logger.info("list:${list.size}")

        if (adapter?.itemCount == 0 && list.isEmpty()) {
            binding?.mStateSwitchLayout?.showEmpty()
        } else {
            binding?.run {
                // If the adapter is not a HotWordsAdapter, the safe cast skips setItems, but the
                // content view is still shown.
                mStateSwitchLayout.showContent()
                ViewStateHelper.finishRefreshAndLoadMore(mSmartRefreshLayout)
                (adapter as? HotWordsAdapter)?.setItems(list)
            }
        }
    }

    /**
     * Same empty or content rule as the hot-words callback, but rows go through
     * NewsCardAdapter.appendItems with false.
     */
    private val onCardsLoaded: (ArrayList<CardBody>) -> Unit = { list ->
        Logger.info("list:${list.size}")

        if (adapter?.itemCount == 0 && list.isEmpty()) {
            binding?.mStateSwitchLayout?.showEmpty()
        } else {
            binding?.run {
                mStateSwitchLayout.showContent()
                ViewStateHelper.finishRefreshAndLoadMore(mSmartRefreshLayout)
                (adapter as? NewsCardAdapter)?.appendItems(false, list)
            }
        }
    }

    /**
     * Errors are logged and the refresh indicator is finished.
     */
    private val onError: (ApiException) -> Unit = {
        Logger.error(it)
        binding?.run {
            // Errors leave the state layout as it was, so any existing content stays visible.
            ViewStateHelper.finishRefreshAndLoadMore(mSmartRefreshLayout)
        }
    }

    /**
     * The first request is deferred until the fragment is first resumed, so tabs load only when
     * shown.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        loadData()
    }
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            mRecyclerView.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL, false
            )

            // Any source other than Da gets a NewsCardAdapter, matching the cast in onCardsLoaded.
            adapter = if (source == R.drawable.Da) {
                HotWordsAdapter()
            } else {
                NewsCardAdapter("SEARCH", lifecycleScope)
            }
            mRecyclerView.adapter = adapter

            // Paging is turned off, so onLoadMore below is not expected to be reached; only
            // pull-to-refresh reloads.
            mSmartRefreshLayout.setEnableLoadMore(false)
            mSmartRefreshLayout.setEnableAutoLoadMore(false)
            mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {

                }
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing arguments or a missing key both yield 0, which makes check throw an
        // IllegalStateException.
        this.source = arguments?.getInt("key_from", 0) ?: 0
        check(source != 0) {
            "source is 0, bug source is resource @ HotListPagerAdapter.arrays"
        }
    }

    override fun getGenericClass(): Class<FragmentHotListBinding> {

        return FragmentHotListBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.i1
    }

}
