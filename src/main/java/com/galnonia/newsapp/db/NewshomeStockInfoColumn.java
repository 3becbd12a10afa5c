/*
 * Column names for the cached home-page stock index table, with PROJECTION listing all six in the
 * order the stock helper reads them.
 */
package com.galnonia.newsapp.db;

import android.provider.BaseColumns;

/**
 * 新闻列表指数列表缓存
 */
public class NewshomeStockInfoColumn implements BaseColumns {

    public static final String STOCK_CODE = "STOCKCODE";
    public static final String STOCK_NAME = "STOCKNAME";
    public static final String STOCK_ZXJ = "STOCKZXJ";  //最新价
    public static final String STOCK_ZDF = "STOCKZDF";  //涨跌幅
    public static final String STOCK_ZDE = "STOCKZDE";  //涨跌额
    public static final String STOCK_FLAG = "STOCKFLAG";//涨跌标识

    /**
     * BaseColumns._ID is not listed, so cursors from this projection carry no row id.
     */
    public static final String[] PROJECTION = new String[]{STOCK_CODE, STOCK_NAME, STOCK_ZXJ, STOCK_ZDF, STOCK_ZDE, STOCK_FLAG};

}
