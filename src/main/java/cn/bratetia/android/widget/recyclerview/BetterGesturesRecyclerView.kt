/*
 * Decides, move by move, whether an ancestor view may intercept this RecyclerView's touches. On
 * down it blocks interception and records where the finger landed. On each move it compares
 * horizontal and vertical travel from that point and asks the LinearLayoutManager which items are
 * completely visible. It gives the gesture back to the parent when the motion is mostly vertical
 * or pushes past the first or last item. Only the down coordinates carry over between events.
 */
package cn.bratetia.android.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecycleView优化控件, 主要优化内嵌滚动
 */
public open class BetterGesturesRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "BetterGesturesRecyclerView"
    }

    /**
     * Absolute travel since the down event, recomputed on every move and only read within that
     * same move.
     */
    private var spareX = 0
    private var spareY = 0
    /**
     * Set only on ACTION_DOWN, so every move measures against the touch-down point rather than the
     * previous move.
     */
    private var lastTouchX = 0
    private var lastTouchY = 0
    private var touchSlop: Int

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x.toInt()
                lastTouchY = ev.y.toInt()
                // Claiming the gesture at once keeps the parent from taking it before the first
                // move has been judged.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val eventX = ev.x.toInt()
                val eventY = ev.y.toInt()
                //计算当前坐标与上一次坐标间隔
                spareX = Math.abs(eventX - lastTouchX)
                spareY = Math.abs(eventY - lastTouchY)
                // With no layout manager attached the move branch changes nothing, so the parent
                // stays blocked as set on down.
                val layoutManager = layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    //当前最后完成可见的表项位置
                    val lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                    //当前第一个完成可见的表项位置
                    val firstCompleteVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                    //数据总数
                    val totalCount = layoutManager.itemCount
                    //当横向滚动幅度大于纵向滚动幅度
                    if (spareX > spareY) {
                        //当滚动到最后一个
                        if (lastCompletelyVisible == totalCount - 1 && lastTouchX > eventX) {
                            //需要父控件拦截左滑事件
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else if (firstCompleteVisible == 0 && lastTouchX < eventX) {
                            //需要父控件拦截右滑事件
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            //父类不拦截
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    } else {
                        //纵向滚动幅度大于横向, 需拦截
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        // Scrolling itself is still handled by RecyclerView; the flag set above only affects
        // whether ancestors may intercept later events.
        return super.dispatchTouchEvent(ev)
    }
}
