/*
 * Carries one string, isOpen, on top of BaseInfo, with equals, hashCode and Parcel support that
 * cover both the base state and that field.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class OrderUpdateResult extends BaseInfo implements Parcelable {
    /**
     * 是否打开成功	true表示打开成功
     */
    String isOpen;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact runtime class, so a subclass instance never equals this one.
        // super.equals must pass before isOpen is compared with Objects.equals, where two nulls
        // match.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        OrderUpdateResult that = (OrderUpdateResult) o;

        return Objects.equals(isOpen, that.isOpen);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With base hash b and isOpen null the result is 31*b, wrapped to int.
        result = 31 * result + (isOpen != null ? isOpen.hashCode() : 0);
        return result;
    }

    public OrderUpdateResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base state; the Parcel constructor reads it after super(in).
        dest.writeString(this.isOpen);
    }

    protected OrderUpdateResult(Parcel in) {
        super(in);
        this.isOpen = in.readString();
    }

    public static final Creator<OrderUpdateResult> CREATOR = new Creator<OrderUpdateResult>() {
        public OrderUpdateResult createFromParcel(Parcel source) {
            return new OrderUpdateResult(source);
        }

        public OrderUpdateResult[] newArray(int size) {
            return new OrderUpdateResult[size];
        }
    };

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }
}
