/*
 * Holds two strings, header and footer, with plain accessors. Because it is Serializable, both
 * fields are written and read by standard Java serialization.
 */
package com.galnonia.newsapp.model.startupmodel;

import java.io.Serializable;

/**
 * Header and footer pictures framing a generated share image.
 */
public class AutoCreatePicBean implements Serializable {
    private String header;
    private String footer;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }
}
