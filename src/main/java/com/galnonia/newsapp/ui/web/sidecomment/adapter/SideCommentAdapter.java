/*
 * Comment adapter for the side comment view, built on CommentAdapter with two arguments fixed.
 */
package com.galnonia.newsapp.ui.web.sidecomment.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.ui.main.base.comment.CommentAdapter;

/**
 * 文件名：SideCommentAdapter
 * 功能：侧边评论适配器
 */
public class SideCommentAdapter extends CommentAdapter {

    public SideCommentAdapter(Context context, @NonNull CommentList mDetailList) {
        // The third and fourth superclass arguments are always 0 and true; what they control is
        // defined in CommentAdapter.
        super(context, mDetailList, 0, true);
    }
}
