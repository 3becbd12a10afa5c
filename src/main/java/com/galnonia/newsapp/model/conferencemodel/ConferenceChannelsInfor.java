/*
 * Holds a conference tab's name, type and list address. It is Serializable, so a tab can be put
 * into a Bundle or an Intent extra.
 */
package com.galnonia.newsapp.model.conferencemodel;

import java.io.Serializable;

/**
 * A tab of a conference page: its list is read from url.
 */
public class ConferenceChannelsInfor implements Serializable {
    private String name;
    /**
     * A plain string, which nothing here interprets.
     */
    private String type;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
