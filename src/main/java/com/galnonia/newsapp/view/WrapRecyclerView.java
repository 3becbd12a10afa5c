/*
 * Keeps its own header and footer lists. Whenever either list grows or an adapter is set, it
 * pushes both to the RecyclerWrapAdapter, which copies them and refreshes the whole list.
 */
package com.galnonia.newsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * RecyclerView that hands its header and footer views to a RecyclerWrapAdapter.
 */
public class WrapRecyclerView extends RecyclerView {
    private final ArrayList<View> mHeaderViews = new ArrayList<>();
    private final ArrayList<View> mFootViews = new ArrayList<>();
    private RecyclerWrapAdapter mAdapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        // Before an adapter is set the view is only stored; setWrapAdapter later hands over
        // everything collected so far.
        if (mAdapter != null) {
            mAdapter.addView(mHeaderViews, mFootViews, mAdapter);
        }
    }

    public void addFootView(View view) {
        mFootViews.add(view);
        if (mAdapter != null) {
            mAdapter.addView(mHeaderViews, mFootViews, mAdapter);
        }
    }

    public void setWrapAdapter(RecyclerWrapAdapter adapter) {
        // The adapter gets the lists before it is attached, so its first layout already counts the
        // headers and footers.
        adapter.addView(mHeaderViews, mFootViews, adapter);
        mAdapter = adapter;
        setAdapter(adapter);
    }
}
