/*
 * A page of reply messages plus nextUrl, which is kept only as a string. The list is parcelled
 * with writeList and restored with readList into a fresh ArrayList, followed by the nextUrl
 * string. readFromParcel and the Parcel constructor read in that same order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReplyMsgData implements Parcelable {
    private ArrayList<ReplyMsg> replyMsgList;

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public void setReplyMsgList(ArrayList<ReplyMsg> replyMsgList) {
        this.replyMsgList = replyMsgList;
    }

    /**
     * Declared after the setters. Its position has no effect on the parcel order, which is set by
     * writeToParcel.
     */
    private String nextUrl;

    public ReplyMsgData() {
    }

    /**
     * A new list is created first because readList appends into the list it is given instead of
     * returning one. The list must be read before nextUrl, matching the write order.
     */
    public void readFromParcel(Parcel source) {
        this.replyMsgList = new ArrayList<ReplyMsg>();
        source.readList(this.replyMsgList,ReplyMsg.class.getClassLoader());

        this.nextUrl = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element as a generic value including its class name, so the
        // readers need ReplyMsg's class loader to rebuild them.
        dest.writeList(this.replyMsgList);
        dest.writeString(this.nextUrl);
    }

    protected ReplyMsgData(Parcel in) {
        this.replyMsgList = new ArrayList<ReplyMsg>();
        in.readList(this.replyMsgList, ReplyMsg.class.getClassLoader());
        this.nextUrl = in.readString();
    }

    public static final Parcelable.Creator<ReplyMsgData> CREATOR = new Parcelable.Creator<ReplyMsgData>() {
        @Override
        public ReplyMsgData createFromParcel(Parcel source) {
            return new ReplyMsgData(source);
        }

        @Override
        public ReplyMsgData[] newArray(int size) {
            return new ReplyMsgData[size];
        }
    };

    public String getNextUrl() {
        return nextUrl;
    }

    public ArrayList<ReplyMsg> getReplyMsgList() {
        return replyMsgList;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
