/*
 * Mutable wrapper holding one LivingRoomInfo, set at construction and replaceable through the
 * setter; the value is stored as given, so it may be null.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.parse;

import com.galnonia.newsapp.bean.LivingRoomInfo;

public class LivingRoomItem {
    LivingRoomInfo livingRoomInfo;


    public LivingRoomItem(LivingRoomInfo livingRoomInfo) {
        this.livingRoomInfo = livingRoomInfo;
    }

    public LivingRoomInfo getLivingRoomInfo() {
        return livingRoomInfo;
    }

    public void setLivingRoomInfo(LivingRoomInfo livingRoomInfo) {
        this.livingRoomInfo = livingRoomInfo;
    }
}
