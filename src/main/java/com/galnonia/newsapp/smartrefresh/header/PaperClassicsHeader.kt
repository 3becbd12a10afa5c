/*
 * A pull-to-refresh header for the SmartRefreshLayout library that swaps an image through a
 * sequence of drawable frames while the user drags, then shows an indeterminate spinner while
 * refreshing. Construction first reads two drawable ids from styled attributes, then builds a
 * centred vertical container holding the frame image and the progress bar. The refresh layout
 * drives the header from then on. onInitialized stores the kernel, and onMoving reports offsets to
 * height listeners and picks a frame from the drag percent. onStateChanged decides which child is
 * visible, and onFinish notifies the finish listener and returns the finish duration. Padding
 * settled during construction is reapplied in onMeasure unless the height is exact.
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
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.galnonia.newsapp.R
import com.scwang.smart.drawable.ProgressDrawable
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smart.refresh.layout.util.SmartUtil
import display.DisplayUtils

/**
 * 下拉刷新样式
 */
class PaperClassicsHeader : SimpleComponent, RefreshHeader {
    /**
     * initLayout creates both child views, and later code reads them with !!, so they must not be
     * touched before the constructor completes.
     */
    private var mFrameView: ImageView? = null
    private var mProgressView: ProgressBar? = null
    private var mShared: SharedPreferences? = null
    private var mRefreshKernel: RefreshKernel? = null
    private var mProgressDrawable: ProgressDrawable? = null
    /**
     * onFinish returns this value to the layout as the finish delay in milliseconds.
     */
    private var mFinishDuration = 0
    /**
     * initLayout overwrites both padding defaults in every branch, and onMeasure reapplies them
     * whenever the height is not exact.
     */
    private var mPaddingTop = 20
    private var mPaddingBottom = 20
    /**
     * Created on the first addHeightChangeListener call; null means no listener has been
     * registered.
     */
    private var mHeaderHeightChangeListeners: ArrayList<HeaderHeightChangeListener>? = null
    private var mFinishListener: FinishListener? = null

    /**
     * Image the frame view shows before any drag; readAttributes fills it from the attribute or a
     * default drawable.
     */
    @DrawableRes
    private var imageResId: Int = 0

    /**
     * Drawable that createIndeterminateDrawable loads for the spinner.
     */
    @DrawableRes
    private var progressResId: Int = 0

    /**
     * Order matters, because onMoving maps the drag percent onto an index in this list; for
     * example, percent 0.5 gives index 15.
     */
    private val frameAnimationList = arrayListOf(
        R.drawable.b6,
        R.drawable.c6,
        R.drawable.n6,
        R.drawable.w6,
        R.drawable.y6,
        R.drawable.z6,
        R.drawable.A6,
        R.drawable.B6,
        R.drawable.C6,
        R.drawable.D6,
        R.drawable.d6,
        R.drawable.e6,
        R.drawable.f6,
        R.drawable.g6,
        R.drawable.h6,
        R.drawable.i6,
        R.drawable.j6,
        R.drawable.k6,
        R.drawable.l6,
        R.drawable.m6,
        R.drawable.o6,
        R.drawable.p6,
        R.drawable.q6,
        R.drawable.r6,
        R.drawable.s6,
        R.drawable.t6,
        R.drawable.u6,
        R.drawable.v6,
        R.drawable.x6,
    )


    /**
     * Both shorter constructors chain into the three-argument one, with attrs null and
     * defStyleAttr 0.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mSpinnerStyle = SpinnerStyle.FixedBehind

        // readAttributes must run first, because initLayout reads imageResId and progressResId.
        readAttributes(context, attrs)
        initLayout(context, attrs)


    }

    /**
     * Bounds are 32dp square to match the 32dp slot the spinner gets in initLayout.
     */
    private fun createIndeterminateDrawable(context: Context): Drawable {
        val drawable = ContextCompat.getDrawable(context, progressResId)
        val size = DisplayUtils.dp2px(32f, context)
        drawable!!.setBounds(0, 0, size, size)
        return drawable
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Absent attributes fall back to the default drawables, and the TypedArray is recycled
        // once both ids are read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.D0)

        imageResId = a.getResourceId(R.styleable.E0, R.drawable.h7)
        progressResId = a.getResourceId(R.styleable.F0, R.drawable.Rd)
        a.recycle()
    }

