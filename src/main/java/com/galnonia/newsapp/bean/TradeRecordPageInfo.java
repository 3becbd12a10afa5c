/*
 * Holds only the address of the next page of trade records, as a string.
 */
package com.galnonia.newsapp.bean;

public class TradeRecordPageInfo {
    String nextUrl;

    public String getNextUrl() {
        return nextUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }
}
