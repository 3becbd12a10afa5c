/*
 * Wraps the logged-in user so login data can be passed between components as a Parcelable. The
 * parcel holds only the nested user, written and read back in one slot.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The data of a login answer: the logged-in user.
 */
public class UserInfoData implements Parcelable {

    private UserInfo userInfo;

    public UserInfoData() {
    }

    protected UserInfoData(Parcel in) {
        // Uses UserInfo's class loader so the nested parcelable can be rebuilt, and must read in
        // the same order that writeToParcel writes.
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfoData> CREATOR = new Creator<UserInfoData>() {
        @Override
        public UserInfoData createFromParcel(Parcel in) {
            return new UserInfoData(in);
        }

        @Override
        public UserInfoData[] newArray(int size) {
            return new UserInfoData[size];
        }
    };
}
