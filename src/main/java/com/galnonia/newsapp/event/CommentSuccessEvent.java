package com.galnonia.newsapp.event;

import com.galnonia.newsapp.body.CommentBody;

/**
 * Posted once a comment has been added; carries the stored comment.
 */
public class CommentSuccessEvent {
    public CommentBody comment;

    public CommentSuccessEvent(CommentBody comment) {
        this.comment = comment;
    }
}
