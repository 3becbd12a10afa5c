/*
 * Shows the comments for one content id, read with two flags from the fragment arguments, in a
 * recycler view inside a state layout and a pull-to-refresh layout. A lifecycle-bound controller
 * fetches the pages. The first load and retries report through the state layout. Pull-to-refresh
 * and load-more only close the refresh layout and set whether more pages may load, using
 * controller.hasNextPage(). initViews has to run before the first load because the callbacks
 * dereference binding with !!.
 */
package com.galnonia.newsapp.ui.post.comment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.FocusForbidLinearLayoutManager
import app.view.showError
import cn.bratetia.android.fragment.CompatFragment
import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.databinding.FragmentNewsCommentBinding
import com.galnonia.newsapp.ui.main.base.comment.adpater.NormalCommentAdapter
import com.galnonia.newsapp.ui.main.base.comment.controller.CommentController
import com.galnonia.newsapp.ui.main.base.comment.input.DraftCache

/**
 * 评论fragment
 *
 */
class NewsCommentFragment:  CompatFragment<FragmentNewsCommentBinding>() {

    /**
     * Stays 0 until afterViewCreated reads the arguments; it keys both the requests and the draft
     * removed in onDestroy.
     */
    private var contId = 0L
    /**
     * Settled in afterViewCreated; it is forced false when toComment already scrolled the list.
     */
    private var showBottomComment = false
    private var adapter: NormalCommentAdapter?= null
    /**
     * Built on first use with the fragment lifecycle.
     */
    private val controller : CommentController by lazy {
        CommentController(lifecycle)
    }

    companion object factory {
        /**
         * These keys must match the ones read in afterViewCreated.
         */
        fun newInstance(contId: Long, toComment: Boolean = false, showBottomComment: Boolean = false): NewsCommentFragment {
            val bundle = Bundle().apply {
                putLong("key_cont_id", contId)
                putBoolean("key_to_comment", toComment)
                putBoolean("key_show_bottom_comment", showBottomComment)
            }
            return NewsCommentFragment().apply {
                arguments = bundle
            }
        }

        fun newInstanceFromIntent(intent: Intent): NewsCommentFragment {
            return NewsCommentFragment().apply {
                // Extras lacking a key fall back to 0 or false when read.
                arguments = intent.extras
            }
        }
    }

    private fun checkValid(page: PageBody<CommentBody>?): Boolean {
        return page?.list.isNullOrEmpty()
    }

    private fun loadComments(refresh: Boolean = false) {
        // Fetches from the first page and replaces the adapter content. In refresh mode it only
        // closes the refresh header; otherwise it switches the state layout.
        controller.reloadComments(contId, onSuccess = {
            adapter?.replaceComments(it?.list, it?.hasNext ?: false)
            if (refresh) {
                // 刷新时：更新数据内容和foot状态
                updateRefreshState(true, controller.hasNextPage(), null)
            } else {
                // For example, a content with no comments shown with the bottom box jumps to
                // position 0.
                if (it?.list.isNullOrEmpty() && showBottomComment) {
                    // 没有评论且显示底部评论框时滚动到顶部
                    scrollToTop()
                }
                binding!!.stateSwitchLayout.showState(4)
            }
        },
            onError = {
                if (refresh) {
                    updateRefreshState(true, controller.hasNextPage(), it)
                } else {
                    // On first-load failure, API errors get state 5 and other failures get state
                    // 2.
                    binding?.stateSwitchLayout?.showError(if (it.isApi) 5 else 2, it)
                }
            })


    }

    private fun loadMore() {
        // Asks the controller for the following page and appends it.
        controller.loadComments(contId, onSuccess = {
            adapter?.appendComments(it?.list, it?.hasNext ?: false)
            updateRefreshState(false, controller.hasNextPage(), null)
        }, onError = {
            updateRefreshState(false, controller.hasNextPage(), it)
            it?.message?.let {
                // A toast appears only when the error carries a message.
                m -> ToastUtil.show(m)
            }
        })
    }

    private fun updateRefreshState(refresh: Boolean, enableLoadMore: Boolean, error: Throwable? = null) {
        if (refresh) {
            binding!!.refreshLayout.finishRefresh()
        } else {
            // A failed load-more passes false, marking the footer as failed.
            binding!!.refreshLayout.finishLoadMore(error == null)
        }
        // When the last page reported no next page, this switches load-more off.
        binding!!.refreshLayout.setEnableLoadMore(enableLoadMore)
    }

    /**
     * view相关的初始化
     */
    private fun initViews() {
        binding!!.stateSwitchLayout.apply {
            // Every retry path reloads from scratch in non-refresh mode.
            setViewClickListener(R.id.s3) {
                loadComments()
            }
            setErrorClickListener {
                loadComments()
            }
            setSvrMsgClickListener {
                loadComments()
            }
        }

        binding!!.refreshLayout.apply {
            setOnRefreshListener { loadComments(true) }
            setOnLoadMoreListener { loadMore() }
            setEnableAutoLoadMore(true)
            // Load-more starts off; only updateRefreshState switches it on.
            setEnableLoadMore(false)
        }
        val manager = FocusForbidLinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = manager
        val itemAnimator = DefaultItemAnimator()
        // Zero duration and no change animations let replaced items redraw in place.
        itemAnimator.changeDuration = 0L
        itemAnimator.supportsChangeAnimations = false
        binding!!.recyclerView.itemAnimator = itemAnimator
        adapter = NormalCommentAdapter(onlyComment = true, contId = contId)
        binding!!.recyclerView.adapter = adapter
        binding?.flCommentContainer?.setOnClickListener {
            scrollToTop()
        }
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing key yields 0 here, since getLong has a default.
        contId = arguments?.getLong("key_cont_id") ?: 0L
        val toComment = arguments?.getBoolean("key_to_comment") ?: false
        val showBottom = arguments?.getBoolean("key_show_bottom_comment") ?: false
        initViews()
        loadComments()
        // Pull-to-refresh is disabled while the bottom comment box is shown.
        binding?.refreshLayout?.setEnableRefresh(!showBottom)
        binding?.flCommentContainer?.apply {
            visibility = if (showBottom) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        showBottomComment = showBottom
        // toComment wins over the bottom-box flag and jumps to the top right away.
        if (toComment) {
            showBottomComment = false
            scrollToTop()
        }
    }

    override fun getGenericClass(): Class<FragmentNewsCommentBinding> {
        return FragmentNewsCommentBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.C1
    }

    fun scrollToTop() {
        binding?.recyclerView?.scrollToPosition(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The draft cached for this content id is discarded when the fragment is destroyed.
        DraftCache.getDrafts().remove(contId)

    }


}
