/*
 * Callback event that gathers content, contName, contId and quoteId for a CommentResource
 * consumer. Only the callback is set at construction; the four strings start null and are filled
 * through the setters or the public fields, which both touch the same state.
 */
package com.galnonia.newsapp.event;

import com.galnonia.newsapp.bean.CommentResource;

import io.reactivex.functions.Consumer;

public class CommentResourceEvent extends CallbackEvent<CommentResource> {
    public String getContent() {
        return content;
    }

    public String getContName() {
        return contName;
    }

    public String getContId() {
        return contId;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContName(String contName) {
        this.contName = contName;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public String content;
    public String contName;
    public String contId;

    public String quoteId;

    /**
     * Sets only the consumer; the text fields must be filled separately before the event is used.
     */
    public CommentResourceEvent(Consumer<CommentResource> callback) {
        this.callback = callback;
    }
}
