/*
 * Shows a looping list of card names one at a time in a horizontal strip, scrolling a name that is
 * wider than the view and holding a name that fits. setDataSource loads the list and runs an intro
 * delay, then setText measures the name and starts a scroll or a hold animator. When that animator
 * ends it calls tick on the BannerTicker. This view is registered as that ticker's callback while
 * attached, and onTick cross-fades to the next name and calls setText again. The paused and
 * pending flags record ticks that arrive while detached or paused, so that resumeIfPending can
 * replay them on reattach.
 */
package com.galnonia.newsapp.ui.holder.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.util.ui.ViewAnimations
import com.google.common.collect.Lists
import io.reactivex.disposables.Disposable
import java.util.ArrayList

class MarqueeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), BannerTicker.TickCallback {

    /**滑动动画*/
    private var scrollAnimator: ValueAnimator? = null

    /**切换动画*/
    private var switchAnimator: ValueAnimator? = null

    /**引导动画*/
    private var introAnimator: ValueAnimator? = null

    /**定时器*/
    private var listener: BannerTicker? = null

    /**全局展示列表*/
    private val items = Lists.newArrayList<CardBody>()

    /**定时器*/
    private var disposable: Disposable? = null

    /**滚动速度*/
    private var scrollSpeed = 1

    /**每个页面的显示时间（秒）*/
    private var displayDuration = 5L

    /**主文本*/
    private val tv: TextView
    /**
     * Second copy of the same text layout, holding the incoming name during a cross-fade and
     * otherwise kept at alpha 0.
     */
    private val vs: TextView
    /**文本宽度*/
    private var textWidth = 0

    /**
     * Position in items of the name shown in tv; it moves only when a cross-fade completes or a
     * data source is set.
     */
    var index = 0

    /**父布局内容 RecyclerView*/
    private var recyclerView : RecyclerView? = null

