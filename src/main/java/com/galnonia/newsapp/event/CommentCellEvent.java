/*
 * Event wrapping one CommentCell, passed in at construction.
 */
package com.galnonia.newsapp.event;

import com.galnonia.newsapp.bean.parse.CommentCell;

public class CommentCellEvent {

    public CommentCell comment;

    public CommentCellEvent(CommentCell comment) {
        this.comment = comment;
    }
}
