/*
 * Mutable wrapper holding one LiveCont, set at construction and replaceable through the setter,
 * with no null check.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.parse;

import com.galnonia.newsapp.bean.LiveCont;

public class LiveContItem {
    LiveCont liveCont;

    public LiveContItem(LiveCont liveCont) {
        this.liveCont = liveCont;
    }

    public LiveCont getLiveCont() {
        return liveCont;
    }

    public void setLiveCont(LiveCont liveCont) {
        this.liveCont = liveCont;
    }

}
