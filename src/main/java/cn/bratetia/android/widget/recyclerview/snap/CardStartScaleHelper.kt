package cn.bratetia.android.widget.recyclerview.snap

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Snaps a horizontal card list so the nearest card starts [paddingStart] px from the left, and
 * scales each card down as it moves away from that spot (to 0.9 at one [itemWidth] away).
 */
class CardStartScaleHelper(private val paddingStart: Int, private val itemWidth: Int) : LinearSnapHelper() {

    private val scaleListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val scale = 1f - 0.1f * min(1f, abs(child.left - paddingStart).toFloat() / itemWidth)
                child.scaleX = scale
                child.scaleY = scale
            }
        }
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        recyclerView?.removeOnScrollListener(scaleListener)
        recyclerView?.addOnScrollListener(scaleListener)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray =
        intArrayOf(layoutManager.getDecoratedLeft(targetView) - paddingStart, 0)

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? =
        (0 until layoutManager.childCount).mapNotNull { layoutManager.getChildAt(it) }
            .minByOrNull { abs(layoutManager.getDecoratedLeft(it) - paddingStart) }
}
