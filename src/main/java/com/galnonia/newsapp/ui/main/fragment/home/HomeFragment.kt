/*
 * Shows a channel screen: a search bar that flips through hot search words, and channel tabs bound
 * to a ViewPager2 through a TabLayoutMediator. onAttach reads the source, picks the loader and
 * registers with EventBus. afterViewCreated styles the views and attaches an empty adapter.
 * onFirstResume then loads hot words into the flipper and nodes into setupTabs, which fills the
 * adapter and rebuilds the tabs. EventBus events later rebuild the tabs through onEvent or jump to
 * a channel through navNodePage, sharing the adapter, the mediator and the nodeSelected flag with
 * setupTabs.
 */
package com.galnonia.newsapp.ui.main.fragment.home

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.prefs.AppPrefs
import app.ui.scaleTouchSlop
import app.ui.setPaddingRight
import cn.bratetia.android.fragment.LazyXCompatFragment
import cn.bratetia.android.logger.Logger
import cn.bratetia.http.exception.ApiException
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.HotWordsBody
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.FragmentHomeBinding
import com.galnonia.newsapp.event.RefreshChannelEvent
import com.galnonia.newsapp.ui.main.TitleCallback
import com.galnonia.newsapp.ui.main.dialog.ChannelPresenter
import com.galnonia.newsapp.ui.main.dialog.EditSortChannelDialog
import com.galnonia.newsapp.ui.main.fragment.home.adapter.HomeFragmentAdapter
import com.galnonia.newsapp.ui.main.fragment.home.controller.HomeRequest
import com.galnonia.newsapp.ui.main.fragment.home.controller.HotWordsNodeLoader
import com.galnonia.newsapp.ui.main.fragment.home.controller.NewsFlashNodeListRequest
import com.galnonia.newsapp.ui.main.widget.MenuHomeView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.collect.Lists
import com.gyf.immersionbar.ImmersionBar
import com.bratetia.player.util.PlayerUtils
import display.DisplayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页：包含顶部搜索、热搜词、导航栏及导航栏中的频道。
 * 导航栏右侧菜单进入[EditSortChannelDialog]对频道进行编辑排序。
 */
class HomeFragment : LazyXCompatFragment<FragmentHomeBinding>(), TitleCallback {

