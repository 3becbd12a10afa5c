/*
 * Holds one NewsContentSection in the article field, set and read through plain accessors.
 */
package com.galnonia.newsapp.model.newshomemodel;

public class FourHourDataBean {
    private NewsContentSection article;

    public NewsContentSection getArticle() {
        return article;
    }

    public void setArticle(NewsContentSection article) {
        this.article = article;
    }
}
