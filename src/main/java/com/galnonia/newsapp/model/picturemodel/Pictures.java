/*
 * Wraps a PictureNews payload as the data of a BaseBean, so the picture content sits beside
 * whatever fields BaseBean declares.
 */
package com.galnonia.newsapp.model.picturemodel;

import com.galnonia.newsapp.model.BaseBean;

public class Pictures extends BaseBean {

    private PictureNews data;

    public PictureNews getData() {
        return data;
    }

    public void setData(PictureNews data) {
        this.data = data;
    }
}
