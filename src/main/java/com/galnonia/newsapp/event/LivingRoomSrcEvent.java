/*
 * Event wrapping one VideoLivingRoomSrc, passed in at construction.
 */
package com.galnonia.newsapp.event;

import com.galnonia.newsapp.bean.VideoLivingRoomSrc;

public class LivingRoomSrcEvent {
    public VideoLivingRoomSrc roomSrc;

    public LivingRoomSrcEvent(VideoLivingRoomSrc roomSrc) {
        this.roomSrc = roomSrc;
    }
}
