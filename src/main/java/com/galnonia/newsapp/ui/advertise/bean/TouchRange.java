/*
 * Gson model for the touch-region payload a page sends through the ad web view's script bridge: a
 * list of rectangles plus a vertical-touch flag.
 */
package com.galnonia.newsapp.ui.advertise.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TouchRange {
    @SerializedName("touchRange")
    ArrayList<TouchInfo> touchInfos;

    /**
     * The JSON key needVerticalTouch fills this field; when it is true, gestures that start inside
     * a region keep scrolling parents from intercepting.
     */
    @SerializedName("needVerticalTouch")
    boolean forbidAppVerticalTouch;

    public ArrayList<TouchInfo> getTouchInfos() {
        return touchInfos;
    }

    public boolean isForbidAppVerticalTouch() {
        return forbidAppVerticalTouch;
    }

    public void setForbidAppVerticalTouch(boolean forbidAppVerticalTouch) {
        this.forbidAppVerticalTouch = forbidAppVerticalTouch;
    }

    public void setTouchInfos(ArrayList<TouchInfo> touchInfos) {
        this.touchInfos = touchInfos;
    }

}
