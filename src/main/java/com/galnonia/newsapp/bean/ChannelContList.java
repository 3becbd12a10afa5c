/*
 * Pairs the inherited BaseInfo fields with a ChannelContListData payload.
 */
package com.galnonia.newsapp.bean;

public class ChannelContList extends BaseInfo {
    ChannelContListData data;

    public ChannelContListData getData() {
        return data;
    }

    public void setData(ChannelContListData data) {
        this.data = data;
    }

}
