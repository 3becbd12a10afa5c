/*
 * Comment adapter fixed to pass 0 and true to CommentAdapter together with the given context and
 * data.
 */
package com.galnonia.newsapp.ui.post.live.tab.comment.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.ui.main.base.comment.CommentAdapter;

public class LiveCommentAdapter extends CommentAdapter {

    public LiveCommentAdapter(Context context, @NonNull CommentList data) {
        super(context, data, 0, true);
    }

}
