package com.galnonia.newsapp.event;

import com.galnonia.newsapp.bean.CommentResource;

import io.reactivex.functions.Consumer;

/**
 * A comment to post, with the same fields as CommentResourceEvent.
 */
public class PostCommentEvent extends CommentResourceEvent {
    public PostCommentEvent(Consumer<CommentResource> callback) {
        super(callback);
    }
}
