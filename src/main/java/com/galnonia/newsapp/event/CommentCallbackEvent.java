/*
 * Callback event carrying a comment id and a BaseInfo consumer. The constructor stores the
 * consumer in the inherited callback field.
 */
package com.galnonia.newsapp.event;

import com.galnonia.newsapp.bean.BaseInfo;

import io.reactivex.functions.Consumer;

public class CommentCallbackEvent extends CallbackEvent<BaseInfo> {
    public String commentId;

    public CommentCallbackEvent(String commentId, Consumer<BaseInfo> callback) {
        this.commentId = commentId;
        this.callback = callback;
    }

}
