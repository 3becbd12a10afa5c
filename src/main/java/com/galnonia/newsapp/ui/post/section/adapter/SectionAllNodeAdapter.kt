/*
 * Shows the user's current sections as a draggable list, with a remove button per row in edit
 * mode. The master list is `nodes`; `refreshData` copies it into the base adapter's `mData`, so
 * rows shown and `nodes` can differ after a drag until `snapshotData` runs. `setAllNodes` loads
 * data through an Rx chain: it applies the cached order, renames the special node, then stores the
 * result. Removing a row updates `CacheOrder`, then rebuilds the paired `SectionMoreNodeAdapter`
 * list. That adapter must first be attached with `bindMoreAdapter`, and an empty container set.
 */
package com.galnonia.newsapp.ui.post.section.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.BetterTextViewCompat
import app.cache.RxCacheHelper
import app.prefs.AppPrefs
import cache.CacheOrder
import cache.CacheStore
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.AllNodes
import com.galnonia.newsapp.bean.NodeObject
import com.galnonia.newsapp.bean.parse.CacheInfo
import com.galnonia.newsapp.util.FlagChecks
import io.reactivex.Observable

/**
 * 栏目"全部栏目"列表
 */
class SectionAllNodeAdapter : BaseItemDraggableAdapter<NodeObject, BaseViewHolder>(R.layout.item_section_all_node, ArrayList<NodeObject>()) {

    /**
     * Stored only; `convert` in this class never reads it.
     */
    private var keyword: String? = null

    /**
     * Set by `bindMoreAdapter`; `removeNode` refreshes the other list only when both this and
     * `moreNodes` are non-null.
     */
    private var moreAdapter: SectionMoreNodeAdapter? = null

    /**
     * Full node list; `removeNode` also seeds a new order cache from it, so it must be bound
     * before any removal made while no cache exists.
     */
    private var moreNodes: ArrayList<NodeObject>? = null

    /**
     * Source of truth for `getData`; edits reach the screen only after `refreshData` copies it
     * into `mData`.
     */
    private var nodes = ArrayList<NodeObject>()



    /**
     * 是否为编辑模式
     * Whether edit mode
     */
    private var isEditMode = false



    /**
     * Dereferenced with `!!` in `removeNode` once the other adapter is bound, so it must be set
     * first.
     */
    private var emptyView: LinearLayout? = null

    private var itemClickListener: View.OnClickListener? = null



    /**
     * 读取每个item内容并显示
     * @param helper
     * @param item
     */
    override fun convert(helper:BaseViewHolder?,item:NodeObject?) {
       // Row 0 is the fixed first section: it never shows a remove button and gets its own
       // background.
       val curPos=getViewHolderPosition(helper)

       //文本控件
       val titleView = helper?.getView<TextView>(R.id.node_name)
        titleView?.text=item?.name

        val removeButton=helper?.getView<ImageView>(R.id.node_remove)
        //点击删除按钮
        removeButton?.setOnClickListener{onRemoveClick(this, item)}

        //如果是编辑模式
        if(isEditMode) {
            //如果是第一行
            if(curPos==0)
            {
                // The first row stays non-removable even in edit mode.
                removeButton?.visibility=View.INVISIBLE
            }else{
                removeButton?.visibility=View.VISIBLE
            }
        } else {
            removeButton?.visibility=View.INVISIBLE
        }

        //textview添加样式
        BetterTextViewCompat.setTextAppearance(titleView!!, R.style.SectionAllNodeText)

        // Both branches set a background because row views are recycled; a reused first-row view
        // would otherwise keep the highlight.
        if(curPos==0){
            titleView.setBackgroundResource(R.drawable.section_first_node_bg)
        }else{
            titleView.setBackgroundResource(0)
        }

        //如果有定义点击事件
        if (itemClickListener != null) {
            // The tag carries the bound node so one shared listener can tell which row was tapped.
            helper!!.getView<View>(R.id.node_item).tag = item
            helper.getView<View>(R.id.node_item).setOnClickListener(itemClickListener)
        }

    }

