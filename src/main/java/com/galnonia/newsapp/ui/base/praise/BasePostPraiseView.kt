/*
 * Gives praise buttons a shared base: a clickable FrameLayout that reads icon and text-colour
 * attributes at construction. Each click is gated before it is handed to the subclass's
 * submitPraise. Subclasses draw state 0 (not praised) or 1 (praised) in updatePraiseView and add
 * their requests to mCompositeDisposable, which is cleared on detach.
 */
package com.galnonia.newsapp.ui.base.praise

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.NetworkUtil
import com.galnonia.newsapp.R
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.widget.praise.PraiseView
import io.reactivex.disposables.CompositeDisposable

abstract class BasePostPraiseView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), View.OnClickListener {

    val mPraiseView by lazy { PraiseView(context).apply { setText("+1") } }
    val mCompositeDisposable by lazy { CompositeDisposable() }
    var mHasPraised = false

    var praiseIcon = -1

    var praisedIcon = -1

    /**
     * 点赞前文字的颜色
     */
    var praiseTextColor = -1

    /**
     * 点赞后文字的颜色
     */
    var praisedTextColor = -1

    /**
     * 关闭点赞
     */
    var closePraise = false

    init {
        initAttributes(attributeSet)
        setOnClickListener(this)
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own properties are
     * initialised. Text colours are stored as resource ids, with -1 meaning unset, and subclasses
     * skip them instead of passing them to ContextCompat.getColor.
     */
    open fun initAttributes(attrs: AttributeSet?) = context.obtainStyledAttributes(
        attrs, R.styleable.m
    ).run {
        praiseIcon = getResourceId(R.styleable.n, R.drawable.Q4)
        praisedIcon = getResourceId(R.styleable.p, R.drawable.S4)
        praiseTextColor = getResourceId(R.styleable.o, -1)
        praisedTextColor = getResourceId(R.styleable.q, -1)
        recycle()
    }

    override fun onClick(v: View?) {
        if (ClickThrottle.isFastClick(v?.id)) return
        // 配置了不允许点赞 不评价
        if (closePraise) return

        if (!NetworkUtil.isNetworkConnected) {
            ToastUtil.showToast(R.string.k4)
            return
        }
        submitPraise()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear disposes pending requests so their results never reach a detached view, yet unlike
        // dispose it leaves the container usable if the view is attached again.
        mCompositeDisposable.clear()
    }

    abstract fun submitPraise()

    abstract fun updatePraiseView(state: Int, animate: Boolean)

}