    /**滚动监听器*/
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Any scroll state change of the enclosing list, including returning to idle, sets the
        // flag to true.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            isScrolling = true
        }
    }

    private var isScrolling = false

    private var paused = false

    private var pending = false


    init {
        // The text view layout id is required. Speed and per-item display time are optional, and
        // the defaults 1 and 5 seconds apply when an attribute is absent.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.g)
        val resourceId = typedArray.getResourceId(R.styleable.j, -1)
        if (typedArray.hasValue(R.styleable.h)) {
            // A dimension attribute is converted to pixels and truncated, so 2.7 px becomes a step
            // of 2.
            scrollSpeed = typedArray.getDimension(R.styleable.h, 2f).toInt()
        }
        if (typedArray.hasValue(R.styleable.i)) {
            // Truncated to whole seconds, so 2.5 becomes 2.
            displayDuration = typedArray.getFloat(R.styleable.i, 5f).toLong()
        }
        typedArray.recycle()
        // Throws IllegalStateException before any view is inflated when the layout attribute is
        // missing.
        check(resourceId != -1) { "text view resource id is -1, but must authentic layout id" }
        val inflater = LayoutInflater.from(context)
        tv = inflater.inflate(resourceId, null) as TextView
        vs = inflater.inflate(resourceId, null) as TextView
        val fl = FrameLayout(context)
        fl.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        isFillViewport = true
        isFillViewport = true
        tv.setHorizontallyScrolling(true)
        tv.ellipsize = TextUtils.TruncateAt.MARQUEE
        fl.addView(tv)
        isFillViewport = true
        vs.ellipsize = TextUtils.TruncateAt.MARQUEE
        vs.setHorizontallyScrolling(true)
        // Added after tv, so vs draws above it in the FrameLayout.
        fl.addView(vs)
        this.addView(fl)
    }

    /**
     * In the scroll case, rate is the overflow in pixels, and scrollSpeed must be nonzero because
     * rate/scrollSpeed is integer division. Example: text 900, view 600, speed 2 gives rate 300
     * and duration 150*20 = 3000 ms.
     */
    private fun initializeScrollAnimator(isCover: Boolean) {
        if (!isCover) {
            // 轮播
            val rate = textWidth - measuredWidth
            val duration = (rate / scrollSpeed * 1f * 20).toLong()
            val divisor = if (duration == 0L) 1L else duration
            // Continuing the example, 5 s gives 2500/3000*300 = 250 extra units, so the animator
            // runs 0..550. The values past 300 only pass time while the text rests at its end.
            val exposureDuration = (displayDuration * 500 / (divisor * 1f) * rate).toInt()
            scrollAnimator = ValueAnimator.ofInt(0, rate + exposureDuration)
            scrollAnimator?.interpolator = LinearInterpolator()
            // Total time is scroll time plus the display time, here 3000 + 5000 = 8000 ms.
            scrollAnimator?.duration = duration + displayDuration * 1000
            scrollAnimator?.addUpdateListener(scrollUpdateListener)
        } else {
            // 文本未超出宽度，停留展示
            val value = displayDuration * 1000
            // The hold case animates from 0 to the display time in milliseconds only so that the
            // end fraction can be detected.
            scrollAnimator = ValueAnimator.ofInt(0, value.toInt())
            scrollAnimator?.interpolator = LinearInterpolator()
            scrollAnimator?.duration = value
            scrollAnimator?.addUpdateListener(fadeUpdateListener)
        }
    }

    /**滚动进度监听*/
    private val scrollUpdateListener = ValueAnimator.AnimatorUpdateListener {
        val x = it.animatedValue as Int
        val fraction = it.animatedFraction
        // Values beyond the overflow leave offsetX at the end position, so the text stays fully
        // scrolled.
        if (x <= textWidth - measuredWidth) {
            offsetX = -x
            // 在draw中修改view的位置
            invalidate()
        }
        // Ticks once when the run reaches its end; a cancelled animator does not get here.
        if (fraction == 1f) {
            // 表示一次滚动过程结束
            listener?.tick()
        }
    }

    /**停留展示结束监听*/
    private val fadeUpdateListener = ValueAnimator.AnimatorUpdateListener {
        // Gives a fitting name the same end signal after the full display time.
        val fraction = it.animatedFraction
        if (fraction == 1f) {
            listener?.tick()
        }
    }

    /**
     * Only running animators are cancelled. Positions are reset in every case, so tv is shown at x
     * 0 and vs is hidden.
     */
    private fun cancelAnimations() {
        scrollAnimator?.takeIf { it.isRunning }?.cancel()
        switchAnimator?.takeIf { it.isRunning }?.cancel()
        introAnimator?.takeIf { it.isRunning }?.cancel()
        resetPositions()
    }

    /**
     * Detached or non-VISIBLE views skip the cross-fade in onTick.
     */
    private fun checkVisible(view: View): Boolean {
        return view.isAttachedToWindow && view.visibility == View.VISIBLE
    }

    /**
     * 释放计时器
     */
    private fun disableTimer() {
        val timer = disposable
        if(timer != null && !timer.isDisposed) {
            timer.dispose()
        }
    }


    


    /**
     * offsetX is cleared as well, because onDraw would otherwise move tv back to the old offset.
     */
    private fun resetPositions() {
        offsetX = 0
        tv.x = 0f
        tv.alpha = 1f
        vs.alpha = 0f
        invalidate()
    }

    /**主文本在 onDraw 中使用的横向偏移*/
    private var offsetX = 0
    /**
     * Applies the scroll offset at draw time and keeps vs pinned at 0.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        tv.x = offsetX.toFloat()
        vs.x = 0f
    }

    /**
     * Started through post, so it begins after the current layout pass and measuredWidth is
     * already settled.
     */
    private fun startScrollAnimation() {
        cancelAnimations()
        initializeScrollAnimator(false)
        if (ViewAnimations.areAnimationsEnabled()) {
            post {
                scrollAnimator!!.start()
            }
        }
    }

    private fun startFixedScroll() {
        cancelAnimations()
        initializeScrollAnimator(true)
        if (ViewAnimations.areAnimationsEnabled()) {
            post {
                scrollAnimator!!.start()
            }
        }
    }

    /**
     * 暂停动画
     * */
    fun pause() {
        paused = true
        cancelAnimations()
    }

    /**清除暂停状态*/
    fun clearPause() {
        paused = false
    }

    //--------------------------------------------------------------------------
    // region 提供数据源
    //--------------------------------------------------------------------------
    /**
     * 设置数据源及定时器
     */
    fun setDataSource(data : ArrayList<CardBody>?, listeners: BannerTicker?) {
        // Empty or null input returns early and keeps the current list, index and animations.
        if (data == null || data.size == 0) return
        if (items.isNotEmpty()) { items.clear() }
        // The single item is appended to the caller's list, so cross-fades always have a different
        // index to move to.
        if (data.size == 1) {
            val onlyItem = data[0]
            data.add(onlyItem)
        }
        items.addAll(data)
        listener = listeners
        cancelAnimations()
        index = 0
        disableTimer()
        // Set directly without measuring, so the first name stays still until the intro animator
        // ends.
        tv.text = items[index].name ?: ""
        introAnimator = ValueAnimator.ofFloat(0f, 1f)
        introAnimator?.let { introAnimator ->
            introAnimator.duration = displayDuration * 1000
            introAnimator.interpolator = LinearInterpolator()
            // At the end of the display time, setText re-measures the first name and starts the
            // scroll or hold cycle.
            introAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator? ->
                val fraction: Float = animation!!.animatedFraction
                if (fraction == 1f) {
                    index = 0
                    setText(items[index].name ?: "")
                }
            })
        }
        // If animations are disabled, the intro never starts and the strip stays on the first
        // name.
        if (ViewAnimations.areAnimationsEnabled()) {
            val intro = introAnimator
            post {
                intro?.start()
            }
        }
    }

    /**切换到下一条文本*/
    override fun onTick() {
        // 先停止现有动画
        if (scrollAnimator?.isRunning == true) {
            // Stops a scroll still running when a tick comes from elsewhere, so two cycles do not
            // overlap.
            scrollAnimator?.cancel()
        }
        // 检查是否暂停
        if (paused) {
            // The tick is remembered and replayed by resumeIfPending.
            pending = true
            return
        }
        if (!ViewAnimations.areAnimationsEnabled()) {
            return
        }
        // While hidden, the tick is handed straight back to the ticker and index does not change.
        if (!checkVisible(this)) {
            listener?.tick()
            return
        }

        // 计算下一个索引（循环）
        val nextIndex = (index + 1) % items.size
        // Wraps around; with 3 items and index 2 the next index is 0.
        vs.text = items[nextIndex].name ?: ""
        // Runs 0..2 over 1000 ms. Alphas change only during the first 500 ms, and the second half
        // holds vs fully visible.
        val crossFadeAnimator = ValueAnimator.ofFloat(0f, 2f).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            addUpdateListener { animation: ValueAnimator? ->
                val value: Float = animation!!.animatedValue as Float
                val fraction: Float = animation.animatedFraction
                // 两个文本交叉淡入淡出
                if (value <= 1.0f) {
                    // At value 0.3, tv is at 0.7 alpha and vs at 0.3.
                    tv.alpha = 1f - value
                    vs.alpha = value
                }
                // 到达终点并更新内容为下一个文本
                if (fraction == 1f) {
                    // setText restores tv at full alpha with the new name before index advances,
                    // and starts that name's scroll or hold.
                    setText(items[nextIndex].name ?: "")
                    index = nextIndex
                }
            }
        }

        // 在UI线程启动动画
        post {
            crossFadeAnimator.start()
        }
        switchAnimator = crossFadeAnimator
    }

    /**附加到窗口时监听父 RecyclerView 的滚动*/
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The nearest RecyclerView ancestor is cached once found, and the search repeats on each
        // attach until one is found.
        if (recyclerView == null) {
            recyclerView = RecyclerViewLocator.findRecyclerView(this)
        }
        recyclerView?.addOnScrollListener(scrollListener)
        listener?.addCallback(this)
        resumeIfPending()
    }

    /**从窗口分离*/
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recyclerView?.removeOnScrollListener(scrollListener)
        listener?.removeCallback(this)
        // Detaching pauses the view, so the next attach goes through resumeIfPending.
        pause()
    }

    /**设置文本*/
    fun setText(t: String) {
        tv.text = t
        tv.alpha = 1.0f
        vs.alpha = 0f
        // 计算文本宽度
        val padding = tv.paddingLeft * 2
        val width = padding + tv.paint.measureText(t, 0, t.length)
        textWidth = width.toInt()
        // Only strictly wider text scrolls; with measuredWidth still 0, any text with a positive
        // width takes the scroll path.
        if (textWidth > measuredWidth) {
            startScrollAnimation()
        } else {
            // 由于计算宽度不足而进行固定展示
            startFixedScroll()
        }
    }

    /**
     * Does nothing unless paused. A pending tick advances to the next name; otherwise the current
     * name restarts its cycle.
     */
    fun resumeIfPending() {
        if (paused) {
            paused = false
            if (pending) {
                pending = false
                onTick()
            } else if (items.isNotEmpty()) {
                setText(items[index].name ?: "")
            }
        }
    }

    companion object RecyclerViewLocator{
        /**
         * Walks up the parent chain and returns the first RecyclerView, or null once the root's
         * parent is reached.
         */
        fun findRecyclerView(v: View): RecyclerView? {
            var parent = v.parent
            while (parent != null) {
                if (parent is RecyclerView) {
                    return parent
                }
                parent = parent.parent
            }
            return null
        }
    }
}
