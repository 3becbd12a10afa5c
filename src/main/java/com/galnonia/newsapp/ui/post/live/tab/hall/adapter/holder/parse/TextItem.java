/*
 * Mutable wrapper holding a single String, which may be null or empty.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.parse;

public class TextItem {
    String text;

    public TextItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
