/*
 * Holds the settings of one push switch as plain get and set pairs over BaseInfo, with no
 * parceling or equality of its own.
 */
package com.galnonia.newsapp.bean;

public class PushSwitchBean extends BaseInfo {
    /**
     * The on or off state is kept as a string, so callers compare its text rather than test a
     * boolean.
     */
    String isOpen;
    String name;
    String title;
    boolean isLogoutPushNotification;

    public String getIsOpen() {
        return isOpen;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLogoutPushNotification() {
        return isLogoutPushNotification;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public void setLogoutPushNotification(boolean logoutPushNotification) {
        isLogoutPushNotification = logoutPushNotification;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
