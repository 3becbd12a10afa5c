/*
 * Event holding a comment id string, set at construction.
 */
package com.galnonia.newsapp.event;

public class CommentIdEvent {
    public String commentId;

    public CommentIdEvent(String commentId) {
        this.commentId = commentId;
    }
}
