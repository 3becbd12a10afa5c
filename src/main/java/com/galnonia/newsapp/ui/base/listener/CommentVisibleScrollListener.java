/*
 * Scroll listener that reports, on each vertical scroll, whether the comment item at a fixed
 * adapter position counts as visible. It reports true only when there is a LinearLayoutManager,
 * the comment position is at or before the last visible item, and the first completely visible
 * item is not position 0.
 */
package com.galnonia.newsapp.ui.base.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CommentVisibleScrollListener extends RecyclerView.OnScrollListener {

  private final int commentPosition;
  private final VisibilityCallback callback;

  public CommentVisibleScrollListener(int comPos, VisibilityCallback callback) {
    commentPosition = comPos;
    this.callback = callback;
  }

  private LinearLayoutManager findLinearLayoutManager(RecyclerView recyclerView) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof LinearLayoutManager) {
      return ((LinearLayoutManager) layoutManager);
    }
    return null;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // Horizontal-only scrolls are ignored, as is the zero-delta onScrolled call that RecyclerView
    // makes after a layout, so no callback fires for them.
    if (dy == 0) {
      return;
    }
    boolean addComment = false;
    LinearLayoutManager layoutManager = findLinearLayoutManager(recyclerView);
    if (layoutManager != null) {
      // 评论在屏幕上 且 当前没有滚动置顶
      int lastPosition = layoutManager.findLastVisibleItemPosition();
      int firstCompletePosition = layoutManager.findFirstCompletelyVisibleItemPosition();

      // Example: comment at 5, last visible 7, first complete 2 gives true. With first complete 0,
      // the list sits at its top and the result is false. A -1 (no completely visible item) also
      // counts as not 0.
      addComment = commentPosition <= lastPosition &&
        firstCompletePosition != 0;
    }
    // Fires on every vertical scroll, even when the value has not changed, and sends false when
    // there is no LinearLayoutManager.
    callback.onVisibilityChanged(addComment);
  }

  public interface VisibilityCallback {

    void onVisibilityChanged(boolean visible);
  }

}
