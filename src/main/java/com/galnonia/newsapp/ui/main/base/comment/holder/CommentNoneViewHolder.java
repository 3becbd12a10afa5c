/*
 * Shows the empty state of a comment group. The retry text posts a CommentEvent with no target
 * comment, no second argument and no callback, so nothing in this holder changes after the tap.
 */
package com.galnonia.newsapp.ui.main.base.comment.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.event.CommentEvent;
import com.galnonia.newsapp.lib.click.ClickThrottle;

import org.greenrobot.eventbus.EventBus;

/**
 * 没有评论分组使用的空视图。
 */
public class CommentNoneViewHolder extends RecyclerView.ViewHolder {

    /**
     * 空状态图片。
     */
    public ImageView emptyImage;

    /**
     * 空结果文字。
     */
    public TextView emptyText;

    /**
     * 可点击的按钮文字。
     */
    public TextView retryText;

    public CommentNoneViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    /**
     * Called once from the constructor; the image and text are only looked up here and get no
     * listeners.
     */
    public void bindViews(View itemView) {
        emptyImage = itemView.findViewById(R.id.d2);
        emptyText = itemView.findViewById(R.id.h2);

        retryText = itemView.findViewById(R.id.e2);
        retryText.setOnClickListener(v -> postRetryEvent(v));
    }

    /**
     * 按钮的点击事件响应，发送不带目标评论的评论事件。
     *
     * @param view view参数
     */
    public void postRetryEvent(View view) {
        // A fast repeat tap on the same view id is dropped, so one tap posts at most one event.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }

        CommentEvent event = new CommentEvent(null, null, null);
        EventBus.getDefault().post(event);
    }
}