    /**
     * 点击删除按钮时移除该栏目
     * @param adapter
     * @param item
     */
    private fun onRemoveClick(adapter:SectionAllNodeAdapter,item:NodeObject?){
        // The non-null assertion assumes `convert` was given a real item.
        adapter.removeNode(item!!)
    }

    /**
     * 读取所有的栏目 并展示在列表上
     * @param Nodes
     */
    private fun loadNodes(Nodes:AllNodes){
        // `map` and `doOnNext` sit upstream of `RxCacheHelper.ioToMainTransformer`, which decides
        // their threads; the final list is applied in `subscribe`.
        Observable.just(Nodes)
                .map {mergeCacheInfo(it)}
                .doOnNext {applyCachedNames(this,it)}
                .compose(RxCacheHelper.ioToMainTransformer<AllNodes>())
                .subscribe {updateNodes(this, it)}
    }

    // Apply the user's cached sort order, overriding the default sort order
    private fun mergeCacheInfo(allNodes:AllNodes):AllNodes {

        //检查缓存是否可用
        val cache = CacheOrder.getCurrentCache()

        // Without a saved cache, the incoming order is kept as is.
        if (cache != null) {
            val cs:ArrayList<NodeObject>?=allNodes.getNodeList()
            allNodes.nodeList = CacheOrder.sortNodes(cs, cache)
        }
        return allNodes
    }

    private fun applyCachedNames(adapter:SectionAllNodeAdapter, allNodes:AllNodes){

        adapter.applyCurrentName(allNodes.getNodeList())
    }

    private fun updateNodes(adapter:SectionAllNodeAdapter, allNodes:AllNodes) {
        val ns = allNodes.getNodeList()
        // `ArrayList` equality compares elements in order, so an identical list skips the redraw.
        if (adapter.nodes != ns) {
            adapter.nodes.clear()
            adapter.nodes.addAll(ns)
            adapter.refreshData()
        }
    }

    /**
     * 点击删除后的处理
     * @param node
     */
    private fun removeNode(node:NodeObject)
    {
        // With no cache yet, one is built from every id in `moreNodes` and saved. For example, for
        // [a, b, c] the cache [a, b, c] is saved before b is removed, so `CacheOrder.removeNode`
        // has a cache to edit.
        var cache = CacheOrder.getCurrentCache()

        if (cache == null) {
            cache = CacheInfo()
            for (n in this.moreNodes!!)
            {
                cache.getCaches().add(n.nodeId)
            }
            CacheOrder.saveCache(cache!!)
        }

        CacheOrder.removeNode(node)

        // Removes the first element equal to `node`.
        nodes.remove(node)

        refreshData()

        //这就是后面的所有栏目
        val moreNodeAdapter = this.moreAdapter

        val allNodes = this.moreNodes
        if (moreNodeAdapter != null && allNodes != null) {
            val ans = AllNodes()
            // The other list is rebuilt from the full `moreNodes`, filtered by `CacheStore`'s
            // current cache, not from its previous contents.
            ans.nodeList = CacheStore.filterNodes(allNodes, CacheStore.loadCurrentCache())
            //全部栏目
            moreNodeAdapter.setNodes(ans)
            moreNodeAdapter.notifyDataSetChanged()
            //当前列表不为空的时候
            if (ans.getNodeList() != null && ans.getNodeList().size != 0)
                // The container is shown when the rebuilt list has items and hidden when it is
                // empty.
                this.emptyView!!.setVisibility(View.VISIBLE)
            else
                this.emptyView!!.setVisibility(View.GONE)
        }
    }

    /**
     * 绑定第二个适配器 以及所有栏目列表
     * @param adapter
     * @param allNodes
     */
    fun bindMoreAdapter(adapter:SectionMoreNodeAdapter?, allNodes:ArrayList<NodeObject>?){
        this.moreAdapter=adapter
        this.moreNodes=allNodes
    }

    /**
     * 重置list里数据
     * @param Nodes
     */
    fun setAllNodes(Nodes:AllNodes){

        // Results arrive through the Rx chain in `loadNodes`, not before this call returns.
        loadNodes(Nodes)
    }


