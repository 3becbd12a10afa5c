/*
 * Runs a search screen: it shows hot-list tabs and the stored search history, takes a query from
 * the input field or a tapped history chip, and shows results in a container fragment. Every
 * search goes through showTabsFragment, which saves the word through the presenter, asks the
 * fragment to search, then redraws the history panel. Searches arrive from the keyboard's search
 * action, from chip clicks, and from EventBus events posted to onEvent. The activity registers
 * with EventBus in onPreCreate and unregisters in onDestroy. Presenter calls run under runBlocking
 * on the main thread.
 */
package com.galnonia.newsapp.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.bratetia.android.activity.SwipeCompatActivity
import cn.bratetia.android.util.KeyboardUtils
import cn.bratetia.android.widget.shape.view.ShapeTextView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.HotWordsBody
import com.galnonia.newsapp.databinding.ActivitySearchBinding
import com.galnonia.newsapp.databse.SearchLocalWordsBody
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.runBlocking
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import cn.bratetia.android.logger.Logger
import app.ui.MainThread
import com.google.android.material.tabs.TabLayout
import textwatcher.SimpleTextWatcher

@Route(path = "/home/search/SearchActivity")
class SearchActivity : SwipeCompatActivity<ActivitySearchBinding>() {

    /**
     * Created on first use, so the presenter is built after the activity's lifecycle and
     * lifecycleScope exist.
     */
    private val presenter: SearchPresenter by lazy {
        SearchPresenter(this, lifecycle, lifecycleScope)
    }

    /**
     * Read from the launching intent, and null when the extra is absent. Its remark becomes the
     * input hint and its word becomes the query for a blank search.
     */
    private var hotWords: HotWordsBody? = null
    private var keyword: String? = ""
    /**
     * Once true, renderHotWords shows every history word and no longer trims the chips to two
     * lines.
     */
    private var historyShown = false
    /**
     * A single instance is reused for every search, so it is added to the fragment manager only
     * once.
     */
    private val containerFragment: SearchContainerFragment by lazy {
        SearchContainerFragment()
    }
    /**
     * Shows the clear button while the field has non-blank text and hides it otherwise. Visibility
     * is set only when it would actually change.
     */
    private val textListener: (Editable?) -> Unit = { editable ->
        binding?.let {
            if (editable.isNullOrBlank()) {
                if (it.close.visibility != View.INVISIBLE) {
                    it.close.visibility = View.INVISIBLE
                }
            } else {
                if (it.close.visibility != View.VISIBLE) {
                    it.close.visibility = View.VISIBLE
                }
            }
        }
    }
    /**
     * The watcher is kept so the clear button can detach and reattach this same instance.
     */
    private var textWatcher: TextWatcher? = null


