/*
 * Callback event carrying a select flag and a type string. The constructor does not set callback,
 * so it stays null unless assigned.
 */
package com.galnonia.newsapp.event;

import com.galnonia.newsapp.bean.BaseInfo;

public class SelectEvent extends CallbackEvent<BaseInfo> {
    public boolean ifSelect;
    public String type;

    public SelectEvent(boolean ifSelect, String type) {
        this.ifSelect = ifSelect;
        this.type = type;
    }
}
