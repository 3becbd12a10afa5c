/*
 * Holds a result code, a message and an ArrayList of StockInfor entries for the stock list
 * download, each behind a plain getter and setter.
 */
package com.galnonia.newsapp.model.searchmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the stock list download: code, message and the stocks.
 */
public class StockBean implements BaseType {
    private String code;
    private String message;
    /**
     * The getter returns this same list, not a copy, and it stays null until setStockList runs.
     */
    private ArrayList<StockInfor> stockList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<StockInfor> getStockList() {
        return stockList;
    }

    public void setStockList(ArrayList<StockInfor> stockList) {
        this.stockList = stockList;
    }
}
