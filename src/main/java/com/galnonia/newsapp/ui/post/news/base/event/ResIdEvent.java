/*
 * Event object carrying a single resource id integer.
 */
package com.galnonia.newsapp.ui.post.news.base.event;

public class ResIdEvent {

    public int resId;

    public ResIdEvent(int resId) {
        this.resId = resId;
    }
}
