/*
 * Holds a list of SpecialInfo items and a nextUrl string on top of the BaseInfo state, and is
 * Parcelable through its parent. equals and hashCode first defer to BaseInfo and then add the two
 * fields declared here. Parceling writes the BaseInfo part first, then nextUrl, then the list, and
 * the Parcel constructor reads them back in that order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SpecialList extends BaseInfo {
    String nextUrl;
    ArrayList<SpecialInfo> specialList;//专题列表

    public String getNextUrl() {
        return nextUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public ArrayList<SpecialInfo> getSpecialList() {
        return specialList;
    }

    public void setSpecialList(ArrayList<SpecialInfo> specialList) {
        this.specialList = specialList;
    }

    public SpecialList() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass compare equal here, unlike the stricter class match in
        // SpecialInfo.
        if (!(o instanceof SpecialList)) return false;
        // BaseInfo state is compared first; a mismatch there ends the check before the local
        // fields are looked at.
        if (!super.equals(o)) return false;

        SpecialList that = (SpecialList) o;

        // A null-safe comparison: both sides null counts as equal.
        if (getNextUrl() != null ? !getNextUrl().equals(that.getNextUrl()) : that.getNextUrl() != null)
            return false;
        return getSpecialList() != null ? getSpecialList().equals(that.getSpecialList()) : that.getSpecialList() == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getNextUrl() != null ? getNextUrl().hashCode() : 0);
        result = 31 * result + (getSpecialList() != null ? getSpecialList().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must come first, because super(in) in the Parcel constructor
        // consumes them before nextUrl is read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.nextUrl);
        // writeTypedList writes each SpecialInfo through its own writeToParcel without storing
        // class names, which is why reading back needs SpecialInfo.CREATOR.
        dest.writeTypedList(this.specialList);
    }

    protected SpecialList(Parcel in) {
        super(in);
        this.nextUrl = in.readString();
        this.specialList = in.createTypedArrayList(SpecialInfo.CREATOR);
    }

    public static final Parcelable.Creator<SpecialList> CREATOR = new Parcelable.Creator<SpecialList>() {
        @Override
        public SpecialList createFromParcel(Parcel source) {
            return new SpecialList(source);
        }

        @Override
        public SpecialList[] newArray(int size) {
            return new SpecialList[size];
        }
    };
}
