/*
 * Loads the call's detail for the id in key_cont_id and shows it in a CitizensCallAdapter. Unless
 * comments are closed, it then loads the first comment page. Load-more stays enabled while the
 * comment controller reports another page. Error and server-message states retry the detail load.
 * Comment pages replace or extend the adapter's comments depending on whether they are the first
 * page.
 */
package com.galnonia.newsapp.ui.post.citizens

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.showError
import cn.bratetia.android.activity.SwipeCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.databinding.FragmentRecyclerBinding
import com.galnonia.newsapp.ui.main.base.comment.controller.CommentController
import com.galnonia.newsapp.ui.post.citizens.adpater.CitizensCallAdapter
import com.galnonia.newsapp.ui.post.news.NormDetailsController

/**
 * A citizens' call: the call with its official reply, then its comments (object type 2), loaded
 * page by page as the list reaches its end.
 */
@Route(path = "/post/CitizensCallActivity")
class CitizensCallActivity : SwipeCompatActivity<FragmentRecyclerBinding>() {

    /**
     * Defaults to 0 when the intent has no key_cont_id. The same id drives both the detail and the
     * comment requests.
     */
    private val contId by lazy { intent.getLongExtra("key_cont_id", 0L) }
    private val controller by lazy { NormDetailsController(contId, lifecycle) }
    private val commentController by lazy { CommentController(lifecycle) }
    private var adapter: CitizensCallAdapter? = null

    override fun getLayoutResId(): Int = R.layout.N1

    override fun getGenericClass(): Class<FragmentRecyclerBinding> = FragmentRecyclerBinding::class.java

    override fun onAfterCreated(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Refresh stays off. Load-more is turned on only after a comment page shows there is a
        // next page.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnLoadMoreListener { loadComments(false) }
        // Both retry paths reload the whole detail, which builds a new adapter.
        binding.stateSwitchLayout.setErrorClickListener { loadDetail() }
        binding.stateSwitchLayout.setSvrMsgClickListener { loadDetail() }
        loadDetail()
    }

    private fun loadDetail() {
        controller.loadNewsDetailsWithState({ body ->
            adapter = CitizensCallAdapter(body)
            binding.recyclerView.adapter = adapter
            binding.stateSwitchLayout.showState(4)
            // With closeFrontComment set, no comments load and load-more stays off.
            if (!body.closeFrontComment) {
                loadComments(true)
            }
        }) { state, error ->
            binding.stateSwitchLayout.showError(state, error)
        }
    }

    private fun loadComments(first: Boolean) {
        val onSuccess: (PageBody<CommentBody>?) -> Unit = { page ->
            if (first) {
                // A missing page passes a null list and hasNext false.
                adapter?.replaceComments(page?.list, page?.hasNext ?: false)
            } else {
                adapter?.appendComments(page?.list, page?.hasNext ?: false)
            }
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.setEnableLoadMore(commentController.hasNextPage())
        }
        if (first) {
            // The first load resets the controller with object type 2; later pages use the
            // controller's own paging for the same contId. A failure only ends the load-more
            // spinner.
            commentController.reloadComments(contId, 2, onSuccess) { _ -> binding.refreshLayout.finishLoadMore(false) }
        } else {
            commentController.loadComments(contId, onSuccess) { _ -> binding.refreshLayout.finishLoadMore(false) }
        }
    }
}
