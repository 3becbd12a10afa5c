/*
 * Shows a paged list of news cards for one node. newInstance stores the position, node and source
 * in the arguments, and onAttach reads them back and picks a loader from the node. The first
 * resume and pull-to-refresh call loadCards(true), and pull-up calls loadCards(false). The
 * loader's success callback replaces or appends adapter items and switches the state layout
 * between content, empty and network error. Scroll state is also posted as TouchSlopEvent on
 * EventBus, with a one-second delay when the list rests on its last item.
 */
package com.galnonia.newsapp.ui.main.fragment.home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.fragment.LazyXCompatFragment
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.databinding.FragmentNewsNodeBinding
import com.galnonia.newsapp.event.TouchSlopEvent
import com.galnonia.newsapp.ui.main.TitleCallback
import com.galnonia.newsapp.ui.main.fragment.home.adapter.NewsCardAdapter
import com.galnonia.newsapp.ui.main.fragment.home.controller.ChannelNewsNodeRequest
import com.galnonia.newsapp.ui.main.fragment.home.controller.HomeCardLoader
import com.galnonia.newsapp.ui.main.fragment.home.controller.IndexNodeRequest
import com.galnonia.newsapp.ui.main.fragment.home.controller.NodeNewsRequest
import com.galnonia.newsapp.util.ViewStateHelper
import com.bratetia.player.util.PlayerUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import org.greenrobot.eventbus.EventBus