    companion object{
        /**
         * Stores from under "key_from"; onAttach fails its check when that value is missing or
         * blank, so the fragment must be created here or given the same argument.
         */
        fun newInstance(from: String): HomeFragment {
            return HomeFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putString("key_from", from)
                }
            }
        }
    }

    /** 数据加载器 */
    private var controller: HotWordsNodeLoader? = null
    /** true-黑白模式 false-普通模式 */
    private var blackAndWhiteMode: Boolean = false

    /**
     * Created once with an empty list in afterViewCreated; setupTabs replaces its items whenever
     * nodes arrive.
     */
    private var adapter: HomeFragmentAdapter? = null

    /**
     * Rebuilt on every setupTabs call; onEvent and onDestroy detach the old one so two mediators
     * never drive the same tabs.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /** navNodePage has selected a channel since setupTabs last filled the tabs. */
    private var nodeSelected = false

    /**
     * Lazy because requireContext only works once attached; it is first used when a
     * RefreshChannelEvent arrives.
     */
    private val channelDialog by lazy {
        ChannelPresenter(requireContext(), lifecycleScope)
    }

    /**
     * 来源，为"HOME"时是首页频道导航
     */
    private var sourceFrom: String = ""

    /**
     * A single lazy instance, so onEvent can remove exactly the listener that setupTabs added
     * before adding it again.
     */
    private val tabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as? MenuHomeView)?.selected = true
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as? MenuHomeView)?.selected = false
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }
    }

    /**
     * On a hot-word request error the flipper gets a single static search entry that opens search
     * with no word, and flipping is not started.
     */
    private val searchErrorCallback: (ApiException) -> Unit = {
        val tvSearch = createSearchTextView()
        tvSearch.text = "搜索"
        tvSearch.setOnClickListener { PageJumper.openSearch(null) }
        binding?.viewFlipper?.addView(tvSearch)
    }

    /**
     * Each hot word becomes one flipper child; the body is kept in the view tag so the click hands
     * that word to the search page.
     */
    private val hotWordsCallback: (ArrayList<HotWordsBody>) -> Unit = callback@{
        Logger.log("list:${it.size}")
        //没有热搜词时使用默认搜索文字(兼容）
        if (it.isEmpty()) {
            val tvSearch = createSearchTextView()
            tvSearch.text = "搜索"
            tvSearch.setOnClickListener { PageJumper.openSearch(null) }
            binding?.viewFlipper?.addView(tvSearch)
            return@callback
        }
        it.forEach { body ->
            val tvSearch = createSearchTextView()
            tvSearch.text = body.remark
            tvSearch.tag = body
            tvSearch.setOnClickListener { v ->
                PageJumper.openSearch(v.tag as HotWordsBody?)
            }
            binding?.viewFlipper?.addView(tvSearch)
        }
        //如果热搜词是多个，滑动显示
        if (it.size > 1) binding?.viewFlipper?.startFlipping()
    }

    /**
     * 生成用于播放轮播热词的文字View
     * @return 统一了字号、字色、文本样式的TextView
     */
    private fun createSearchTextView(): TextView {
        // The text color depends on blackAndWhiteMode, so this must run after afterViewCreated has
        // set that flag.
        return TextView(requireContext()).apply {
            setTextSize(14f)
            setTextColor(Color.parseColor(if (blackAndWhiteMode) "#F8BFC3" else "#FFBEC9EB"))
            isSingleLine = true
            maxLines = 1
            gravity = Gravity.CENTER_VERTICAL
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    private fun setupStatusBar() {
        // Does nothing when the binding or the toolbar is absent; otherwise ImmersionBar takes the
        // toolbar as its title bar and keeps light status-bar icons.
        binding?.toolbarSearchLayout?.let {
            ImmersionBar.with(this, false).run {
                titleBar(it)
                statusBarDarkFont(false)
                init()
            }
        }
    }

    /**
     * Rebuilds the channel tabs from args and selects initSelect about 300 ms later unless
     * navNodePage has already chosen a channel.
     */
    private fun setupTabs(args: ArrayList<NodeBody>, initSelect: Int) {
        val binding = binding ?: return
        Logger.log("args:${args.size}")
        if (binding.mTabLayout.tabCount > 0) {
            binding.mTabLayout.removeAllTabs()
        }
        // The page limit is clamped to 3..5: two channels give 3, four give 4, eight give 5.
        val offscreenPageLimit = args.size.coerceAtLeast(3).coerceAtMost(5)
        binding.mViewPager2.offscreenPageLimit = offscreenPageLimit
        val handler = Handler(Looper.getMainLooper())
        // The adapter update, the mediator and the listener are deferred to a later main-thread
        // message rather than applied inside the caller.
        handler.post {
            if (adapter != null) {
                adapter!!.updateItems(args)
            }
            tabLayoutMediator = TabLayoutMediator(
                binding.mTabLayout,
                binding.mViewPager2
            ) { tab, position ->
                val customView = tab.customView as MenuHomeView? ?: MenuHomeView(requireContext())
                customView.apply {
                    skinModeRed = blackAndWhiteMode
                    nodeBody = args[position]
                    this.position = position
                    selected = initSelect == position
                    // A refresh on a tab sends that node's name (empty when null) to
                    // onTitleChanged, which passes it on to the selected channel page.
                    onRefreshMethod = { _, node -> onTitleChanged(node?.name.orEmpty()) }
                    // A check on the custom view selects the matching tab, so the tab selection
                    // listener then updates the views.
                    onCheckedMethod = { _, pos, _ ->
                        binding.mTabLayout.selectTab(binding.mTabLayout.getTabAt(pos))
                    }
                }
                tab.customView = customView
            }.also { it.attach() }
            binding.mTabLayout.addOnTabSelectedListener(tabSelectedListener)
            // Delayed 300 ms so the tabs created by the mediator exist before the initial tab is
            // selected. A channel navNodePage selected meanwhile (a link) stays.
            nodeSelected = false
            binding.mTabLayout.postDelayed({
                if (!nodeSelected) binding.mTabLayout.selectTab(binding.mTabLayout.getTabAt(initSelect))
            }, 300)
        }
    }

    /**
     * 是否开启黑白模式
     */
    private fun isBlackAndWhiteMode() =
        AppPrefs.welcomeInfo?.blackAndWhiteMode == 1

    /**
     * 是否首页频道的导航
     */
    private fun isHomeChannel(): Boolean = sourceFrom == "HOME"

    /**
     * 将key分发给当前选中频道的Fragment
     */
    override fun onTitleChanged(key: String) {
        // Forwards key only to the page of the selected tab; nothing happens when the binding is
        // gone, no page is found or the page is not a TitleCallback.
        Logger.log(key)
        val body = binding ?: return
        val current = body.mTabLayout.selectedTabPosition
        val fragment = adapter?.getItem(current)
            ?.let { adapter?.getFragment(it) } as? TitleCallback
        fragment?.onTitleChanged(key)
    }

    /**
     * 首次显示时加载热词和导航频道
     */
    override fun onFirstResume() {
        super.onFirstResume()
        setupStatusBar()
        controller?.loadHotWords(hotWordsCallback, searchErrorCallback)
        // Nodes load into setupTabs with the first channel selected; the failure callback is
        // empty, so on error the tabs stay empty.
        controller?.loadNodes(
            { setupTabs(it, 0) }, { }
        )
    }

    override fun onVisibleResume() {
        super.onVisibleResume()
        setupStatusBar()
    }

    override fun afterViewCreated(v: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        setupStatusBar()
        // Read here, before any search view or tab is created, since those read the flag.
        blackAndWhiteMode = isBlackAndWhiteMode()
        if (blackAndWhiteMode) {
            //黑白模式下更换banner背景、搜索框颜色及图标
            val nightWordsColor = ResourcesCompat.getColor(resources, R.color.home_search_bg_red, null)
            binding.bannerBg.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources, R.drawable.home_banner_bg_red, null
                )
            )
            binding.searchLayout.shapeDrawableBuilder.setSolidColor(nightWordsColor).apply()
            binding.shapeView.shapeDrawableBuilder.setSolidGradientColors(
                Color.parseColor("#00c70000"), Color.parseColor("#ffc70000")
            ).apply()
            binding.ivSearch.setImageResource(R.drawable.home_search_icon_red)
            binding.menu.setImageResource(R.drawable.home_menu_icon_red)
        }
        binding.viewFlipper.inAnimation = AnimationUtils.loadAnimation(
            requireContext(), R.anim.flipper_in
        )
        binding.viewFlipper.outAnimation = AnimationUtils.loadAnimation(
            requireContext(), R.anim.flipper_out
        )
        // Opens the channel editor with the selected channel's nodeId, or 0 when no tab has a
        // MenuHomeView, tagging the dialog with sourceFrom.
        val edit = { view: View ->
            /**
             * 打开频道编辑时带入当前选中导航频道
             */
            val pos = binding.mTabLayout.selectedTabPosition
            val tab = binding.mTabLayout.getTabAt(pos)?.customView as? MenuHomeView
            val nodeId = tab?.nodeBody?.nodeId ?: 0L
            val dialog = EditSortChannelDialog.create(nodeId)
            dialog.show(parentFragmentManager, sourceFrom)
        }
        binding.menu.setOnClickListener(edit)
        binding.mViewPager2.scaleTouchSlop(2)
        /**
         * 点击首页logo时切换到第一个频道
         */
        binding.homeLogo.setOnClickListener {
            // Selects the first channel if needed; the 500 ms delay lets that selection settle so
            // "home_logo" reaches the first channel's page.
            if (binding.mTabLayout.selectedTabPosition != 0) {
                binding.mTabLayout.selectTab(binding.mTabLayout.getTabAt(0))
            }
            binding.mTabLayout.postDelayed({
                onTitleChanged("home_logo")
            }, 500L)
        }
        // Sources other than "HOME" hide the channel menu, pad the nav bar on the right by 15 dp
        // and pass false to setHomeActivity.
        if (!isHomeChannel()) {
            binding.menu.visibility = View.GONE
            binding.navParent.setPaddingRight(DisplayUtils.dpToPx(15f, requireContext()))
            binding.mainBar.setHomeActivity(false)
        }
        val args = Lists.newArrayList<NodeBody>()
        // Starts empty; tabs and pages appear only after setupTabs supplies nodes.
        adapter = HomeFragmentAdapter(args, sourceFrom, childFragmentManager, lifecycle)
        binding.mViewPager2.adapter = adapter
        binding.mViewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun navNodePage(body: NodeBody?) {
        body ?: return
        this.binding?.mTabLayout?.post {
            val adapter = adapter
            val position: Int = adapter?.getPositionByNodeId(body.nodeId) ?: 0
            this@HomeFragment.binding?.mViewPager2?.setCurrentItem(position)
            // Tells the delayed initial selection in setupTabs to leave this channel in place.
            nodeSelected = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        sourceFrom = arguments?.getString("key_from") ?: ""
        // Throws IllegalStateException when no source was passed, so newInstance must always be
        // used.
        check(sourceFrom.isNotBlank()) {
            "source is empty , run failed, source:$sourceFrom"
        }
        // "HOME" loads through HomeRequest; every other source uses NewsFlashNodeListRequest.
        controller = if (isHomeChannel()) {
            HomeRequest(sourceFrom, context, lifecycle, lifecycleScope)
        } else {
            NewsFlashNodeListRequest(sourceFrom, context, lifecycle, lifecycleScope)
        }
        // Guarded so attaching again does not register twice; onDetach unregisters under the same
        // check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Detaches the mediator that the last setupTabs call created.
        tabLayoutMediator?.detach()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clears the adapter's fragments when the view goes away; afterViewCreated builds a new
        // adapter for the next view.
        adapter?.clearFragments()
        super.onDestroyView()
    }

    override fun onDetach() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDetach()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshChannelEvent) {
        //重新加载导航
        lifecycleScope.launch {
            // Channel nodes are fetched on the IO dispatcher, and the tabs are rebuilt back on the
            // lifecycle scope's thread.
            val newList =
                withContext(Dispatchers.IO) {
                    channelDialog.loadChannelNodes()
                }
            // An empty result keeps the current tabs untouched.
            if (newList.isEmpty()) return@launch
            //重新设置导航并定位到事件对应的频道
            tabLayoutMediator?.detach()
            binding?.mTabLayout?.removeOnTabSelectedListener(tabSelectedListener)
            // Picks the event's channel; for example a nodeId missing from the new list gives -1,
            // so the first tab is selected.
            val select = newList.indexOfFirst { it.nodeId == event.nodeId }
            setupTabs(newList, if (select == -1) 0 else select)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding calls focusFragmentVideos and returns; showing again restores the status bar and
        // calls blurFragmentVideos.
        if (hidden) {
            PlayerUtils.focusFragmentVideos(this)
            return
        }
        setupStatusBar()
        PlayerUtils.blurFragmentVideos(this)
    }

    override fun onPause() {
        super.onPause()
        // Pausing makes the same call as hiding, and onResume makes the same call as showing
        // again.
        PlayerUtils.focusFragmentVideos(this)
    }

    override fun onResume() {
        super.onResume()
        PlayerUtils.blurFragmentVideos(this)
    }

    /**
     * Returned to the base class together with the binding class below it.
     */
    override fun getLayoutResId(): Int = R.layout.fragment_home

    override fun getGenericClass(): Class<FragmentHomeBinding> = FragmentHomeBinding::class.java
}
