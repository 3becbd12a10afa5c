/*
 * Holds a list of ListContObject items together with the nextUrl and recordTotal strings, on top
 * of the fields inherited from BaseInfo. It travels as a Parcelable with the superclass part
 * first. It compares and hashes by all three of its own fields after the superclass check, and the
 * Parcel constructor mirrors the write order exactly.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyCollectData extends BaseInfo implements Parcelable {
    private List<ListContObject> favoriteList;
    private String nextUrl;
    private String recordTotal;

    public MyCollectData() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MyCollectData)) return false;
        if (!super.equals(o)) return false;

        MyCollectData that = (MyCollectData) o;

        if (getNextUrl() != null ? !getNextUrl().equals(that.getNextUrl()) : that.getNextUrl() != null) return false;
        if (getRecordTotal() != null ? !getRecordTotal().equals(that.getRecordTotal()) : that.getRecordTotal() != null)
            return false;
        // List equality is element by element and in order, so the same items in a different order
        // make two objects unequal.
        return getFavoriteList() != null ? getFavoriteList().equals(that.getFavoriteList()) : that.getFavoriteList() == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getNextUrl() != null ? getNextUrl().hashCode() : 0);
        result = 31 * result + (getRecordTotal() != null ? getRecordTotal().hashCode() : 0);
        result = 31 * result + (getFavoriteList() != null ? getFavoriteList().hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list is written after the two strings even though it is declared first. The Parcel
        // constructor follows this write order, not the declaration order.
        dest.writeString(this.nextUrl);
        dest.writeString(this.recordTotal);
        dest.writeTypedList(this.favoriteList);
    }

    protected MyCollectData(Parcel in) {
        super(in);
        this.nextUrl = in.readString();
        this.recordTotal = in.readString();
        // createTypedArrayList rebuilds each element through ListContObject.CREATOR and returns
        // null when a null list was written. getFavoriteList can therefore return null after a
        // round trip.
        this.favoriteList = in.createTypedArrayList(ListContObject.CREATOR);
    }

    public static final Parcelable.Creator<MyCollectData> CREATOR = new Parcelable.Creator<MyCollectData>() {
        @Override
        public MyCollectData createFromParcel(Parcel source) {
            return new MyCollectData(source);
        }

        @Override
        public MyCollectData[] newArray(int size) {
            return new MyCollectData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ListContObject> getFavoriteList() {
        return favoriteList;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public String getRecordTotal() {
        return recordTotal;
    }

    public void setFavoriteList(List<ListContObject> favoriteList) {
        this.favoriteList = favoriteList;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public void setRecordTotal(String recordTotal) {
        this.recordTotal = recordTotal;
    }
}
