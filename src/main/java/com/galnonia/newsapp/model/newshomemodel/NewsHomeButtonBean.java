package com.galnonia.newsapp.model.newshomemodel;

/**
 * A button of the home screen, opening url.
 */
public class NewsHomeButtonBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
