package com.galnonia.newsapp.ui.main.fragment.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.LoginGate
import cn.bratetia.android.fragment.LazyXCompatFragment
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.http.exception.ApiException
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.databinding.FragmentFollowBinding
import com.galnonia.newsapp.ui.main.TitleCallback
import com.galnonia.newsapp.ui.main.fragment.home.adapter.NewsCardAdapter
import com.galnonia.newsapp.ui.main.fragment.home.controller.FollowPresenter
import com.galnonia.newsapp.util.ViewStateHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import user.UserManager

/**
 * 关注的新闻列表
 */
class FollowFragment : LazyXCompatFragment<FragmentFollowBinding>(), TitleCallback {
    companion object {
        fun newInstance(element: NodeBody): FollowFragment {
            val fragment = FollowFragment()
            fragment.arguments = Bundle().apply { putParcelable("key_node_object", element) }
            return fragment
        }
    }

    private val presenter by lazy {
        FollowPresenter(requireContext())
    }
    private val adapter by lazy {
        NewsCardAdapter(
            "FOLLOW",
            lifecycleScope,
        )
    }
    private var needRefresh = false

    private val dataCallback: (pageNum: Int, hasNext: Boolean, isRefresh: Boolean, list: ArrayList<CardBody>) -> Unit =
        { pageNum, hasNext, isRefresh, list ->
            Logger.log("hasNext:$hasNext, isRefresh:$isRefresh, list:${list.size}")
            binding?.apply {
                stateSwitchLayout.showContent()
                // 末尾卡片类型为 -128（无更多数据）
                val isNotHasDataBody = pageNum > 0 && list.isNotEmpty() && list.last().cardMode == -128
                if (isNotHasDataBody) {
                    // 关闭加载更多
                    ViewStateHelper.setLoadMoreEnabledAndFinish(smartRefreshLayout, false)
                    // When the end card arrives, the whole list is replaced whatever isRefresh
                    // says, and load-more stays off.
                    adapter.setItems(isNotHasDataBody, list)
                } else {
                    ViewStateHelper.setLoadMoreEnabledAndFinish(smartRefreshLayout, hasNext)
                    if (isRefresh) {
                        // A refresh replaces the list; any other page is appended below the
                        // existing items.
                        adapter.setItems(hasNext, list)
                    } else {
                        adapter.appendItems(hasNext, list)
                    }
                }

            }
        }
    private val errorCallback: (exception: ApiException) -> Unit = { exception ->
        ToastUtil.show(exception.message ?: "加载失败，请重试")
        binding?.apply {
            ViewStateHelper.finishRefreshAndLoadMore(smartRefreshLayout)
            // With nothing on screen, the error page is shown. With items already shown, they stay
            // and only the toast appears.
            if (adapter.itemCount <= 0) {
                binding?.stateSwitchLayout?.showNetError()
            } else {
                // 错误码 10304 时重新执行首次加载流程
                if (exception.code == 10304) {
                    // With a non-empty adapter, onFirstResume skips the loading state and
                    // loadData(true) and goes to the other branch.
                    onFirstResume()
                }
            }
        }
    }

    private val userStateListener = object : UserManager.UserStateListener {
        override fun userStateChange(isLoggedIn: Boolean) {
            // This only sets a flag. The reload waits for onVisibleResume, so a hidden fragment
            // does not fetch on login or logout.
            needRefresh = true
        }
    }

    override val genericClass = FragmentFollowBinding::class.java

    override val layoutResId: Int
        get() = R.layout.fragment_follow

    override fun afterViewCreated(proxyView: View, bundle: Bundle?) {
        // This is paired with the removal in onDestroyView, so each view lifetime holds one
        // registration.
        UserManager.addUserStateListener(userStateListener)
        binding?.apply {
            btnLogin.setOnClickListener {
                LoginGate.isLoggedIn(true)
            }
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter
            smartRefreshLayout.setOnRefreshLoadMoreListener(
                object : OnRefreshLoadMoreListener {
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        loadData(true)
                    }

                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        loadData(false)
                    }
                },
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        UserManager.removeUserStateListener(userStateListener)
    }

    override fun onTitleChanged(key: String) {
        Logger.log("onRefresh，key:$key")
        //防止正在刷新或者加载数据时，再次触发此方法
        if (binding != null && !binding!!.smartRefreshLayout.isRefreshing && !binding!!.smartRefreshLayout.isLoading) {
            binding?.recyclerView?.layoutManager?.smoothScrollToPosition(
                binding?.recyclerView, null, 0
            )
            // Scrolls to the top, then starts a refresh that calls onRefresh, which runs
            // loadData(true).
            binding?.smartRefreshLayout?.autoRefresh(100)
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()
        if (UserManager.isLogin()) {
            if (binding != null) {
                // An empty adapter gets a loading state and a first-page fetch.
                if (adapter.itemCount == 0) {
                    binding?.stateSwitchLayout?.showLoading()
                    loadData(true)
                } else {
                    binding?.smartRefreshLayout?.autoRefresh()
                }
                showContent()
            }
        } else {
            showLogin()
        }
        // Cleared on both login and logout paths, so later visible resumes do nothing until the
        // user state changes again.
        needRefresh = false
    }

    override fun onVisibleResume() {
        super.onVisibleResume()
        if (needRefresh) {
            // Replays the first-load flow after a login state change seen while hidden.
            onFirstResume()
        }
    }

    private fun showContent() {
        binding?.apply {
            if (stateSwitchLayout.visibility != View.VISIBLE) {
                stateSwitchLayout.visibility = View.VISIBLE
            }
            if (loginContainer.visibility != View.GONE) {
                loginContainer.visibility = View.GONE
            }
        }
    }

    private fun showLogin() {
        binding?.apply {
            if (stateSwitchLayout.visibility != View.GONE) {
                stateSwitchLayout.visibility = View.GONE
            }
            if (loginContainer.visibility != View.VISIBLE) {
                loginContainer.visibility = View.VISIBLE
            }
        }
    }

    private fun loadData(isRefresh: Boolean) {
        presenter.loadFollowNews(isRefresh, dataCallback, errorCallback)
    }

}
