/*
 * Shows a swipeable image set for one content id: it loads the detail, binds the images into a
 * pager and keeps a page indicator, description, author line and a draggable info panel in step
 * with the selected page. Loading starts from setupSwipeBack, and the lazy init path adds retry
 * listeners that call the same loader. A successful load goes through bindDetail, which must run
 * before any page, indicator, save or favorite logic, since those read imageList, pagerAdapter and
 * newsDetail. Orientation decides the pager's top padding, which bar is shown and the panel's top
 * margin. The favorite, save, share and comment buttons each pass a click throttle first.
 */
package com.galnonia.newsapp.ui.post.atlas

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.BaseFragment
import com.galnonia.newsapp.bean.ImageObject
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.event.RefreshEvent
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.share.helper.NewsDetailsShareHelper
import com.galnonia.newsapp.ui.main.base.comment.input.DraftCache
import com.galnonia.newsapp.ui.main.common.CommonController
import com.galnonia.newsapp.ui.post.atlas.adapter.ImageAtlasPagerAdapter
import com.galnonia.newsapp.util.FlagChecks
import com.galnonia.newsapp.util.PermissionHelper
import com.galnonia.newsapp.util.ui.UiUtils
import display.DisplayUtils
import app.cache.LoginGate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Also acts as the touch listener for infoPanel, so the panel can be dragged vertically by
 * changing its top margin.
 */
class ImageAtlasFragment : BaseFragment(), View.OnTouchListener {
    // --- Views ---
    private var backButton: ImageView? = null
    private var pageIndicator: TextView? = null
    private var saveButton: ImageView? = null
    private var titleBar: LinearLayout? = null
    private var viewPager: androidx.viewpager.widget.ViewPager? = null
    private var descriptionView: TextView? = null
    private var contentFrame: FrameLayout? = null
    private var favoriteButton: ImageView? = null
    private var shareButton: ImageView? = null
    private var interactionIcon: ImageView? = null
    private var commentButton: View? = null
    private var interactionCountView: TextView? = null
    private var praiseView: com.galnonia.newsapp.ui.base.praise.ImageAtlasPraiseView? = null
    private var infoPanel: ViewGroup? = null
    private var stateLayout: com.jsheng.stateswitchlayout.StateSwitchLayout? = null
    private var portraitBar: ViewGroup? = null
    private var bottomInfoContainer: ViewGroup? = null
    private var authorView: TextView? = null
    private var commentDivider: View? = null
    private var commentCountView: TextView? = null
    private var commentContainer: ViewGroup? = null
    private var shareCountView: TextView? = null
    private var landscapeBar: ViewGroup? = null
    private var favoriteCountView: TextView? = null
    private var favoriteDivider: View? = null
    private var shareLabelView: TextView? = null
    // --- Controllers / Helpers ---
    private val commonController by lazy { CommonController(lifecycle) }
    private val shareHelper by lazy { NewsDetailsShareHelper() }
    /**
     * Loads the detail and saves images; both calls report back through callbacks given here.
     */
    private val atlasController by lazy { ImageAtlasController(lifecycle) }
    // --- State ---
    private var imageList: ArrayList<ImageObject>? = null
    /**
     * Read from the arguments in onCreate; 0 when the key is missing.
     */
    private var contentId: Long = 0L

    /** Initial slide-up Y offset saved on ACTION_DOWN for drag gesture tracking */
    private var touchOffsetY: Int = 0
    /**
     * Created in bindDetail; the page change listener asserts it is non-null when resetting zoom.
     */
    private var pagerAdapter: ImageAtlasPagerAdapter? = null

    /** 图集详情 */
    private var newsDetail: NewsDetailBody? = null
    /**
     * Pads the title bar below the status bar and sets the navigation bar colour.
     */
    override fun initImmersionBar() {
        immersionBar.titleBar(titleBar).navigationBarColor(R.color.y1).init()
    }

    override fun getLayoutId(): Int = R.layout.l1

