/*
 * Describes one advertisement as an image URL, a title, a web URL and a NewsContentSection, each
 * stored and returned through a plain getter and setter pair.
 */
package com.galnonia.newsapp.model.startupmodel;

import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;

public class AdvertisementBean {

    private String adPicUrl;
    private String adTitle;
    private String adWapUrl;
    /**
     * The ad can carry a full news section, unlike the other three fields, which are only strings.
     */
    private NewsContentSection adData;

    public String getAdPicUrl() {
        return adPicUrl;
    }

    public void setAdPicUrl(String adPicUrl) {
        this.adPicUrl = adPicUrl;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdWapUrl() {
        return adWapUrl;
    }

    public void setAdWapUrl(String adWapUrl) {
        this.adWapUrl = adWapUrl;
    }

    public void setAdData(NewsContentSection adData) {
        this.adData = adData;
    }

    public NewsContentSection getAdData() {
        return adData;
    }
}
