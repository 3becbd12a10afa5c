/*
 * Holds one list of NewsContentSection items under the field list, read and replaced only through
 * its getter and setter.
 */
package com.galnonia.newsapp.model.fourhourmodel;

import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;

import java.util.List;

public class FourHourNewsData {

    private List<NewsContentSection> list;

    public List<NewsContentSection> getList() {
        return list;
    }

    public void setList(List<NewsContentSection> list) {
        this.list = list;
    }
}
