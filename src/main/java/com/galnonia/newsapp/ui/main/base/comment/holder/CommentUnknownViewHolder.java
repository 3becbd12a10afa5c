/*
 * Wraps the given row view without lookups, data or listeners, so the list still gets a holder to
 * display.
 */
package com.galnonia.newsapp.ui.main.base.comment.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 空白 holder，对应未识别 viewType。
 */
public class CommentUnknownViewHolder extends RecyclerView.ViewHolder {
    public CommentUnknownViewHolder(View itemView) {
        super(itemView);
    }
}
