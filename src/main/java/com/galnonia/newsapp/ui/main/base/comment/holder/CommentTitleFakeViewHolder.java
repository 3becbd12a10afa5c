/*
 * Holds a row view as a placeholder, with no view lookups, data binding or listeners.
 */
package com.galnonia.newsapp.ui.main.base.comment.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 占位单元视图。
 */
public class CommentTitleFakeViewHolder extends RecyclerView.ViewHolder {

    public CommentTitleFakeViewHolder(View itemView) {
        super(itemView);
    }
}
