/*
 * Draws a row of tab views and, under the selected tab, an indicator bar that slides toward the
 * next tab as the pager scrolls. onViewPagerPageChanged stores the page and its offset and
 * invalidates the view, and onDraw reads them along with the child views' bounds to place the bar.
 * The bar's color comes from the colorizer when one is set, or else from the color array by
 * position.
 */
package com.galnonia.newsapp.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tabs of a SlidingTabLayout, drawing the indicator under the selected tab (moving
 * with the pager's offset) and, when asked, a bottom line.
 */
public class SlidingTabStrip extends LinearLayout {
    private final Paint mPaint = new Paint();
    private final int mIndicatorHeight;
    private int mSelectedPosition;
    private float mSelectionOffset;
    private SlidingTabLayout.TabColorizer mColorizer;
    private int[] mIndicatorColors = {0xFFD6332F};
    private boolean mDrawIndicatorLine;

    SlidingTabStrip(Context context) {
        super(context);
        // LinearLayout skips onDraw unless this is cleared, and then neither the indicator nor the
        // bottom line would appear.
        setWillNotDraw(false);
        // 2dp in pixels, truncated: at density 2.75 this is 5 px.
        mIndicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
    }

    void setCustomTabColorizer(SlidingTabLayout.TabColorizer colorizer) {
        mColorizer = colorizer;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        mIndicatorColors = colors;
        invalidate();
    }

    void setDrawIndicatorLine(boolean draw) {
        mDrawIndicatorLine = draw;
        invalidate();
    }

    public void onViewPagerPageChanged(int position, float positionOffset) {
        mSelectedPosition = position;
        mSelectionOffset = positionOffset;
        invalidate();
    }

    private int indicatorColor(int position) {
        // The array wraps around: with three colors, position 4 takes index 1. The array must be
        // non-empty, since % by zero throws.
        return mColorizer != null ? mColorizer.getIndicatorColor(position) : mIndicatorColors[position % mIndicatorColors.length];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        if (mDrawIndicatorLine) {
            mPaint.setColor(0x1A000000);
            // A 1 px line along the bottom edge, drawn first so the indicator paints over it.
            canvas.drawRect(0, height - 1, getWidth(), height, mPaint);
        }
        // This covers a stored position left over after tabs were removed.
        if (getChildCount() == 0 || mSelectedPosition >= getChildCount()) {
            return;
        }
        View selected = getChildAt(mSelectedPosition);
        int left = selected.getLeft();
        int right = selected.getRight();
        // The bar is blended only while there is a tab to the right; at the last tab it stays on
        // that tab's bounds.
        if (mSelectionOffset > 0f && mSelectedPosition < getChildCount() - 1) {
            View next = getChildAt(mSelectedPosition + 1);
            // Linear blend: at offset 0.25, with the selected tab's left at 0 and the next tab's
            // left at 100, left becomes 25.
            left = (int) (mSelectionOffset * next.getLeft() + (1.0f - mSelectionOffset) * left);
            right = (int) (mSelectionOffset * next.getRight() + (1.0f - mSelectionOffset) * right);
        }
        mPaint.setColor(indicatorColor(mSelectedPosition));
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mPaint);
    }
}
