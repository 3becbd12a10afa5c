/*
 * Base adapter for items of a BaseInfo type that asks a LoadMoreListener for more data when a row
 * near the end of the list is bound. Binding goes through the final onBindViewHolder, which runs
 * the load check before the subclass's bindItemView.
 */
package com.galnonia.newsapp.ui.base.recycler.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.bean.BaseInfo;

import listener.LoadMoreListener;

/**
 * Adapter基类。
 *
 */

public abstract class RecyclerAdapter<T extends BaseInfo> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;

    protected LayoutInflater inflater;

    private LoadMoreListener loadMoreListener;

    public RecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setLoadMoreListener(LoadMoreListener callback) {
        loadMoreListener = callback;
    }

    protected void autoLoadMore(int position) {
        if (!shouldAutoLoad(position))return;
        loadMoreListener.onLoadMore(position);
    }

    /**
     * Example: 20 items with a preload threshold of 5 trigger at positions 15 to 19, and each such
     * bind calls onLoadMore again while hasMoreData stays true.
     */
    protected boolean shouldAutoLoad(int position) {
        return loadMoreListener != null
                && loadMoreListener.hasMoreData()
                && position >= getItemCount() - loadMoreListener.getPreloadThreshold();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        autoLoadMore(position);
        bindItemView(holder, position);
    }

    public abstract void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position);

    public abstract void appendData(T itm);

    public abstract void setData(T itm);
}
