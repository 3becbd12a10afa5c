/*
 * Lets the user reorder rows by dragging in grid layouts when dragEnabled is true, and keeps
 * swiping off. Position 0 is pinned: it cannot be dragged and other rows cannot be dropped onto
 * it. Each accepted move is reported to OnMoveListener, which must reorder the data and notify the
 * adapter.
 */
package com.galnonia.newsapp.ui.main.dialog

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemTouchCallBack(private val listener: OnMoveListener) : ItemTouchHelper.Callback() {

    var dragEnabled = false

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        holder: RecyclerView.ViewHolder
    ): Int {
        // Without movement flags the first row can never start a drag.
        if (holder.bindingAdapterPosition == 0) {
            return makeMovementFlags(0, 0)
        }

        // Only GridLayoutManager gets all four drag directions; any other layout manager gets no
        // movement at all.
        return when (recyclerView.layoutManager) {
            is GridLayoutManager -> {
                makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.DOWN or ItemTouchHelper.RIGHT,
                    0
                )
            }

            else -> {
                makeMovementFlags(0, 0)
            }
        }
    }

    override fun isLongPressDragEnabled(): Boolean {
        // Long-press dragging starts only while the host has set dragEnabled to true.
        return dragEnabled
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onMove(
        recyclerView: RecyclerView,
        src: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val srcPos = src.bindingAdapterPosition
        val targetPos = target.bindingAdapterPosition
        // Example: dragging row 3 onto row 0 returns false, so the listener is not called and row
        // 0 keeps its place.
        if (srcPos == 0 || targetPos == 0) {
            return false
        }
        listener.onMove(srcPos, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // no-op
    }

    interface OnMoveListener {
        fun onMove(fromPosition: Int, toPosition: Int)
    }
}
