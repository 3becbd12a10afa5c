/*
 * A pull-up footer for the SmartRefresh layout that shows an image, steps it through a list of
 * drawable frames as the user drags, and swaps it for a spinning progress bar while loading.
 * Construction reads two drawable ids from styled attributes, builds a vertical column holding the
 * image and the progress bar centred in this view, then settles the vertical padding. The refresh
 * layout then drives the footer through onInitialized, onMoving, onStateChanged, onStartAnimator
 * and onFinish. Of these, onStateChanged, onStartAnimator and onFinish do nothing visible once
 * noMoreData is set. Registered height listeners receive every move offset.
 */
package com.galnonia.newsapp.smartrefresh.footer

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import cn.bratetia.android.logger.Logger
import com.galnonia.newsapp.R
import com.scwang.smart.drawable.ProgressDrawable
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smart.refresh.layout.util.SmartUtil
import display.DisplayUtils
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class PaperClassicsFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshFooter {

    private var imageView: ImageView? = null
    private var progressBar: ProgressBar? = null
    private var animationDrawable: ProgressDrawable? = null
    private var finishDelay = 0
    private var refreshKernel: RefreshKernel? = null
    private var footerHeight = 0
    private var noMoreData = false
    /**
     * The list is created on the first addHeightChangeListener call, so onMoving skips
     * notification while it is null.
     */
    private var heightChangeListeners: ArrayList<FooterHeightChangeListener>? = null
    @DrawableRes
    private var imageResId = 0
    @DrawableRes
    private var progressDrawableResId = 0
    /**
     * These defaults are overwritten in initLayout and keep the padding that onMeasure restores
     * when the height is not exact.
     */
    private var paddingTop = 20
    private var paddingBottom = 20
    /**
     * onMoving picks an element from this list by drag percent; its first element is also the
     * fallback image in readAttributes.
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

    init {
        // The style is set here so getSpinnerStyle reports FixedBehind unless withSpinnerStyle
        // replaces it.
        this.mSpinnerStyle = SpinnerStyle.FixedBehind
        // This must run before initLayout, which reads imageResId and progressDrawableResId.
        readAttributes(context, attrs)
        initLayout(context)
    }

    private fun createProgressDrawable(context: Context): Drawable {
        // The !! throws if the id does not resolve to a drawable; the bounds give it a 32dp
        // square.
        return ContextCompat.getDrawable(
            context,
            progressDrawableResId
        )!!.apply {
            val size = DisplayUtils.dp2px(32F, context)
            setBounds(0, 0, size, size)
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Each getResourceId falls back to the given drawable when the attribute is absent, and
        // recycle releases the TypedArray that apply returns.
        context.obtainStyledAttributes(attrs, R.styleable.z0).apply {
            imageResId = getResourceId(
                R.styleable.A0,
                R.drawable.b6
            )
            progressDrawableResId = getResourceId(
                R.styleable.B0,
                R.drawable.Rd
            )
        }.recycle()
    }

    private fun initLayout(context: Context) {
        LinearLayout(context).apply {
            id = android.R.id.widget_frame
            gravity = Gravity.CENTER_HORIZONTAL
            orientation = LinearLayout.VERTICAL
            //创建悬浮控件
            RelativeLayout.LayoutParams(SmartUtil.dp2px(32F), SmartUtil.dp2px(32F)).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }.also {
                // The view is inflated without a parent, so the params passed to addView decide
                // its 32dp size.
                imageView = View.inflate(
                    context,
                    R.layout.O8,
                    null
                ) as ImageView
                imageView?.setImageResource(imageResId)
                addView(imageView, it)
            }

            //创建进度条
            RelativeLayout.LayoutParams(SmartUtil.dp2px(32F), SmartUtil.dp2px(32F)).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }.also {
                progressBar =
                    View.inflate(
                        context,
                        R.layout.P8,
                        null,
                    ) as ProgressBar
                // The drawable already carries 32dp bounds from createProgressDrawable.
                progressBar?.indeterminateDrawable = createProgressDrawable(context)
                addView(
                    progressBar,
                    it
                )
            }

        }.also {
            // The column wraps its content and sits in the centre of this view.
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }.also { lp ->
                addView(it, lp)
            }
        }

        // In the layout editor the progress bar stays visible; at runtime the image shows first
        // and the bar stays hidden until loading.
        if (isInEditMode) {
            imageView?.visibility = View.GONE
        } else {
            progressBar?.visibility = View.GONE
        }

        // The fields keep the view's own padding, or 6dp where it has none
        if (getPaddingTop() == 0) {
            if (getPaddingBottom() == 0) {
                paddingTop = SmartUtil.dp2px(6F)
                paddingBottom = SmartUtil.dp2px(6F)
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            } else {
                // For example, a top of 0 and a bottom of 12px keeps the bottom at 12px and sets
                // the top to 6dp.
                paddingTop = SmartUtil.dp2px(6F)
                paddingBottom = getPaddingBottom()
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
        } else {
            if (getPaddingBottom() == 0) {
                paddingTop = getPaddingTop()
                paddingBottom = SmartUtil.dp2px(6F)
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            } else {
                // Both sides are already set, so no setPadding call is needed.
                paddingTop = getPaddingTop()
                paddingBottom = getPaddingBottom()
            }
        }
    }

    fun addHeightChangeListener(footerHeightChangeListener: FooterHeightChangeListener) {
        if (heightChangeListeners == null) {
            heightChangeListeners = arrayListOf()
        }
        heightChangeListeners?.add(footerHeightChangeListener)
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // While noMoreData is set, state changes leave both views as they are.
        if (!noMoreData) {
            when (newState) {
                // None only shows the image again and leaves the progress bar as it was.
                RefreshState.None -> {
                    imageView?.visibility = View.VISIBLE
                }
                RefreshState.PullUpToLoad -> {
                    imageView?.visibility = View.VISIBLE
                    progressBar?.visibility = View.GONE
                }
                RefreshState.Loading -> {
                    imageView?.visibility = View.GONE
                    progressBar?.visibility = View.VISIBLE
                }
                RefreshState.Refreshing -> {
                    progressBar?.visibility = View.GONE
                    imageView?.visibility = View.GONE
                }
                else -> {

                }
            }
        }
    }

    /**
     * The return value is how long the layout waits, in milliseconds, before closing the footer;
     * it is 0 when there is no more data.
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        if (!noMoreData) {
            animationDrawable?.stop()
            progressBar?.visibility = View.GONE
            imageView?.visibility = View.GONE
            return finishDelay
        }
        return 0
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an exact height the vertical padding is cleared so the content fits. Otherwise the
        // saved padding is restored, which is why initLayout keeps it in fields.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setPadding(paddingLeft, 0, paddingRight, 0)
        } else {
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, extendHeight: Int) {
        // The kernel reference is kept for the life of the footer.
        refreshKernel = kernel
        refreshKernel?.requestDrawBackgroundFor(this, footerHeight)
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        extendHeight: Int
    ) {
        super.onMoving(isDragging, percent, offset, height, extendHeight)
        // Every offset goes to the listeners, whether or not the user is dragging.
        heightChangeListeners?.forEach {
            it.onHeightChanged(offset)
        }
        if (isDragging) {
            // For example, percent 0.5 gives 15, which shows the sixteenth frame. Percent 1.2
            // gives 36, clamped to 30, which is not below the list size of 29, so the image stays
            // unchanged. Percent under 1/30 gives 0, which also leaves the image as it is.
            var framePosition = (percent * 30).toInt()
            if (framePosition > 30) {
                framePosition = 30
            } else if (framePosition < 0) {
                framePosition = 0
            }
            Logger.log("framePosition:$framePosition")
            if (framePosition > 0 && framePosition < frameAnimationList.size) {
                imageView?.setImageResource(frameAnimationList[framePosition])
            }
        }
    }

    override fun onStartAnimator(layout: RefreshLayout, height: Int, extendHeight: Int) {
        if (!noMoreData) {
            // The bar shows again here, even if onStateChanged had hidden it.
            progressBar?.visibility = View.VISIBLE
            animationDrawable?.start()
        }
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return this.mSpinnerStyle
    }

    fun withSpinnerStyle(style: SpinnerStyle?): PaperClassicsFooter {
        // A null style is stored as given; returning this allows calls to be chained.
        this.mSpinnerStyle = style
        return this
    }

    /**
     * The listener is called from onMoving with the footer's current pixel offset.
     */
    interface FooterHeightChangeListener {
        fun onHeightChanged(offset: Int)
    }
}
