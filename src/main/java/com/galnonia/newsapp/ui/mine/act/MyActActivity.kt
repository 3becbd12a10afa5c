/*
 * Shows a paged list of cards fetched through MyActController, with pull-to-refresh, load-more and
 * a state layout for empty or error screens. onAfterCreated wires the toolbar, recycler and
 * refresh listeners, then requests the first page. Every load goes through loadData, which hands
 * the two callback fields to the controller. The success callback replaces the adapter items on
 * refresh and appends them otherwise. The failure callback stops the refresh spinners and shows
 * the error state only while the list is empty.
 */
package com.galnonia.newsapp.ui.mine.act

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.bindStateSwitchLayout
import app.view.showError
import cn.bratetia.android.activity.CompatActivity
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.http.exception.ApiException
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ActivityMyActBinding
import com.galnonia.newsapp.ui.main.fragment.home.adapter.NewsCardAdapter
import com.galnonia.newsapp.util.ViewStateHelper
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/min/MyActActivity")
class MyActActivity : CompatActivity<ActivityMyActBinding>() {
    /**
     * Created lazily with the activity's lifecycle; it keeps the page counter, so refresh and
     * load-more must share this one instance.
     */
    val controller: MyActController by lazy { MyActController(this, lifecycle) }

    private val adapter: NewsCardAdapter by lazy {
        // Built on first use, which happens when onAfterCreated assigns it to the recycler; it is
        // given the activity's lifecycleScope.
        NewsCardAdapter("MY_ACT", lifecycleScope)
    }

    /**
     * Arguments arrive as (hasNext, refresh, list); refresh tells whether this page starts the
     * list again or continues it.
     */
    private val dataLoadedCallback = { hasNext: Boolean, refresh: Boolean, list: ArrayList<CardBody>? ->
        Logger.d("doSubscribe, hasNext:$hasNext, isRefresh:$refresh, list:${list?.size} ")
        binding?.apply {
            // Only a refresh with no items counts as empty; a load-more that returns nothing keeps
            // the shown content.
            if (refresh && (list == null || list.isEmpty())) {
                stateSwitchLayout.showState(3)
                // Both branches finish the refresh or load-more and enable load-more only while
                // hasNext is true.
                ViewStateHelper.setLoadMoreEnabledAndFinish(refreshLayout, hasNext)
            } else {
                if (!stateSwitchLayout.isContentShown()) {  // 切换过空数据、网络错误等状态后，需要重新切回到CONTENT状态
                    stateSwitchLayout.showState(4)
                }
                ViewStateHelper.setLoadMoreEnabledAndFinish(refreshLayout, hasNext)
            }
        }
        if (refresh) {
            // A refresh replaces everything, so page 1 after a pull-to-refresh drops the earlier
            // pages.
            adapter.setItems(hasNext, list)
        } else {
            adapter.appendItems(hasNext, list)
        }
    }

    /**
     * Both refresh and load-more are finished so neither spinner stays running after a failure.
     */
    private val loadFailedCallback: (ApiException) -> Unit = { exception ->
        ToastUtil.show(exception.message ?: "未知错误，请联系我们")
        ViewStateHelper.finishRefreshAndLoadMore(binding?.refreshLayout)
        if (adapter.itemCount <= 0) {
            // The error state replaces the list only when it holds no items; a failed load-more
            // leaves the loaded cards on screen.
            binding?.stateSwitchLayout?.showError(2, exception)
        }
    }

    override fun onAfterCreated(saveInstanceState: Bundle?) {
        binding?.apply {
            // 沉浸式导航栏
            ImmersionBar.with(this@MyActActivity, false).apply {
                statusBarDarkFont(true)
                titleBar(toolbar)
                init()
            }
            toolbar.onNavigationClick = { finish() }

            // Retrying from the state layout restarts from page 1.
            stateSwitchLayout.bindStateSwitchLayout({ loadData(true) })
            tvActMore.setOnClickListener(::onMoreClick)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter
            // onLoadMore requests the next page and onRefresh restarts from page 1. The controller decides which
            // page to fetch from the refresh flag.
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadData(false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData(true)
                }
            })
        }
        // Runs after the listeners are attached, so the first page's result can finish the refresh
        // layout.
        loadData(true)
    }

    private fun loadData(refresh: Boolean) {
        controller.requestPage(refresh, dataLoadedCallback, loadFailedCallback)
    }

    /**
     * onMoreClick needs no activity instance and is passed as a method reference to tvActMore.
     */
    companion object {
        /*
         * 点击查看更多
         */
        private fun onMoreClick(v: View) {
            PageJumper.openActList()
        }
    }

    override fun getGenericClass(): Class<ActivityMyActBinding> = ActivityMyActBinding::class.java

    override fun getLayoutResId(): Int {
        return R.layout.activity_my_act
    }
}
