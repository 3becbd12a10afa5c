/*
 * Shows one horizontal progress bar per banner page, with a spacer view between neighbouring bars,
 * and fills the current page's bar over three seconds. onPageChanged rebuilds the bars and selects
 * page 0. onPageSelected records the page, replaces the shared animator and marks earlier bars
 * full. The animator's evaluator writes the running fraction into the current bar on every frame.
 * Drag state from the pager pauses and resumes that animator.
 */
package com.galnonia.newsapp.ui.holder.widget

import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.youth.banner.indicator.Indicator
import com.galnonia.newsapp.R
import com.youth.banner.config.IndicatorConfig
import display.DisplayUtils

/**进度条指示器，可设置间隔*/
class AnimationIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context,attrs,defStyleAttr), Indicator {

    /**
     * Index into progressBars of the bar being animated, written only by onPageSelected.
     */
    private var currentPage: Int = 0

    /**
     * One animator at a time: each selection cancels the previous one before creating a new one.
     */
    private var pageAnimator: ValueAnimator? = null

    private val indicatorConfig = IndicatorConfig()

    /**
     * Keys are page indices 0 until pageCount, so keyAt and a direct get both address the same
     * page.
     */
    private val progressBars = SparseArray<ProgressBar>()

    /**
     * Guards against selection arriving before the bars exist or after a rebuild with fewer pages.
     * Only the upper bound is checked.
     */
    private fun isPositionValid() = progressBars.size() != 0 && currentPage < progressBars.size()

    /**
     * 自定义的 ProgressBar 进度值计算器， 主要是为了用此事件来更新 item 级别的 ProgressBar 进度值
     */
    private val progressEvaluator = object : FloatEvaluator() {
        // The animator's values are ignored for the bar: only the fraction is used, so fraction
        // 0.5 sets progress 50. The returned 0..3000 value feeds no listener.
        override fun evaluate(fraction: Float, startValue: Number?, endValue: Number?): Float {
            if (isPositionValid()) {
                progressBars[currentPage].progress = (fraction * 100).toInt()
            }
            return super.evaluate(fraction, startValue, endValue)
        }
    }

    init {
        orientation = HORIZONTAL
        indicatorConfig.setHeight(DisplayUtils.dp2px(2f, context))
    }

    /**创建进度条*/
    private fun createProgressBar(): ProgressBar {
        // Inflated without a parent, so the layout's root params are dropped and replaced below.
        val progressBar = LayoutInflater.from(context).inflate(R.layout.D2, null) as ProgressBar
        // Zero width with weight 1 gives every bar an equal share; height is the config height, 2 dp
        // from init.
        val layoutParams = LayoutParams(0, indicatorConfig.height)
        layoutParams.weight = 1F
        progressBar.layoutParams = layoutParams
        return progressBar
    }

    /**创建分割线*/
    private fun createDivider(): View {
        val dividerView = View(context)
        // Divider width is indicatorSpace pixels and spans the full height.
        dividerView.layoutParams = LayoutParams(indicatorConfig.indicatorSpace, ViewGroup.LayoutParams.MATCH_PARENT)
        val color = ResourcesCompat.getColor(dividerView.resources, R.color.F1, null)
        dividerView.setBackgroundColor(color)
        return dividerView
    }

    /**
     * The second argument is stored as the config's current position. Example: pageCount 3 adds
     * bar, spacer, bar, spacer, bar, so five children and three map entries.
     */
    override fun onPageChanged(pageCount: Int, lineSpacing: Int) {
        indicatorConfig.setIndicatorSize(pageCount)
        indicatorConfig.setCurrentPosition(lineSpacing)
        // indicator item 变化时，需要重置自身
        if (childCount > 0) removeAllViews()
        // 同时也要重置进度条集合
        if (progressBars.size() != 0) progressBars.clear()
        // 当页面只有一个或者 0 的时候，不显示指示器
        if (pageCount <= 1) return
        // 刷新进度条集合
        for (i in 0 until pageCount) {
            val progressBar = createProgressBar()
            addView(progressBar)
            progressBars.put(i, progressBar)
            // 最后一个进度条不需要设置分割线
            if (i != pageCount - 1) {
                addView(createDivider())
            }
        }

        // Restarts the fill from the first page whenever the page set changes.
        onPageSelected(0)
    }

    override fun getIndicatorView(): View {
        // Layout params are replaced only when attached to the banner; they pin the strip to the bottom of a
        // FrameLayout parent.
        if(indicatorConfig.isAttachToBanner){
            Log.d("TAG", "getIndicatorView:${indicatorConfig.height}")
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, indicatorConfig.height)
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.leftMargin = indicatorConfig.margins.leftMargin
            layoutParams.rightMargin = indicatorConfig.margins.rightMargin
            layoutParams.topMargin = indicatorConfig.margins.topMargin
            layoutParams.bottomMargin = indicatorConfig.margins.bottomMargin
            this@AnimationIndicatorView.layoutParams = layoutParams
        }
        return this@AnimationIndicatorView
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**页面滑动状态变化，拖动时暂停进度动画*/
    override fun onPageScrollStateChanged(state: Int) {
        // Only dragging stops the fill; both settling and idle let it continue from where it
        // paused.
        when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> {
                pageAnimator?.resume()
            }
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                pageAnimator?.pause()
            }
            ViewPager2.SCROLL_STATE_SETTLING -> {
                pageAnimator?.resume()
            }
        }
    }

    /**页面滑动结束后的回调*/
    override fun onPageSelected(position: Int) {
        this.currentPage = position
        pageAnimator?.cancel()
        // A linear 3000 ms run, so a bar's progress climbs at about one percent per 30 ms.
        pageAnimator = ValueAnimator.ofFloat(0f, 3000f).apply {
            duration = 3000L
            interpolator = LinearInterpolator()
            setEvaluator(progressEvaluator)
        }
        // With no bars the new animator is created but never started.
        if (isPositionValid()) {
            pageAnimator!!.start()
            updateProgressBars()
        }
    }

    override fun getIndicatorConfig(): IndicatorConfig {
        return indicatorConfig
    }




    /**
     * Bars for pages before and at currentPage are set to 100 and later ones to 0; the running
     * animator's next frame overwrites the current bar with its fraction value.
     */
    private fun updateProgressBars() {
        val progressBars = progressBars
        val size = progressBars.size()
        for (i in 0 until size) {
            val page = progressBars.keyAt(i)
            val progressBar = progressBars.valueAt(i)
            progressBar.progress = if (page > currentPage) 0 else 100
        }
    }


}
