/*
 * Event wrapping one CommentObject, passed in at construction.
 */
package com.galnonia.newsapp.event;

import com.galnonia.newsapp.bean.CommentObject;

public class CommentObjectEvent {

    public CommentObject commentObject;

    public CommentObjectEvent(CommentObject commentObject) {
        this.commentObject = commentObject;
    }
}
