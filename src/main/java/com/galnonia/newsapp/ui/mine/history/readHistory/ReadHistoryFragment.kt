/*
 * Shows the reading history in a RecyclerView inside a pull-to-refresh layout and a state-switch
 * layout, while ReadHistoryController does the requests. After the view is created, listeners are
 * wired and refreshPage loads page 1, showing loading, empty, error or loaded states on the
 * full-screen layout. A pull-to-refresh makes the same request but reports errors as toasts, so
 * the current list stays visible. Load-more appends the next page. After each response,
 * refreshState ends the refresh or load animation and enables load-more only while the controller
 * reports another page.
 */
package com.galnonia.newsapp.ui.mine.history.readHistory

import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.FocusForbidLinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bratetia.android.fragment.CompatFragment
import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.FragmentReadHistoryBinding
import com.galnonia.newsapp.ui.main.fragment.home.adapter.NewsCardAdapter

class ReadHistoryFragment : CompatFragment<FragmentReadHistoryBinding>() {

    /**
     * Built at construction with the fragment's lifecycle, before any view exists.
     */
    private val controller = ReadHistoryController(lifecycle)

    private val adapter = NewsCardAdapter("readHistory", lifecycleScope)

    private var layoutManager: LinearLayoutManager? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_read_history
    }

    override fun getGenericClass(): Class<FragmentReadHistoryBinding> =
        FragmentReadHistoryBinding::class.java

    companion object {

        fun create(): ReadHistoryFragment {
            val args = Bundle()
            val fragment = ReadHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun afterViewCreated(view: View, bundle: Bundle?) {
        initViews()
        refreshPage()
    }

    private fun initViews() {
        initStateLayout()
        initRefreshLayout()
        initRecyclerView()
    }

    private fun initStateLayout() {
        // Non-null binding is assumed because this runs from afterViewCreated.
        binding!!.apply {
            // Error and server-message retries both do a full refresh with refresh=false, so the
            // state layout shows loading again.
            stateSwitchLayout.setErrorClickListener {
                refreshPage()
            }
            stateSwitchLayout.setSvrMsgClickListener {
                refreshPage()
            }
        }
    }

    private fun initRefreshLayout() {
        binding!!.apply {
            refreshLayout.setOnRefreshListener { refreshPage(true) }
            refreshLayout.setOnLoadMoreListener { loadMore() }
            // Load-more starts on its own near the end of the list, but only while refreshState
            // has enabled it.
            refreshLayout.setEnableAutoLoadMore(true)
            refreshLayout.setReboundInterpolator(DecelerateInterpolator())
        }
    }

    private fun initRecyclerView() {
        layoutManager = FocusForbidLinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = layoutManager
        // With change animations off, items that are rebound after setItems redraw in place with
        // no cross-fade.
        val animator = DefaultItemAnimator().apply {
            changeDuration = 0
            supportsChangeAnimations = false
        }
        binding!!.recyclerView.itemAnimator = animator
        binding!!.recyclerView.adapter = adapter
    }


    /**
     * The refresh flag chooses the feedback. When it is false, the state goes to
     * stateSwitchLayout. When it is true, as for a pull, only a toast shows errors.
     */
    private fun refreshPage(refresh: Boolean = false) {
        controller.refresh({
            // hasNextPage already sees the new page, because PageLoadObserver stores it before
            // calling success.
            adapter.setItems(controller.hasNextPage(), it.list)
        }) { state, e ->
            // State 1 comes before any response, while the refresh is still running.
            if (state != 1) refreshState(true, controller.hasNextPage(), e)
            if (refresh) {
                e?.let { ToastUtil.show(it.message) }
            } else {
                // State 1 reaches here too, which shows the loading view on a first load or a
                // retry.
                binding!!.stateSwitchLayout.showState(state)
                e?.let {
                    // The message is set for any error, including network state 2.
                    binding!!.stateSwitchLayout.setSvrMsgContent(it.message)
                }
            }
        }
    }

    private fun loadMore() {
        controller.loadNextPage({
            adapter.appendItems(it.hasNext, it.list)
        }) { e ->
            refreshState(false, controller.hasNextPage(), e)
            e?.let { ToastUtil.show(it.message) }
        }
    }

    private fun refreshState(isRefresh: Boolean, hasMore: Boolean, e: Throwable? = null) {
        if (isRefresh) binding!!.refreshLayout.finishRefresh()
        else binding!!.refreshLayout.finishLoadMore(e == null)
        binding!!.refreshLayout.setEnableLoadMore(hasMore)
    }

}
