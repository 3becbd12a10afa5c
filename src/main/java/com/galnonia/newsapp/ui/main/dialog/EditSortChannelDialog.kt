/*
 * A bottom sheet that lets the user sort channels in a four-column grid and move them between a
 * shown grid and a hidden grid, then saves both lists and tells other screens. Dragging, moving an
 * item either way and the save step all go through the shared flag orderChanged, and closing or
 * destroying the view posts a RefreshChannelEvent only when that flag is set. The edit button
 * turns on dragging in the shown grid, and the save button turns it off and writes both lists
 * through ChannelPresenter. The sheet behavior is looked up after layout, in onStart, and fixed
 * near full screen height.
 */
package com.galnonia.newsapp.ui.main.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import cn.bratetia.android.fragment.CompatBottomSheetDialog
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.widget.recyclerview.decoration.GridDecoration
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.databinding.DialogEditSortChannelBinding
import com.galnonia.newsapp.event.RefreshChannelEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import display.DisplayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus

class EditSortChannelDialog: CompatBottomSheetDialog<DialogEditSortChannelBinding>() {

    companion object {
        const val KEY_NODE_ID = "key_node_id"

        /**
         * The node id is stored in the arguments and read back in onAttach. An instance built
         * without this method gets 0L.
         */
        fun create(nodeId: Long): EditSortChannelDialog {
            return EditSortChannelDialog().apply {
                arguments = Bundle().apply {
                    putLong(KEY_NODE_ID, nodeId)
                }
            }
        }
    }

    // 进入的栏目id
    private var nodeId: Long = 0L

    // 频道是否有变化
    private var orderChanged = false

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Lazy, so requireContext is only called once the fragment is attached.
     */
    private val channelManager: ChannelPresenter by lazy { ChannelPresenter(requireContext(), lifecycleScope) }

    // 显示频道列表
    private val showAdapter by lazy {
        // Lazy matters here because the lambdas passed in are declared further down. An eager
        // initializer would run before they are set and pass nulls. First use is in
        // afterViewCreated, after onAttach has set nodeId.
        ShowChannelAdapter(requireContext(), nodeId, lifecycle, lifecycleScope,onShowItemClick, onCloseAction)
    }

    // 隐藏频道列表
    private val hideAdapter by lazy {
        HideChannelAdapter(requireContext(), lifecycle, lifecycleScope, hideRemoveMethod)
    }

    // 从显示列表移到隐藏列表
    private val onShowItemClick: (NodeBody) -> Unit = {
        orderChanged = true
        hideAdapter.addItem(it)
        showStateGroup()
    }

    // 从隐藏列表移到显示列表，并同步保存频道
    private val hideRemoveMethod: (NodeBody) -> Unit = {
        orderChanged = true
        showAdapter.addNode(it)
        showStateGroup()
        runBlocking(Dispatchers.IO) {
            // runBlocking holds the calling thread until saveNodes returns, so this move is
            // written at once rather than waiting for the save button.
            val nodeList = showAdapter.mList
            val hideList = hideAdapter.mList
            channelManager.saveNodes(nodeList, hideList)
        }
    }

    // 发送事件刷新列表
    private val onCloseAction: (NodeBody?) -> Unit = {
        if (orderChanged) {
            EventBus.getDefault().post(RefreshChannelEvent(nodeId))
            // Reset so that onDestroyView, which runs after the dismiss below, does not post a
            // second refresh event.
            orderChanged = false
        }
        if (it != null && it.nodeId != nodeId) {
            // The tapped channel itself is posted, but only when it is not the channel the dialog
            // was opened for. The close button passes null and skips this.
            EventBus.getDefault().post(it)
        }
        dismissAllowingStateLoss()
    }

    private val touchCallBack = ItemTouchCallBack(object : ItemTouchCallBack.OnMoveListener {
        override fun onMove(fromPosition: Int, toPosition: Int) {
            orderChanged = true
            // Each drag step moves one item in the shown adapter, so its list order follows what
            // the user sees.
            showAdapter.moveItem(fromPosition, toPosition)
        }
    })

