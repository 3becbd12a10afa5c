/*
 * Mutable holder pairing an ImageObject with the LiveCont it belongs to, with plain getters and
 * setters and no null checks, so either field may be null.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.parse;

import com.galnonia.newsapp.bean.ImageObject;
import com.galnonia.newsapp.bean.LiveCont;

public class ImageLiveContItem {
    ImageObject imageObject;
    LiveCont liveCont;

    /**
     * Both references are stored as given.
     */
    public ImageLiveContItem(ImageObject imageObject, LiveCont liveCont) {
        this.imageObject = imageObject;
        this.liveCont = liveCont;
    }

    public ImageObject getImageObject() {
        return imageObject;
    }

    public LiveCont getLiveCont() {
        return liveCont;
    }

    public void setImageObject(ImageObject imageObject) {
        this.imageObject = imageObject;
    }

    public void setLiveCont(LiveCont liveCont) {
        this.liveCont = liveCont;
    }
}
