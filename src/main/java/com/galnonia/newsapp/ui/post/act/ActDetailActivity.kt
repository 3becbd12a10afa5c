/*
 * Shows the detail page of one activity item: the id read from the launching intent is fetched
 * through ActDetailController, and the result fills a cover header, a bottom join button and a tab
 * strip backed by ActPagerAdapter. initView runs before loadData so the adapter, tab mediator and
 * listeners exist when the success callback calls bindHeader and updateNodes. newsDetail holds the
 * latest response and is read by the share action, the collapsed toolbar title and the join
 * button. Tabs whose node type is 4 act as links: choosing one opens the node's link instead of
 * staying on its page.
 */
package com.galnonia.newsapp.ui.post.act

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.image.ImageLoader
import app.ui.MainThread
import app.ui.scaleTouchSlop
import app.view.bindStateSwitchLayout
import app.view.showError
import cn.bratetia.android.activity.CompatActivity
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ActivityActDetailBinding
import com.galnonia.newsapp.lib.image.display.DisplayOptions
import com.galnonia.newsapp.share.helper.NewsDetailsShareHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.collect.Lists
import com.gyf.immersionbar.ktx.immersionBar
import display.DisplayUtils
import com.alibaba.android.arouter.facade.annotation.Route
import kotlin.math.abs

@Route(path = "/post/ActDetailActivity")
class ActDetailActivity : CompatActivity<ActivityActDetailBinding>() {

    /**
     * Stays 0 when the intent has no key_cont_id extra, and that 0 is then sent in the request.
     */
    private var contId: Long = 0L

    val controller: ActDetailController by lazy {
        ActDetailController(lifecycle)
    }

    private val shareHelper: NewsDetailsShareHelper by lazy {
        NewsDetailsShareHelper()
    }

    private lateinit var mPagerAdapter: ActPagerAdapter

    /**
     * Null until the first successful fetch; every reader uses a safe call, so share and join taps
     * do nothing before data arrives and the collapsed title is set to null.
     */
    private var newsDetail: NewsDetailBody? = null

    private var toolbarOffset: Int = 0
    var oldSelectTab: TabLayout.Tab? = null

    override fun getLayoutResId(): Int {
        return R.layout.a
    }

    override fun getGenericClass(): Class<ActivityActDetailBinding> {
        return ActivityActDetailBinding::class.java
    }

    override fun onAfterCreated(savedInstanceState: Bundle?) {
        contId = intent.getLongExtra("key_cont_id", 0)
        toolbarOffset = DisplayUtils.dp2px(80f, this)
        initView()
        loadData()
    }

