/*
 * Extends BaseInfo with a title and a list of UserInfo entries, and carries them as a Parcel after
 * the base-class state. Equality needs an exact class match and equal base state before it
 * compares the user list in order and then the title; hashing follows the same fields.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public class UnityHotListCont extends BaseInfo {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        UnityHotListCont that = (UnityHotListCont) o;
        if (!Objects.equals(userList, that.userList)) return false;
        return Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (userList != null ? userList.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base state, then the user list without class names, then title; the Parcel
     * constructor reads in that order and rebuilds the list with UserInfo.CREATOR, which gives
     * null for a null list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.userList);
        dest.writeString(this.title);
    }

    protected UnityHotListCont(Parcel in) {
        super(in);
        this.userList = in.createTypedArrayList(UserInfo.CREATOR);
        this.title = in.readString();
    }

    public static final Parcelable.Creator<UnityHotListCont> CREATOR = new Parcelable.Creator<UnityHotListCont>() {
        @Override
        public UnityHotListCont createFromParcel(Parcel source) {
            return new UnityHotListCont(source);
        }

        @Override
        public UnityHotListCont[] newArray(int size) {
            return new UnityHotListCont[size];
        }
    };
    private ArrayList<UserInfo> userList;
    private String title;

    /**
     * Empty instance with a null user list and a null title.
     */
    public UnityHotListCont() {
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<UserInfo> getUserList() {
        return userList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserList(ArrayList<UserInfo> userList) {
        this.userList = userList;
    }
}
