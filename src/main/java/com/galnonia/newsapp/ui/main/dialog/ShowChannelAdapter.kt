/*
 * Backs a RecyclerView of the shown channel nodes and fills mList from
 * ChannelPresenter.loadNodes(true) while the adapter is being constructed. Every row is an
 * ItemShowNodeViewHolder that shares removeItemAction, nodeId and onClickMethod. A removal request
 * from a row goes through removeItemAction, which takes the node out of mList and hands it to
 * removeMethod. addNode, updateNodes, moveItem and changeEditMode each change mList or editMode
 * and then send the matching notify call, so the list view redraws what changed.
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
import com.google.common.collect.Lists
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.Collections

/**
 *  显示中的频道节点列表适配器
 */
class ShowChannelAdapter(
    val context: Context,
    val nodeId : Long,
    val lifecycle: Lifecycle,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    // 删除事件回调
    private val removeMethod: (NodeBody) -> Unit,

    private val onClickMethod: (NodeBody) -> Unit ,
) :
    RecyclerView.Adapter<ItemShowNodeViewHolder>() {

    /**
     * 显示的节点列表
     */
    val mList: ArrayList<NodeBody> = Lists.newArrayList()

    /**
     * 编辑模式
     */
    private var editMode = false

    /**
     * 协程上下文
     */
    private val coroutineContext by lazy {
        // Dispatchers.IO on the right of plus replaces the scope's main dispatcher, which the
        // blocked main thread could not run.
        lifecycleCoroutineScope.coroutineContext + Dispatchers.IO
    }

    /**
     * 频道逻辑
     */
    private val presenter by lazy { ChannelPresenter(context, lifecycleCoroutineScope) }

    /**
     * Property initializers and init run in declaration order, so coroutineContext and presenter
     * are first resolved here.
     */
    init {
        // runBlocking returns only after loadNodes finishes, so mList is filled before the adapter
        // can report its item count.
        runBlocking(coroutineContext) {
            // 获取显示的 Node 信息
            mList.addAll(presenter.loadNodes(true))
        }
    }

    /**
     * 删除节点回调
     * 更新 UI布局
     */
    private val removeItemAction = { node: NodeBody, position: Int ->
        if (itemCount > position) {
            // 删除前的剩余数量
            val count = itemCount - position
            // removeMethod receives the node that removeAt actually took out at position.
            removeMethod.invoke(mList.removeAt(position))
            // count is taken before the removal. With 5 items and position 1 it is 4, so the 3 rows
            // that shift up are rebound with their new positions.
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, count - 1)
        }
    }

    /**
     * 添加节点
     */
    fun addNode(node: NodeBody) {
        // The count taken before the add is the new item's index: with 4 items, the node lands at
        // position 4.
        val size = itemCount
        mList.add(node)
        notifyItemInserted(size)
    }

    /**
     * 更换数据
     */
    fun updateNodes(showList: List<NodeBody>) {
        // mList is a val, so its contents are replaced in place and the list object stays the
        // same.
        if (mList.isNotEmpty()) {
            mList.clear()
        }

        mList.addAll(showList)

        // A full refresh is used because the old and new lists are not compared item by item.
        notifyDataSetChanged()
    }

    /**
     * 交换节点
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        // 先个位置交换
        if (fromPosition < toPosition) {
            // The item moves one step at a time so the others keep their order. Moving 1 to 3 in
            // [a,b,c,d] swaps (1,2) and then (2,3), giving [a,c,d,b].
            for (i in fromPosition until toPosition) {
                Collections.swap(mList, i, i + 1)
            }
        } else {
            // Moving 3 to 1 in [a,b,c,d] swaps (3,2) and then (2,1), giving [a,d,b,c].
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(mList, i, i - 1)
            }
        }

        // 移动
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * 切换编辑模式, 状态变化时刷新全部条目
     */
    fun changeEditMode(isEdit: Boolean) {
        // An unchanged mode returns early, so no rows are rebound.
        if (editMode == isEdit) {
            return
        }
        editMode = isEdit
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onBindViewHolder(holder: ItemShowNodeViewHolder, position: Int) {
        val node = mList[position]
        // editMode is read on every bind, so the range refresh in changeEditMode redraws each row
        // in the new mode.
        holder.bind(node, position,editMode)

    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemShowNodeViewHolder {
        return ItemShowNodeViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.A5, parent, false),
            removeItemAction,
            nodeId ,
            onClickMethod
            )
    }




}