    /**
     * Writes into `nodes` rather than `mData`, and skips the redraw when the contents match.
     */
    override fun replaceData(data:Collection<NodeObject>){
        if (nodes != data) {
            // 内容不同时才替换列表
            nodes.clear()
            nodes.addAll(data)
            refreshData()
        }
    }

    /**
     * 将当前adapter存在的数据存入cache中
     */
    fun saveCache(){
        // Pulls the on-screen order (after drags) into `nodes` first, so the saved order matches
        // what the user sees.
        snapshotData()

        // Ids are saved in row order; rows [x, y, z] give caches [x, y, z].
        val cache = CacheInfo()
        for (n in nodes) {
            cache.caches.add(n.nodeId)
        }

        CacheOrder.saveCache(cache)
    }

    /**
     * Returns the master list, which may lag a drag until `saveCache` snapshots it.
     */
    override fun getData():MutableList<NodeObject>{
        return nodes
    }

    protected fun updateKeyword(keyword:String?){
        this.keyword=keyword
    }

    protected fun getKeyword():String?{
        return keyword
    }

    fun refreshCurrentName(){
        if (applyCurrentName(nodes)) {
            refreshData()
        }
    }

    fun setEmptyContainer(emptyLayout:LinearLayout?){
        this.emptyView=emptyLayout
    }

    fun getEmptyContainer():LinearLayout?{
        return emptyView
    }

    fun setKeyword(keyword:String?){
        this.keyword = keyword
        this.notifyDataSetChanged()
    }

    /**
     * 用当前显示的数据重建nodes列表
     */
    private fun snapshotData(){
        // `super` is required because `getData` is overridden to return `nodes`.
        val temp:MutableList<NodeObject> = super.getData()
        // A new list is assigned, so any list returned earlier by `getData` keeps its old
        // contents.
        nodes = ArrayList()
        nodes.addAll(temp)
    }

    private fun refreshData()
    {
        // Copies the list so drags in `mData` do not reorder `nodes` directly.
        mData = ArrayList(nodes)
        notifyDataSetChanged()
    }

    //======================================编辑模式==============================

    fun setEditMode(editMode: Boolean) {
        isEditMode = editMode
        notifyDataSetChanged()
    }

    fun setEmptyView(emptyView: LinearLayout?) {
        this.emptyView = emptyView
    }

    fun getItemClickListener(): View.OnClickListener? {
        return itemClickListener
    }

    /**
     * 设置监听事件
     */
    fun setRowClickListener(itemClickListener: View.OnClickListener?) {
        // Sets the same field as `setItemClickListener`; it applies only to rows bound after the
        // call.
        this.itemClickListener = itemClickListener
    }

    /**
     * 设置监听事件
     */
    fun setItemClickListener(itemClickListener: View.OnClickListener?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * 第一行item的选中状态
     */
    fun setFirstItemPressed(isSelected: Boolean) {
        // Does nothing when no view is found for position 0.
        val ll = getViewByPosition(0, R.id.node_name)
        if (ll != null) ll!!.setPressed(isSelected)
    }

    //==========如果列表中存在特殊栏目 则将其名称改为当前保存的名称=========
    private fun applyCurrentName(nodes:ArrayList<NodeObject>?):Boolean {
        // Only the first special node is examined, and the method returns true only when it
        // renamed it. A null region counts as empty. Region "  " trims to empty, so it returns
        // false; region "X" on a node named "Y" renames it and returns true.
        if (nodes == null) {
            return false
        }

        for (n in nodes) {
            if (FlagChecks.isSpecialNode(n)) {
                val region = AppPrefs.region_province ?: ""
                if (TextUtils.equals(region, n.name)) {
                    return false
                }
                if (TextUtils.isEmpty(region)) {
                    return false
                }
                if (!TextUtils.isEmpty(region.trim({ it <= ' '}))) {
                    n.name = region
                    return true
                }
                return false
            }
        }
        return false
    }

}
