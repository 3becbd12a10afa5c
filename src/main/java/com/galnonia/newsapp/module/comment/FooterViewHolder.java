package com.galnonia.newsapp.module.comment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The "more" row at the end of a comment list; it shows no data.
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(View view) {
        super(view);
    }
}
