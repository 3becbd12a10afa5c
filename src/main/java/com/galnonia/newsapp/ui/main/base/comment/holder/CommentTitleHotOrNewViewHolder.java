/*
 * Shows a section heading in the comment list. The constructor looks up the single title view
 * once, and setTitle writes into it on each bind.
 */
package com.galnonia.newsapp.ui.main.base.comment.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;

/**
 * 通用标题视图。
 */
public class CommentTitleHotOrNewViewHolder extends RecyclerView.ViewHolder {

    /**
     * 通用标题文本。如：热门跟帖；最新跟帖。
     */
    public TextView titleText;

    public CommentTitleHotOrNewViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    /**
     * 标题赋值。
     *
     * @param title 标题。
     */
    public void setTitle(String title) {
        // Relies on bindViews having run in the constructor so that titleText is set.
        titleText.setText(title);
    }

    /**
     * 绑定元素用于初始化。
     *
     * @param itemView item 视图
     */
    public void bindViews(View itemView) {
        titleText = itemView.findViewById(R.id.l2);
    }
}
