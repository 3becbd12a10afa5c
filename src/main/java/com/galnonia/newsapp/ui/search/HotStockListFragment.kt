/*
 * Shows a pull-to-refresh list of hot stocks, loading it from HotStockRepository on the first
 * resume and again on each refresh. afterViewCreated wires the list, the refresh layout and a
 * bottom margin that follows the app bar height. loadData hands the repository two callbacks, one
 * for a loaded list and one for an ApiException. Both check the adapter's current item count to
 * pick the empty, content or network-error state, so a failed refresh keeps rows already shown.
 * The repository is built lazily from context, lifecycle and lifecycleScope, so it must not be
 * touched before the fragment is attached.
 */
package com.galnonia.newsapp.ui.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.fragment.LazyXCompatFragment
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.http.exception.ApiException
import com.galnonia.newsapp.App
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.FragmentHotStockListBinding
import com.galnonia.newsapp.util.AppbarHeightHelper
import com.galnonia.newsapp.util.ViewStateHelper
import display.DisplayUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.ui.setMarginBottom

class HotStockListFragment : LazyXCompatFragment<FragmentHotStockListBinding>() {

    private val presenter by lazy { HotStockRepository(requireContext(), lifecycle, lifecycleScope) }

    private val adapter by lazy { HotStockListAdapter() }

    companion object {
        fun newInstance(): HotStockListFragment {
            val args = Bundle()
            val fragment = HotStockListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()

        // The initial load happens here rather than in afterViewCreated; after that, loads come
        // only from pull-to-refresh.
        loadData()
    }

    override fun getLayoutResId(): Int = R.layout.j1

    override fun getGenericClass(): Class<FragmentHotStockListBinding> = FragmentHotStockListBinding::class.java

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // 按回调的高度设置 flContainer 的底部间距
            AppbarHeightHelper
                .requestAppbarHeight(activity) { appbarHeight ->
                    flContainer.apply {
                        // The margin is the app bar height minus 44dp in pixels; for example, a
                        // 200px app bar at density 3 gives 200 - 132 = 68px.
                        val marginBottom = appbarHeight - DisplayUtils.dp2px(44F, App.appContext)
                        setMarginBottom(marginBottom)
                    }
                }

            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                adapter = this@HotStockListFragment.adapter
            }

            smartRefreshLayout.apply {
                // Paging is off and the whole list is replaced on every refresh, so onLoadMore is
                // left empty.
                setEnableLoadMore(false)
                setEnableAutoLoadMore(false)
                setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        loadData()
                    }

                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                    }
                })
            }
        }
    }

    /**
     * 加载最热个股
     */
    private fun loadData() = presenter.loadHotStocks(onListLoaded, onLoadError)

    /**
     * The empty view is shown only when both the adapter and the new list are empty. If five rows
     * are shown and a refresh returns none, the else branch runs and replaces them with an empty
     * list.
     */
    private val onListLoaded: (ArrayList<CardBody>) -> Unit = { list: ArrayList<CardBody> ->
        Logger.i("list:${list.size}")
        if (adapter.itemCount == 0 && list.isEmpty()) {
            binding?.stateSwitchLayout?.showEmpty()
        } else {
            binding?.apply {
                stateSwitchLayout.showContent()
                ViewStateHelper.finishRefreshAndLoadMore(smartRefreshLayout)
                adapter.replaceItems(list)
            }
        }
    }

    /**
     * A failure toasts the message and stops the refresh indicator. The error view is shown only
     * when no rows are displayed, so earlier results stay on screen.
     */
    private val onLoadError: (ApiException) -> Unit = { apiException: ApiException ->
        Logger.e(apiException)
        ToastUtil.toast(apiException.message)
        ViewStateHelper.finishRefreshAndLoadMore(binding?.smartRefreshLayout)
        if (adapter.itemCount == 0) {
            binding?.stateSwitchLayout?.showNetError()
        }
    }

}
