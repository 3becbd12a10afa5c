/*
 * Live news list answer: BaseBean's code and msg plus a LivingNewsData payload.
 */
package com.galnonia.newsapp.model.livingnewsmodel;

import com.galnonia.newsapp.model.BaseBean;

/**
 * Answer of the live news list.
 */
public class LivingNewsBean extends BaseBean {
    private LivingNewsData data;

    public LivingNewsData getData() {
        return data;
    }

    public void setData(LivingNewsData data) {
        this.data = data;
    }
}
