/*
 * Four-hour news list answer: BaseBean's code and msg plus a FourHourNewsData payload.
 */
package com.galnonia.newsapp.model.fourhourmodel;

import com.galnonia.newsapp.model.BaseBean;

/**
 * Answer of the four-hour news list.
 */
public class FourHourNewsBean extends BaseBean {
    private FourHourNewsData data;

    public FourHourNewsData getData() {
        return data;
    }

    public void setData(FourHourNewsData data) {
        this.data = data;
    }
}
