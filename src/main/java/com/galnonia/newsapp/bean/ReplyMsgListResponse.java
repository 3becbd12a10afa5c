/*
 * Response that adds a ReplyMsgData payload to the BaseInfo fields. writeToParcel writes the base
 * part through super and then the payload, and the Parcel constructor reads them in the same order
 * via super(in).
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReplyMsgListResponse extends BaseInfo {
    private ReplyMsgData data;

    public ReplyMsgListResponse() {
    }

    public void setData(ReplyMsgData data) {
        this.data = data;
    }

    /**
     * Restores the base part field by field through setters: a string for system time, then a byte
     * for the cache flag. It lines up with the stream only while the base part writes exactly
     * those two values in that order.
     */
    public void readFromParcel(Parcel source) {
        setSystemTime(source.readString());
        // Any nonzero byte means true. Only 0 reads as false.
        setFromCache(source.readByte() != 0);
        this.data = source.readParcelable(ReplyMsgData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected ReplyMsgListResponse(Parcel in) {
        // Must run before the payload is read, since the base fields come first in the parcel.
        super(in);
        this.data = in.readParcelable(ReplyMsgData.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReplyMsgListResponse> CREATOR = new Parcelable.Creator<ReplyMsgListResponse>() {
        @Override
        public ReplyMsgListResponse createFromParcel(Parcel source) {
            return new ReplyMsgListResponse(source);
        }

        @Override
        public ReplyMsgListResponse[] newArray(int size) {
            return new ReplyMsgListResponse[size];
        }
    };

    public ReplyMsgData getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
