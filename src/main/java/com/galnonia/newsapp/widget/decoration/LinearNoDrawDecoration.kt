/*
 * Adds a gap after each item of a linear RecyclerView, along its orientation. The first item also
 * gets startOffset before it, and endOffset replaces the gap after the last item.
 */
package com.galnonia.newsapp.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 首子项增加部分间距
 * 末子项增加部分间距
 */
class LinearNoDrawDecoration @JvmOverloads constructor(
    private val offset: Int = 0,
    private val startOffset: Int = offset,
    private val endOffset: Int = offset
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The layout manager must be a LinearLayoutManager, or this cast throws.
        val manager = parent.layoutManager as LinearLayoutManager
        val index = parent.getChildAdapterPosition(view)
        val isEnd = index == (parent.adapter?.itemCount ?: 0) - 1
        if (manager.orientation == RecyclerView.VERTICAL) {
            // The first-item branch wins, so a lone item gets startOffset and offset but never
            // endOffset; with offset 10, start 20 and end 30, three vertical items get top/bottom
            // of 20/10, 0/10 and 0/30.
            if (index == 0) {
                outRect.set(0, startOffset, 0, offset)
            } else if (isEnd) {
                outRect.set(0, 0, 0, endOffset)
            } else {
                outRect.set(0, 0, 0, offset)
            }
        } else {
            if (index == 0) {
                outRect.set(startOffset, 0, offset, 0)
            } else if (isEnd) {
                outRect.set(0, 0, endOffset, 0)
            } else {
                outRect.set(0, 0, offset, 0)
            }
        }
    }
}
