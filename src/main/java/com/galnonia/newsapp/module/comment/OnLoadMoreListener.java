/*
 * Turns scroll events into page requests. A downward scroll that shows the last row, when the list
 * has grown since the last request, advances the page and calls onLoadMore with the new page and
 * the current item count.
 */
package com.galnonia.newsapp.module.comment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page once a list with a LinearLayoutManager is scrolled down to its last row.
 */
public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {
    private int mCurrentPage = 1;
    private int mPreviousTotal;

    protected abstract void onLoadMore(int currentPage, int totalItemsCount);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int total = manager.getItemCount();
        // For example, with 20 rows and mPreviousTotal at 0, seeing row 19 fires page 2. Nothing
        // fires again until more than 20 rows exist.
        if (dy > 0 && total > mPreviousTotal && manager.findLastVisibleItemPosition() >= total - 1) {
            mPreviousTotal = total;
            mCurrentPage++;
            onLoadMore(mCurrentPage, total);
        } else if (total < mPreviousTotal) {
            // When the list shrinks, the page count resets to 1, so the list's next growth
            // requests page 2 again.
            mPreviousTotal = total;
            mCurrentPage = 1;
        }
    }
}
