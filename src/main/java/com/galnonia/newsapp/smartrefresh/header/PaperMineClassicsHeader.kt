/*
 * Pull-to-refresh header for the SmartRefresh layout: while the user drags, it steps an image
 * through a list of frames, and once refreshing starts it swaps that image for an indeterminate
 * progress spinner. Construction reads the two drawable ids from styled attributes, builds a
 * centred vertical column with the frame image above the spinner, and caches the top and bottom
 * padding. The refresh layout then drives it. onMoving maps drag percent to a frame and reports
 * the offset to height listeners, onStateChanged picks which view is visible, and onFinish
 * notifies the finish listener and returns the finish delay. onMeasure switches between zero and
 * cached vertical padding.
 */
package com.galnonia.newsapp.smartrefresh.header

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.galnonia.newsapp.R
import com.scwang.smart.drawable.ProgressDrawable
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smart.refresh.layout.util.SmartUtil
import display.DisplayUtils

/**
 * 下拉帧动画刷新头
 */
class PaperMineClassicsHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * Returned from onFinish as the finish delay; no member of this class assigns it, so it stays
     * 0.
     */
    private var finishDelay = 0
    /**
     * Passed to kernel.requestDrawBackgroundFor in onInitialized; no member assigns it, so 0 is
     * sent.
     */
    private var initialState = 0

    /** 下拉帧图片和刷新进度条 */
    private var frameView: ImageView? = null
    private var progressBar: ProgressBar? = null

    /**
     * Opened at the end of initViews unless the context is a FragmentActivity that already holds
     * fragments, in which case it stays null.
     */
    private var sharedPrefs: SharedPreferences? = null

    private var refreshKernel: RefreshKernel? = null

    @DrawableRes
    private var frameResId = 0

    @DrawableRes
    private var progressResId = 0

    /**
     * The 20 px defaults are overwritten in initViews: each side keeps its existing padding, or
     * gets 6dp if that padding is 0. onMeasure restores these values when the height is not exact.
     */
    private var paddingTopCache = 20
    private var paddingBottomCache = 20

    init {
        mSpinnerStyle = SpinnerStyle.Translate
        // 初始化配置，自定义布局，自定去箭头和进度图片
        initDefaultAttributes(context, attrs)
        // Must run after initDefaultAttributes, because it uses frameResId and, through
        // createProgressDrawable, progressResId.
        initViews(context, attrs)
    }

    /**
     * 加载刷新中的进度图片，设为32dp大小
     */
    private fun createProgressDrawable(context: Context): Drawable {
        val animationDrawable = ContextCompat.getDrawable(context, progressResId)
        // Converts 32dp to pixels for the screen density, so the spinner drawable gets a square
        // box matching the 32dp view size used in initViews.
        val sizeDp = DisplayUtils.dp2px(32f, context)
        animationDrawable!!.setBounds(0, 0, sizeDp, sizeDp)
        return animationDrawable
    }

    private fun initDefaultAttributes(context: Context, attrs: AttributeSet?) {
        // Reads the frame and progress drawable ids, falling back to built-in drawables; recycle
        // returns the TypedArray once both ids are read.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.D0)
        frameResId = ta.getResourceId(R.styleable.E0, R.drawable.J7)
        progressResId = ta.getResourceId(R.styleable.F0, R.drawable.Sd)
        ta.recycle()
    }

    /**
     * Created lazily by addHeightChangeListener, so it stays null until the first listener is
     * added.
     */
    private var mHeaderHeightChangeListeners: ArrayList<HeaderHeightChangeListener>? = null
    private var finishListener: FinishListener? = null

    /**
     * 初始化帧动画图片和进度条视图
     */
    private fun initViews(context: Context, attrs: AttributeSet?) {
        val innerLinear = LinearLayout(context)
        innerLinear.id = android.R.id.widget_frame
        innerLinear.gravity = Gravity.CENTER_HORIZONTAL
        innerLinear.orientation = LinearLayout.VERTICAL
        val lpHeader = RelativeLayout.LayoutParams(SmartUtil.dp2px(32f), SmartUtil.dp2px(32f))
        lpHeader.addRule(RelativeLayout.CENTER_HORIZONTAL)
        frameView = View.inflate(context, R.layout.O8, null) as ImageView
        frameView!!.setImageResource(frameResId)
        innerLinear.addView(frameView, lpHeader)
        // This constructor copies only width and height from lpHeader, not its rules, so the
        // centring rule is added again.
        val lpProgress =
            RelativeLayout.LayoutParams(lpHeader as ViewGroup.LayoutParams)
        lpProgress.addRule(RelativeLayout.CENTER_HORIZONTAL)
        progressBar = View.inflate(context, R.layout.P8, null) as ProgressBar
        progressBar!!.setIndeterminateDrawable(createProgressDrawable(context))
        innerLinear.addView(progressBar, lpProgress)
        val lpHeaderLinear = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lpHeaderLinear.addRule(RelativeLayout.CENTER_IN_PARENT)
        addView(innerLinear, lpHeaderLinear)
        // Layout previews show the spinner; at runtime the frame image shows and the spinner stays
        // hidden until the Refreshing state.
        if (isInEditMode) {
            frameView!!.visibility = GONE
        } else {
            progressBar!!.visibility = GONE
        }
        // The margins are set after addView, but on the same params objects, so they take effect
        // at the next layout pass.
        val padding = SmartUtil.dp2px(20f)
        lpProgress.rightMargin = padding
        lpHeader.rightMargin = padding
        // Example: top 0 and bottom 10 px gives top dp2px(6), about 18 px at density 3, while the
        // bottom stays 10. When both are already non-zero, they are only cached and setPadding is
        // not called.
        if (paddingTop == 0) {
            if (paddingBottom == 0) {
                val pl = paddingLeft
                paddingTopCache = SmartUtil.dp2px(6f).also { this.paddingTopCache = it }
                paddingBottomCache = SmartUtil.dp2px(6f).also { this.paddingBottomCache = it }
                val pr = paddingRight
                setPadding(pl, paddingTopCache, pr, paddingBottomCache)
            } else {
                val pl = paddingLeft
                paddingTopCache = SmartUtil.dp2px(6f).also { this.paddingTopCache = it }
                paddingBottomCache = paddingBottom
                val pr = paddingRight
                setPadding(pl, paddingTopCache, pr, paddingBottomCache)
            }
        } else {
            if (paddingBottom == 0) {
                val pl = paddingLeft
                paddingTopCache = paddingTop
                paddingBottomCache = SmartUtil.dp2px(6f).also { this.paddingBottomCache = it }
                val pr = paddingRight
                setPadding(pl, paddingTopCache, pr, paddingBottomCache)
            } else {
                paddingTopCache = paddingTop
                paddingBottomCache = paddingBottom
            }
        }
        // Returning here skips opening the preferences. A thrown error is printed and then falls
        // through, so the preferences are still opened.
        try {
            if (context is FragmentActivity) {
                val manager = context.supportFragmentManager
                val fragments = manager.fragments
                if (fragments.size > 0) {
                    return
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        sharedPrefs = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE)
    }

    /**
     * Adding the same listener twice is allowed, and each copy gets every callback.
     */
    fun addHeightChangeListener(headerHeightChangeListener: HeaderHeightChangeListener) {
        if (mHeaderHeightChangeListeners == null) mHeaderHeightChangeListeners = ArrayList()
        mHeaderHeightChangeListeners!!.add(headerHeightChangeListener)
    }

    /**
     * Matches by reference identity, not equals, and removes every matching entry, so duplicate
     * registrations all go.
     */
    fun removeHeightChangeListener(headerHeightChangeListener: HeaderHeightChangeListener) {
        if (mHeaderHeightChangeListeners != null) {
            val iterator = mHeaderHeightChangeListeners!!.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next === headerHeightChangeListener) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * 更新状态
     * Update the status
     */
    override fun onStateChanged(
        refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState
    ) {
        // Pulling shows the frame and hides the spinner, Refreshing does the reverse, and Loading
        // hides both; other states leave visibility as it was.
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                frameView!!.visibility = VISIBLE
                progressBar!!.visibility = GONE
            }

            RefreshState.Refreshing -> {
                progressBar!!.visibility = VISIBLE
                frameView!!.visibility = GONE
            }

            RefreshState.Loading -> {
                frameView!!.visibility = GONE
                progressBar!!.visibility = GONE
            }

            else -> {}
        }
    }

    /**
     * 监听是否结束刷新
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        // The listener is told before the animation stops. The value returned is the delay the
        // layout waits after finishing.
        finishListener?.onFinished(success)

        animationDrawable?.stop()
        return finishDelay
    }

    /**
     * 高度固定时去掉上下内边距，否则恢复缓存的内边距
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A fixed height from the parent drops the vertical padding so it does not eat into that
        // height; otherwise the cached padding is restored. This runs before super so measurement
        // uses the new padding.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setPadding(paddingLeft, 0, paddingRight, 0)
        } else {
            setPadding(paddingLeft, paddingTopCache, paddingRight, paddingBottomCache)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 初始化时保存内核并请求绘制背景
     */
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        refreshKernel = kernel
        kernel.requestDrawBackgroundFor(this, initialState)
    }

    /**
     * 移动监听事件
     */
    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
        // Every move, including rebound when isDragging is false, reports the offset in pixels to
        // each listener in insertion order.
        if (mHeaderHeightChangeListeners != null) {
            for (listener in mHeaderHeightChangeListeners!!) {
                listener.onHeightChanged(offset)
            }
        }

        // Frames advance only while the finger drags. Example: percent 0.5 gives 15, so frame
        // index 15 shows; percent 0.95 gives 28, the last index. Percent 1.2 gives 36, which is
        // clamped to 30. Because 30 (and 29) is not below the list size of 29, the image keeps the
        // last frame set.
        if (isDragging) {
            var framePosition = (percent * 30).toInt()
            if (framePosition > 30) {
                framePosition = 30
            } else if (framePosition < 0) {
                framePosition = 0
            }
            // 下拉图片播放
            if (framePosition > 0 && framePosition < frameAnimationList.size) {
                frameView?.setImageResource(frameAnimationList[framePosition])
            }
        }
    }

    /**
     * Holds 29 frames, indices 0 to 28. onMoving never selects index 0 because of its
     * greater-than-zero check.
     */
    private val frameAnimationList: ArrayList<Int> = arrayListOf(
        R.drawable.E6,
        R.drawable.F6,
        R.drawable.Q6,
        R.drawable.Z6,
        R.drawable.b7,
        R.drawable.c7,
        R.drawable.d7,
        R.drawable.e7,
        R.drawable.f7,
        R.drawable.g7,
        R.drawable.G6,
        R.drawable.H6,
        R.drawable.I6,
        R.drawable.J6,
        R.drawable.K6,
        R.drawable.L6,
        R.drawable.M6,
        R.drawable.N6,
        R.drawable.O6,
        R.drawable.P6,
        R.drawable.R6,
        R.drawable.S6,
        R.drawable.T6,
        R.drawable.U6,
        R.drawable.V6,
        R.drawable.W6,
        R.drawable.X6,
        R.drawable.Y6,
        R.drawable.a7,
    )

    // 刷新的图片帧动画
    private var animationDrawable: ProgressDrawable? = null

    /**
     * 头部到达指定位置监听事件
     */
    override fun onStartAnimator(layout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // Does nothing while animationDrawable is null.
        animationDrawable?.start()
    }

    /**
     * 获取 Header 具体的样式
     * @return SpinnerStyle 扩展样式
     */
    override fun getSpinnerStyle(): SpinnerStyle {
        return mSpinnerStyle
    }

    /**
     * 设置 Header 具体的样式
     * @param spinnerStyle 样式
     */
    fun withSpinnerStyle(spinnerStyle: SpinnerStyle?): PaperMineClassicsHeader {
        // A null style is stored as given, and getSpinnerStyle returns whatever was last set here
        // or in init.
        mSpinnerStyle = spinnerStyle
        return this
    }

    /**
     * 获取具体的 HeaderView
     * @return HeaderView
     */
    override fun getView(): View {
        return this
    }

    /**
     * 是否支持水平方向的拖拽
     * @return 支不支持水平方向的拖拽
     */
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    /**
     * Receives the header offset in pixels from every onMoving call.
     */
    interface HeaderHeightChangeListener {
        fun onHeightChanged(height: Int)
    }

    /**
     * Receives the success flag passed to onFinish.
     */
    interface FinishListener {
        fun onFinished(result: Boolean)
    }

    fun setOnFinishListener(listener: FinishListener?) {
        finishListener = listener
    }

    companion object {
        /**
         * secondsPerHour is computed once, when the companion object is initialised (60 × 60 =
         * 3600). Later changes to minutesPerHour or secondsPerMinute do not update it.
         */
        var msPerSecond: Long = 1_000
        var secondsPerMinute: Long = 60
        var minutesPerHour: Long = 60
        var secondsPerHour = minutesPerHour * secondsPerMinute
    }
}
