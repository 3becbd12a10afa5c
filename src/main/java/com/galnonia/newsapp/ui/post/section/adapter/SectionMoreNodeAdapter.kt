/*
 * Shows the sections not in the user's list; tapping a row moves it out of this list. The row is
 * removed from `CacheStore` and the local list. The paired `SectionAllNodeAdapter` is then rebuilt
 * by sorting the bound full list by `CacheOrder`'s current cache. An event carrying the resulting
 * id order is posted. As in the other adapter, `nodes` is the master list and `refreshData` copies
 * it into `mData`. `bindAllAdapter` and an empty container must be set before a row is tapped.
 */
package com.galnonia.newsapp.ui.post.section.adapter

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.BetterTextViewCompat
import app.prefs.AppPrefs
import cache.CacheOrder
import cache.CacheStore
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.AllNodes
import com.galnonia.newsapp.bean.NodeObject
import com.galnonia.newsapp.bean.parse.CacheInfo
import com.galnonia.newsapp.event.EventFactory
import com.galnonia.newsapp.util.FlagChecks
import org.greenrobot.eventbus.EventBus

/**
 * 栏目更多展示列表
 */
class SectionMoreNodeAdapter: BaseItemDraggableAdapter<NodeObject, BaseViewHolder>(R.layout.item_section_more_node, ArrayList<NodeObject>()) {

    /**
     * Compared with each `nodeId` to pick the selected text style.
     */
    private var keyword: String? = null

    private var allAdapter: SectionAllNodeAdapter? = null





    /**
     * Full node list the other adapter is rebuilt from after a removal.
     */
    private var allNodes: ArrayList<NodeObject>? = null

    /**
     * Returned by `getData`; shown only after `refreshData` copies it into `mData`.
     */
    private var nodes = ArrayList<NodeObject>()

    private var emptyView: LinearLayout? = null

    private var itemClickListener: View.OnClickListener? = null


    /**
     * Skips the redraw when the incoming contents equal the current list.
     */
    override fun replaceData(data:Collection<NodeObject>) {
        if (nodes != data) {
            // 内容不同时才替换列表
            nodes.clear()
            nodes.addAll(data)
            refreshData()
        }
    }

    /**
     * A view has a single click listener, so when `itemClickListener` is set it replaces the
     * removal handler set here.
     */
    override fun convert(helper:BaseViewHolder?,item:NodeObject) {

        //文本控件
        val titleView = helper?.getView<TextView>(R.id.node_name)
        titleView!!.setText(item.name)

        //点击该行
        helper!!.getView<View>(R.id.node_item).setOnClickListener{onRemoveClick(this,item)}

        //textview添加样式
        BetterTextViewCompat.setTextAppearance(titleView,
                if (item.nodeId == this.keyword) R.style.SectionMoreNodeTextSelected else R.style.SectionMoreNodeText)

        // Row 0 gets a pressed state and a default state with the same color, so pressing leaves
        // its text color unchanged. The empty state array matches any state.
        if(getViewHolderPosition(helper)==0){
            val textColors= intArrayOf(titleView.currentTextColor,titleView.currentTextColor)
            val states= arrayOf(intArrayOf(android.R.attr.state_pressed), IntArray(0))
            titleView.setTextColor(ColorStateList(states, textColors))
        }


        //如果有定义点击事件
        if (itemClickListener != null) {
            helper.getView<View>(R.id.node_item).tag = item
            helper.getView<View>(R.id.node_item).setOnClickListener(itemClickListener)
        }

    }

    override fun getData():MutableList<NodeObject>{
        return nodes
    }

    /**
     * 点击后的处理
     * @param adapter
     * @param item
     */
    private fun onRemoveClick(adapter:SectionMoreNodeAdapter, item: NodeObject?){
        adapter.removeNode(item!!)
    }

