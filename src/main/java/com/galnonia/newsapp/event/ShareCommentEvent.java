package com.galnonia.newsapp.event;

import com.galnonia.newsapp.bean.CommentObject;

/**
 * A request to share a comment.
 */
public class ShareCommentEvent {
    public CommentObject comment;

    public ShareCommentEvent(CommentObject comment) {
        this.comment = comment;
    }
}
