/*
 * Mutable wrapper around one ListContObject, set at construction and replaceable through the
 * setter, with no null check.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.parse;

import com.galnonia.newsapp.bean.ListContObject;

public class ListContItem {
    ListContObject contObject;

    public ListContItem(ListContObject contObject) {
        this.contObject = contObject;
    }

    public ListContObject getContObject() {
        return contObject;
    }

    public void setContObject(ListContObject contObject) {
        this.contObject = contObject;
    }
}
