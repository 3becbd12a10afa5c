/*
 * Holds an isOrder string and an attendCount string on top of BaseInfo and moves them between
 * Android components as a Parcelable.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * equals and hashCode include inherited BaseInfo state, and the parcel carries it before isOrder
 * and attendCount.
 */
public class OrderResult extends BaseInfo implements Parcelable {
    /**
     * Kept as a string; this class gives its values no meaning and only compares, hashes and
     * parcels it.
     */
    String isOrder;
    /**
     * 预定人数
     */
    String attendCount;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // With instanceof, a subclass instance can reach the field checks. attendCount is compared
        // before isOrder, but that order does not change the result.
        if (!(o instanceof OrderResult)) return false;
        if (!super.equals(o)) return false;

        OrderResult that = (OrderResult) o;

        if (getAttendCount() != null ? !getAttendCount().equals(that.getAttendCount()) : that.getAttendCount() != null)
            return false;
        return getIsOrder() != null ? getIsOrder().equals(that.getIsOrder()) : that.getIsOrder() == null;

    }

    @Override
    public int hashCode() {
        // With base hash b and both fields null this gives b*961. isOrder is folded in before
        // attendCount, so swapping their values changes the hash.
        int result = super.hashCode();
        result = 31 * result + (getIsOrder() != null ? getIsOrder().hashCode() : 0);
        result = 31 * result + (getAttendCount() != null ? getAttendCount().hashCode() : 0);
        return result;
    }

    public OrderResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state, then two strings. The Parcel constructor reads them back in the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.isOrder);
        dest.writeString(this.attendCount);
    }

    protected OrderResult(Parcel in) {
        super(in);
        this.isOrder = in.readString();
        this.attendCount = in.readString();
    }

    /**
     * CREATOR rebuilds an instance through the protected Parcel constructor; newArray gives an
     * array of nulls.
     */
    public static final Creator<OrderResult> CREATOR = new Creator<OrderResult>() {
        public OrderResult createFromParcel(Parcel source) {
            return new OrderResult(source);
        }

        public OrderResult[] newArray(int size) {
            return new OrderResult[size];
        }
    };

    public String getAttendCount() {
        return attendCount;
    }

    public String getIsOrder() {
        return isOrder;
    }

    public void setAttendCount(String attendCount) {
        this.attendCount = attendCount;
    }

    public void setIsOrder(String isOrder) {
        this.isOrder = isOrder;
    }
}
