/*
 * Parcelable pair of quoted content and the quoted user's name, attached to a reply. The parcel
 * form is content followed by userName. writeToParcel, the Parcel constructor and readFromParcel
 * all use that order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReplyMsgQuoteInfo implements Parcelable {
    private String content;
    private String userName;

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public ReplyMsgQuoteInfo() {
    }

    /**
     * Refills an existing instance in place. It reads content before userName, matching
     * writeToParcel, and swapping the two would exchange the values.
     */
    public void readFromParcel(Parcel source) {
        this.content = source.readString();
        this.userName = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.userName);
    }

    protected ReplyMsgQuoteInfo(Parcel in) {
        this.content = in.readString();
        this.userName = in.readString();
    }

    public static final Parcelable.Creator<ReplyMsgQuoteInfo> CREATOR = new Parcelable.Creator<ReplyMsgQuoteInfo>() {
        @Override
        public ReplyMsgQuoteInfo createFromParcel(Parcel source) {
            return new ReplyMsgQuoteInfo(source);
        }

        @Override
        public ReplyMsgQuoteInfo[] newArray(int size) {
            return new ReplyMsgQuoteInfo[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