    private fun initLayout(context: Context, attrs: AttributeSet?) {



        val frameLayout = LinearLayout(context)
        frameLayout.id = android.R.id.widget_frame
        frameLayout.gravity = Gravity.CENTER_HORIZONTAL
        frameLayout.orientation = LinearLayout.VERTICAL
        val lpFrame = LayoutParams(
            SmartUtil.dp2px(32f),
            SmartUtil.dp2px(32f)
        )
        lpFrame.addRule(RelativeLayout.CENTER_HORIZONTAL)

        // Inflated with a null root, so the view has no parent until addView.
        mFrameView = inflate(context, R.layout.O8, null) as ImageView
        mFrameView!!.setImageResource(imageResId)
        frameLayout.addView(mFrameView, lpFrame)

        // Copies lpFrame's size, so the spinner also occupies 32dp by 32dp.
        val lpProgress = LayoutParams(lpFrame as ViewGroup.LayoutParams)
        lpProgress.addRule(RelativeLayout.CENTER_HORIZONTAL)
        mProgressView =
            inflate(context, R.layout.P8, null) as ProgressBar
        mProgressView!!.setIndeterminateDrawable(createIndeterminateDrawable(context))
        frameLayout.addView(mProgressView, lpProgress)
        val lpHeaderFrame = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        lpHeaderFrame.addRule(RelativeLayout.CENTER_IN_PARENT)
        addView(frameLayout, lpHeaderFrame)
        // The layout preview shows the spinner; at runtime the frame image starts visible and the
        // spinner stays hidden until Refreshing.
        if (isInEditMode()) {
            mFrameView!!.visibility = GONE
        } else {
            mProgressView!!.visibility = GONE
        }
        val padding: Int = SmartUtil.dp2px(20f)
        // The margins are set after addView but on the same LayoutParams objects, so they take
        // effect at the next layout.
        lpProgress.rightMargin = padding
        lpFrame.rightMargin = lpProgress.rightMargin
        // A vertical padding left at 0 becomes 6dp, and a nonzero one is kept; e.g. top 0 and
        // bottom 10px yield top 6dp and bottom 10px. The last branch skips setPadding because both
        // values are already applied.
        if (getPaddingTop() == 0) {
            if (getPaddingBottom() == 0) {
                mPaddingBottom = SmartUtil.dp2px(6f)
                mPaddingTop = mPaddingBottom
                setPadding(paddingLeft, mPaddingTop, paddingRight, mPaddingBottom)
            } else {
                mPaddingTop = SmartUtil.dp2px(6f)
                mPaddingBottom = paddingBottom
                setPadding(paddingLeft, mPaddingTop, paddingRight, mPaddingBottom)
            }
        } else {
            if (getPaddingBottom() == 0) {
                mPaddingTop = paddingTop
                mPaddingBottom = SmartUtil.dp2px(6f)
                setPadding(paddingLeft, mPaddingTop, paddingRight, mPaddingBottom)
            } else {
                mPaddingTop = paddingTop
                mPaddingBottom = paddingBottom
            }
        }
        // When the context is a FragmentActivity that already holds any fragment, the method
        // returns early and mShared stays null. Errors while reading the fragment list are
        // printed, and the method then goes on to open the preferences.
        try {
            if (context is FragmentActivity) {
                val fragments = context.supportFragmentManager.fragments
                if (fragments.size > 0) {
                    return
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            //检测Fragment状态报错
        }
        mShared = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE)
    }

    /**
     * 添加高度变化事件监听器
     * @param headerHeightChangeListener 高度变化事件监听器
     */
    fun addHeightChangeListener(headerHeightChangeListener: HeaderHeightChangeListener) {
        // The list is created lazily here, so it stays null until the first listener arrives.
        if (mHeaderHeightChangeListeners == null) {
            mHeaderHeightChangeListeners = ArrayList()
        }
        mHeaderHeightChangeListeners!!.add(headerHeightChangeListener)
    }

    /**
     * 删除高度变化事件监听器
     * @param headerHeightChangeListener 高度变化事件监听器
     */
    fun removeHeightChangeListener(headerHeightChangeListener: HeaderHeightChangeListener) {
        // Matches by identity (===), not equals, and removes every occurrence because the loop
        // continues after a match; iterator.remove avoids a ConcurrentModificationException.
        if (mHeaderHeightChangeListeners != null) {
            val iterator: MutableIterator<HeaderHeightChangeListener> =
                mHeaderHeightChangeListeners!!.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                if (listener === headerHeightChangeListener) {
                    iterator.remove()
                }
            }
        }
    }