    private val touchHelper = ItemTouchHelper(touchCallBack)

    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    // Any drag snaps the sheet back to collapsed. Together with isDraggable =
                    // false and the tall peek height, this keeps the sheet in place.
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                BottomSheetBehavior.STATE_HIDDEN -> dismiss()
            }
            Logger.d("BottomSheetBehavior.STATE_DRAGGING：1")
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            Logger.d("slideOffset："+slideOffset)
        }
    }

    private fun setupBottomSheet(view: View) {
        val parent = view.parent as View
        // The behavior sits on the parent's CoordinatorLayout params, which exist only once the
        // view is attached, hence the posted call in onStart.
        bottomSheetBehavior = (parent.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>?
        bottomSheetBehavior?.let {
            it.setBottomSheetCallback(sheetCallback)
            it.isDraggable = false
            val popupMargin = resources.getDimensionPixelOffset(R.dimen.o)
            // The peek height is the screen height minus a margin. For example, a 2000 px screen
            // with a 120 px margin gives a peek of 1880 px.
            it.peekHeight = DisplayUtils.getScreenHeight(requireContext()) - popupMargin
        }

        parent.background = ResourcesCompat.getDrawable(resources, R.drawable.n, null)
    }

    private fun showStateGroup() {
        binding?.let {
            // The group is gone when the hidden list is empty and visible otherwise.
            it.mGroup.visibility = if (hideAdapter.itemCount == 0) View.GONE else View.VISIBLE
        }
    }

    private fun onCloseClick(view: View) {
        onCloseAction.invoke(null)
    }

    private fun onSaveClick(binding: DialogEditSortChannelBinding, view: View) {
        if (orderChanged) {
            // The save runs on IO and the UI reset below does not wait for it. orderChanged stays
            // true, so a later close still posts a refresh.
            lifecycleScope.launch(Dispatchers.IO) {
                async {
                    val nodeList = showAdapter.mList
                    val hideList = hideAdapter.mList
                    channelManager.saveNodes(nodeList, hideList)
                }.await()
            }

        }
        binding.run {
            myDesc.text = "点击进入频道"
            btnSave.visibility = View.GONE
        }
        // Turning off drag and edit mode together returns the grid to tap-to-open behavior.
        touchCallBack.dragEnabled = false
        showAdapter.changeEditMode(false)
    }

    private fun onEditClick(binding: DialogEditSortChannelBinding, view: View) {
        binding.run {
            btnSave.visibility = View.VISIBLE
        }
        touchCallBack.dragEnabled = true
        binding.myDesc.text = "长按拖动进行排序"
        showAdapter.changeEditMode(true)
    }

    override fun getGenericClass(): Class<DialogEditSortChannelBinding> {
        return DialogEditSortChannelBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.f0
    }

    override fun afterViewCreated(rootView: View, savedInstanceState: Bundle?) {

        binding?.let { binding ->
            requireContext().run {
                binding.showRecyclerView.apply {
                    // Both grids use four columns with the same 22dp and 9dp spacing.
                    layoutManager = GridLayoutManager(this@run, 4)
                    addItemDecoration(
                        GridDecoration(
                            this@run,
                            4,
                            DisplayUtils.dp2px(22f, this@run),
                            DisplayUtils.dp2px(9f, this@run)
                        )
                    )
                    adapter = showAdapter
                }

                binding.hideRecyclerView.apply {
                    layoutManager = GridLayoutManager(this@run, 4)
                    addItemDecoration(
                        GridDecoration(
                            this@run,
                            4,
                            DisplayUtils.dp2px(22f, this@run),
                            DisplayUtils.dp2px(9f, this@run)
                        )
                    )
                    adapter = hideAdapter
                }
            }
            binding.close.setOnClickListener {
                onCloseClick(it)
            }
            // Only the shown grid gets drag support. Drags are ignored until the edit button sets
            // dragEnabled.
            touchHelper.attachToRecyclerView(binding.showRecyclerView)
            binding.btnSave.setOnClickListener {
                onSaveClick(binding, it)
            }
            binding.btnEdit.setOnClickListener {
                onEditClick(binding, it)
            }

            // 初始化mGroup
            showStateGroup()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is read here so it is set before the lazy adapters are first built.
        nodeId = arguments?.getLong(KEY_NODE_ID) ?: 0L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.a)
    }

    override fun onDestroyView() {
        // This covers dismissals that bypass onCloseAction, such as the hidden state or the back
        // key, so pending changes still trigger a refresh.
        if (orderChanged) {
            EventBus.getDefault().post(RefreshChannelEvent(nodeId))
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val bottomSheet = it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // The container is made transparent so the drawable set on the parent in
            // setupBottomSheet shows instead.
            bottomSheet.setBackgroundDrawable(ColorDrawable(0))
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        view?.let { rootView ->
            rootView.post {
                setupBottomSheet(rootView)
            }
        }
    }
}
