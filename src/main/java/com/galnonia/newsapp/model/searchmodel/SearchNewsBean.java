/*
 * Adds a list of NewsContentSection results to the BaseBean fields. The list is stored and
 * returned exactly as given, and null stays null.
 */
package com.galnonia.newsapp.model.searchmodel;

import com.galnonia.newsapp.model.BaseBean;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;

import java.util.List;

/**
 * Answer of a news search page.
 */
public class SearchNewsBean extends BaseBean {
    private List<NewsContentSection> list;

    public List<NewsContentSection> getList() {
        return list;
    }

    public void setList(List<NewsContentSection> list) {
        this.list = list;
    }
}
