/*
 * Holds a sector's code and name as strings. It is Serializable, so it can travel inside a Bundle.
 */
package com.galnonia.newsapp.model.newshomemodel;

import java.io.Serializable;

/**
 * A sector named by an article.
 */
public class NewsContentSectionRelateBlock implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
