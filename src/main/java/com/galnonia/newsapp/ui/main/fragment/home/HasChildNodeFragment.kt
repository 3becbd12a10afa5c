/*
 * Hosts a ViewPager2 of child-node pages with a tab strip above it, one page and one tab per child
 * of the NodeBody passed in. onAttach reads the arguments and builds the adapter, which
 * afterViewCreated then binds to the pager and the TabLayoutMediator. Each tab uses a custom view
 * that switches between selected and normal styles. A tap on the tab already selected, or a title
 * change from the parent, is passed to the visible child fragment as onTitleChanged. A
 * TouchSlopEvent on the EventBus turns pager swiping on or off.
 */
package com.galnonia.newsapp.ui.main.fragment.home

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import cn.bratetia.android.fragment.CompatFragment
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.widget.shape.view.ShapeTextView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.databinding.FragmentHasChildNodeBinding
import com.galnonia.newsapp.event.TouchSlopEvent
import com.galnonia.newsapp.ui.main.NodeCallback
import com.galnonia.newsapp.ui.main.TitleCallback
import com.galnonia.newsapp.ui.main.fragment.home.adapter.HomeFragmentAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.collect.Lists
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.scaleTouchSlop

/**
 * 有子节点数据
 */
class HasChildNodeFragment : CompatFragment<FragmentHasChildNodeBinding>(), TitleCallback,
    NodeCallback {
    companion object {
        /**
         * position:位置下标
         * nodeBody:节点数据
         */
        fun newInstance(
            position: Int,
            nodeBody: NodeBody,
            from: String
        ): HasChildNodeFragment {
            // The three argument keys set here are the ones onAttach reads back.
            val fragment = HasChildNodeFragment()
            fragment.arguments = Bundle().apply {
                putInt("key_position", position)
                putParcelable("key_node_object", nodeBody)
                putString("key_from", from)
            }
            return fragment
        }
    }

    private var position = -1
    private var nodeBody: NodeBody? = null
    private var from: String = "HOME"
    /**
     * Assigned in onAttach only when arguments exist, so the fragment must be built through
     * newInstance before its view is created.
     */
    private lateinit var mHasChildNodeAdapter: HomeFragmentAdapter

    override fun getGenericClass(): Class<FragmentHasChildNodeBinding> = FragmentHasChildNodeBinding::class.java

    override fun getLayoutResId(): Int = R.layout.fragment_has_child_node

    override fun afterViewCreated(proxyView: View, bundle: Bundle?) {
        binding?.apply {
            viewPager2.scaleTouchSlop(2)
            val childList = nodeBody?.childList
            // Keeps every child page alive, for example 4 children give a limit of 4. A missing or
            // empty list gives -1, the ViewPager2 default.
            viewPager2.offscreenPageLimit = (childList?.size ?: -1).let { if (it > 0) it else -1 }
            viewPager2.adapter = mHasChildNodeAdapter
            // Called once per tab when attach() runs. A null child list falls back to an empty
            // NodeBody.
            TabLayoutMediator(tabLayout, viewPager2) { tab, tabPosition ->
                val nodeBody = childList?.get(tabPosition) ?: NodeBody()
                val tabCustomView = layoutInflater.inflate(R.layout.item_child_node_tab, null)
                val tabTextView = tabCustomView.findViewById<ShapeTextView>(R.id.name)
                // Tapping the selected tab forwards an empty key to that page's fragment when it
                // implements TitleCallback. Tapping any other tab selects it.
                tabCustomView.setOnClickListener {
                    if (tab.isSelected) {
                        (mHasChildNodeAdapter.getFragment(nodeBody) as? TitleCallback)?.onTitleChanged("")
                    } else {
                        tabLayout.selectTab(tab)
                    }
                }
                tabTextView.text = nodeBody.name
                // Only the tab at index 0 starts in the selected style, matching the pager's first
                // page.
                updateTabStyle(tabTextView, tabPosition != 0)
                tab.customView = tabCustomView
                tab.text = nodeBody.name
            }.attach()
            // Restyles the custom views on each selection change; reselection is handled by the
            // click listener above instead.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val tabCustomView = tab?.customView ?: return
                    updateTabStyle(tabCustomView.findViewById(R.id.name), false)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val tabCustomView = tab?.customView ?: return
                    updateTabStyle(tabCustomView.findViewById(R.id.name), true)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    /**
     * Registration is guarded so repeated attaches do not register twice. onDetach unregisters
     * with the same guard.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        arguments?.let {
            position = it.getInt("key_position")
            nodeBody = it.getParcelable("key_node_object")
            from = it.getString("key_from", "HOME")
            mHasChildNodeAdapter = HomeFragmentAdapter(
                nodeBody?.childList ?: Lists.newArrayList(),
                from,
                childFragmentManager,
                lifecycle
            )
        }
    }

    override fun onDetach() {
        // 注销EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetach()
    }

    override fun onNodeLoaded(nodeBody: NodeBody) {
        Logger.log("TAG")
    }

    override fun onTitleChanged(key: String) {
        Logger.log("key:$key")
        binding?.apply {
            // Maps the selected tab index to its node through the adapter and returns early when
            // no node is found. The key then goes to that node's fragment.
            val tabPosition = tabLayout.selectedTabPosition
            val nodeBody: NodeBody = mHasChildNodeAdapter.getItem(tabPosition) ?: return
            (mHasChildNodeAdapter.getFragment(nodeBody) as? TitleCallback)?.onTitleChanged(key)
        }
    }

    /**
     * Delivered on the main thread. A true touchSlop disables user swiping of the pager, and false
     * enables it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setTouchSlop(event: TouchSlopEvent) {
        binding?.viewPager2?.isUserInputEnabled = !event.touchSlop
    }

    /**
     * isNormal true gives the normal text colour, a transparent background and regular weight.
     * false gives the selected colour, the selected background and fake bold text. apply() on the
     * shape builder pushes the new fill colour to the view.
     */
    private fun updateTabStyle(view: ShapeTextView, isNormal: Boolean) {
        if (isNormal) {
            view.setTextColor(view.context.getColor(R.color.tab_text_normal))
            view.shapeDrawableBuilder.setSolidColor(Color.TRANSPARENT).apply()
            view.paint.isFakeBoldText = false
        } else {
            view.setTextColor(view.context.getColor(R.color.tab_text_selected))
            view.shapeDrawableBuilder.setSolidColor(
                ResourcesCompat.getColor(
                    view.resources,
                    R.color.tab_background_selected,
                    null
                )
            ).apply()
            view.paint.isFakeBoldText = true
        }
    }
}
