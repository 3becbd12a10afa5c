/*
 * Splits adapter positions into three ranges: headers first, then the subclass's rows, then
 * footers at the end. Each header and footer gets its own negative view type that encodes its
 * index, so onCreateViewHolder can find the exact view again. This class gives every row type 0,
 * and rows are created and bound by the subclass. Row positions have the header count subtracted.
 */
package com.galnonia.newsapp.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Adapter with header views before and footer views after its rows. Subclasses count all three in
 * getItemCount and make and bind the rows, which get positions within their own list.
 */
public abstract class RecyclerWrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;

    protected ArrayList<View> mHeaderViews = new ArrayList<>();
    protected ArrayList<View> mFootViews = new ArrayList<>();

    public abstract RecyclerView.ViewHolder dealCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void dealBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public ArrayList<View> getHeaderViews() {
        return mHeaderViews;
    }

    public ArrayList<View> getFootViews() {
        return mFootViews;
    }

    /** Takes the header and footer views that a WrapRecyclerView holds. */
    public void addView(ArrayList<View> headerViews, ArrayList<View> footViews, RecyclerView.Adapter<?> adapter) {
        // Copies both lists, so later adds to a WrapRecyclerView's lists reach this adapter only
        // through another addView call.
        mHeaderViews = new ArrayList<>(headerViews);
        mFootViews = new ArrayList<>(footViews);
        adapter.notifyDataSetChanged();
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFootViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadersCount()) {
            // Header i gets type -1000 - i; with two headers, positions 0 and 1 get -1000 and
            // -1001.
            return TYPE_HEADER - position;
        }
        // With getItemCount 10 and 2 footers, footers sit at 8 and 9. Position 9 gives footer
        // index 1 and type -2001; position 5 gives a negative value and so row type 0.
        int footer = position - (getItemCount() - getFootersCount());
        return footer >= 0 ? TYPE_FOOTER - footer : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types from -1999 up to -1000 are headers, with index = -1000 - type; any type at or
        // below -2000 is a footer, with index = -2000 - type.
        if (viewType <= TYPE_HEADER && viewType > TYPE_FOOTER) {
            return new FixedViewHolder(mHeaderViews.get(TYPE_HEADER - viewType));
        }
        if (viewType <= TYPE_FOOTER) {
            return new FixedViewHolder(mFootViews.get(TYPE_FOOTER - viewType));
        }
        return dealCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof FixedViewHolder)) {
            // Header and footer holders need no binding. With 2 headers, adapter position 5 is
            // bound as row 3.
            dealBindViewHolder(holder, position - getHeadersCount());
        }
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View view) {
            super(view);
            // A view can have only one parent, so a fixed view is detached from any earlier parent
            // before the holder takes it.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
    }
}
