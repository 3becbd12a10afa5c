/*
 * Shows the push history list in a RecyclerView inside a refresh layout and a state-switch layout.
 * When the view is created, it loads the first page and shows the controller's states in the state
 * layout. Pull-to-refresh reloads the first page but reports only through the refresh layout and a
 * toast. Load-more appends the next page. After each response, load-more is enabled or disabled
 * according to the controller's hasNextPage.
 */
package com.galnonia.newsapp.ui.mine.history.pushHistory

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
import com.galnonia.newsapp.ui.mine.history.adapter.NewPushHistoryAdapter

class PushHistoryFragment : CompatFragment<FragmentReadHistoryBinding>() {

  companion object {

    fun newInstance(): PushHistoryFragment {
      val args = Bundle()
      val fragment = PushHistoryFragment()
      fragment.arguments = args
      return fragment
    }

    /**
     * 刷新状态结束
     *
     * @param refresh 下拉刷新时为true, 上拉加载时为false
     * @param more 是否还有更多数据
     * @param errorMsg 错误信息
     */
    private fun finishLoading(
      fragment: PushHistoryFragment,
      refresh: Boolean,
      more: Boolean,
      errorMsg: Throwable?
    ) {
      // Only the finish call depends on the mode; a load-more is marked as failed whenever
      // errorMsg is non-null.
      if (refresh) {
        fragment.binding!!.refreshLayout.finishRefresh()
      } else {
        fragment.binding!!.refreshLayout.finishLoadMore(errorMsg == null)
      }
      // Turns off load-more once the server reports no further pages. With no stored page,
      // hasNextPage is true, so load-more stays enabled.
      fragment.binding!!.refreshLayout.setEnableLoadMore(more)
    }
  }

  /**
   * Lazy, so the controller is created on first use and bound to this fragment's lifecycle.
   */
  val controller: PushHistoryController by lazy { PushHistoryController(lifecycle) }

  val adapter: NewPushHistoryAdapter = NewPushHistoryAdapter(lifecycleScope)

  private var layoutManager: LinearLayoutManager? = null

  private fun initRecyclerView() {
    layoutManager = FocusForbidLinearLayoutManager(context)
    binding!!.recyclerView.layoutManager = layoutManager
    // Turning off change animations lets card updates redraw in place without a cross-fade.
    binding!!.recyclerView.itemAnimator = DefaultItemAnimator().apply {
      this.changeDuration = 0
      this.supportsChangeAnimations = false
    }
    binding!!.recyclerView.adapter = adapter
  }

  private fun initRefreshLayout() {
    binding!!.refreshLayout.run {
      setOnRefreshListener { loadData(true) }
      setOnLoadMoreListener { loadNextData() }
      setEnableAutoLoadMore(true)
      setReboundInterpolator(DecelerateInterpolator())
    }
  }

  private fun initStateLayout() {
    binding!!.stateSwitchLayout.run {
      // Both error views retry with refresh false, so the state layout shows the loading state
      // again.
      setErrorClickListener { loadData() }
      setSvrMsgClickListener { loadData() }
    }
  }

  private fun initViews() {
    initStateLayout()
    initRefreshLayout()
    initRecyclerView()
  }

  override fun getGenericClass(): Class<FragmentReadHistoryBinding> = FragmentReadHistoryBinding::class.java
  override fun getLayoutResId() = R.layout.fragment_read_history

  override fun afterViewCreated(
    contentView: View,
    savedInstanceState: Bundle?
  ) {

    initViews()
    loadData()
  }

  /**
   * The refresh flag chooses where states go. False sends them to stateSwitchLayout; true only
   * ends the pull-to-refresh animation and toasts errors.
   */
  private fun loadData(refresh: Boolean = false) {
    controller.loadFirstPage(
        {
          // Replaces the whole list. This runs before switchState receives state 3 or 4.
          adapter.resetCards(it.list, it.hasNext)
        },
        {
            state, throwable ->
          when (refresh) {
            false -> {
              binding!!.stateSwitchLayout.showState(state)
              // Only the error states 2 and 5 carry a throwable, and its message fills the
              // server-message view for both.
              if (throwable is Throwable) {
                binding!!.stateSwitchLayout.svrMsgContent = throwable.message
              }
            }

            true -> {
              // State 1 comes before any response, while the refresh is still running.
              if (state != 1) finishLoading(this, true, controller.hasNextPage(), throwable)
              throwable?.let { ToastUtil.show(it.message) }
            }
          }
        }
    )
  }

  private fun loadNextData() {
    controller.loadNextPage(
        {
          adapter.updateCards(it.list, it.hasNext)
        },
        {
          // On success this runs after updateCards. On failure, hasNextPage still reflects the
          // previously stored page.
          finishLoading(this, false, controller.hasNextPage(), it)
          it?.let { ToastUtil.show(it.message) }
        }
    )
  }
}
