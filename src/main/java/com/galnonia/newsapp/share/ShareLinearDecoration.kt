/*
 * Adds a fixed pixel offset around RecyclerView items, placed according to the configured
 * orientation.
 */
package com.galnonia.newsapp.share

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * a share linear decoration
 */
class ShareLinearDecoration @JvmOverloads constructor(
    private val offset: Int = 0,
    private var mOrientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val childAdapterPosition = parent.getChildAdapterPosition(view) //当前item索引
        // With no adapter the count is 0, so only a position of -1 counts as last.
        val lastItemIndex: Boolean = if ((parent.adapter?.itemCount ?: 0) - 1 == childAdapterPosition) {
            true
        } else {
            false
        }

        if (mOrientation == RecyclerView.VERTICAL) {
            // Sets left, top, right and bottom; with offset 30, every item gets 30 on the left and
            // the last item also gets 30 on the right.
            outRect[offset, 0, if (lastItemIndex) offset else 0] = 0
        } else {
            // Only the bottom edge receives the offset here, the last item included.
            outRect[0, 0, 0] = offset
        }
    }
}
