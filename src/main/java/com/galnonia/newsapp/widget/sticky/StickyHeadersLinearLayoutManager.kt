/*
 * Pins a copy of the current sticky row over a vertical list by drawing it from an item decoration
 * rather than laying it out. onAttachedToWindow adds the decoration and the touch listener, and
 * each draw pass runs drawHeader: it finds the sticky position, has bindHeader create or rebind
 * the one cached holder, then computes headerTop and draws. drawHeader writes headerTop and
 * headerShown, and the touch listener reads them, so taps land on the copy where it was last
 * drawn. onLayoutChildren clears headerPosition to force a rebind, and onDetachedFromWindow
 * removes both hooks and drops the holder.
 */
package com.galnonia.newsapp.widget.sticky

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical LinearLayoutManager that pins a copy of the last sticky row (StickyAdapter.isSticky)
 * at or above the first visible row to the top of the list; the next sticky row pushes it up.
 * The copy is a holder of the adapter's own, bound and drawn over the list; a tap on it clicks
 * the clickable view under the finger. HeaderCallback hears when such a copy is made and dropped.
 */
class StickyHeadersLinearLayoutManager<T>(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) where T : RecyclerView.Adapter<*>, T : StickyAdapter {

    interface HeaderCallback {
        fun onHeaderAttached(view: View?)
        fun onHeaderDetached(view: View?)
    }

    /**
     * headerPosition is the adapter position the holder was last bound to, and NO_POSITION forces
     * a rebind. headerTop is the copy's y in the list, never below paddingTop. headerShown is true
     * only if the last draw pass drew the copy.
     */
    private var headerCallback: HeaderCallback? = null
    private var header: RecyclerView.ViewHolder? = null
    private var headerPosition = RecyclerView.NO_POSITION
    private var headerTop = 0
    private var headerShown = false

    fun setHeaderCallback(callback: HeaderCallback?) {
        headerCallback = callback
    }

    /**
     * onDrawOver runs after the children are drawn, so the copy covers the rows beneath it.
     */
    private val decoration = object : RecyclerView.ItemDecoration() {
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            drawHeader(c, parent)
        }
    }

    private val touchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        // Only an ACTION_DOWN inside the drawn copy's band is taken; the rest of that gesture then
        // goes to onTouchEvent instead of the list. With headerTop -20 and height 60, y must lie
        // in [-20, 40).
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val view = header?.itemView ?: return false
            return e.action == MotionEvent.ACTION_DOWN && headerShown &&
                    e.y >= headerTop && e.y < headerTop + view.height
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            val view = header?.itemView ?: return
            if (e.action == MotionEvent.ACTION_UP) {
                // The copy was drawn shifted by paddingLeft and headerTop, so the touch is moved
                // into its space. Only ACTION_UP clicks; there is no pressed state.
                findClickable(view, (e.x - rv.paddingLeft).toInt(), (e.y - headerTop).toInt())?.performClick()
            }
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        view.addItemDecoration(decoration)
        view.addOnItemTouchListener(touchListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeItemDecoration(decoration)
        view.removeOnItemTouchListener(touchListener)
        // Dropping after the hooks are gone lets HeaderCallback hear onHeaderDetached for the last
        // copy.
        dropHeader()
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        // The data may have changed: bind the pinned copy again on the next draw.
        headerPosition = RecyclerView.NO_POSITION
    }

    private fun drawHeader(c: Canvas, parent: RecyclerView) {
        @Suppress("UNCHECKED_CAST")
        val adapter = parent.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder>
        val sticky = adapter as? StickyAdapter
        // Walks back from the first visible row to the nearest sticky one; with first 7 and sticky
        // rows at 3 and 9, position becomes 3.
        val first = findFirstVisibleItemPosition()
        headerShown = false
        if (adapter == null || sticky == null || first == RecyclerView.NO_POSITION) return
        var position = first
        while (position >= 0 && !sticky.isSticky(position)) position--
        if (position < 0) return dropHeader()
        val own = findViewByPosition(position)
        // While the sticky row's own view sits at or below the top padding, nothing is drawn;
        // headerShown stays false, and the holder is kept for reuse.
        if (own != null && own.top >= parent.paddingTop) return
        val view = bindHeader(parent, adapter, position).itemView
        headerTop = parent.paddingTop
        // The first sticky child after position that overlaps the copy pushes it up. With
        // paddingTop 0, height 50 and that child's top at 30, headerTop becomes -20.
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childPosition = getPosition(child)
            if (childPosition > position && sticky.isSticky(childPosition) && child.top < headerTop + view.height) {
                headerTop = minOf(headerTop, child.top - view.height)
                break
            }
        }
        headerShown = true
        c.save()
        c.translate(parent.paddingLeft.toFloat(), headerTop.toFloat())
        view.draw(c)
        c.restore()
    }

    private fun bindHeader(
        parent: RecyclerView, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, position: Int
    ): RecyclerView.ViewHolder {
        val type = adapter.getItemViewType(position)
        var holder = header
        // A holder is reused only for the same view type. Otherwise the old one is dropped, which
        // notifies HeaderCallback, and a new one is created.
        if (holder == null || holder.itemViewType != type) {
            dropHeader()
            holder = adapter.createViewHolder(parent, type)
            header = holder
            headerCallback?.onHeaderAttached(holder.itemView)
        }
        // Binding, measuring and layout happen only when the position changes, not on every frame.
        // The width is fixed to the list's inner width, and the height is left to the view.
        if (headerPosition != position) {
            adapter.bindViewHolder(holder, position)
            headerPosition = position
            val view = holder.itemView
            view.measure(
                View.MeasureSpec.makeMeasureSpec(parent.width - parent.paddingLeft - parent.paddingRight, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        return holder
    }

    /**
     * Does nothing when no holder exists.
     */
    private fun dropHeader() {
        val holder = header ?: return
        header = null
        headerPosition = RecyclerView.NO_POSITION
        headerShown = false
        headerCallback?.onHeaderDetached(holder.itemView)
    }

    /**
     * Depth first, walking children from last to first so the topmost one wins. Invisible children
     * are skipped, x and y are moved into each child's space, and the deepest clickable view under
     * the point is returned, else this view if it is clickable, else null.
     */
    private fun findClickable(view: View, x: Int, y: Int): View? {
        if (view is ViewGroup) {
            for (i in view.childCount - 1 downTo 0) {
                val child = view.getChildAt(i)
                val rect = Rect()
                child.getHitRect(rect)
                if (child.visibility == View.VISIBLE && rect.contains(x, y)) {
                    findClickable(child, x - child.left, y - child.top)?.let { return it }
                }
            }
        }
        return if (view.isClickable) view else null
    }
}
