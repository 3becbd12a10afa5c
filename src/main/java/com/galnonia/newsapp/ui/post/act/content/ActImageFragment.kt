/*
 * Lists the node's items in a RecyclerView, with load-more paging driven by ActContentController.
 * The first page comes from loadDetail and replaces the adapter's items, and later pages come from
 * loadNextPage and are appended. After each request, whether it succeeds or fails, the refresh
 * layout is handed controller.hasNext(), which reflects the page the controller just stored.
 */
package com.galnonia.newsapp.ui.post.act.content

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.view.bindStateSwitchLayout
import app.view.showError

import cn.bratetia.android.fragment.LazyXCompatFragment

import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.ActNodeDetailBody
import com.galnonia.newsapp.databinding.FragmentActWorkBinding
import com.galnonia.newsapp.ui.post.act.content.adapter.ActImageAdapter
import com.galnonia.newsapp.util.ViewStateHelper

class ActImageFragment : LazyXCompatFragment<FragmentActWorkBinding>() {
    private val adapter: ActImageAdapter by lazy { ActImageAdapter() }
    private lateinit var controller: ActContentController

    companion object {
        fun newInstance(nodeBody: ActNodeDetailBody): ActImageFragment {
            val bundle = Bundle()
            bundle.putParcelable("key_cont_data", nodeBody)
            return ActImageFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * A missing argument still yields a controller, with node id 0 and type 0.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.getParcelable<ActNodeDetailBody>("key_cont_data").apply {
            controller = ActContentController(this, lifecycle)
        }
        this.binding?.let {
            it.stateSwitchLayout.bindStateSwitchLayout({
                loadContent()
            })
            it.smartRefreshLayout.apply {
                // Both gestures start disabled here, and the refresh listener does nothing.
                // Loading more is left to the ViewStateHelper calls made after each request.
                setEnableLoadMore(false)
                setEnableRefresh(false)
                setOnRefreshListener { }
                setOnLoadMoreListener { loadNextPage() }
            }
            it.recyclerView.layoutManager = LinearLayoutManager(this@ActImageFragment.context)
            it.recyclerView.adapter = adapter
        }
        loadContent()
    }

    override fun getGenericClass(): Class<FragmentActWorkBinding> {
        return FragmentActWorkBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_act_work
    }

    fun loadNextPage() {
        controller.loadNextPage(
            {
                // controller.hasNext() already reflects the appended page, because the controller
                // stores pageInfo before calling onSuccess.
                adapter.appendItems(controller.hasNext(), it)
                ViewStateHelper.setLoadMoreEnabledAndFinish(this.binding?.smartRefreshLayout, controller.hasNext())
            },
            {
                ViewStateHelper.setLoadMoreEnabledAndFinish(this.binding?.smartRefreshLayout, controller.hasNext())
            }
        )
    }

    /**
     * Passing isFresh as true skips switching to state 1 before the request. The calls shown here
     * all use the default false.
     */
    fun loadContent(isFresh: Boolean = false) {
        if (!isFresh) {
            this.binding?.stateSwitchLayout?.showState(1)
        }

        controller.loadDetail({
            val list = it.pageInfo?.list
            // A null list and an empty list both select state 3, and any item selects state 4.
            if (list.isNullOrEmpty()) {
                this.binding?.stateSwitchLayout?.showState(3)
            } else {
                this.binding?.stateSwitchLayout?.showState(4)
            }
            // A missing pageInfo is passed as hasNext true, which matches controller.hasNext().
            adapter.refreshItems(it.pageInfo?.hasNext ?: true, it.pageInfo?.list)
            ViewStateHelper.setLoadMoreEnabledAndFinish(this.binding?.smartRefreshLayout, controller.hasNext())
        }, {
            this.binding?.stateSwitchLayout?.showError(2, it)
            ViewStateHelper.setLoadMoreEnabledAndFinish(this.binding?.smartRefreshLayout, controller.hasNext())
        })
    }


}
