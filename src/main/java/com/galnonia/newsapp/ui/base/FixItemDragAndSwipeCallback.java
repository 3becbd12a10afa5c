/*
 * Drag-and-swipe callback that pins chosen adapter positions. Pinned items get no drag or swipe
 * flags, and no item can be dropped onto a pinned position. Until setFixedPositions is called, or
 * if it is given null, nothing is pinned.
 */
package com.galnonia.newsapp.ui.base;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

public class FixItemDragAndSwipeCallback extends ItemDragAndSwipeCallback {

  private int[] fixedPositions;

  public FixItemDragAndSwipeCallback(BaseItemDraggableAdapter itemDraggableAdapter) {
    super(itemDraggableAdapter);
  }


  public void setFixedPositions(int... fixedPositions) {
    this.fixedPositions = fixedPositions;
  }

  /**
   * Counts entries as given, so a position listed twice counts twice.
   */
  public int getFixedCount(){
    return fixedPositions != null ? fixedPositions.length : 0;
  }

  protected boolean isFixedPosition(RecyclerView.ViewHolder viewHolder) {
    boolean isFixed = false;
    // While a layout is pending the position can be NO_POSITION (-1), which matches nothing unless
    // -1 was listed.
    int position = viewHolder.getAdapterPosition();
    if (fixedPositions != null) {
      for (int fixedPosition : fixedPositions) {
        // Every entry is checked, with no early exit. For example, fixed {0, 3} and position 3
        // gives false | false, then false | true, so the result is true.
        isFixed = isFixed | (position == fixedPosition);
      }
    }
    return isFixed;
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
    // Checking the target first blocks a move into a pinned slot before the parent class moves any
    // item. The source is already held in place by getMovementFlags.
    return !isFixedPosition(target) && super.onMove(recyclerView, source, target);
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    if (isFixedPosition(viewHolder)) {
      int dragFlags = 0;
      int swipeFlags = 0;
      return makeMovementFlags(dragFlags, swipeFlags);
    }
    return super.getMovementFlags(recyclerView, viewHolder);
  }
}
