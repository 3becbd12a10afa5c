/*
 * Holds one ContentObject in a public field, so callers can also bypass the accessors.
 */
package com.galnonia.newsapp.bean;

public class ImageAssembleData {
    public ContentObject content;

    public ContentObject getContent() {
        return content;
    }

    public void setContent(ContentObject content) {
        this.content = content;
    }
}
