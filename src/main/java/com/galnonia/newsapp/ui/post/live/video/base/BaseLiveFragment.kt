/*
 * Abstract base for live video fragments, typed by a live presenter and a live pager adapter. The
 * tab and danmaku callbacks are empty hooks that subclasses may override, and a fullscreen change
 * refreshes the immersion bar. It also provides layout helpers: one sets a text view's margin and
 * gravity from its line count just before drawing, and one animates a view's top margin. A back
 * press first tries to release any playing video.
 */
package com.galnonia.newsapp.ui.post.live.video.base

import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.galnonia.newsapp.base.BaseFragment
import com.galnonia.newsapp.ui.dialog.input.comment.CommentInputLauncher
import com.galnonia.newsapp.ui.post.live.tab.adpter.LivePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.bratetia.player.util.PlayerUtils
import com.bratetia.player.video.PPVideoView
import com.bratetia.player.video.PPVideoViewLive
import display.DisplayUtils
import predraw.PreDrawListener

abstract class BaseLiveFragment<P : BaseLiveVideoPresenter<*>, A : LivePagerAdapter<*>> : BaseFragment(),
    TabLayout.OnTabSelectedListener,
    PPVideoViewLive.DanmakuVisibilityListener,
    PPVideoViewLive.FullscreenListener {

    private var commentInputLauncher: CommentInputLauncher? = null
    /**
     * This class never writes this flag, so subclasses own its value.
     */
    protected var fullscreenFlag = false

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onDanmakuShown() {
    }

    override fun onDanmakuHidden() {
    }

    override fun onFullscreenChanged(isFullscreen: Boolean) {
        refreshImmersionBar()
    }

    fun onBackClicked(ignore: View?) {
        activity?.onBackPressed()
    }

    fun isDefaultMediaType(pvv: PPVideoView?): Boolean {
        // A null view counts as not default, and only media type 0 counts as default.
        return pvv != null && pvv.getMediaType() == 0
    }

    /**
     * 根据行数设置文本上边距和对齐方式
     *
     * @param textView           文本控件
     * @param defaultMarginTopDp 默认边距
     */
    protected fun adjustTextLayout(textView: TextView?, defaultMarginTopDp: Int) {
        // The line count is known only after layout, which is why the adjustment waits for the
        // pre-draw callback.
        textView?.viewTreeObserver?.addOnPreDrawListener(PreDrawListener(textView) {
            //获取行数
            val lineCount = textView.lineCount
            //设置布局参数
            val layoutParams = textView.layoutParams as LinearLayout.LayoutParams
            // For example, one line gives a 0 px margin and vertical centering, while three lines
            // with defaultMarginTopDp 8 give 8 dp converted to px, aligned top-start. The parent
            // must supply LinearLayout.LayoutParams, or the cast throws.
            if (lineCount <= 1) {
                //单行居中
                layoutParams.topMargin = DisplayUtils.dp2px(0f, requireContext())
                layoutParams.gravity = Gravity.CENTER_VERTICAL
            } else {
                //多行顶部
                layoutParams.topMargin =
                    DisplayUtils.dp2px(defaultMarginTopDp.toFloat(), requireContext())
                layoutParams.gravity = Gravity.TOP or Gravity.START
            }
            textView.layoutParams = layoutParams
            false
        })
    }

    fun animateTopMargin(view: View?, from: Int, to: Int) {
        val animator = ValueAnimator.ofInt(from, to)
        animator.addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Int
            val llp = view?.layoutParams as FrameLayout.LayoutParams
            // The margin is the animated value minus the view's height, so the value tracks the
            // view's bottom edge. For example, going from 0 to 200 with a height of 50 moves the
            // margin from -50 to 150. The parent must be a FrameLayout.
            llp.topMargin = animatedValue - view!!.height
            view.requestLayout()
        }
        animator.interpolator = DecelerateInterpolator()
        // The animation runs for 300 ms and slows down toward the end.
        animator.setDuration(300).start()
    }

    override fun onBackPressedSupport(): Boolean {
        // When a video is released the press is consumed, and the base handling is skipped.
        return PlayerUtils.releaseAnyVideo(appContext) || super.onBackPressedSupport()
    }
}
