/*
 * Holds a boolean data flag and a UserState alongside the BaseInfo fields, with plain getters and
 * setters.
 */
package com.galnonia.newsapp.bean;

public class NewDetailUserState extends BaseInfo{
boolean data;
UserState userState;

    public UserState getUserState() {
        return userState;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setUserState(UserState userState) {
        this.userState = userState;
    }
}
