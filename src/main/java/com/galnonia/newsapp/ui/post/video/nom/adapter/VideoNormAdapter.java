/*
 * Video comment adapter for this screen that adds nothing to the base adapter; it only forwards
 * the context and the required comment list.
 */
package com.galnonia.newsapp.ui.post.video.nom.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.ui.post.video.base.adapter.BaseVideoAdapter;

public class VideoNormAdapter extends BaseVideoAdapter {
    public VideoNormAdapter(Context context, @NonNull CommentList data) {
        super(context, data);
    }
}
