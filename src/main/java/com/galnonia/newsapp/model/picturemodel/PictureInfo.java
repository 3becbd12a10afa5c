/*
 * Pairs an image string with its caption text through plain accessors, with no validation. Being
 * Serializable, it can be written by Java serialization, and PictureNews holds a list of these.
 */
package com.galnonia.newsapp.model.picturemodel;

import java.io.Serializable;

/**
 * One picture of a gallery, with its caption.
 */
public class PictureInfo implements Serializable {
    private String imgM;
    private String content;

    public String getImgM() {
        return imgM;
    }

    public void setImgM(String imgM) {
        this.imgM = imgM;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