    override fun bindViews(bindSource: View) {
        super.bindViews(bindSource)
        backButton = bindSource.findViewById(R.id.Bh)
        pageIndicator = bindSource.findViewById(R.id.bj)
        saveButton = bindSource.findViewById(R.id.Vh)
        titleBar = bindSource.findViewById(R.id.Gh)
        viewPager = bindSource.findViewById(R.id.ul)
        descriptionView = bindSource.findViewById(R.id.p6)
        contentFrame = bindSource.findViewById(R.id.h6)
        favoriteButton = bindSource.findViewById(R.id.k6)
        shareButton = bindSource.findViewById(R.id.v6)
        interactionIcon = bindSource.findViewById(R.id.l6)
        commentButton = bindSource.findViewById(R.id.m6)
        interactionCountView = bindSource.findViewById(R.id.n6)
        praiseView = bindSource.findViewById(R.id.Jc)
        infoPanel = bindSource.findViewById(R.id.q6)
        stateLayout = bindSource.findViewById(R.id.rg)
        portraitBar = bindSource.findViewById(R.id.U6)
        bottomInfoContainer = bindSource.findViewById(R.id.V6)
        authorView = bindSource.findViewById(R.id.i6)
        commentDivider = bindSource.findViewById(R.id.ag)
        commentCountView = bindSource.findViewById(R.id.Le)
        commentContainer = bindSource.findViewById(R.id.W6)
        shareCountView = bindSource.findViewById(R.id.Me)
        landscapeBar = bindSource.findViewById(R.id.Ph)
        favoriteCountView = bindSource.findViewById(R.id.Oh)
        favoriteDivider = bindSource.findViewById(R.id.Yh)
        shareLabelView = bindSource.findViewById(R.id.Uh)

        // --- Click listeners ---
        backButton!!.setOnClickListener { onBackClick(it) }
        commentButton!!.setOnClickListener { onStateLayoutClick(it) }
        shareButton!!.setOnClickListener { onShareClick(it) }
        favoriteButton!!.setOnClickListener { onFavoriteClick(it) }
        saveButton!!.setOnClickListener { onSaveClick(it) }
    }

