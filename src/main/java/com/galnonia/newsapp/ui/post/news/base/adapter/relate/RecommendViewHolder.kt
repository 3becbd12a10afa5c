/*
 * Holds one recommendation section whose inner RecyclerView is fed either a CardBody list or a
 * detail page's recommended entries. bindCards drives it through NewsRelateAdapter, and
 * bindDetailPage drives it through NormRelateContAdapter. Each hides the whole section when there
 * is nothing to show. Each creates its adapter when the list holds no adapter of its kind, and
 * otherwise pushes new data into the adapter already attached, so rows are reused across rebinds.
 */
package com.galnonia.newsapp.ui.post.news.base.adapter.relate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.bean.ContDetailPage
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ItemNormRecommendBinding

class RecommendViewHolder(
    private val binding: ItemNormRecommendBinding,
    private val lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is null until bindCards first gets data. It is reset when bindDetailPage installs its
     * own adapter, so a later bindCards builds a fresh NewsRelateAdapter instead of updating one
     * that is no longer attached.
     */
    private var adapter: NewsRelateAdapter? = null

    fun bindCards(list: List<CardBody>?) {
        // Null and empty lists both hide the section and leave the current adapter as it is.
        if (list.isNullOrEmpty()) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE
        if (adapter == null) {
            NewsRelateAdapter(list, lifecycleScope).also {
                adapter = it
                binding.relateContRecyclerView.adapter = it
                binding.relateContRecyclerView.isNestedScrollingEnabled = false
                binding.relateContRecyclerView.layoutManager = LinearLayoutManager(binding.relateContRecyclerView.context)
            }
        } else {
            adapter?.replaceDatas(list)
        }
    }

    fun bindDetailPage(contDetailPage: ContDetailPage) {
        val relateConts = contDetailPage.data?.recommendConts
        val contentObject = contDetailPage.data?.content
        val relateAdapter = binding.relateContRecyclerView.adapter

        if (relateConts.isNullOrEmpty()) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            // Any other adapter, or none at all, is replaced here; an existing
            // NormRelateContAdapter just receives the new list and id in the branch below.
            if (relateAdapter !is NormRelateContAdapter) {
                adapter = null
                binding.relateContRecyclerView.adapter =
                    NormRelateContAdapter(
                        binding.root.context,
                        relateConts,
                        contentObject?.contId ?: ""
                    )
                binding.relateContRecyclerView.isNestedScrollingEnabled = false
                binding.relateContRecyclerView.layoutManager =
                    LinearLayoutManager(binding.relateContRecyclerView.context)
            } else if (relateAdapter is NormRelateContAdapter) {
                relateAdapter.updateRelateConts(relateConts, contentObject?.contId ?: "")
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, lifecycleScope: LifecycleCoroutineScope): RecommendViewHolder {
            val binding = ItemNormRecommendBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RecommendViewHolder(binding, lifecycleScope)
        }
    }
}
