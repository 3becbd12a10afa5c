/*
 * Snaps a horizontal list so the card nearest a fixed start offset settles with its left edge
 * there, and shrinks cards the farther they sit from it. The LinearSnapHelper base picks the
 * target through findSnapView and scrolls by calculateDistanceToFinalSnap. A scroll listener added
 * on attach rescales all visible children on every scroll, so no card is scaled before the first
 * scroll.
 */
package cn.bratetia.android.widget.recyclerview.snap

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Snaps the nearest card's start to [itemPaddingStart] and scales the other cards down by their
 * distance from that line, one [itemWidth] away being the smallest.
 */
class CardStartScaleHelper(private val itemPaddingStart: Int, private val itemWidth: Int) : LinearSnapHelper() {

    private val scaleListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scaleCards(recyclerView)
        }
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        // Removed first so that attaching to the same list twice registers the listener only once.
        recyclerView?.removeOnScrollListener(scaleListener)
        recyclerView?.addOnScrollListener(scaleListener)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray =
        intArrayOf(layoutManager.getDecoratedLeft(targetView) - itemPaddingStart, 0)

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        var snapView: View? = null
        var closest = Int.MAX_VALUE
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val distance = abs(layoutManager.getDecoratedLeft(child) - itemPaddingStart)
            if (distance < closest) {
                closest = distance
                snapView = child
            }
        }
        return snapView
    }

    private fun scaleCards(recyclerView: RecyclerView) {
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            // E.g. itemWidth 300, offset 40, left 190: 150/300 = 0.5 gives scale 0.95; a card a
            // full width or more away clamps at 0.9.
            val scale = 1f - 0.1f * min(1f, abs(child.left - itemPaddingStart) / itemWidth.toFloat())
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
