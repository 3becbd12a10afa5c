/*
 * Holds four string fields for one stock row of the index page, each with a plain getter and
 * setter and no checks or parsing. NewsHomeStockDecliningBean extends it without adding anything.
 */
package com.galnonia.newsapp.model.newshomemodel;

/**
 * A rising stock of the index page.
 */
public class NewsHomeStockRisingBean {
    private String name;
    /**
     * These values are stored as text, so readers must do any numeric parsing themselves.
     */
    private String zxj;
    private String zdf;
    private String zde;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZxj() {
        return zxj;
    }

    public void setZxj(String zxj) {
        this.zxj = zxj;
    }

    public String getZdf() {
        return zdf;
    }

    public void setZdf(String zdf) {
        this.zdf = zdf;
    }

    public String getZde() {
        return zde;
    }

    public void setZde(String zde) {
        this.zde = zde;
    }
}
