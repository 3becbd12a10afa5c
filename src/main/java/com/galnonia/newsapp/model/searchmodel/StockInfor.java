/*
 * Carries four strings for one stock entry through plain getters and setters. StockBean keeps a
 * list of these.
 */
package com.galnonia.newsapp.model.searchmodel;

/**
 * A stock found by search: its code, name, pinyin and quote page.
 */
public class StockInfor {
    private String code;
    private String name;
    /**
     * Nothing here is checked or derived. Each field is stored exactly as set, null included, and
     * read back unchanged.
     */
    private String pinYin;
    private String preUrl;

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

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getPreUrl() {
        return preUrl;
    }

    public void setPreUrl(String preUrl) {
        this.preUrl = preUrl;
    }
}
