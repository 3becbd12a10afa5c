package com.galnonia.newsapp.ui.search;

import p8.d_2;

/**************************************************
 * <p>
 * 搜索监听
 */
public interface SearchListener {
    /**
     * Receives the keyword of a search.
     */
    void onSearch(@d_2 String keyword);
}
