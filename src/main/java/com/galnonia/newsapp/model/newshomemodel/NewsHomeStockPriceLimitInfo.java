package com.galnonia.newsapp.model.newshomemodel;

import com.galnonia.newsapp.model.BaseBean;

/**
 * Answer of a/hq/getHq: the quotes of the stocks asked for.
 */
public class NewsHomeStockPriceLimitInfo extends BaseBean {
    private NewsHomeStockPriceLimitDataBean data;

    public NewsHomeStockPriceLimitDataBean getData() {
        return data;
    }

    public void setData(NewsHomeStockPriceLimitDataBean data) {
        this.data = data;
    }
}
