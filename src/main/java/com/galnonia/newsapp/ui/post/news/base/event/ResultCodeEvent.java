/*
 * Event object carrying a single result code integer.
 */
package com.galnonia.newsapp.ui.post.news.base.event;

public class ResultCodeEvent {

    public int resultCode;

    public ResultCodeEvent(int resultCode) {
        this.resultCode = resultCode;
    }
}
