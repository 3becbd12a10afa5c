/*
 * Holds a home channel's id, name, list address and type as strings. It is Serializable, so a
 * channel can be passed in a Bundle or an Intent extra.
 */
package com.galnonia.newsapp.model.newshomemodel;

import java.io.Serializable;

/**
 * A channel of the home screen: its list is read from url.
 */
public class NewsHomeChannelBean implements Serializable {
    private String id;
    private String name;
    private String url;
    /**
     * A plain string, which this class does not interpret.
     */
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
