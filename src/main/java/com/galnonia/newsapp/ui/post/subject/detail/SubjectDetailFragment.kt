/*
 * Shows a subject detail screen: it reads a content id and a home flag from the arguments, loads
 * the detail through detailController, then fills a header with cover image, title and an
 * expandable summary. When the detail has child sections, it sets up tabs over a view pager and a
 * recycler list. A single section of node type 1 or 4 is shown as a card list that pages more data
 * through moreController; any other case lists all sections with a content adapter. Tabs and list
 * follow each other both ways, and skipScroll stops a scroll-driven tab change from scrolling the
 * list back. App bar offset switches the top bar between its expanded and collapsed styles.
 */
package com.galnonia.newsapp.ui.post.subject.detail

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.buildStaticLayout
import app.view.clearTooltipText
import app.view.showError
import cn.bratetia.android.fragment.CompatFragment
import cn.bratetia.android.logger.Logger
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.body.ShareBody
import com.galnonia.newsapp.body.SpecialChildBody
import com.galnonia.newsapp.databinding.FragmentRecyclerSubjectDetailNewBinding
import com.galnonia.newsapp.databinding.PostTopBarSubjectNewBinding
import com.galnonia.newsapp.event.PositionEvent
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.share.helper.NewsDetailsShareHelper
import com.galnonia.newsapp.ui.main.TitleCallback
import com.galnonia.newsapp.ui.main.fragment.home.adapter.NewsCardAdapter
import com.galnonia.newsapp.ui.post.subject.SubjectMoreController
import com.galnonia.newsapp.ui.post.subject.detail.adapter.SubjectViewPagerAdapter
import com.galnonia.newsapp.ui.post.subject.detail.adapter.content.SubjectDetailContentAdapter
import com.galnonia.newsapp.ui.post.subject.detail.adapter.header.holder.SubjectDetailViewHolder
import app.image.ImageLoader
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import display.DisplayUtils
import predraw.PreDrawListener
import com.galnonia.newsapp.R
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import kotlin.math.abs
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.jvm.isAccessible

/**
 * SubjectDetailFragment — 专题详情Fragment
 */
