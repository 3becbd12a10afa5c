/*
 * Shows the reader's sections in a four-column grid, with a second grid of further sections, and
 * lets the reader reorder the first grid in an edit mode. Data comes from SectionPresenter, whose
 * callbacks switch the state layout and fill both adapters. The adapters are cross-bound so each
 * can reach the other. EventBus connects the screen to the rest of the app: sticky events arrive
 * on registration, and leaving edit mode or tapping a section posts sticky events back. The
 * activity registers in onAfterCreated and unregisters in onDestroy.
 */
package com.galnonia.newsapp.ui.post.section

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.activity.CompatActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.AllNodes
import com.galnonia.newsapp.bean.NodeObject
import com.galnonia.newsapp.bean.parse.CacheInfo
import com.galnonia.newsapp.databinding.FragmentSectionBinding
import com.galnonia.newsapp.event.EventFactory
import com.galnonia.newsapp.event.LocationEvents
import com.galnonia.newsapp.event.TapCounter
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.ui.base.FixItemDragAndSwipeCallback
import com.galnonia.newsapp.ui.post.section.adapter.SectionAllNodeAdapter
import com.galnonia.newsapp.ui.post.section.adapter.SectionMoreNodeAdapter
import com.gyf.immersionbar.ImmersionBar
import cache.CacheOrder
import cache.CacheStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/post/section/SectionActivity")
class SectionActivity : CompatActivity<FragmentSectionBinding>() {
    private val presenter by lazy { SectionPresenter(lifecycle) }
    private var allNodeAdapter: SectionAllNodeAdapter? = null
    private var moreNodeAdapter: SectionMoreNodeAdapter? = null
    /**
     * Controls the action button's look, whether dragging is enabled and the adapter's edit mode.
     * Row taps are ignored while it is true.
     */
    private var isEditing = false
    private var dragCallback: FixItemDragAndSwipeCallback? = null
    /**
     * The section list from the last load. onItemDragEnd uses it to seed the order cache when none
     * exists yet.
     */
    private var nodeList: ArrayList<NodeObject>? = null
    /**
     * Refilled with the grid's node ids, in display order, after each load.
     */
    private val cacheInfo = CacheInfo()
    /**
     * Comes from the "key_node_id" extra and is later replaced by NodeIdEvent. It is handed to the
     * adapter through setKeyword.
     */
    private var nodeId: String? = null

    override fun getGenericClass(): Class<FragmentSectionBinding> = FragmentSectionBinding::class.java

