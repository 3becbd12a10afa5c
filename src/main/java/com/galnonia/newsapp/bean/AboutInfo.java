/*
 * Holds an introduction and a title, both nullable, compares and hashes by those two strings, and
 * carries them across a Parcel in a fixed order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class AboutInfo implements Parcelable {

    private String introduction;
    private String title;

    public AboutInfo() {
        super();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a plain AboutInfo, unlike
        // the instanceof checks in the other beans.
        if (o == null || getClass() != o.getClass()) return false;
        AboutInfo aboutInfo =  (AboutInfo) o;
        return Objects.equals(introduction, aboutInfo.introduction) && Objects.equals(title, aboutInfo.title);
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so two AboutInfo objects with both fields null hash to 0,
        // matching equals, which treats nulls as equal.
        int result = introduction != null ? introduction.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    public static final Creator<AboutInfo> CREATOR = new Creator<AboutInfo>() {
        @Override
        public AboutInfo createFromParcel(Parcel source) {
            return new AboutInfo(source);
        }

        @Override
        public AboutInfo[] newArray(int size) {
            return new AboutInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads introduction then title; both sides must keep the same
        // order or the two strings swap.
        dest.writeString(introduction);
        dest.writeString(title);
    }

    protected AboutInfo(Parcel in) {
        introduction = in.readString();
        title = in.readString();
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getTitle() {
        return title;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