    private fun initView() = bindingAction {
        immersionBar {
            statusBarDarkFont(true)
            statusBarView(vStatus)
        }
        toolbar.onMoreClick = {
            newsDetail?.shareInfo?.also {
                shareHelper.share(it, supportFragmentManager)
            }
        }

        toolbar.onNavigationClick = {
            finish()
        }

        stateView.bindStateSwitchLayout({
            loadData()
        }, {
            finish()
        })

        // Starts with an empty list that updateNodes fills in place, so tabs appear only after a
        // successful fetch.
        mPagerAdapter = ActPagerAdapter(Lists.newArrayList(), supportFragmentManager, lifecycle)
        viewPager2.adapter = mPagerAdapter
        viewPager2.scaleTouchSlop(4)

        // The mediator builds a custom view for every tab, each starting in the same color as the
        // unselected style applied by onTabUnselected.
        TabLayoutMediator(tabLayout, viewPager2) { tab: TabLayout.Tab, i: Int ->
            val node = mPagerAdapter.getNode(i)
            val view = layoutInflater.inflate(R.layout.J5, null)
            view.findViewById<TextView>(R.id.Yi).apply {
                text = node.nodeName
                setTextColor(ContextCompat.getColor(context, R.color.H0))
            }
            // Only the last tab gets 32dp of right padding, and only when there are more than
            // three tabs; with 5 tabs position 4 is padded, with 3 tabs none is.
            if (i == mPagerAdapter.itemCount - 1) {
                if (mPagerAdapter.itemCount > 3) {
                    view.setPadding(0, 0, DisplayUtils.dp2px(32f, this@ActDetailActivity), 0)
                }
            }
            view.setOnClickListener {
                if (tab.isSelected.not()) {
                    tabLayout.selectTab(tab)
                }
            }
            tab.customView = view
        }.attach()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val node = mPagerAdapter.getNode(tab.position)
                // A type-4 node opens its link, and 200 ms later the pager returns to page 0 so it
                // does not stay on the link tab.
                if (node.type == 4) {
                    PageJumper.openRelated(node.link)
                    MainThread.postOnMainThreadDelayed(this, 200) {
                        viewPager2.currentItem = 0
                    }
                }

                oldSelectTab = tab

                // Styling is posted to the custom view's queue rather than applied at once; the
                // selected tab gets color B0, bold 16sp text and a visible Fk view, all undone in
                // onTabUnselected.
                tab.customView?.post {
                    tab.customView!!.findViewById<TextView>(R.id.Yi).apply {
                        setTextColor(ContextCompat.getColor(context, R.color.B0))
                        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        textSize = 16f
                    }
                    tab.customView!!.findViewById<View>(R.id.Fk).isVisible = true
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.post {
                    tab.customView!!.findViewById<TextView>(R.id.Yi).apply {
                        setTextColor(ContextCompat.getColor(context, R.color.H0))
                        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        textSize = 15f
                    }
                    // isInvisible keeps the view's layout space, unlike hiding it as gone.
                    tab.customView!!.findViewById<View>(R.id.Fk).isInvisible = true
                }

            }

            // Reselecting a link tab opens the link again but does not reset the pager.
            override fun onTabReselected(tab: TabLayout.Tab) {
                val node = mPagerAdapter.getNode(tab.position)
                if (node.type == 4) {
                    PageJumper.openRelated(node.link)
                }
            }

        })

        // The style switches at half the collapse range: with totalScrollRange 400, offsets 0 to
        // -199 keep the transparent toolbar with no title, while -200 and beyond show the solid
        // background and the item name.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            bindingAction {
                if (abs(verticalOffset) < appBarLayout.totalScrollRange / 2f) {
                    toolbar.navigationIcon = R.drawable.A4
                    toolbar.moreIcon = R.drawable.h5
                    toolbar.setTitle("")
                    toolbar.setBackgroundColor(Color.TRANSPARENT)
                } else {
                    toolbar.navigationIcon = R.drawable.x4
                    toolbar.moreIcon = R.drawable.f5
                    toolbar.setTitle(newsDetail?.name)
                    toolbar.setBackgroundResource(R.color.g0)
                }
            }
        })

        // Setting the listener makes the view clickable, but bindHeader runs later and sets
        // isClickable from isExpire, so expired items ignore taps.
        tvAttend.setOnClickListener {
            newsDetail?.link?.let {
                PageJumper.openRelated(it)
            }
        }

    }

    private fun loadData() {
        bindingAction {
            // State 1 is shown before every request, including retries started from the state
            // view.
            stateView.showState(1)
        }
        controller.fetchDetail(contId, {
            this@ActDetailActivity.newsDetail = it
            bindingAction {
                stateView.showState(4)
            }
            bindHeader(it)
            // When activityNodeDetailList is null the existing tabs are left unchanged.
            it.activityNodeDetailList?.also { data ->
                mPagerAdapter.updateNodes(data)
            }
        }, {
            bindingAction {
                stateView.showError(2, it)
            }
        })
    }

    /**
     * Expired items get a non-clickable button with background Y and text color H0, others Q and
     * O0; the bottom container is hidden only when activityType is 3.
     */
    private fun bindHeader(detail: NewsDetailBody) = bindingAction {
        ImageLoader.getInstance().displayUrlWithOptions(
            detail.coverPic,
            ivCover,
            DisplayOptions()
                .setDot9Png(true)
                .setHidden(true)
                .setForceShow(true)
                .placeholder(R.drawable.O8)
                .error(R.drawable.Gc)
                .setPlaceholderResId(R.drawable.Cc)
        )
        tvDeadlineTime.text = detail.expireTime
        tvDeadlineText.text = getString(R.string.r1)
        tvAttend.isClickable = !detail.isExpire
        tvAttend.setBackgroundResource(if (!detail.isExpire) R.color.Q else R.color.Y)
        tvAttend.setTextColor(ContextCompat.getColor(this@ActDetailActivity, if (!detail.isExpire) R.color.O0 else R.color.H0))
        tvAttend.text = detail.activityNodeText
        llBottomContainer.isVisible = detail.activityType != 3
    }
}
