/*
 * Plain holder pairing one ListContObject, read through getAdData, with a list of SearchKey
 * entries; it is not Parcelable and keeps the default identity equality.
 */
package com.galnonia.newsapp.bean;

import java.util.List;

public class TopBarData {
    ListContObject adData;
    List<SearchKey> keys;

    public ListContObject getAdData() {
        return adData;
    }

    public List<SearchKey> getKeys() {
        return keys;
    }

    public void setAdData(ListContObject adData) {
        this.adData = adData;
    }

    public void setKeys(List<SearchKey> keys) {
        this.keys = keys;
    }
}
