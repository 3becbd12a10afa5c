/*
 * Shows a paged list of favorited cards and lets the user take an item off the list or favorite it
 * again. The activity wires view callbacks to MyCollectController, which sends the requests and
 * keeps the last page received. Results go into MyCollectAdapter, the state layout and the refresh
 * layout. The first page comes from loadFavorites, either at start-up, from a state-layout retry
 * or from pull-down. Load-more calls loadNextPage, which appends to the list and depends on the
 * page that was stored last.
 */
package com.galnonia.newsapp.ui.mine.collect

import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.FocusForbidLinearLayoutManager
import cn.bratetia.android.activity.SwipeCompatActivity
import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ActivityMyCollectBinding
import com.galnonia.newsapp.ui.mine.collect.adapter.MyCollectAdapter
import com.galnonia.newsapp.util.DialogHelper
import com.gyf.immersionbar.ImmersionBar
import listener.OnItemClickListener
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 描述：我的收藏
 *
 */
@Route(path = "/mine/collect/MyCollectActivity")
class MyCollectActivity : SwipeCompatActivity<ActivityMyCollectBinding>() {

    // 控制器
    private val controller by lazy { MyCollectController(lifecycle) }

    // 适配器
    private val adapter = MyCollectAdapter()

    override fun getGenericClass(): Class<ActivityMyCollectBinding> {
        return ActivityMyCollectBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_my_collect
    }

    /**
     * The status bar is configured first. initViews must run before loadFavorites, because the
     * load's state callbacks write to the state layout, the refresh layout and the adapter.
     */
    override fun onAfterCreated(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            titleBar(binding.includedToolbar.clTopBar)
            init()
        }

        initViews()
        // With false, the first-page result only drives the state layout and never finishes the
        // refresh header.
        loadFavorites(false)
    }

    private fun initViews() {
        binding.includedToolbar.tvTitle.text = getString(R.string.my_collect)
        binding.includedToolbar.ivBack.setOnClickListener {
            finish()
        }
        setupStateLayout()
        setupRefreshLayout()
        setupRecyclerView()
        adapter.itemClickListener = object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                when (v.id) {
                    R.id.close -> {
                        val itemList = adapter.itemList
                        // A position of -1, or one past the current list size, means the row is no
                        // longer in the list, so the click is ignored.
                        if (position == -1 || position >= itemList.size) return
                        val body = itemList[position]
                        if (body is CardBody) {
                            // A collected item is confirmed in a dialog first, because cancelling
                            // it removes the row.
                            if (body.isCollect) {
                                DialogHelper.showNormalDialog(
                                    context = this@MyCollectActivity,
                                    msg = getString(R.string.whether_cancel_favorites) + "\n" +
                                            getString(R.string.cancel_favorites_message),
                                    onOk = { dialog ->
                                        cancelCollect(body, position)
                                        dialog.dismiss()
                                    }
                                )
                            } else {
                                // A not-collected item is favorited again at once, with no dialog.
                                toggleCollect(body, position)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化页面状态布局
     */
    private fun setupStateLayout() {
        binding.stateSwitchLayout.apply {
            // Both retry actions reload from page one without touching the refresh header.
            setErrorClickListener { loadFavorites(false) }
            setSvrMsgClickListener { loadFavorites(false) }
        }
    }

    /**
     * 初始化下拉刷新
     */
    private fun setupRefreshLayout() {
        binding.refreshLayout.apply {
            // Pull-down reloads page one with isRefresh true so the header is finished. Load-more
            // appends the next page instead.
            setOnRefreshListener { loadFavorites(true) }
            setOnLoadMoreListener { loadNextPage() }
            setEnableAutoLoadMore(true)
            setReboundInterpolator(DecelerateInterpolator())
        }
    }

    /**
     * 初始化recyclerView
     */
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = FocusForbidLinearLayoutManager(this@MyCollectActivity)
            itemAnimator = DefaultItemAnimator().apply {
                // Change animations are off so that notifyItemChanged after re-favoriting redraws
                // the row in place.
                changeDuration = 0
                supportsChangeAnimations = false
            }
            adapter = this@MyCollectActivity.adapter
        }
    }

    /**
     * 收藏
     */
    private fun toggleCollect(body: CardBody, position: Int) {
        // Here isCollect is false, so it is sent as cancel=false. On success the card is marked
        // collected and only its row is rebound.
        controller.toggleFavorite(body.contId, body.isCollect, {
            body.isCollect = true
            adapter.notifyItemChanged(position)
        }, { s -> s?.run { ToastUtil.show(this) } })
    }

    /**
     * 取消收藏
     */
    private fun cancelCollect(body: CardBody, position: Int) {
        // Here isCollect is true, so it is sent as cancel=true. On success the row is removed at
        // the position captured when the dialog opened.
        controller.toggleFavorite(body.contId, body.isCollect, {
            adapter.removeItem(position)
        }, { s -> s?.run { ToastUtil.show(this) } })
    }

    /**
     * 获取收藏列表
     */
    private fun loadFavorites(isRefresh: Boolean) {
        // The success callback replaces all adapter data. The switchState callback is called for
        // the start of loading, for the result and for errors.
        controller.fetchFirstPage(
            success = { page ->
                adapter.setData(page.list, page.hasNext)
            },
            switchState = { state, e ->
                binding.stateSwitchLayout.showState(state)
                if (e is Throwable) {
                    // The exception's message is shown in the state layout's server-message view.
                    binding.stateSwitchLayout.setSvrMsgContent(e.message)
                }
                if (isRefresh) {
                    // On success, doNext stores currentPage before calling switchState, so
                    // hasNextPage reflects the page just loaded.
                    updateRefreshState(
                        isFirstPage = true,
                        hasNext = controller.hasNextPage(),
                        e = e
                    )
                    // A toast appears only on refresh. On the initial load, the error is shown in
                    // the state layout instead.
                    if (e is Exception) ToastUtil.show(e.message)
                }
            })
    }

    /**
     * 加载下一页
     */
    private fun loadNextPage() {
        controller.fetchNextPage(success = { page ->
            adapter.updateList(page.list, page.hasNext)
        }, onFinish = { e ->
            updateRefreshState(false, controller.hasNextPage(), e)

            if (e != null) ToastUtil.show(e.message)
        })
    }

    private fun updateRefreshState(isFirstPage: Boolean, hasNext: Boolean, e: Exception?) {
        // finishLoadMore(false) marks the load-more as failed when e is set. A first-page load
        // only ends the refresh.
        if (isFirstPage) binding.refreshLayout.finishRefresh() else binding.refreshLayout.finishLoadMore(e == null)
        // Load-more is turned off when there is no next page. hasNextPage returns true while no
        // page is stored.
        binding.refreshLayout.setEnableLoadMore(hasNext)
    }

}
