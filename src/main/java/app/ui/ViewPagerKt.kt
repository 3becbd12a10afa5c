package app.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

// Multiplies the touch slop of the pager's inner RecyclerView via reflection; failures are ignored.
fun ViewPager2.scaleTouchSlop(factor: Int = 3) {
    try {
        // Depends on private field names; a failed lookup leaves the slop unchanged.
        val recyclerView = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            .apply { isAccessible = true }
            .let { it[this] as RecyclerView }
        RecyclerView::class.java.getDeclaredField("mTouchSlop")
            .apply { isAccessible = true }
            .let {
                (it[recyclerView] as Int).also { touchSlop -> it.set(recyclerView, touchSlop * factor) }
            }
    } catch (exception: Exception) {}
}
