/*
 * Column names for the search history table, each paired with an index constant counted from 1,
 * and PROJECTION listing the three names in that order.
 */
package com.galnonia.newsapp.db;

import android.provider.BaseColumns;

public class SearchHistoryColumn implements BaseColumns {

    public static final String SEARCH_HISTORY = "SEARCH_HISTORY";
    public static final int SEARCH_HISTORY_COLUMN = 1;
    public static final String SEARCH_TIME = "SEARCH_TIME";
    public static final int SEARCH_TIME_COLUMN = 2;
    public static final String SEARCH_FLAGE = "SEARCH_FLAGE";
    public static final int SEARCH_FLAGE_COLUMN = 3;
    public static final String[] PROJECTION = new String[]{SEARCH_HISTORY, SEARCH_TIME, SEARCH_FLAGE};

}
