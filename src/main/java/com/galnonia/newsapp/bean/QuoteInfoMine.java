/*
 * A two-string Parcelable bean, userName and content, with null-safe value equality and a matching
 * hash. It writes both strings to a parcel and reads them back in the same order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QuoteInfoMine implements Parcelable{
    private String userName;
    private String content;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets an instance of a subclass compare equal to this one.
        if (!(o instanceof QuoteInfoMine)) return false;

        QuoteInfoMine that = (QuoteInfoMine) o;

        if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null)
            return false;
        return getContent() != null ? getContent().equals(that.getContent()) : that.getContent() == null;

    }

    @Override
    public int hashCode() {
        // Example: with userName null and content "a", result is 0 and then 31 * 0 + 97 = 97.
        int result = getUserName() != null ? getUserName().hashCode() : 0;
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // userName goes first, then content; the Parcel constructor reads them in that same order.
        dest.writeString(this.userName);
        dest.writeString(this.content);
    }

    public QuoteInfoMine() {
    }

    protected QuoteInfoMine(Parcel in) {
        this.userName = in.readString();
        this.content = in.readString();
    }

    public static final Creator<QuoteInfoMine> CREATOR = new Creator<QuoteInfoMine>() {
        @Override
        public QuoteInfoMine createFromParcel(Parcel source) {
            return new QuoteInfoMine(source);
        }

        @Override
        public QuoteInfoMine[] newArray(int size) {
            return new QuoteInfoMine[size];
        }
    };
}