    override fun onAfterCreated(savedInstanceState: Bundle?) {
        nodeId = intent.getStringExtra("key_node_id")
        initViews()
        // This must run after initViews. Sticky events are delivered during register, and
        // onChangeAttentionPositionEvent dereferences allNodeAdapter with !!.
        EventBus.getDefault().register(this)
        loadData()
        ImmersionBar.with(this)
            .titleBar(binding!!.rlToolbar)
            .statusBarDarkFont(true)
            .init()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handleLocationUpdate(reservedEventE: LocationEvents.ReservedEventE?) {
        // Removing the sticky event means it is handled once, not again on a later registration.
        EventBus.getDefault().removeStickyEvent(reservedEventE)
        allNodeAdapter?.refreshCurrentName()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onChangeAttentionPositionEvent(tapCounter: TapCounter) {
        // The counter stays sticky until isComplete, so each new registration before then reorders
        // again and advances it.
        tapCounter.increment()
        if (tapCounter.isComplete()) {
            EventBus.getDefault().removeStickyEvent(tapCounter)
        }
        // Reordering happens on a copy, and the adapter only sees the result through replaceData.
        val nodes = ArrayList(allNodeAdapter!!.data)
        if (nodes.isEmpty()) {
            return
        }
        // move the node with id "-1" to the second position
        val nodeObject = nodes.firstOrNull { TextUtils.equals(it?.nodeId, "-1") }
        if (nodeObject != null) {
            nodes.remove(nodeObject)
            nodes.add(1, nodeObject)
            allNodeAdapter?.replaceData(nodes)
            // update cache
            allNodeAdapter?.saveCache()
        }
    }

    fun clickAction() {
        if (ClickThrottle.isFastClick(R.id.section_action)) return
        // On leaving edit mode, the current grid order is snapshotted as ids and posted sticky, so
        // subscribers that register later still receive it.
        if (isEditing) {
            isEditing = false
            binding!!.actionTv.text = getString(R.string.section_action_normal)
            binding!!.actionTv.setBackgroundResource(R.drawable.section_action_bg_normal)
            binding!!.actionTv.setTextColor(ContextCompat.getColor(this, R.color.section_action_text_normal))
            binding!!.remarkTv.text = getString(R.string.section_remark_normal)

            val newCacheInfo = CacheInfo().apply {
                caches.clear()
                allNodeAdapter!!.data.forEach { nodeObject -> caches.add(nodeObject.nodeId) }
            }
            EventBus.getDefault().postSticky(EventFactory().createCacheInfoEvent(newCacheInfo))
        } else {
            isEditing = true
            binding!!.actionTv.text = getString(R.string.section_action_editing)
            binding!!.actionTv.setBackgroundResource(R.drawable.section_action_bg_editing)
            binding!!.actionTv.setTextColor(ContextCompat.getColor(this, R.color.section_action_text_editing))
            binding!!.remarkTv.text = getString(R.string.section_remark_editing)
        }
        // Drag wiring is rebuilt for the new mode before the adapter switches its edit mode.
        setupDrag(isEditing)
        allNodeAdapter!!.setEditMode(isEditing)
    }

    private fun initViews() {
        // The error, empty and server-message states all retry by reloading.
        binding!!.stateSwitchLayout.setErrorClickListener { loadData() }
        binding!!.stateSwitchLayout.setEmptyClickListener { loadData() }
        binding!!.stateSwitchLayout.setSvrMsgClickListener { loadData() }

        binding!!.fsBack.setOnClickListener { onBackPressed() }
        binding!!.actionTv.setOnClickListener { clickAction() }
        binding!!.recyclerView.layoutManager = GridLayoutManager(this, 4)
        allNodeAdapter = SectionAllNodeAdapter().apply {
            bindToRecyclerView(binding!!.recyclerView)
            // Each row's tag holds its NodeObject. Outside edit mode, a tap posts the chosen id as
            // a sticky event and closes the screen.
            setRowClickListener {
                if (!isEditing) {
                    val nodeObject = it.tag as NodeObject
                    EventBus.getDefault().postSticky(EventFactory().createCurrentIdEvent(nodeObject.nodeId))
                    onBackPressed()
                }
            }
        }
        // isEditing is false here, so the touch helper is attached but dragging stays disabled
        // until clickAction.
        setupDrag(isEditing)

        binding!!.moreRecyclerView.layoutManager = GridLayoutManager(this, 4)
        moreNodeAdapter = SectionMoreNodeAdapter().apply {
            bindToRecyclerView(binding!!.moreRecyclerView)
        }
    }

    /**
     * State 5 with an error shows the error's message. On success, the more-grid is filled first.
     * The main adapter is then given its data, the more-adapter binding and the highlighted id.
     * fillCacheInfo runs last so it reads the freshly set data.
     */
    private fun loadData() {
        presenter.loadAllNodes(
            switchState = { state, e ->
                binding!!.stateSwitchLayout.showState(state)
                if (state == 5 && e != null) {
                    binding!!.stateSwitchLayout.setSvrMsgContent(e.message)
                }
            },
            showAllNodes = { nodes ->
                nodes.nodeList = nodes.data?.list
                nodeList = nodes.data.list
                updateMoreNodes(nodes)

                allNodeAdapter!!.setEmptyContainer(binding!!.moreLl)
                allNodeAdapter!!.setAllNodes(nodes)
                allNodeAdapter!!.bindMoreAdapter(moreNodeAdapter,
                    nodes.nodeList
                )
                allNodeAdapter!!.setKeyword(nodeId)

                fillCacheInfo(cacheInfo)
            }
        )
    }

    /**
     * This does nothing if the adapter is not yet created. Otherwise it replaces the ids with the
     * adapter's current order.
     */
    private fun fillCacheInfo(cacheInfo: CacheInfo) {
        allNodeAdapter?.let {
            cacheInfo.caches.clear()
            it.data.forEach { nodeObject -> cacheInfo.caches.add(nodeObject.nodeId) }
        }
    }

    /**
     * Each call builds a new listener, a callback that fixes position 0 and an ItemTouchHelper
     * attached to the main grid. enable decides whether the adapter uses them.
     */
    private fun setupDrag(enable: Boolean) {
        val onItemDragListener: OnItemDragListener = object : OnItemDragListener {
            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                val baseViewHolder = viewHolder as BaseViewHolder
                val cardView = baseViewHolder.getView<View>(R.id.node_card)
                // This cast requires node_card's parent to be a LinearLayout.
                val params = cardView.layoutParams as LinearLayout.LayoutParams
                val topAndBottomMargin = 2 * resources.getDimensionPixelSize(R.dimen.node_margin_vertical)
                val leftAndRightMargin = 2 * resources.getDimensionPixelSize(R.dimen.node_margin_horizontal)
                // The total margin per axis is kept but shifted down and right. Example: with both
                // dimensions at 5 px, top/bottom become 8/2 and left/right become 7/3, against 5/5
                // at rest. Integer truncation can drop a pixel, e.g. 3 px gives 4/1.
                params.topMargin = (topAndBottomMargin * 0.8f).toInt()
                params.bottomMargin = (topAndBottomMargin * 0.2f).toInt()
                params.leftMargin = (leftAndRightMargin * 0.7f).toInt()
                params.rightMargin = (leftAndRightMargin * 0.3f).toInt()
                cardView.requestLayout()
                allNodeAdapter!!.setFirstItemPressed(true)
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                // If no order has been cached yet, the loaded order is saved first. Then the
                // adapter saves the dragged order.
                if (CacheOrder.getCurrentCache() == null && nodeList != null) {
                    val cacheInfo = CacheInfo()
                    nodeList!!.forEach { nodeObject ->
                        cacheInfo.caches.add(nodeObject.nodeId)
                    }
                    CacheOrder.saveCache(cacheInfo)
                }
                val baseViewHolder = viewHolder as BaseViewHolder
                val cardView = baseViewHolder.getView<View>(R.id.node_card)
                val params = cardView.layoutParams as LinearLayout.LayoutParams
                val topAndBottomMargin = resources.getDimensionPixelSize(R.dimen.node_margin_vertical)
                val leftAndRightMargin = resources.getDimensionPixelSize(R.dimen.node_margin_horizontal)
                // This restores the resting margins, undoing the offset applied in
                // onItemDragStart.
                params.topMargin = topAndBottomMargin
                params.bottomMargin = topAndBottomMargin
                params.leftMargin = leftAndRightMargin
                params.rightMargin = leftAndRightMargin
                cardView.requestLayout()
                allNodeAdapter!!.saveCache()
                allNodeAdapter!!.setFirstItemPressed(false)
            }
        }
        dragCallback = FixItemDragAndSwipeCallback(allNodeAdapter).apply {
            setFixedPositions(0)
        }
        val touchHelper = ItemTouchHelper(dragCallback!!).apply {
            attachToRecyclerView(binding!!.recyclerView)
        }
        if (enable) {
            // While editing, drags start from each row's drag_handle view.
            allNodeAdapter!!.enableDragItem(touchHelper, R.id.drag_handle, true)
            allNodeAdapter!!.setOnItemDragListener(onItemDragListener)
        } else {
            // Without edit mode, both dragging and the drag listener are removed.
            allNodeAdapter!!.disableDragItem()
            allNodeAdapter!!.setOnItemDragListener(null)
        }
    }

    private fun updateMoreNodes(allNodes: AllNodes) {
        // The more-grid holds the loaded sections that CacheStore filters against the current
        // cache. It is shown only when that result is non-empty and is hidden otherwise.
        val moreNodes = CacheStore.filterNodes(allNodes.nodeList, CacheStore.loadCurrentCache())
        moreNodeAdapter!!.setEmptyContainer(binding!!.moreLl)
        moreNodeAdapter!!.bindAllAdapter(allNodeAdapter, allNodes.nodeList)
        if (moreNodes != null && moreNodes.size > 0) {
            binding!!.moreLl.visibility = View.VISIBLE
            // The filtered list is wrapped in a fresh AllNodes, so the loaded object stays
            // unchanged.
            val nodes = AllNodes()
            nodes.nodeList = moreNodes
            moreNodeAdapter!!.setNodes(nodes)
        } else {
            binding!!.moreLl.visibility = View.GONE
        }
    }

    @Subscribe
    fun onHomeTabSwitchEvent(nodeIdEvent: EventFactory.NodeIdEvent) {
        allNodeAdapter?.setKeyword(nodeIdEvent.nodeId)
        nodeId = nodeIdEvent.nodeId
    }

    @Subscribe
    fun onSectionAttentionEvent(attentionEvent: EventFactory.AttentionEvent) {
        // INVISIBLE keeps the tip's space in the layout, so the content below does not shift.
        binding!!.fsOrderTip.visibility = if (attentionEvent.isAttention) View.VISIBLE else View.INVISIBLE
    }

    override fun getLayoutResId(): Int = 0

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register in onAfterCreated, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
