/*
 * Vertical list that advances one item every two seconds while its window is visible and keeps a
 * vertical drag from being taken by a scrolling parent. Window visibility drives startAutoScroll
 * and stopAutoScroll, which own the one interval subscription. Each tick asks the shared
 * smoothScroller to bring the next item to the top, and the ticker stops once the target reaches
 * the item count. Touch interception only changes the parent's permission to intercept and then
 * defers to RecyclerView.
 */
package com.galnonia.newsapp.widget.loop

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class ScrollRecyclerView : RecyclerView {

    private var scrollDisposable: Disposable? = null

    private var downX = 0f
    private var downY = 0f

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun handleTouch(event: MotionEvent) {
        // Content that fits without scrolling in either direction leaves touch handling entirely
        // to the parent.
        if (!canScrollVertically(-1) && !canScrollVertically(1)) return
        val intercept: Boolean
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = event.x
                val endY = event.y
                val disX = endX - downX
                val disY = endY - downY
                val absDx = Math.abs(disX)
                val absDy = Math.abs(disY)
                // Example: a move of dx 30, dy 10 lets the parent intercept a sideways swipe,
                // while dx 5, dy 40 keeps the gesture for this list.
                if (absDy > absDx) {
                    intercept = true
                } else {
                    intercept = false
                }
                parent.requestDisallowInterceptTouchEvent(intercept)
            }
        }
    }

    private fun scrollToNextItem(view: ScrollRecyclerView, l: Long) {
        val layoutManager = view.layoutManager
        var linearLayoutManager: LinearLayoutManager? = null
        if (layoutManager is LinearLayoutManager) {
            linearLayoutManager = layoutManager
        }
        if (linearLayoutManager != null) {
            var position =
                linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            // If no item is fully visible, the layout manager gives -1, so the target becomes 0.
            position += 1
            smoothScroller.targetPosition = position
            linearLayoutManager.startSmoothScroll(smoothScroller)
            // With 5 items, a first fully visible position of 4 gives a target of 5, equal to the
            // count, so auto scroll stops after this last scroll.
            if (position == view.adapter?.itemCount) {
                stopAutoScroll()
            }
        }
    }

    fun startAutoScroll() {
        // Dispose of any running ticker first, so repeated calls never stack two intervals.
        if (scrollDisposable != null && !scrollDisposable!!.isDisposed) {
            scrollDisposable?.dispose()
        }
        val view = this@ScrollRecyclerView
        scrollDisposable = Observable.interval(2, 2, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { scrollToNextItem(view, it) }
    }

    fun stopAutoScroll() {
        if (scrollDisposable != null && !scrollDisposable!!.isDisposed) {
            scrollDisposable!!.dispose()
            scrollDisposable = null
        }
    }

    private val smoothScroller: LinearSmoothScroller =
        object : LinearSmoothScroller(context) {

            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }

            // The result is milliseconds per pixel: at density 3 it is 1 ms per pixel, so a 300 px
            // item has a base scroll time of 300 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                return 3f / (displayMetrics?.density ?: 1.0f)
            }
        }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouch(e)
        return super.onInterceptTouchEvent(e)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            startAutoScroll()
        } else {
            stopAutoScroll()
        }
    }

    override fun hasNestedScrollingParent(): Boolean {
        return false
    }

}
