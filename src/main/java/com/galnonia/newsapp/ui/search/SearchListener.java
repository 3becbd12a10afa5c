/*
 * Callback invoked with a non-null keyword when a search is made.
 */
package com.galnonia.newsapp.ui.search;

import org.jetbrains.annotations.NotNull;

/**************************************************
 * <p>
 * 搜索监听
 */
public interface SearchListener {
    void onSearch(@NotNull String keyword);
}
