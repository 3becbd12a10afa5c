package com.galnonia.newsapp.view.nest;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView inside a scrolling page: it is as tall as all its rows and leaves the scrolling
 * to the page.
 */
public class StoneRecyclerView extends RecyclerView {

    public StoneRecyclerView(Context context) {
        this(context, null);
    }

    public StoneRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