    //<editor-fold desc="RefreshHeader">
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // Only these three states change visibility. Other states keep the previous visibility, so
        // the spinner stays shown through the finish until the next PullDownToRefresh.
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                mFrameView!!.visibility = VISIBLE
                mProgressView!!.visibility = GONE
            }

            RefreshState.Refreshing -> {
                mProgressView!!.visibility = VISIBLE
                mFrameView!!.visibility = GONE
            }

            RefreshState.Loading -> {
                mFrameView!!.visibility = GONE
                mProgressView!!.visibility = GONE
            }

            else -> {}
        }
    }

    /**
     * The finish listener hears the success flag before the duration goes back to the layout.
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        if (mFinishListener != null) {
            mFinishListener?.onFinish(success)
        }
        mProgressDrawable?.stop()
        return mFinishDuration
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An exact height drops the vertical padding so the content fits the fixed size. Every
        // other measure restores the stored padding, undoing that.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            setPadding(paddingLeft, 0, paddingRight, 0)
        } else {
            setPadding(paddingLeft, mPaddingTop, paddingRight, mPaddingBottom)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * mDrawerOffset is still 0 here, because property initializers run before any constructor
     * body.
     */
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        mRefreshKernel = kernel
        mRefreshKernel!!.requestDrawBackgroundFor(this, mDrawerOffset)
    }

    private var mDrawerOffset = 0

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // Listeners get the pixel offset, not the percent, on every move, including rebounds where
        // isDragging is false.
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
        if (mHeaderHeightChangeListeners != null) {
            for (listener in mHeaderHeightChangeListeners!!) {
                listener.onHeaderHeightChanged(offset)
            }
        }
        if (isDragging) {
            // Frames change only while the finger drags, and percent can exceed 1 past the header
            // height. For example, percent 0.4 gives index 12. Percent 1.5 gives 45, capped to 30,
            // which fails the size check, so the last frame set remains; below 1/30 the index is 0
            // and is likewise skipped.
            val framePosition = Math.min(30, (percent * 30).toInt())
            if (framePosition > 0 && framePosition < frameAnimationList.size) {
                val frameResId = frameAnimationList[framePosition]
                mFrameView?.setImageResource(frameResId)
            }
        }
    }



    /**
     * Safe call: if mProgressDrawable is null, nothing starts.
     */
    override fun onStartAnimator(layout: RefreshLayout, height: Int, maxDragHeight: Int) {
        mProgressDrawable?.start()
    }
    //</editor-fold>

    //<editor-fold desc="API">
    fun setSpinnerStyle(style: SpinnerStyle?): PaperClassicsHeader {
        mSpinnerStyle = style
        return this
    }

    //</editor-fold>
    interface FinishListener {
        fun onFinish(success: Boolean)
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    fun setOnFinishListener(finishListener: FinishListener?) {
        mFinishListener = finishListener
    }

    /**
     * Returning false keeps the header from following horizontal drags.
     */
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun getView(): View {
        // The header view is this component itself, never null.
        return this //真实的视图就是自己，不能返回null
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return mSpinnerStyle
    }

    interface HeaderHeightChangeListener {
        fun onHeaderHeightChanged(height: Int)
    }

    /**
     * These values live in mutable companion vars, so the setters change them for every instance
     * in the process. SECONDS_PER_HOUR is not derived from the others; setting SECONDS_PER_MINUTE
     * leaves it at 3600.
     */
    companion object {
        private var MILLIS_PER_SECOND: Long = 1000
        private var SECONDS_PER_MINUTE: Long = 60
        private var MINUTES_PER_HOUR: Long = 60
        private var SECONDS_PER_HOUR: Long = 3600

        fun getMillisPerSecond(): Long {
            return MILLIS_PER_SECOND
        }

        fun getMinutesPerHour(): Long {
            return MINUTES_PER_HOUR
        }

        fun getSecondsPerHour(): Long {
            return SECONDS_PER_HOUR
        }

        fun getSecondsPerMinute(): Long {
            return SECONDS_PER_MINUTE
        }

        fun setMillisPerSecond(millisPerSecond: Long) {
            MILLIS_PER_SECOND = millisPerSecond
        }

        fun setMinutesPerHour(minutesPerHour: Long) {
            MINUTES_PER_HOUR = minutesPerHour
        }

        fun setSecondsPerHour(secondsPerHour: Long) {
            SECONDS_PER_HOUR = secondsPerHour
        }

        fun setSecondsPerMinute(secondsPerMinute: Long) {
            SECONDS_PER_MINUTE = secondsPerMinute
        }
    }
}
