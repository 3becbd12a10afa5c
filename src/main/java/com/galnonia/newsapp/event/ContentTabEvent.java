package com.galnonia.newsapp.event;

/**
 * A tap on a content tab: 1, 2, 3 or 5 name the tab, 0 none.
 */
public class ContentTabEvent {
    public int type;

    public ContentTabEvent(int type) {
        this.type = type;
    }
}
