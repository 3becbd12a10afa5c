/*
 * Column names for a stock quotation table, each paired with an index constant, and PROJECTION
 * listing name, code, pinyin and URL prefix in that order.
 */
package com.galnonia.newsapp.db;

import android.provider.BaseColumns;

public class StockQuotationColumn implements BaseColumns {

    public static final String STOCK_NAME = "STOCK_NAME";
    public static final int STOCK_NAME_COLUMN = 2;
    public static final String STOCK_CODE = "STOCK_CODE";
    public static final int STOCK_CODE_COLUMN = 1;
    public static final String STOCK_PINYIN = "STOCK_PINYIN";
    public static final int ASTOCK_PINYIN_COLUMN = 3;
    public static final String STOCK_URL_PRE = "STOCK_URL_PRE";
    public static final int STOCK_URL_PRE_COLUMN = 4;
    /**
     * The name comes first, so in a cursor from this projection the name is at position 0 and the
     * code at position 1.
     */
    public static final String[] PROJECTION = new String[]{STOCK_NAME, STOCK_CODE,STOCK_PINYIN,STOCK_URL_PRE};

}
