/*
 * Screen that lists the user's reply messages, with pull-to-refresh and load-more paging.
 * onAfterCreated sets up the views, asks MyMessageController for the first page and clears the red
 * dot. Results return through callbacks: the first page replaces the adapter contents and later
 * pages are appended. finishRefresh stops the matching animation and enables load more only while
 * the controller reports a next page.
 */
package com.galnonia.newsapp.ui.mine.message

import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.FocusForbidLinearLayoutManager
import cn.bratetia.android.activity.SwipeCompatActivity
import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.ActivityMyMessageBinding
import com.galnonia.newsapp.ui.mine.message.adapter.MyMessageAdapter
import com.gyf.immersionbar.ImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * description 我的消息
 */

@Route(path = "/mine/message/MyMessageActivity")
class MyMessageActivity : SwipeCompatActivity<ActivityMyMessageBinding>() {

    /**
     * Lazy, so the controller is built with this activity's lifecycle on its first use in
     * onAfterCreated.
     */
    val controller by lazy { MyMessageController(lifecycle) }

    val mAdapter = MyMessageAdapter()

    private fun finishRefresh(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable? = null) {
        if (isRefresh) {
            binding!!.refreshLayout.finishRefresh()
        } else {
            // Load more counts as successful only when no throwable came back, so a failed page is
            // shown as failed.
            binding!!.refreshLayout.finishLoadMore(throwable == null)
        }
        // Before any page has arrived, hasNextPage returns true, so load more starts out enabled.
        binding!!.refreshLayout.setEnableLoadMore(hasMore)
    }

    private fun initRecyclerView() {
        binding!!.recyclerView.layoutManager = FocusForbidLinearLayoutManager(this)
        binding!!.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            // A zero change duration and no change animations stop rows from flashing when the
            // adapter updates them.
            changeDuration = 0L
            supportsChangeAnimations = false
        }
        binding!!.recyclerView.adapter = mAdapter
    }

    private fun initRefreshLayout() {
        binding!!.refreshLayout.run {
            setOnRefreshListener { loadMessages(true) }
            setOnLoadMoreListener { loadMoreMessages() }
            setEnableAutoLoadMore(true)
            setReboundInterpolator(DecelerateInterpolator())
        }
    }

    private fun initStateLayout() {
        // Both the error view and the server-message view retry with the initial, non-refresh
        // load.
        binding!!.stateSwitchLayout.setErrorClickListener { loadMessages() }
        binding!!.stateSwitchLayout.setSvrMsgClickListener { loadMessages() }
    }

    private fun initToolbar() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            titleBar(binding!!.includedToolbar.clTopBar)
            init()
        }
        binding!!.includedToolbar.tvTitle.text = getString(R.string.my_message)
        binding!!.includedToolbar.ivBack.setOnClickListener { finish() }
        initStateLayout()
        initRefreshLayout()
        initRecyclerView()
    }

    override fun onAfterCreated(savedInstanceState: Bundle?) {
        initToolbar()
        loadMessages()
        controller.clearRedDot()
    }


    private fun loadMessages(isRefresh: Boolean = false) {
        controller.loadFirstPage({
            mAdapter.resetMessages(it.list, it.hasNext)
        }) { state, t ->
            finishRefresh(true, controller.hasNextPage(), t)
            // An initial load or a retry drives the state layout, while a pull refresh keeps the
            // current list and only shows the error as a toast.
            if (!isRefresh) {
                binding!!.stateSwitchLayout.showState(state)
                t?.let {
                    binding!!.stateSwitchLayout.setSvrMsgContent(it.message)
                }
            } else {
                t?.let {
                    ToastUtil.show(it.message)
                }
            }
        }
    }

    private fun loadMoreMessages() {
        controller.loadNextPage({
            mAdapter.appendMessages(it.list, it.hasNext)
        }) { t ->
            finishRefresh(false, controller.hasNextPage(), t)
            t?.let {
                ToastUtil.show(it.message)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_my_message
    }

    override fun getGenericClass(): Class<ActivityMyMessageBinding> {
        return ActivityMyMessageBinding::class.java
    }
}
