/*
 * Gives each grid cell left and right offsets so that neighbouring columns are separated by the
 * same spacing; RecyclerView asks for offsets per child, and the column is the adapter position
 * modulo spanCount.
 */
package com.galnonia.newsapp.ui.base.pay.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述：GridLayoutManager 布局的间距装饰类
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
	private final int spacing; // 间距的大小
	private final boolean includeEdge; // 是否包括item四周的间距

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		int column = position % spanCount; // 所在列
		if (includeEdge) {
			outRect.left = spacing - column * spacing / spanCount;
			outRect.right = (column + 1) * spacing / spanCount;
		} else {
			// With spanCount 3, spacing 30 and no edge: column 0 gets 0 and 20, column 1 gets 10
			// and 10, column 2 gets 20 and 0, so each gap between columns is 30 and the outer
			// edges get nothing.
			outRect.left = column * spacing / spanCount;
			outRect.right = spacing - (column + 1) * spacing / spanCount;
		}
	}
}
