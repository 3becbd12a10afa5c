/*
 * Lists the user's followed columns and the remaining columns as NewsCardAdapter cards in a
 * vertical RecyclerView. onAfterCreated wires the header, list and pull-to-refresh, then loads at
 * once. Every refresh repeats the same request through MyFollowPresenter. The presenter answers
 * through successCallback or errorCallback, and both stop the refresh animation before choosing
 * what the state layout shows.
 */
package com.galnonia.newsapp.ui.main.fragment.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.activity.SwipeCompatActivity
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.http.exception.ApiException
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ActivityMyFollowBinding
import com.galnonia.newsapp.ui.main.fragment.home.adapter.NewsCardAdapter
import com.galnonia.newsapp.util.ViewStateHelper
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 我的关注/所有栏目
 */
@Route(path = "/rdh/MyFollowActivity")
class MyFollowActivity : SwipeCompatActivity<ActivityMyFollowBinding>() {
    /**
     * Built lazily, with this activity as the context the presenter passes on.
     */
    private val presenter: MyFollowPresenter by lazy { MyFollowPresenter(this) }
    private val adapter: NewsCardAdapter by lazy { NewsCardAdapter("FOLLOW", lifecycleScope) }

    /**
     * Runs on the main thread with the complete card list, which is handed to the adapter after
     * the state is switched.
     */
    private val successCallback: (ArrayList<CardBody>) -> Unit = { list ->
        binding?.let {
            ViewStateHelper.finishRefreshAndLoadMore(it.smartRefreshLayout)
            if (list.isEmpty()) it.stateSwitchLayout.showEmpty()
            else it.stateSwitchLayout.showContent()
            adapter.setItems(false, list)
        }
    }

    private val errorCallback: (ApiException) -> Unit = { throwable ->
        ToastUtil.show(throwable.message ?: "请求失败")
        binding?.let {
            ViewStateHelper.finishRefreshAndLoadMore(it.smartRefreshLayout)
            // The empty state appears on failure only when the adapter holds no items, so content
            // from an earlier load stays visible after a failed refresh.
            if (adapter.itemCount <= 0) {
                it.stateSwitchLayout.showEmpty()
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_my_follow
    }

    override fun getGenericClass(): Class<ActivityMyFollowBinding> {
        return ActivityMyFollowBinding::class.java
    }

    override fun onAfterCreated(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }
        binding?.let {
            it.activityDefaultHead.back.setOnClickListener { v: View? -> finish() }
            it.activityDefaultHead.title.setText("我的关注")
            it.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            it.recyclerView.adapter = adapter
            // Load-more is switched off and onLoadMore is empty, so pull-to-refresh is the only
            // trigger for reloading.
            it.smartRefreshLayout.setEnableAutoLoadMore(false)
            it.smartRefreshLayout.setEnableLoadMore(false)
            it.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadFollowList()
                }

            })
            // First load runs straight away, without waiting for a pull gesture.
            loadFollowList()
        }
    }

    private fun loadFollowList() {
        presenter.loadFollowList(successCallback, errorCallback)
    }
}