    override fun getGenericClass(): Class<ActivitySearchBinding> {
        return ActivitySearchBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.y
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.g0)
            statusBarDarkFont(true)
            init()
        }
        // Runs before the views are bound, so the hint set in onAfterCreated can already use the
        // keyword extra.
        hotWords = intent?.getParcelableExtra("key_data_keyword")
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @SuppressLint("CommitTransaction")
    override fun onAfterCreated(savedInstanceState: Bundle?) {
        val mBinding = binding ?: return
        mBinding.cancel.setOnClickListener {
            KeyboardUtils.hideSoftInput(mBinding.input)
            finish()
        }
        // Focusing the field brings back the hot-list area and hides any shown results.
        mBinding.input.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (mBinding.mCoordinatorLayout.visibility != View.VISIBLE) {
                    mBinding.mCoordinatorLayout.visibility = View.VISIBLE
                }
                if (mBinding.container.visibility != View.GONE) {
                    mBinding.container.visibility = View.GONE
                }
            }
        }
        mBinding.input.setOnEditorActionListener { view, actionId, event ->
            onSearchTextEditorAction(
                this@SearchActivity,
                view,
                actionId,
                event
            )
        }
        // Deletes all history synchronously before hiding the panel. The chip views stay in the
        // flexbox until the next render.
        mBinding.clean.setOnClickListener {
            runBlocking {
                presenter.deleteAllHistoryWords()
            }
            mBinding.historyParent.visibility = View.GONE
        }

        if (textWatcher == null) {
            SimpleTextWatcher(textListener).apply {
                mBinding.input.addTextChangedListener(this)
                textWatcher = this
            }
        }
        // The watcher is removed while the text is cleared so textListener does not react, then
        // added back. The button is hidden directly instead.
        mBinding.close.setOnClickListener {
            textWatcher?.let { watcher ->
                mBinding.input.removeTextChangedListener(watcher)
            }
            mBinding.input.text = SpannableStringBuilder("")
            if (mBinding.container.visibility != View.GONE) {
                mBinding.container.visibility = View.GONE
            }
            textWatcher?.let {
                mBinding.input.addTextChangedListener(it)
            }
            keyword = ""
            mBinding.close.visibility = View.INVISIBLE
        }
        bindHistoryPanel(mBinding)
        mBinding.mTabLayout.addOnTabSelectedListener(TabSelectedListener())
        mBinding.mViewPager2.adapter = HotListPagerAdapter(lifecycle, lifecycleScope, this)
        // Each tab gets a custom view whose image is taken from tabSources at the tab's position.
        // TabSelectedListener toggles that view's selected state.
        TabLayoutMediator(
            mBinding.mTabLayout,
            mBinding.mViewPager2,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val ids = HotListPagerAdapter.tabSources
                val id = ids[position]
                val itemView = layoutInflater.inflate(R.layout.L5, mBinding.mTabLayout, false)
                itemView?.findViewById<ImageView>(R.id.g6)?.setImageResource(id)
                tab.customView = itemView
            }).attach()
        // Without a keyword extra the hint falls back to a fixed default string.
        mBinding.input.hint = hotWords?.remark ?: "搜索"
        MainThread.postOnMainThreadDelayed(this, 500) {
            KeyboardUtils.showSoftInput(mBinding.input)
        }

    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        MainThread.postOnMainThreadDelayed(this, 500) {
            KeyboardUtils.hideSoftInput(this@SearchActivity)
        }
        super.onDestroy()
    }

    /**
     * Delivered on the main thread. History chips also call this directly, so a tap and a posted
     * event behave the same: the word is put in the field and searched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: SearchLocalWordsBody) {
        val mBinding = binding
        mBinding?.input?.text = SpannableStringBuilder(action.searchWord)
        showTabsFragment(action)
    }

    private fun bindHistoryPanel(mBinding: ActivitySearchBinding) {
        // Loads the history synchronously on the calling thread, then shows the panel only when
        // there is at least one word.
        val history = runBlocking {
            presenter.loadSearchWordHistory()
        }.toList()
        mBinding.historyParent.visibility = if (history.isEmpty()) View.GONE else View.VISIBLE
        renderHotWords(history)
    }

    private fun renderHotWords(history: List<SearchLocalWordsBody>) {
        val mBinding = binding ?: return
        // The flex lines come from the last layout pass, so the old chips are removed only if the
        // flexbox has laid anything out.
        val lines = mBinding.flexbox.flexLines
        if (lines.isNotEmpty()) {
            mBinding.flexbox.removeAllViews()
        }
        if (history.isEmpty()) return
        history.forEach {
            val view = LayoutInflater.from(this).inflate(R.layout.u5, null)
            val text = view.findViewById<ShapeTextView>(R.id.wb)
            text.text = it.showWord
            // Each chip keeps its history entry as its tag, and a click re-runs that search
            // through onEvent.
            text.tag = it
            text.setOnClickListener { view ->
                onEvent(it)
            }
            mBinding.flexbox.addView(view)
        }
        if (historyShown) return
        // Posted so the two-line limit measures the chips after the flexbox has laid them out.
        mBinding.flexbox.post {
            limitFlexLines(mBinding, this)
        }
    }

    // Keeps the history words within two lines and appends a "more" entry.
    private fun limitFlexLines(mBinding: ActivitySearchBinding, context: Context) {
        if (mBinding.flexbox.flexLines.size <= 2) return
        val singleWidth = mBinding.flexbox.measuredWidth
        val more = context.resources.getDimension(R.dimen.h)
        val dp4 = context.resources.getDimension(R.dimen.g)
        // The budget is two rows minus room for the "more" entry and one gap. A chip after the
        // first is capped at one row minus that room (authenticWidth).
        val totalWidth = (singleWidth * 2 - more - dp4).toInt()
        var index = -1
        var i = 0
        var calculateWidth = 0
        val authenticWidth = (singleWidth - more - dp4).toInt()
        loop@ for (childViewIndex in 0 until mBinding.flexbox.flexItemCount) {
            val childView = mBinding.flexbox.getChildAt(childViewIndex)
            val text = childView.findViewById<TextView>(R.id.wb)
            val currentAuthenticWidth = if (childViewIndex == 0) {
                childView.measuredWidth
            } else {
                childView.measuredWidth.coerceAtMost(authenticWidth)
            }
            val currentDivider = i * dp4
            text.maxWidth = currentAuthenticWidth
            Logger.log(
                "index：${childViewIndex}，calculateWidth:$calculateWidth,  authenticWidth：$currentAuthenticWidth, singleWidth：$singleWidth, totalWidth:$totalWidth , divider:$currentDivider"
            )
            // Example with a row of 1000, a "more" width of 100, a gap of 10 and chips of 400: the
            // budget is 1890. Chip two gives 810, so the sum becomes 800. Chip three gives 1220,
            // which crosses the first row, so the sum becomes 400 + 1000 = 1400. A chip whose
            // total reaches 1890 is the first one dropped.
            val currentWidth = calculateWidth + currentAuthenticWidth + currentDivider
            when {
                // A chip that overflows the first row starts the second row. The whole first row
                // is then counted as used, plus this chip.
                calculateWidth < singleWidth && currentWidth > singleWidth -> {
                    calculateWidth = currentAuthenticWidth + singleWidth
                }

                currentWidth < totalWidth -> {
                    calculateWidth += currentAuthenticWidth
                }

                else -> {
                    index = childViewIndex
                    break@loop
                }
            }
            i++
        }
        // Removes, from the end, the chip at index and every chip after it. Index stays -1 when
        // nothing overflowed, and then no chip is removed.
        if (index > 0) {
            for (childViewIndex in (mBinding.flexbox.flexItemCount - 1) downTo (-1 + 1)) {
                if (childViewIndex >= index) {
                    mBinding.flexbox.removeView(
                        mBinding.flexbox.getChildAt(childViewIndex)
                    )
                }
            }
        }
        // The "more" entry is added whenever the flexbox had more than two lines, even if no chip
        // was removed.
        LayoutInflater.from(context).inflate(R.layout.g6, null).also {
            it.setOnClickListener(::onMoreClick)
            mBinding.flexbox.addView(it)
        }
    }

    private fun onMoreClick(view: View) {
        showHistoryPanel()
    }

    /**
     * Expands the history only once. It reloads the list and renders it with historyShown set, so
     * the two-line trim is skipped.
     */
    private fun showHistoryPanel() {
        if (historyShown) {
            return
        }
        historyShown = true
        runBlocking {
            presenter.loadSearchWordHistory()
        }.toList().also {
            renderHotWords(it)
        }
    }

    private fun showTabsFragment(action: SearchLocalWordsBody) {
        val mBinding = binding ?: return
        // The word is stored before the panel is rebuilt at the end, so it appears among the
        // chips.
        runBlocking {
            presenter.insertSearchBody(action)
        }
        if (!containerFragment.isAdded) {
            supportFragmentManager.beginTransaction().apply {
                add(mBinding.container.id, containerFragment, "TAG")
                // Committing now attaches the fragment before onSearch is called on it. Allowing
                // state loss lets this run after the state has been saved.
                commitNowAllowingStateLoss()
            }
        }
        if (mBinding.container.visibility != View.VISIBLE) {
            mBinding.container.visibility = View.VISIBLE
        }
        containerFragment.onSearch(action.searchWord ?: "")
        bindHistoryPanel(mBinding)
        KeyboardUtils.hideSoftInput(mBinding.input)
    }

    private fun onSearchTextEditorAction(
        context: SearchActivity,
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // A blank field falls back to the hot keyword's word or a fixed default, and the field is
        // rewritten to match. This happens for any editor action, not only search.
        var keyword = if (view.text.isNullOrBlank()) "" else view.text.toString()
        if (keyword.isBlank()) {
            keyword = (context.hotWords?.word ?: "搜索")
        }
        if (!TextUtils.equals(keyword, view.text)) {
            view.text = SpannableStringBuilder(keyword)
        }
        // Only the search action with a non-empty word triggers a search. False is returned on
        // every path, so the editor's default action handling still runs.
        if (keyword.isEmpty() || actionId != EditorInfo.IME_ACTION_SEARCH) return false
        // Clearing focus keeps the focus listener from hiding the results container that is about
        // to be shown.
        view.clearFocus()
        context.showTabsFragment(SearchLocalWordsBody(1, keyword, keyword))
        return false
    }

    /**
     * Calls back with the app bar height, or with 0 when there is no binding or app bar.
     */
    fun getAppbarHeight(callback: (Int) -> Unit) {
        val mBinding = binding ?: run {
            callback.invoke(0)
            return
        }
        val appbar = mBinding.mAppBarLayout
        appbar?.let {
            var height = appbar.measuredHeight
            // A measured height of zero or less defers the callback to the next layout pass.
            // Otherwise it gets 0 without a binding or app bar, or the current height.
            if (height <= 0) {
                appbar.viewTreeObserver.addOnGlobalLayoutListener(
                    SearchActivity.GlobalLayoutListener(callback, appbar)
                )
            } else {
                callback.invoke(height)
            }
        } ?: callback.invoke(0)
    }

    /** Marks the selected hot-list tab's view selected, so its icon shows the state. */
    class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            tab.customView?.isSelected = true
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.customView?.isSelected = false
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    class GlobalLayoutListener(val callback: (Int) -> Unit, val appbar: AppBarLayout) :
        ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * The listener stays registered only while the measured height is negative. Otherwise it
         * removes itself and reports the laid-out height, which may be 0.
         */
        override fun onGlobalLayout() {
            if (appbar.measuredHeight < 0) {
                return
            }
            appbar.viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback.invoke(appbar.height)
        }
    }
}
