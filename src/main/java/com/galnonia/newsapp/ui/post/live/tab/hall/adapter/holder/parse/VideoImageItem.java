/*
 * Mutable holder pairing a VideoObject with an ImageObject. The constructor takes the video first
 * and the image second, and each field can be replaced on its own through its setter without any
 * null check.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.parse;

import com.galnonia.newsapp.bean.ImageObject;
import com.galnonia.newsapp.bean.VideoObject;

public class VideoImageItem {
    VideoObject videoObject;
    ImageObject imageObject;

    public VideoImageItem(VideoObject videoObject, ImageObject imageObject) {
        this.videoObject = videoObject;
        this.imageObject = imageObject;
    }

    public ImageObject getImageObject() {
        return imageObject;
    }

    public VideoObject getVideoObject() {
        return videoObject;
    }

    public void setImageObject(ImageObject imageObject) {
        this.imageObject = imageObject;
    }

    public void setVideoObject(VideoObject videoObject) {
        this.videoObject = videoObject;
    }
}
