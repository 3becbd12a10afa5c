/*
 * A BaseInfo subclass holding a nextUrl string and a list of ListContObject items. After
 * BaseInfo's own fields it writes nextUrl and then the list. The Parcel constructor reads the two
 * back in that order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReadHistoryData extends BaseInfo{

    public String nextUrl;
    public ArrayList<ListContObject> readHistoryList;

    public ReadHistoryData() {
    }

    /**
     * Unlike the Parcel constructor, it does not call into BaseInfo, so it reads from wherever the
     * parcel is positioned, starting with nextUrl.
     */
    public void readFromParcel(Parcel source) {
        this.nextUrl = source.readString();
        this.readHistoryList = source.createTypedArrayList(ListContObject.CREATOR);
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public ArrayList<ListContObject> getReadHistoryList() {
        return readHistoryList;
    }

    public void setReadHistoryList(ArrayList<ListContObject> readHistoryList) {
        this.readHistoryList = readHistoryList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.nextUrl);
        // writeTypedList writes a count, -1 for a null list, and then each element;
        // createTypedArrayList turns -1 back into null, so a null list survives the round trip.
        dest.writeTypedList(this.readHistoryList);
    }

    protected ReadHistoryData(Parcel in) {
        super(in);
        this.nextUrl = in.readString();
        this.readHistoryList = in.createTypedArrayList(ListContObject.CREATOR);
    }

    public static final Parcelable.Creator<ReadHistoryData> CREATOR = new Parcelable.Creator<ReadHistoryData>() {
        @Override
        public ReadHistoryData createFromParcel(Parcel source) {
            return new ReadHistoryData(source);
        }

        @Override
        public ReadHistoryData[] newArray(int size) {
            return new ReadHistoryData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
