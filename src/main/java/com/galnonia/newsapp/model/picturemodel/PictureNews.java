/*
 * Groups an id, a share string and an ArrayList of PictureInfo items, each exposed through a plain
 * getter and setter.
 */
package com.galnonia.newsapp.model.picturemodel;

import java.util.ArrayList;
import java.util.List;

/**
 * A gallery: its pictures and share address.
 */
public class PictureNews {
    private String id;
    private String shareUrl;
    /**
     * getImgArr returns this same list rather than a copy, so callers that change it change the
     * bean. It stays null until set.
     */
    private ArrayList<PictureInfo> imgArr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public ArrayList<PictureInfo> getImgArr() {
        return imgArr;
    }

    public void setImgArr(ArrayList<PictureInfo> imgArr) {
        this.imgArr = imgArr;
    }
}
