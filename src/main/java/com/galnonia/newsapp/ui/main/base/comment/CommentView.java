/*
 * Extends the comment operations with the adapter calls a comment list needs: counting and typing
 * items, creating and binding holders, exposing the adapter, and notifying it of removals, inserts
 * and full changes.
 */
package com.galnonia.newsapp.ui.main.base.comment;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

public interface CommentView extends CommentPresenter {

    int getItemCount();
    int getItemViewType(int position);
    @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);
    void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);
    @NonNull
    RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter();

    void notifyItemRangeRemoved(int positionStart, int itemCount);

    void notifyDataSetChanged();

    void notifyItemRangeInserted(int positionStart, int itemCount);
    void notifyItemRemoved(int position);
}
