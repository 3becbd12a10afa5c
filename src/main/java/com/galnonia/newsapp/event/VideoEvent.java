/*
 * Event carrying a VideoObject, a list position and an arbitrary payload object. The two-argument
 * constructor leaves position at its default of 0, so receivers cannot tell that apart from a real
 * position 0.
 */
package com.galnonia.newsapp.event;

import com.galnonia.newsapp.bean.VideoObject;

public class VideoEvent {
    public VideoObject video;
    public int position;
    public Object payload;

    public VideoEvent(VideoObject video, Object payload) {
        this.payload = payload;
        this.video = video;
    }

    public VideoEvent(VideoObject video, int position, Object payload) {
        this.payload = payload;
        this.position = position;
        this.video = video;
    }

}
