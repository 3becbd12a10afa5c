/*
 * Holds a stock's code, name, quote figures, flag and sc as strings. It is Serializable, so it can
 * travel inside a Bundle.
 */
package com.galnonia.newsapp.model.newshomemodel;

import java.io.Serializable;

/**
 * A stock named by an article, with its quote (zxj price, zde change, zdf change in percent).
 */
public class NewsContentSectionRelateStock implements Serializable {
    private String code;
    private String name;
    /**
     * The quote fields stay text and are never parsed as numbers here, so a value such as "--"
     * passes through unchanged.
     */
    private String zxj;
    private String zde;
    private String zdf;
    private String flag;
    /**
     * DataList.m_stockTop10KeyList2 reads the same name, code and sc keys, where sc is the market
     * that the stock page's address combines with code.
     */
    private String sc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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

    public String getZde() {
        return zde;
    }

    public void setZde(String zde) {
        this.zde = zde;
    }

    public String getZdf() {
        return zdf;
    }

    public void setZdf(String zdf) {
        this.zdf = zdf;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getSc() {
        return sc;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }
}
