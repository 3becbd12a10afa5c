/*
 * Carries one page of push-message history on top of the BaseInfo fields: a link to the next page,
 * a record count kept as a string, and the list of pushed items. writeToParcel writes the base
 * part first, and the Parcel constructor reads it back through super in that same order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PushHistory extends BaseInfo {

    private String nextUrl;
    private String recordTotal;
    private List<ListContObject> msgPushList;

    /**
     * Reads only the three own fields, in writeToParcel's order; it does not consume the BaseInfo
     * part, so the parcel must already sit past it.
     */
    public void readFromParcel(Parcel source) {
        this.nextUrl = source.readString();
        this.recordTotal = source.readString();
        this.msgPushList = source.createTypedArrayList(ListContObject.CREATOR);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.nextUrl);
        dest.writeString(this.recordTotal);
        // A null list is written as a marker and comes back null from createTypedArrayList.
        dest.writeTypedList(this.msgPushList);
    }

    protected PushHistory(Parcel in) {
        super(in);
        this.nextUrl = in.readString();
        this.recordTotal = in.readString();
        this.msgPushList = in.createTypedArrayList(ListContObject.CREATOR);
    }

    public static final Parcelable.Creator<PushHistory> CREATOR = new Parcelable.Creator<PushHistory>() {
        @Override
        public PushHistory createFromParcel(Parcel source) {
            return new PushHistory(source);
        }

        @Override
        public PushHistory[] newArray(int size) {
            return new PushHistory[size];
        }
    };

    public PushHistory() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ListContObject> getMsgPushList() {
        return msgPushList;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public String getRecordTotal() {
        return recordTotal;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public void setRecordTotal(String recordTotal) {
        this.recordTotal = recordTotal;
    }
}
