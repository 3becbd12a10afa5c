package com.galnonia.newsapp.model.newshomemodel;

import com.galnonia.newsapp.model.BaseBean;

/**
 * Answer of a/app/home: the home screen's buttons, labels and channels.
 */
public class NewsHomeBean extends BaseBean {
    private NewsHomeDataBean data;

    public NewsHomeDataBean getData() {
        return data;
    }

    public void setData(NewsHomeDataBean data) {
        this.data = data;
    }
}
