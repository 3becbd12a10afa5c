/*
 * Video adapter that hands its context and comment list straight to BaseVideoAdapter and adds no
 * behaviour of its own.
 */
package com.galnonia.newsapp.ui.horizontalvideo.nom.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.ui.horizontalvideo.base.adapter.BaseVideoAdapter;

public class VideoNormAdapter extends BaseVideoAdapter {

    public VideoNormAdapter(Context context, @NonNull CommentList commentList) {
        super(context, commentList);
    }
}
