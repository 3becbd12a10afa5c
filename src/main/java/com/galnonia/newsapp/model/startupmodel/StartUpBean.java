/*
 * Wraps a StartUpDataBean on top of the BaseBean fields. getData returns null until setData is
 * called.
 */
package com.galnonia.newsapp.model.startupmodel;

import com.galnonia.newsapp.model.BaseBean;

/**
 * Answer of a/app/getStartUpMessage.
 */
public class StartUpBean extends BaseBean {
    private StartUpDataBean data;

    public StartUpDataBean getData() {
        return data;
    }

    public void setData(StartUpDataBean data) {
        this.data = data;
    }
}
