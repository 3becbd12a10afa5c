/*
 * Parcelable holder for a single int, replyMsgNums. The parcel form is just that one int, written
 * by writeToParcel and read by both the constructor and readFromParcel.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RedMarkData implements Parcelable {
    private int replyMsgNums;

    public RedMarkData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.replyMsgNums);
    }

    /**
     * Refills an existing instance from a parcel instead of creating a new one. It must read the
     * same single int that writeToParcel writes.
     */
    public void readFromParcel(Parcel source) {
        this.replyMsgNums = source.readInt();
    }

    protected RedMarkData(Parcel in) {
        this.replyMsgNums = in.readInt();
    }

    public static final Parcelable.Creator<RedMarkData> CREATOR = new Parcelable.Creator<RedMarkData>() {
        @Override
        public RedMarkData createFromParcel(Parcel source) {
            return new RedMarkData(source);
        }

        @Override
        public RedMarkData[] newArray(int size) {
            return new RedMarkData[size];
        }
    };

    public int getReplyMsgNums() {
        return replyMsgNums;
    }

    public void setReplyMsgNums(int replyMsgNums) {
        this.replyMsgNums = replyMsgNums;
    }
}