class NullChildNodeFragment : LazyXCompatFragment<FragmentNewsNodeBinding>(),
  TitleCallback {

  companion object {
    private const val KEY_POSITION = "key_position"
    private const val KEY_NODE_OBJECT = "key_node_object"
    private const val KEY_FROM = "key_from"

    /**
     * The values go into the arguments bundle rather than fields, so they survive fragment
     * recreation; onAttach reads them back under the same keys.
     */
    fun newInstance(position: Int, node: NodeBody, from: String): NullChildNodeFragment {
      val fragment = NullChildNodeFragment()
      val arguments = Bundle()
      arguments.putInt(KEY_POSITION, position)
      arguments.putParcelable(KEY_NODE_OBJECT, node)
      arguments.putString(KEY_FROM, from)
      fragment.arguments = arguments
      return fragment
    }
  }

  /**
   * Lazy so that from is read on first use, in afterViewCreated, after onAttach has set it; any
   * value other than "NEWS_FLASH" gives the adapter "HOME".
   */
  private val adapter by lazy {
    NewsCardAdapter(
      if (from == "NEWS_FLASH") "NEWS_FLASH" else "HOME",
      lifecycleScope
    )
  }

  /**
   * Stays "HOME" when the arguments carry no KEY_FROM, because getString falls back to the same
   * default.
   */
  private var from = "HOME"
  private var position = -1

  private var nodeBody: NodeBody? = null
  private var loader: HomeCardLoader? = null

  //  触摸事件回调
  private var timerDisposable: Disposable? = null

  /**
   * Does nothing while a refresh or load-more is running, so a repeated tap cannot start a second
   * request; otherwise it scrolls to the top and starts a refresh, which reaches onRefresh and so
   * loadCards(true).
   */
  override fun onTitleChanged(key: String) {
    binding?.apply {
      if (!refreshLayout.isRefreshing() && !refreshLayout.isLoading()) {
        recyclerView.layoutManager?.smoothScrollToPosition(recyclerView, null, 0)
        refreshLayout.autoRefresh(100)
      }
    }
  }

  /**
   * The first load waits for the first resume instead of view creation, so tabs that are never
   * shown make no request.
   */
  override fun onFirstResume() {
    super.onFirstResume()
    loadCards(true)
  }

  override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
    binding?.apply {
      Logger.tag("START").log("6->" + System.currentTimeMillis() + ", position:" + position)
      // Only the first tab of the home screen is flagged, for example position 0 with from "HOME";
      // position 0 with from "NEWS_FLASH" is not.
      mGrayFrameLayout.setHomeActivity(from == "HOME" && position == 0)
      recyclerView.layoutManager = LinearLayoutManager(
        requireContext(), LinearLayoutManager.VERTICAL, false
      )
      recyclerView.adapter = adapter
      //下拉刷新接口,上拉加载更多
      refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
          loadCards(true)
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
          loadCards(false)
        }

      })
      //点击空布局/网络错误/服务器异常时重新加载
      mStateSwitchLayout.setErrorClickListener {
        reload()
      }
      mStateSwitchLayout.setSvrMsgClickListener {
        reload()
      }
      mStateSwitchLayout.setEmptyClickListener {
        reload()
      }

      recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          // At rest on the last item, the false event is delayed; for example, with 20 items and
          // last visible index 19 the timer starts, but at index 15 false is posted at once.
          // Dragging cancels any pending timer and posts true.
          when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
              val layoutManager = this@apply.recyclerView.layoutManager as LinearLayoutManager
              val lastPosition = layoutManager.findLastVisibleItemPosition()
              if (lastPosition == adapter.itemCount - 1) {
                scheduleDelayedTouchSlop()
              } else {
                EventBus.getDefault().post(TouchSlopEvent(false))
              }
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
              timerDisposable?.dispose()
              EventBus.getDefault().post(TouchSlopEvent(true))
            }
            else -> {}
          }
        }
      })
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    arguments?.apply {
      position = getInt(KEY_POSITION)
      nodeBody = getParcelable(KEY_NODE_OBJECT)
      from = getString(KEY_FROM, "HOME")
      Logger.log("onAttach ,form:$from")
    }
    // Fails fast when the node argument is missing, so the let below always yields a loader.
    // nodeType 3 is checked before isChannel, so a node matching both gets IndexNodeRequest.
    nodeBody ?: throw IllegalArgumentException("node body  is null")
    loader = nodeBody?.let {
      when {
        it.nodeType == 3 -> IndexNodeRequest(
          requireContext(), it, lifecycleScope
        )
        it.isChannel -> ChannelNewsNodeRequest(requireContext(), it, lifecycleScope)
        else -> NodeNewsRequest(requireContext(), it, lifecycleScope)
      }
    }
  }

  override fun onDestroy() {
    // Stops a pending timer so that no TouchSlopEvent is posted after the fragment is destroyed.
    if (timerDisposable?.isDisposed == false) {
      timerDisposable?.dispose()
    }
    super.onDestroy()
  }

  override fun onDestroyView() {
    // This scope is the one handed to the adapter and loader, so their coroutines stop with the
    // view; the scope itself stays open for a view built again.
    if (lifecycleScope.isActive) {
      lifecycleScope.coroutineContext.cancelChildren()
    }
    super.onDestroyView()
  }

  override fun onPause() {
    super.onPause()
    PlayerUtils.focusFragmentVideos(this)
  }

  override fun onResume() {
    super.onResume()
    PlayerUtils.blurFragmentVideos(this)
  }

  /**
   * Both branches refresh; only an empty list shows the loading state first, so existing cards
   * stay visible while they reload.
   */
  private fun reload() {
    binding?.apply {
      if (adapter.isItemCountZero()) {
        mStateSwitchLayout.showLoading()
        refreshLayout.autoRefresh()
      } else {
        refreshLayout.autoRefresh()
      }
    }
  }

  /**
   * The loader is null before onAttach, so calls made earlier do nothing. The loading view appears
   * only for a refresh of an empty list, not for load-more.
   */
  private fun loadCards(isRefresh: Boolean) {
    if (isRefresh && adapter.isItemCountZero()) {
      binding?.mStateSwitchLayout?.showLoading()
    }
    loader?.loadCardsPage(isRefresh, { hasMore, refresh, list, nodeObj ->
      Logger.log("doSubscribe, hasNext:" + hasMore + ", isRefresh:" + refresh + ", list:" + list?.size + ", nodeBody:" + nodeObj)
      binding?.apply {
        if (refresh) {
          // A refresh replaces all items and passes the node object along; load-more only appends
          // the new page.
          adapter.setItems(hasMore, list, nodeObj)
        } else {
          adapter.appendItems(hasMore, list)
        }
        ViewStateHelper.setLoadMoreEnabledAndFinish(refreshLayout, hasMore)
        // The empty view needs both an empty or null page and an empty adapter, so a later empty
        // page keeps the earlier cards visible.
        ViewStateHelper.showContentOrEmpty(
          list.isNullOrEmpty() && adapter.isItemListEmpty(),
          mStateSwitchLayout
        )
      }
    }) { error ->
      ToastUtil.show(error.message)
      // Both indicators are stopped on failure; the network error view replaces the list only when
      // no cards are shown.
      ViewStateHelper.finishRefreshAndLoadMore(binding?.refreshLayout)
      if (adapter.isItemCountZero()) {
        binding?.mStateSwitchLayout?.showNetError()
      }
    }
  }


  /**
   * 触摸事件 如果1秒内无事件
   * 判定停止触摸 发送事件
   *
   */
  private fun scheduleDelayedTouchSlop() {
    // Disposing the previous timer keeps at most one pending, so each stop at the end restarts the
    // 1000 ms window.
    if (timerDisposable?.isDisposed == false) {
      timerDisposable?.dispose()
    }
    timerDisposable =
      io.reactivex.Observable.timer(1000, TimeUnit.MILLISECONDS).subscribe {
        EventBus.getDefault().post(TouchSlopEvent(false))
      }
  }

  override fun getLayoutResId() = R.layout.fragment_news_node

  override fun getGenericClass(): Class<FragmentNewsNodeBinding> {
    return FragmentNewsNodeBinding::class.java
  }
}
