/*
 * Callback event wrapping a CommentObject, with an optional clickItem and a CommentObject
 * consumer. The one- and two-argument constructors leave clickItem null, and the one-argument form
 * also leaves callback null.
 */
package com.galnonia.newsapp.event;

import com.galnonia.newsapp.bean.CommentObject;

import io.reactivex.functions.Consumer;

public class CommentEvent extends CallbackEvent<CommentObject> {
    public CommentObject comment;
    public String clickItem;

    public CommentEvent(CommentObject comment) {
        this.comment = comment;
    }

    public CommentEvent(CommentObject comment, Consumer<CommentObject> callback) {
        this.comment = comment;
        this.callback = callback;
    }

    public CommentEvent(CommentObject comment, String clickItem, Consumer<CommentObject> callback) {
        this.comment = comment;
        this.clickItem = clickItem;
        this.callback = callback;
    }

    /**
     * No constructor sets tag, so it stays null until assigned directly.
     */
    public String tag;

}
