/*
 * Callback event carrying a cids string plus a BaseInfo consumer, stored in the inherited callback
 * field.
 */
package com.galnonia.newsapp.event;

import com.galnonia.newsapp.bean.BaseInfo;

import io.reactivex.functions.Consumer;

public class CidsEvent extends CallbackEvent<BaseInfo> {

    public String cids;

    public CidsEvent(String cids, Consumer<BaseInfo> callback) {
        this.cids = cids;
        this.callback = callback;
    }

}
