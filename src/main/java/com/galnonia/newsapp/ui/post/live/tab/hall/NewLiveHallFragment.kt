/*
 * Shows the live hall list of one news item with pull-to-refresh and automatic load-more, driven
 * by a LiveHallController. afterViewCreated reads the NewsDetailBody from the arguments, sets
 * contId and the adapter, then wires the views and starts a first load. That order matters because
 * initViews hands mAdapter to the RecyclerView. First loads and refreshes replace the adapter's
 * list, and load-more appends to it. Every finished load sets whether load-more stays enabled.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.FocusForbidLinearLayoutManager
import app.view.showError
import cn.bratetia.android.fragment.CompatFragment
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.LiveHallBody
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.databinding.FragmentNewHallBinding
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.NewLiveHallAdapter

class NewLiveHallFragment : CompatFragment<FragmentNewHallBinding>() {

    lateinit var mAdapter: NewLiveHallAdapter

    var newsDetail: NewsDetailBody? = null

    var contId: Long = 0

    val controller = LiveHallController(lifecycle)

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {

        newsDetail = arguments?.getParcelable("key_cont_data")
        // Without a body, contId stays 0, which makes the controller's loadNextPage fail at once.
        contId = newsDetail?.contId?: 0
        mAdapter = NewLiveHallAdapter(newsDetail, ArrayList(), true)
        initViews()
        loadData(false)
    }

    private fun initViews() {
        binding!!.apply {
            //初始化 stateLayout
            stateSwitchLayout.setViewClickListener(R.id.s3) { view: View? -> loadData(false) }
            stateSwitchLayout.setErrorClickListener { view -> loadData(false) }
            stateSwitchLayout.setSvrMsgClickListener { view -> loadData(false) }

            // 初始化 refreshLayout
            refreshLayout.setOnRefreshListener { loadData(true) }
            refreshLayout.setOnLoadMoreListener { loadMoreData() }
            refreshLayout.setEnableAutoLoadMore(true)

            // 初始化 Recycler View
            val layoutManager = FocusForbidLinearLayoutManager(context)
            recyclerView.layoutManager = layoutManager
            val defaultItemAnimator = DefaultItemAnimator()
            // Zero change duration and no change animations keep rows from cross-fading when the
            // list is replaced.
            defaultItemAnimator.changeDuration = 0
            defaultItemAnimator.supportsChangeAnimations = false
            recyclerView.itemAnimator = defaultItemAnimator
            recyclerView.adapter = mAdapter
        }
    }

    //区分是否来自刷新
    private fun loadData(isRefresh: Boolean) {
        // Every load, refresh included, first switches to state 4; only a non-refresh load
        // switches state again on error.
        showState(4, null)
        controller.loadFirstPage(contId,
            onSuccess = {
                it.list?.let { list ->
                    addItems(list, it.hasNext)
                }

                notifyLoadFinished(true, it.hasNext, null)

            },
            switchState = { state,error->
                if (!isRefresh) showState(state, error)
                if (error != null && 4106 == error.code) {
                    // Error code 4106 empties the list and marks that there is no next page.
                    addItems(ArrayList(), false)
                }

                notifyLoadFinished(true, controller.hasMore(), null)
            })
    }

    fun showState(state: Int, exception: Throwable?) {
        // The null check on binding ignores state changes once the view binding is gone.
        binding?.stateSwitchLayout?.showError(state, exception)
    }


    private fun addItems(nextList: ArrayList<LiveHallBody>, hasNext: Boolean) {
        mAdapter.replaceList(nextList,hasNext)
    }

    private fun loadMoreData() {
        controller.loadNextPage(onSuccess = { page ->
            if (page.list.isNullOrEmpty().not()) {
                mAdapter.appendList(page.list!!, page.hasNext)
            }
            notifyLoadFinished(false, controller.hasMore(), null)
        }, onFinish = {
            notifyLoadFinished(false, controller.hasMore(), it)
        })
    }

    private fun notifyLoadFinished(isRefresh: Boolean, hasNext: Boolean, error: Throwable?) {
        if (isRefresh) {
            binding!!.refreshLayout.finishRefresh()
        } else {
            // A load-more that ended with an error is finished as failed; for example,
            // onFinish(throwable) leads to finishLoadMore(false).
            binding!!.refreshLayout.finishLoadMore(error == null)
        }
        // Load-more is turned off whenever the reported page has no next page.
        binding!!.refreshLayout.setEnableLoadMore(hasNext)
    }

    override fun getGenericClass(): Class<FragmentNewHallBinding> {
        return FragmentNewHallBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.A1
    }
    companion object Factory {
        fun newInstance(body: NewsDetailBody): NewLiveHallFragment {
            val bun = Bundle()
            bun.putParcelable("key_cont_data", body)
            val fragment = NewLiveHallFragment()
            fragment.arguments = bun
            return fragment
        }
    }

}
