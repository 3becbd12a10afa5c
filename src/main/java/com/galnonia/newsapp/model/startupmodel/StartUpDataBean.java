/*
 * Groups settings for app startup: two flags, two page URLs, a list of welcome strings, and nested
 * update, picture, advertisement and stock beans. Every accessor stores or returns its field
 * directly, with no checks or defaults beyond Java's own.
 */
package com.galnonia.newsapp.model.startupmodel;

import java.util.ArrayList;

public class StartUpDataBean {

    private boolean hasadv;
    private boolean tophq;
    private String abouturl;
    private String yinsiurl;
    private ArrayList<String> welcome;
    private UpdateBean update;
    private AutoCreatePicBean autoCreatePic;
    private AdvertisementBean advertisement;
    private StockDataBean stockData;

    /**
     * The accessor pair is named policyUrl but reads and writes the yinsiurl field, so code
     * matching by field name and code matching by accessor name see different names.
     */
    public String getPolicyUrl() {
        return yinsiurl;
    }

    public void setPolicyUrl(String yinsiurl) {
        this.yinsiurl = yinsiurl;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean's list too.
     */
    public ArrayList<String> getWelcome() {
        return welcome;
    }

    public void setWelcome(ArrayList<String> welcome) {
        this.welcome = welcome;
    }

    /**
     * Both flags are primitives, so a bean whose setters are never called reports false, not null.
     */
    public void setHasadv(boolean hasadv) {
        this.hasadv = hasadv;
    }

    public boolean isHasadv() {
        return hasadv;
    }

    public void setTophq(boolean tophq) {
        this.tophq = tophq;
    }

    public boolean isTophq() {
        return tophq;
    }

    public String getAbouturl() {
        return abouturl;
    }

    public void setAbouturl(String abouturl) {
        this.abouturl = abouturl;
    }

    public UpdateBean getUpdate() {
        return update;
    }

    public void setUpdate(UpdateBean update) {
        this.update = update;
    }

    public AutoCreatePicBean getAutoCreatePic() {
        return autoCreatePic;
    }

    public void setAutoCreatePic(AutoCreatePicBean autoCreatePic) {
        this.autoCreatePic = autoCreatePic;
    }

    public AdvertisementBean getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(AdvertisementBean advertisement) {
        this.advertisement = advertisement;
    }

    public StockDataBean getStockData() {
        return stockData;
    }

    public void setStockData(StockDataBean stockData) {
        this.stockData = stockData;
    }
}