    /**
     * Subscribes only while visible, so photo taps on a hidden page do not move the bars.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        EventBus.getDefault().register(this)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs the first load after the orientation layout is set. In portrait the pager's top padding
     * is negative, shifting pages up: a 2000 px screen gives -(2000 × 0.1216) = -243 px.
     */
    override fun setupSwipeBack(bundle: Bundle?) {
        super.setupSwipeBack(bundle)
        viewPager!!.offscreenPageLimit = 0
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                portraitBar!!.visibility = View.INVISIBLE
                landscapeBar!!.visibility = View.VISIBLE
                viewPager!!.setPadding(0, 0, 0, 0)
            }
            else -> {
                portraitBar!!.visibility = View.VISIBLE
                landscapeBar!!.visibility = View.GONE
                viewPager!!.setPadding(0, (-requireContext().let { display.DisplayUtils.getScreenHeight(it) } * 0.1216f).toInt(), 0, 0)
            }
        }
        loadDetail()
    }

    /**
     * Layout is adjusted before the base class handles the change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        applyOrientation(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Saved as a field so the draft cleanup in onDestroy and all later requests use the same
        // id.
        contentId = arguments?.getLong("key_cont_id") ?: 0L
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any cached comment draft for this content when the fragment is destroyed.
        DraftCache.getDrafts().remove(contentId)
    }

    /**
     * Drags the view by its top margin. Example: DOWN at rawY 800 with topMargin 600 stores 200;
     * MOVE to rawY 900 gives 700, which is cut to 650 if the tag holds 650.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val rawY = event.rawY.toInt()
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                val lp = v.layoutParams as FrameLayout.LayoutParams
                // The finger's distance from the panel top, kept so the panel follows the finger
                // without jumping.
                touchOffsetY = rawY - lp.topMargin
            }
            MotionEvent.ACTION_MOVE -> {
                val lp = v.layoutParams as FrameLayout.LayoutParams
                val newMargin = rawY - touchOffsetY
                // The upper limit comes from the tag that updateTopMarginByHeight/ByWidth store.
                // If neither has run yet, as with an empty image set, the move is ignored.
                val maxMargin = v.tag as? Int ?: return true
                lp.topMargin = if (newMargin > maxMargin) maxMargin else newMargin
                v.layoutParams = lp
            }
        }
        // Redraws the content frame after each event, and true is returned so the panel keeps
        // receiving the gesture.
        contentFrame!!.invalidate()
        return true
    }

    /**
     * Each RefreshEvent toggles the bars: a title bar at y 0 or lower on screen counts as shown
     * and slides out, otherwise both slide back.
     */
    @Subscribe
    fun photoTapClick(rpe: RefreshEvent?) {
        if (titleBar!!.y >= 0) {
            animateTranslationY(titleBar!!, 0f, -titleBar!!.height.toFloat())
            // The panel slides down by its own height plus three description lines, so a tall
            // description leaves the screen.
            animateTranslationY(infoPanel!!, 0f, (infoPanel!!.height + descriptionView!!.lineHeight * 3).toFloat())
        } else {
            animateTranslationY(titleBar!!, -titleBar!!.height.toFloat(), 0f)
            animateTranslationY(infoPanel!!, infoPanel!!.height.toFloat(), 0f)
        }
    }

    override fun switchState(state: Int, data: Any?) {
        super.switchState(state, data)
        stateLayout!!.showState(state)
        // Only state 5 with a Throwable puts the error message into the state layout; other states
        // only switch the shown view.
        if (state == 5 && data is Throwable) {
            stateLayout!!.setSvrMsgContent(data.message)
        }
    }

    override fun onLazyInitView(bundle: Bundle?) {
        super.onLazyInitView(bundle)
        // Error and server-message clicks both retry the full detail load.
        stateLayout!!.setErrorClickListener { loadDetail() }
        stateLayout!!.setSvrMsgClickListener { loadDetail() }
        stateLayout!!.setBackClickListener(true) {
            mActivity.onBackPressed()
        }

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewPager!!.setPadding(0, 0, 0, 0)
        } else {
            viewPager!!.setPadding(0, (-requireContext().let { display.DisplayUtils.getScreenHeight(it) } * 0.1216f).toInt(), 0, 0)
        }

        // ViewPager page change → update indicator, reset zoom
        viewPager!!.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Zoom is reset on every page change so a page is not left zoomed when revisited.
            override fun onPageSelected(position: Int) {
                updateIndicator(position)
                contentFrame!!.invalidate()
                pagerAdapter!!.resetZoom()
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(intent: Intent): ImageAtlasFragment = ImageAtlasFragment().apply { arguments = intent.extras }
        private val TAG = ImageAtlasFragment::class.java.simpleName
    }

    /** Update the info panel's top margin from the content frame height */
    private fun updateTopMarginByHeight() {
        // Keeps 5 description lines visible in portrait and 2 in landscape.
        val previewLines = if (DisplayUtils.isPortrait(requireContext())) 5 else 2
        val lp = infoPanel!!.layoutParams as ViewGroup.MarginLayoutParams
        // Example: frame height 1800, line height 50, portrait 5 lines → 250, title bar 150,
        // padding 20 gives 1800 − 250 − 150 + 20 = 1420.
        lp.topMargin = contentFrame!!.height - (previewLines * descriptionView!!.lineHeight) - titleBar!!.height + infoPanel!!.paddingTop
        // The same value is stored in the tag as the lowest position onTouch will let the panel
        // reach.
        infoPanel!!.tag = lp.topMargin
        infoPanel!!.layoutParams = lp
    }

    /** Update the info panel's top margin from the content frame width */
    private fun updateTopMarginByWidth() {
        val previewLines = if (DisplayUtils.isPortrait(requireContext())) 5 else 2
        val lp = infoPanel!!.layoutParams as ViewGroup.MarginLayoutParams
        // Same formula as updateTopMarginByHeight but measured from the frame width.
        lp.topMargin = contentFrame!!.width - (previewLines * descriptionView!!.lineHeight) - titleBar!!.height + infoPanel!!.paddingTop
        infoPanel!!.tag = lp.topMargin
        infoPanel!!.layoutParams = lp
    }

    /**
     * Apply orientation-specific layout adjustments:
     * ViewPager padding, info panel margin and the portrait / landscape bars.
     */
    private fun applyOrientation(newConfig: Configuration) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewPager!!.setPadding(0, 0, 0, 0)
            updateTopMarginByWidth()
            contentFrame!!.invalidate()
            portraitBar!!.visibility = View.INVISIBLE
            landscapeBar!!.visibility = View.VISIBLE
        } else {
            // Same negative padding as in setupSwipeBack and onLazyInitView, from the current
            // screen height.
            val pad = (-requireContext().let { display.DisplayUtils.getScreenHeight(it) } * 0.1216f).toInt()
            viewPager!!.setPadding(0, pad, 0, 0)
            updateTopMarginByWidth()
            contentFrame!!.invalidate()
            portraitBar!!.visibility = View.VISIBLE
            landscapeBar!!.visibility = View.GONE
        }
    }

    /**
     * Hide the statistics labels and dividers.
     */
    private fun hideAllTextViews(position: Int) {
        commentDivider!!.visibility = View.GONE
        favoriteDivider!!.visibility = View.GONE
        commentCountView!!.visibility = View.GONE
        shareLabelView!!.visibility = View.GONE
        authorView!!.visibility = View.GONE
        favoriteCountView!!.visibility = View.GONE
        shareCountView!!.visibility = View.GONE
    }

    /**
     * Populate the UI with loaded image detail data.
     */
    private fun bindDetail(detail: NewsDetailBody) {
        newsDetail = detail
        imageList = detail.imageSet
        // Gives the praise view the whole detail to show and act on.
        praiseView!!.contentObject = detail

        val interNum = detail.interactionNum
        // Chooses between two icons by the interaction flag, showing the count text only when it
        // is set.
        if (FlagChecks.hasInteraction(interNum)) {
            interactionIcon!!.setImageResource(R.drawable.N4)
            interactionCountView!!.visibility = View.VISIBLE
            interactionCountView!!.text = interNum
        } else {
            interactionIcon!!.setImageResource(R.drawable.L4)
            interactionCountView!!.visibility = View.GONE
        }

        // Set up pager
        pagerAdapter = ImageAtlasPagerAdapter(mActivity, imageList)
        viewPager!!.adapter = pagerAdapter

        // Hide overlay labels
        hideAllTextViews(0)

        // Initial indicator + description
        updateIndicator(0)

        // infoPanel touch drag listener
        infoPanel!!.setOnTouchListener(this)

        // Hide comment and praise entries when comments are closed
        commentButton?.visibility = if (detail.closeFrontComment) View.GONE else View.VISIBLE
        praiseView?.visibility = if (detail.closeFrontComment) View.GONE else View.VISIBLE
        // Reflects the loaded favorite flag on the button.
        updateFavoriteIcon(detail)
    }

    /** Set page indicator, description and author text for the given page */
    private fun updateIndicator(position: Int) {
        val total = imageList!!.size
        // Shows a one-based page number against the total.
        pageIndicator?.text = getString(R.string.p2, position + 1, total)
        // Description and author are set only for an existing index; with an empty image set they
        // stay as they were and no drag limit is stored.
        if (total > position) {
            val ssb = SpannableStringBuilder()
            // An empty or null description leaves the builder empty, so the previous page's text
            // is cleared.
            if (!TextUtils.isEmpty(imageList!![position].desc)) {
                ssb.append(imageList!![position].desc)
            }
            descriptionView!!.text = ssb
            updateTopMarginByHeight()
            authorView!!.visibility = View.VISIBLE
            authorView!!.text = imageList!![position].author
        }
    }

    /**
     * On success the detail is bound before the state switches to 4, so content is filled in when
     * shown; failures pass their state and error on to switchState.
     */
    private fun loadDetail() {
        atlasController.loadImageDetails(contentId,
            showContent = { detail ->
                bindDetail(detail)
                switchState(4)
            },
            switchState = { state, throwable ->
                switchState(state, throwable)
            }
        )
    }

    // ─── Favorite (收藏) ───

    /** 收藏 */
    private fun onFavoriteClick(v: View?) {
        if (ClickThrottle.isFastClick(v?.id)) return
        // Toggling runs only after the login gate calls back.
        LoginGate.requireLogin {
            toggleFavorite()
        }
    }

    /**
     * Toggle favorite status.
     */
    private fun toggleFavorite() {
        // Does nothing before the detail has loaded; the flag read here picks add or remove.
        val current = newsDetail ?: return
        if (current.favorite) {
            commonController.removeFavorite(contentId) { response ->
                if (FlagChecks.isSuccessCode(response)) {
                    // Updates the stored detail so the next click takes the other branch.
                    newsDetail?.favorite = false
                    updateFavoriteIcon(newsDetail)
                    ToastUtil.showToast(R.string.c9)
                } else {
                    // Shows the server's description when present, otherwise a fallback string.
                    if (!TextUtils.isEmpty(response.desc)) ToastUtil.showToast(response.desc)
                    else ToastUtil.showToast(R.string.b9)
                }
            }
        } else {
            commonController.addFavorite(contentId) { response ->
                if (FlagChecks.isSuccessCode(response)) {
                    newsDetail?.favorite = true
                    updateFavoriteIcon(newsDetail)
                    ToastUtil.showToast(R.string.v0)
                } else {
                    if (!TextUtils.isEmpty(response.desc)) ToastUtil.showToast(response.desc)
                    else ToastUtil.showToast(R.string.u0)
                }
            }
        }
    }

    // ─── Save (保存) ───

    /** 保存 */
    private fun onSaveClick(v: View?) {
        if (ClickThrottle.isFastClick(v?.id)) return
        // The save only proceeds when the permission request grants access.
        PermissionHelper.requestPermissions(mActivity, "3") { grant ->
            if (grant) {
                // Saves the image on the pager's current page; returns quietly when the list is
                // missing or the index is out of range.
                val image = imageList?.getOrNull(viewPager!!.currentItem) ?: return@requestPermissions
                atlasController.saveImage(image.url) { success ->
                    showResultToast(success)
                }
            } else {
                // A permanent denial opens a dialog; a plain denial only shows a toast.
                if (cn.bratetia.android.util.PermissionUtils.hasPermanentlyDenied(mActivity,
                        *PermissionHelper.getStorageOrMediaPermissions())) {
                    UiUtils.showSimpleContextDialog(mActivity)
                } else {
                    ToastUtil.showToast(R.string.u1)
                }
            }
        }
    }

    /** 保存结果 Toast */
    private fun showResultToast(success: Boolean) {
        if (success) {
            ToastUtil.showToast(R.string.o2)
        } else {
            ToastUtil.showToast(R.string.n2)
        }
    }

    // ─── Share (分享) ───

    /** 分享 */
    private fun onShareClick(v: View?) {
        if (ClickThrottle.isFastClick(v?.id)) return
        // Does nothing until a detail with share info has loaded.
        newsDetail?.shareInfo?.let { shareInfo ->
            shareHelper.share(shareInfo, childFragmentManager)
        }
    }

    // ─── Comment button ───

    private fun onStateLayoutClick(v: View) {
        if (ClickThrottle.isFastClick(v.id)) return
        // Opens comments only when stateLayout.isContentShown() is true and the click came from the comment
        // button.
        if (stateLayout!!.isContentShown() && v.id == R.id.m6) {
            PageJumper.openImageAtlasComment(contentId)
        }
    }

    // ─── Interaction / Favorite UI ───

    /**
     * Update the favorite icon from the detail's favorite flag.
     */
    private fun updateFavoriteIcon(detail: NewsDetailBody?) {
        // Null detail or a false flag both show the not-favorite icon.
        favoriteButton!!.setImageResource(if (detail?.favorite == true) R.drawable.I4 else R.drawable.J4)
    }

    // ─── Tap handler ───

    fun onBackClick(v: View?) {
        // Also used by the state layout's back listener through the same activity call.
        mActivity.onBackPressed()
    }

    /**
     * Animates the translationY property over 300 ms, slowing toward the end; each call starts a
     * new animator.
     */
    private fun animateTranslationY(target: View, from: Float, to: Float) {
        val anim = ObjectAnimator.ofFloat(target, "translationY", from, to)
        anim.duration = 300
        anim.interpolator = DecelerateInterpolator()
        anim.start()
    }
}
