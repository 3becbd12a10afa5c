/*
 * Plain mutable holder for a domain string, a media type, an x/y/w/h rectangle, an image id, an
 * index and an update flag, exposed through getters and setters and printed by toString.
 */
package com.galnonia.newsapp.ui.post.news.base.data;

public class NewsClickedBean {
    /**
     * Fields are package-private, so code in this package can also set them directly without the
     * setters.
     */
    String domain;
    int imageId;
    int index;
    int isUpdate;
    int mediaType;
    int pos_h;
    int pos_w;
    int pos_x;
    int pos_y;

    public String getDomain() {
        return domain;
    }

    public int getImageId() {
        return imageId;
    }

    public int getIndex() {
        return index;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public int getPos_h() {
        return pos_h;
    }

    public int getPos_w() {
        return pos_w;
    }

    public int getPos_x() {
        return pos_x;
    }

    public int getPos_y() {
        return pos_y;
    }

    /**
     * getType and setType read and write mediaType; the property name differs from the field name.
     */
    public int getType() {
        return mediaType;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setPos_h(int pos_h) {
        this.pos_h = pos_h;
    }

    public void setPos_w(int pos_w) {
        this.pos_w = pos_w;
    }

    public void setPos_x(int pos_x) {
        this.pos_x = pos_x;
    }

    public void setPos_y(int pos_y) {
        this.pos_y = pos_y;
    }

    public void setType(int type) {
        this.mediaType = type;
    }

    @Override
    public String toString() {
        // Prints fields in a different order from their declaration: domain, mediaType, the
        // rectangle as x, y, w, h, then imageId, index and isUpdate.
        return "NewsClickedBean{domain='" + domain + '\'' + ", mediaType=" + mediaType + ", pos_x=" + pos_x + ", pos_y=" + pos_y + ", pos_w=" + pos_w + ", pos_h=" + pos_h + ", imageId=" + imageId + ", index=" + index + ", isUpdate=" + isUpdate + '}';
    }
}
