/*
 * Wraps a single list of NewsContentSection items, exposed through a plain getter and setter with
 * no copying or checks.
 */
package com.galnonia.newsapp.model.livingnewsmodel;

import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;

import java.util.List;

public class LivingNewsData {
    private List<NewsContentSection> list;

    public List<NewsContentSection> getList() {
        return list;
    }

    public void setList(List<NewsContentSection> list) {
        this.list = list;
    }
}
