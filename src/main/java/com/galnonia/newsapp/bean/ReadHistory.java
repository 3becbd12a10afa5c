/*
 * A BaseInfo subclass wrapping one ReadHistoryData payload. It adds the payload to the parcel
 * after the fields BaseInfo writes and reads it back in the same order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;

public class ReadHistory extends BaseInfo{

    public ReadHistoryData data;

    public ReadHistoryData getData() {
        return data;
    }

    public void setData(ReadHistoryData data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super runs first so that the base fields sit ahead of data, matching super(in) in the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public ReadHistory() {
    }

    protected ReadHistory(Parcel in) {
        super(in);
        this.data = in.readParcelable(ReadHistoryData.class.getClassLoader());
    }

    public static final Creator<ReadHistory> CREATOR = new Creator<ReadHistory>() {
        @Override
        public ReadHistory createFromParcel(Parcel source) {
            return new ReadHistory(source);
        }

        @Override
        public ReadHistory[] newArray(int size) {
            return new ReadHistory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads only data, starting from the parcel's current read position.
     */
    public void readFromParcel(Parcel source) {
        this.data = source.readParcelable(ReadHistoryData.class.getClassLoader());
    }
}
