/*
 * Holds one inventory entry, with its name, status, creation time, content count and content
 * limit, all as strings. It moves these across Parcels in the five-field order shared by
 * writeToParcel and the Parcel constructor.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no equals or hashCode, so instances compare by identity. Counts and time are kept as strings
 * as received.
 */
public class MineInventoryInfo implements Parcelable {
    String contLimitNum;
    String contNum;
    String createTime;
    String inventoryName;
    String status;

    /**
     * Leaves all five fields null until the setters fill them.
     */
    public MineInventoryInfo() {
    }

    /**
     * Reads back in the write order; a field added to writeToParcel needs a read at the same
     * position here, or every value after it shifts.
     */
    protected MineInventoryInfo(Parcel in) {
        contLimitNum = in.readString();
        contNum = in.readString();
        createTime = in.readString();
        inventoryName = in.readString();
        status = in.readString();
    }

    /**
     * Order contLimitNum, contNum, createTime, inventoryName, status must match the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contLimitNum);
        dest.writeString(contNum);
        dest.writeString(createTime);
        dest.writeString(inventoryName);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are flattened into the Parcel.
        return 0;
    }

    /**
     * Looked up by the framework under the name CREATOR; newArray returns an array of nulls for
     * the caller to fill.
     */
    public static final Creator<MineInventoryInfo> CREATOR = new Creator<MineInventoryInfo>() {
        @Override
        public MineInventoryInfo createFromParcel(Parcel in) {
            return new MineInventoryInfo(in);
        }

        @Override
        public MineInventoryInfo[] newArray(int size) {
            return new MineInventoryInfo[size];
        }
    };

    public String getContLimitNum() {
        return contLimitNum;
    }

    public void setContLimitNum(String contLimitNum) {
        this.contLimitNum = contLimitNum;
    }

    public String getContNum() {
        return contNum;
    }

    public void setContNum(String contNum) {
        this.contNum = contNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInventoryName() {
        return inventoryName;
    }

    public void setInventoryName(String inventoryName) {
        this.inventoryName = inventoryName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
