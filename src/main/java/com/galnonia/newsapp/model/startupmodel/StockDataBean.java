/*
 * Stores stock-related URLs and a latest-time value as strings. Four of the URLs come in _start
 * and _end pairs; no code here joins or checks them.
 */
package com.galnonia.newsapp.model.startupmodel;

public class StockDataBean {

    private String stockDataUrl;
    /**
     * Kept as raw text; nothing here parses it or validates its format.
     */
    private String latesttime;
    private String stockwapurl_start;
    private String stockwapurl_end;
    private String stocksharewapurl_start;
    private String stocksharewapurl_end;

    public String getStockDataUrl() {
        return stockDataUrl;
    }

    public void setStockDataUrl(String stockDataUrl) {
        this.stockDataUrl = stockDataUrl;
    }

    public String getLatesttime() {
        return latesttime;
    }

    public void setLatesttime(String latesttime) {
        this.latesttime = latesttime;
    }

    /**
     * This getter returns the start part of the first pair; its setter stores it unchanged.
     */
    public String getStockwapurl_start() {
        return stockwapurl_start;
    }

    public void setStockwapurl_start(String stockwapurl_start) {
        this.stockwapurl_start = stockwapurl_start;
    }

    public String getStockwapurl_end() {
        return stockwapurl_end;
    }

    public void setStockwapurl_end(String stockwapurl_end) {
        this.stockwapurl_end = stockwapurl_end;
    }

    public String getStocksharewapurl_start() {
        return stocksharewapurl_start;
    }

    public void setStocksharewapurl_start(String stocksharewapurl_start) {
        this.stocksharewapurl_start = stocksharewapurl_start;
    }

    public String getStocksharewapurl_end() {
        return stocksharewapurl_end;
    }

    public void setStocksharewapurl_end(String stocksharewapurl_end) {
        this.stocksharewapurl_end = stocksharewapurl_end;
    }
}