class SubjectDetailFragment : CompatFragment<FragmentRecyclerSubjectDetailNewBinding>(),
    TabLayout.OnTabSelectedListener, TitleCallback {

    /**
     * Read from "key_cont_id" and 0 when absent; every detail request sends it.
     */
    private var contId: Long = 0
    /**
     * When true, the toolbar is hidden and no back handler or immersion bar is installed.
     */
    private var isHome: Boolean = false
    /**
     * Set only when setupContent picks the card list; refreshData pages from it and ends load-more
     * at once while it is null.
     */
    private var specialChild: SpecialChildBody? = null
    /**
     * Last loaded detail; sharing and the description expansion read it and do nothing while it is
     * null.
     */
    private var newsDetail: NewsDetailBody? = null
    /**
     * Shared with the view pager adapter and the content adapter, so both see the same list
     * instance.
     */
    private val specialChildList = ArrayList<SpecialChildBody>()
    private var contentAdapter: SubjectDetailContentAdapter? = null
    private val cardAdapter by lazy {
        NewsCardAdapter("HOME", lifecycleScope)
    }
    /**
     * Created once on the first non-empty detail; until then syncTabWithScroll returns early and
     * onTabSelected skips scrolling.
     */
    private var layoutManager: LinearLayoutManager? = null
    private val shareHelper: NewsDetailsShareHelper by lazy {
        NewsDetailsShareHelper()
    }
    private val detailController by lazy { SubjectDetailController(lifecycle) }
    private val moreController by lazy { SubjectMoreController(lifecycle) }

    /**
     * True while a tab change comes from list scrolling, so onTabSelected neither scrolls the list
     * nor collapses the app bar; onTabSelected clears it.
     */
    private var skipScroll = false
    /**
     * Keeps the very first onTabSelected call from collapsing the app bar.
     */
    private var firstSelect = true
    /**
     * Starts false, so setTopBarStyle(false) before any light call leaves the views untouched.
     */
    private var topBarLight = false // 顶栏当前样式  true: 头图展开时的样式

    override fun getLayoutResId(): Int = R.layout.fragment_recycler_subject_detail_new

    override fun getGenericClass(): Class<FragmentRecyclerSubjectDetailNewBinding> {
        return FragmentRecyclerSubjectDetailNewBinding::class.java
    }

    /**
     * Arguments are read first because initListeners checks isHome and loadDetail sends contId.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        contId = arguments?.getLong("key_cont_id") ?: 0
        isHome = arguments?.getBoolean("key_is_home") ?: false
        bindTopBarListeners()

        initListeners(savedInstanceState)

        if (isHome) {
            binding?.toolbar?.visibility = View.GONE
        } else {
            initImmersionBar()
        }
    }

    /**
     * 初始化事件监听
     *
     * @param savedInstanceState
     */
    fun initListeners(savedInstanceState: Bundle?) {
        binding?.stateSwitchLayout?.setErrorClickListener { onErrorRetry(it!!) }
        if (!isHome) {
            binding?.stateSwitchLayout?.setBackClickListener(false) {
                onBackClick(it!!)
            }
        }

        // Every app bar offset change can switch the top bar style.
        binding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            onAppBarOffset(appBarLayout, i)
        })
        bindListeners()
        // Loading starts only after all listeners are bound.
        loadDetail()
    }

    private fun loadDetail() {
        // Success binds the body and then passes a fixed state to switchState; failure forwards
        // the controller's state and error.
        detailController.loadSpecialNewsDetail(
            contId,
            { body ->
                showNewsDetail(body)
                switchState(4)
            },
            { state, t ->
                switchState(state, t)
            });
    }

    private fun onErrorRetry(it: View) {
        // Repeated fast taps on the same view id are dropped.
        if (ClickThrottle.isFastClick(it.getId())) {
            return
        }
        loadDetail()
    }

    private fun onAppBarOffset(appBarLayout: AppBarLayout, offset: Int) {
        if (context == null)
            return
        // The threshold is half of screenWidth*98/375; for a 1080 px wide screen that is about 141
        // px, so offsets under that magnitude pick the light style and the rest the dark one.
        if (abs(offset.toFloat()) < DisplayUtils.getScreenWidth(requireContext()) * 98f / 375 / 2) {
            setTopBarStyle(true)
        } else if (abs(offset.toFloat()) >= DisplayUtils.getScreenWidth(requireContext()) * 98f / 375
            / 2
        ) {
            setTopBarStyle(false)
        }
        // Full collapse forces the dark style; repeating it is cheap because setTopBarStyle
        // ignores unchanged states.
        if (abs(offset) >= appBarLayout.totalScrollRange) {
            // 视图全部到顶
            setTopBarStyle(false)
        }
    }

    fun onBackClick(view: View) {
        if (ClickThrottle.isFastClick(view.getId())) {
            return
        }
        requireActivity().onBackPressed()
    }

    private fun onShareClick(it: View?) {
        if (ClickThrottle.isFastClick(it?.getId())) {
            return
        }
        // Nothing is shared until a detail with share info has loaded.
        newsDetail?.let {
            val shareInfo: ShareBody? = it.shareInfo
            if (shareInfo != null) {
                shareHelper.share(shareInfo, childFragmentManager)
            }
        }
    }

    @Subscribe
    fun handleSubjectColumnEvent(event: PositionEvent) {
    }

    /**
     * Reaches TabView's declared textView property by reflection; if it is missing, first throws,
     * the catch prints it and the tab keeps its style.
     */
    private fun setTabTextStyle(tab: TabLayout.Tab, selected: Boolean) {
        try {
            val property = TabLayout.TabView::class.declaredMemberProperties.first { it.name == "textView" }
            property.isAccessible = true
            val textView: TextView = property.get(tab.view) as TextView
            val typeface: Typeface = Typeface.defaultFromStyle(
                if (!selected) Typeface.NORMAL else Typeface.BOLD
            )
            textView.typeface = typeface
            // Selected tabs get bold 16 sp text, others normal 15 sp.
            textView.textSize = if (selected) 16f else 15f
            textView.postInvalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps the list to a tab: it looks at the item after the first visible one. If that item is
     * not laid out or its top is below 300 px, and the list can still scroll down, the first
     * visible item's tab is chosen; otherwise the next one. For example, first visible 2 with item
     * 3 at top 120 selects tab 3; at top 450 it selects tab 2.
     */
    private fun syncTabWithScroll() {
        binding ?: return
        val firstItem = layoutManager?.findFirstVisibleItemPosition() ?: return
        val child = layoutManager?.findViewByPosition(firstItem + 1)
        // Marks the coming selection as scroll-driven so onTabSelected does not scroll the list
        // back.
        skipScroll = true
        val childTop = child?.top ?: -1
        Logger.log("firstItem :${firstItem + 1} , childTop:$childTop")
        if (child == null || childTop > 300) {
            if (binding!!.contRecyclerView.canScrollVertically(1)) {
                // 页面已在目标位置时不会回调 onTabSelected，需自行复位
                if (binding?.viewPager?.currentItem == firstItem) {
                    skipScroll = false
                }
                binding?.viewPager?.currentItem = firstItem
                return
            }

        }
        // Same reset as above: no selection callback fires when the pager already shows this page.
        if (binding?.viewPager?.currentItem == firstItem + 1) {
            skipScroll = false
        }
        binding?.viewPager?.currentItem = firstItem + 1
    }

    /**
     * A user tap scrolls the list so the tab's item sits at the top, then collapses the app bar.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        setTabTextStyle(tab, true)
        layoutManager?.let {
            if (!skipScroll) {
                it.scrollToPositionWithOffset(tab.position, 0)
            }
        }
        if (!firstSelect && !skipScroll) {
            binding?.appBarLayout?.setExpanded(false, true)
        }
        firstSelect = false
        skipScroll = false
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        setTabTextStyle(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * Stores the body, refills the sections, binds the header, then configures tabs, pager and
     * list only when at least one section exists.
     */
    fun showNewsDetail(newsDetailBody: NewsDetailBody) {
        this.newsDetail = newsDetailBody

        severalSpecialChild(newsDetailBody)

        bindHeader(newsDetailBody)

        if (specialChildList.isEmpty()) {
            binding?.tabLayout?.visibility = View.GONE
            binding?.contRecyclerView?.visibility = View.GONE
        } else {
            binding?.tabLayout?.visibility = View.VISIBLE
            binding?.contRecyclerView?.visibility = View.VISIBLE

            binding?.contRecyclerView?.isFocusableInTouchMode = false
            if (layoutManager == null)
                layoutManager = LinearLayoutManager(getContext())
            binding?.contRecyclerView?.setLayoutManager(layoutManager)
            binding?.contRecyclerView?.isNestedScrollingEnabled = true
            // Keeps every section page alive at once.
            binding?.viewPager?.offscreenPageLimit = specialChildList.size
            binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
            binding?.tabLayout?.addOnTabSelectedListener(this)
            val adapter =
                SubjectViewPagerAdapter(getChildFragmentManager(), specialChildList)
            binding?.viewPager?.setAdapter(adapter)
        }
        // Exactly one section hides the tab bar while the list stays visible; an empty list stops
        // before any adapter is set.
        if (specialChildList.isEmpty()) {
            binding?.tabLayout?.visibility = View.GONE
            binding?.contRecyclerView?.visibility = View.GONE
            return
        } else if (specialChildList.size == 1) {
            binding?.tabLayout?.visibility = View.GONE
        } else {
            binding?.tabLayout?.visibility = View.VISIBLE

        }

        setupContent(specialChildList)
        binding?.tabLayout?.clearTooltipText()
    }

    /**
     * 收集专题子集中的特殊子集
     *
     * @param newsDetailBody
     */
    private fun severalSpecialChild(newsDetailBody: NewsDetailBody) {
        // A null list keeps the previous sections instead of clearing them.
        val list = newsDetailBody.specialChildList
        if (list != null) {
            specialChildList.clear()
            specialChildList.addAll(list)
        }
    }

    /**
     * 根据子集数量与节点类型选择列表适配器
     *
     * @param list
     */
    private fun setupContent(list: ArrayList<SpecialChildBody>) {
        // Only a single section of type 1 or 4 uses the card adapter; two sections of type 1 still
        // use the content adapter.
        if (list.size == 1 && isSupportedNodeType(list[0].specialNodeType)) {
            specialChild = list[0]
            binding?.contRecyclerView?.adapter = cardAdapter
            cardAdapter.appendItems(true, specialChild?.pageInfo?.list)
            val pageInfo: PageBody<CardBody>? = list[0].pageInfo
            // Load-more is switched on only when the first page reports more data.
            if (pageInfo != null && pageInfo.hasNext) {
                binding?.smartRefreshLayout?.setEnableLoadMore(true)
            }
        } else {
            contentAdapter = SubjectDetailContentAdapter(specialChildList, lifecycleScope)
            binding?.contRecyclerView?.adapter = contentAdapter;
        }
    }

    /**
     * 是否直接以卡片列表展示的节点类型
     *
     * @param specialNodeType 节点类型
     */
    private fun isSupportedNodeType(specialNodeType: Int): Boolean {
        return specialNodeType == 1
                || specialNodeType == 4
    }

    /**
     * 绑定头部信息
     *
     * @param body
     */
    private fun bindHeader(body: NewsDetailBody) {
        binding?.let {
            val options = ImageLoader.optionsPlaceholder()
            ImageLoader.getInstance()
                .displayUrlWithOptions(body.coverPic, it.subjectImg, options)
            it.coverTitle.text = body.title
            it.coverTitle.visibility =
                if (body.title.isNullOrEmpty())
                    View.GONE
                else View.VISIBLE
            it.infoRoot.visibility =
                if (body.summary.isNullOrEmpty())
                    View.GONE
                else View.VISIBLE
            it.subjectDesc.text = body.summary
            it.subjectDesc.visibility =
                if (body.summary.isNullOrEmpty()) View.GONE
                else View.VISIBLE
            // The description is shortened once its line count is known during drawing.
            it.subjectDesc.viewTreeObserver.addOnPreDrawListener(PreDrawListener(it.subjectDesc) {
                ellipsizeDesc(it, body)
            })
        }
    }

    private fun ellipsizeDesc(
        it: FragmentRecyclerSubjectDetailNewBinding,
        body: NewsDetailBody
    ): Boolean {
        val lineOver = it.subjectDesc.lineCount > SubjectDetailViewHolder.accessor.maxLines
        if (lineOver) {
            if (!body.summary.isNullOrEmpty()) {
                val maxLines: Int = SubjectDetailViewHolder.accessor.maxLines
                it.subjectDesc.maxLines = maxLines
                val staticLayout = it.subjectDesc.buildStaticLayout(body.summary)
                val lineEnd = staticLayout.getLineEnd(maxLines - 1) - 2
                val builder = SpannableStringBuilder(
                    body.summary.subSequence(
                        0,
                        lineEnd
                    )
                )
                builder.append("...")
                it.subjectDesc.text = builder
            }
        }
        // The expand button shows only when the summary was shortened.
        it.moreDesc.visibility =
            if (lineOver && !body.summary.isNullOrEmpty()) View.VISIBLE else View.GONE
        return true
    }

    /**
     * Shows the state without an error first, then again with the error when the payload is a
     * Throwable.
     */
    fun switchState(state: Int, throwable: Any? = null) {
        binding?.let {
            it.stateSwitchLayout.showError(state, null)
        }
        if (throwable is Throwable) {
            binding?.let {
                it.stateSwitchLayout.showError(state, throwable)
            }
        }
    }

    fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(binding?.vStatus)
            .statusBarDarkFont(true).init()
    }

    private fun bindListeners() {
        binding?.moreDesc?.setOnClickListener {
            onDescClick(it)
        }

        binding?.smartRefreshLayout?.setOnLoadMoreListener {
            refreshData()
        }
        binding?.contRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The tab is synced when the scroll state changes, not on every scrolled pixel.
                syncTabWithScroll()
            }
        })
    }

    /**
     * The first load-more seeds the controller's paging from the section's first page; later calls
     * reuse the controller's own page.
     */
    private fun refreshData() {
        if (moreController.page == null) {
            // 从专题中获取第一页分页信息
            moreController.page = specialChild?.pageInfo
        }

        if (specialChild == null) {
            binding?.smartRefreshLayout?.finishLoadMore()
            return
        }

        // A missing node id is sent as 0.
        val nodeId = specialChild!!.nodeInfo?.nodeId ?: 0L
        val type = specialChild!!.specialNodeType

        moreController.loadSpecialNodePage(nodeId, type, { data ->
            cardAdapter.appendItems(true, data.list)
            binding?.smartRefreshLayout?.finishLoadMore()
            // Each page's hasNext decides whether load-more stays enabled.
            binding?.smartRefreshLayout?.setEnableLoadMore(data.hasNext)
        }, {
            binding?.smartRefreshLayout?.finishLoadMore()
        })
    }

    fun bindTopBarListeners() {
        binding?.includedTopBar?.topBack?.setOnClickListener {
            onBackClick(it)
        }
        binding?.includedTopBar?.topShare?.setOnClickListener {
            onShareClick(it)
        }
    }

    /**
     * Expands the summary once: it marks the button selected, rotates it, lifts the line limit,
     * restores the full text and hides the button; later taps only reattach the description
     * listener.
     */
    private fun onDescClick(it: View) {
        if (ClickThrottle.isFastClick(it.id)) {
            return
        }
        binding?.let {
            if (newsDetail != null) {
                if (!it.moreDesc.isSelected) {
                    it.moreDesc.isSelected = true
                    it.moreDesc.rotation = 180f
                    it.subjectDesc.maxLines = Int.MAX_VALUE
                    it.subjectDesc.text = newsDetail!!.summary
                    it.moreDesc.visibility = View.GONE

                }
                it.subjectDesc.setOnClickListener { onDescClick(it) }
            }
        }
    }

    private fun setTopBarStyle(light: Boolean) {
        // Views are only changed when the style actually flips.
        if (topBarLight == light) {
            return  // 状态切换时才修改
        }
        binding?.let {
            val bar: PostTopBarSubjectNewBinding = it.includedTopBar
            if (light) {
                bar.topBack.setImageResource(R.drawable.ic_top_back_expanded)
                bar.topShare.setImageResource(R.drawable.ic_top_share_expanded)
                bar.topBarContainer.setBackgroundResource(R.color.top_bar_expanded_bg)
            } else {
                bar.topBack.setImageResource(R.drawable.ic_top_back_collapsed)
                bar.topBarContainer.setBackgroundResource(R.color.top_bar_collapsed_bg)
                bar.topShare.setImageResource(R.drawable.ic_top_share_collapsed)
            }
        }
        topBarLight = light
    }

    override fun onTitleChanged(key: String) {
        Logger.log("key:$key")
    }

    companion object {
        @JvmStatic
        fun newInstance(intent: Intent): SubjectDetailFragment {
            // All intent extras become arguments; with no extras, contId is read as 0 and isHome
            // as false.
            val args = intent.extras
            val fragment = SubjectDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
