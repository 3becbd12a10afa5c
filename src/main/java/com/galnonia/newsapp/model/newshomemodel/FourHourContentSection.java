/*
 * One four-hour article answer: BaseBean's code and msg plus a FourHourDataBean payload.
 */
package com.galnonia.newsapp.model.newshomemodel;

import com.galnonia.newsapp.model.BaseBean;

/**
 * Answer of a/column/getFourHour: one four-hour article.
 */
public class FourHourContentSection extends BaseBean {
    private FourHourDataBean data;

    public FourHourDataBean getData() {
        return data;
    }

    public void setData(FourHourDataBean data) {
        this.data = data;
    }
}