    private fun removeNode(node:NodeObject){
        // `CacheStore` is updated before the local list, so the other adapter's filter sees the
        // removal.
        CacheStore.removeNode(node)

        this.nodes.remove(node)

        refreshData()

        // The container is shown while items remain and hidden once the list is empty.
        if (nodes.size != 0)
            emptyView!!.setVisibility(View.VISIBLE)
        else
            emptyView!!.setVisibility(View.GONE)

        val sectionAllNodeAdapter = this.allAdapter
        val allNodes = this.allNodes
        if (sectionAllNodeAdapter != null && allNodes != null) {
            val result = AllNodes()
            // The current order cache already reflects any earlier removals from the user's list.
            result.nodeList = CacheOrder.sortNodes(allNodes, CacheOrder.getCurrentCache())
            // `setAllNodes` passes the list through that adapter's Rx chain; this
            // `notifyDataSetChanged` redraws only what it already holds.
            sectionAllNodeAdapter.setAllNodes(result)
            sectionAllNodeAdapter.notifyDataSetChanged()

            // A fresh object is filled with ids in the sorted order.
            val cacheInfo = CacheInfo()
            cacheInfo.caches.clear()
            for (n in result.nodeList) cacheInfo.caches.add(n.nodeId)

            // Listeners receive the section order that was just applied to the other list.
            EventBus.getDefault().post(EventFactory().createCacheInfoEvent(cacheInfo))
        }
    }

        /**
         * 绑定allNode和adapter
         * @param allNodeAdapter
         * @param allNodes
         */
    fun bindAllAdapter(allNodeAdapter:SectionAllNodeAdapter?, allNodes:ArrayList<NodeObject>?){
        this.allAdapter=allNodeAdapter
        this.allNodes=allNodes
    }


    private fun snapshotData(){
        // `super` reads the base list because `getData` returns `nodes`.
        val temp:MutableList<NodeObject> = super.getData()
        nodes = ArrayList()
        nodes.addAll(temp)
    }

    fun refreshCurrentName(){
        if (applyCurrentName(this.nodes)) {
            this.refreshData()
        }
    }

    private fun refreshData()
    {
        // A copy, so drags in `mData` do not reorder `nodes` directly.
        mData = ArrayList(nodes)
        notifyDataSetChanged()
    }

    /**
     * Only the first special node is considered. Unlike the other adapter, the region is not
     * defaulted to ""; a null region is caught by `isEmpty`, which makes the later `!!` hold.
     */
    private fun applyCurrentName( nodes:ArrayList<NodeObject>?):Boolean{
        if (nodes == null) {
            return false
        }
        for (n in nodes) {
            if (FlagChecks.isSpecialNode(n)) {
                val region = AppPrefs.region_province
                if (TextUtils.equals(region, n.name)) {
                    return false
                }
                if (TextUtils.isEmpty(region)) {
                    return false
                }
                if (!TextUtils.isEmpty(region!!.trim({ it <= ' '}))) {
                    n.name=region
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * 重置list里数据
     * @param Nodes
     */
    fun setNodes(Nodes:AllNodes){
       updateNodes(Nodes)
    }


    private fun updateNodes(allNodes:AllNodes) {
        val ns = allNodes.getNodeList()
        // Element-wise comparison; an identical list skips the redraw.
        if (this.nodes != ns) {
            this.nodes.clear()
            this.nodes.addAll(ns)
            refreshData()
        }
    }


    protected fun updateKeyword(keyword:String?){
        this.keyword = keyword
    }

    protected fun getKeyword():String?{
        return keyword
    }

    fun setClickListener(itemClickListener:View.OnClickListener?) {
        this.itemClickListener = itemClickListener
    }

    fun setItemClickListener(itemClickListener:View.OnClickListener?) {
        // Sets the same field as `setClickListener`; it applies only to rows bound afterwards.
        this.itemClickListener = itemClickListener
    }

    fun setEmptyContainer(emptyLayout:LinearLayout?){
        this.emptyView=emptyLayout
    }

    fun setEmptyView(emptyView:LinearLayout?){
        this.emptyView=emptyView
    }

    fun getEmptyContainer():LinearLayout?{
        return emptyView
    }

    fun setKeyword(keyword:String?){
        // Rebinds all rows so the selected style follows the new keyword.
        this.keyword = keyword
        this.notifyDataSetChanged()
    }

    fun getItemClickListener():View.OnClickListener?{
        return itemClickListener
    }

    /**
     * 第一行item的选中状态
     */
    fun setFirstItemPressed(isSelected:Boolean) {
        val ll = getViewByPosition(0, R.id.node_name)
        // Does nothing when no view is found for position 0.
        if (ll != null) ll!!.setPressed(isSelected)
    }

}
