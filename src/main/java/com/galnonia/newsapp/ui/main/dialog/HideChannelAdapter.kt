/*
 * Shows the hidden channels as a list of NodeBody rows, loaded once while the adapter is
 * constructed, and lets the host replace the list or append to it. Each row holder is given
 * removeMethod, so a tap on a row takes that node out of mList and passes it to
 * hideRemoveCallbackMethod, for example to show it elsewhere. mList is public and is the only
 * source for itemCount and binding.
 */
package com.galnonia.newsapp.ui.main.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NodeBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class HideChannelAdapter(
    val context: Context,
    val lifecycle: Lifecycle,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val hideRemoveCallbackMethod: (NodeBody) -> Unit
) : RecyclerView.Adapter<ItemHideNodeViewHolder>() {

    private val coroutineContext by lazy {
        // Adds Dispatchers.IO to the scope's context, so the load in init runs on an IO thread
        // while the constructing thread waits for it.
        lifecycleCoroutineScope.coroutineContext + Dispatchers.IO
    }

    /**
     * 隐藏的栏目加载器
     * */
    private val hideLoader by lazy {
        ChannelPresenter(context, lifecycleCoroutineScope)
    }

    val mList = arrayListOf<NodeBody>()

    init {
        // 同步加载隐藏的栏目
        runBlocking(coroutineContext) {
            mList.addAll(hideLoader.loadNodes(false))
        }
    }

    /**
     * Positions at or past itemCount are ignored. count is taken before removal. Example: 5 items,
     * position 2 gives count 3: the removed node goes to hideRemoveCallbackMethod, row 2 is removed
     * and the 2 rows after it are rebound with their new positions.
     */
    private val removeMethod: (NodeBody, Int) -> Unit = { body, position ->
        if (itemCount > position) {
            val count = itemCount - position
            val removeNode = mList.removeAt(position)
            hideRemoveCallbackMethod(removeNode)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, count - 1)
        }
    }

    /**
     * 添加一个新的栏目
     */
    fun addItem(arg: NodeBody) {
        // The size taken before add is the index of the new row. Example: with 4 items, the new
        // node is inserted at position 4.
        val start = itemCount
        mList.add(arg)
        notifyItemInserted(start)
    }

    override fun onBindViewHolder(holder: ItemHideNodeViewHolder, position: Int) {
        holder.bind(mList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHideNodeViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.k4, parent, false)
        return ItemHideNodeViewHolder(view, removeMethod)
    }

    fun setHideList(hideList: List<NodeBody>) {
        // The adapter copies the items into its own list rather than keeping hideList, so later
        // changes to the caller's list do not affect it.
        if (!this.mList.isNullOrEmpty()) {
            this.mList.clear()
        }
        this.mList.addAll(hideList)
        // Any number of rows may differ from before, so every row is rebound instead of sending
        // ranged notifications.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
