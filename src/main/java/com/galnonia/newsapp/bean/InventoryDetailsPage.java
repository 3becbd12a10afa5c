/*
 * Groups one InventoryContent with several related values: a list of ListContObject items with
 * that list's name and id, a parent ListContObject, a list of Amount values and reward data.
 * Access is through getters and setters, and the class is Parcelable. All eight of its own fields
 * are written after the BaseInfo part, and the protected constructor reads them back in the same
 * order. Nested objects parcel themselves, so the InventoryContent inside carries only the fields
 * its own writeToParcel writes.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 盘点列表
 */

public class InventoryDetailsPage extends BaseInfo implements Parcelable {
    InventoryContent inventory; //盘点
    ArrayList<ListContObject> inventoryList; //系列文章列表
    String inventoryListName;
    String inventoryListId;
    ListContObject series; //所属系列文章
    ArrayList<Amount> amountList; //金额列表
    String rewardName; //奖励名称
    RewardObject rewardObj; //奖励信息

    public InventoryDetailsPage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor must mirror this write order, not the field declaration order: id, name,
        // list, series, inventory, amounts, reward name, reward object.
        super.writeToParcel(dest, flags);
        dest.writeString(this.inventoryListId);
        dest.writeString(this.inventoryListName);
        // writeTypedList stores the count, or -1 for null, then each element's data.
        // createTypedArrayList turns that back into a list, or into null.
        dest.writeTypedList(this.inventoryList);
        dest.writeParcelable(this.series, flags);
        dest.writeParcelable(this.inventory, flags);
        dest.writeTypedList(this.amountList);
        dest.writeString(this.rewardName);
        dest.writeParcelable(this.rewardObj, flags);
    }

    protected InventoryDetailsPage(Parcel in) {
        super(in);
        this.inventoryListId = in.readString();
        this.inventoryListName = in.readString();
        this.inventoryList = in.createTypedArrayList(ListContObject.CREATOR);
        this.series = in.readParcelable(ListContObject.class.getClassLoader());
        // readParcelable reads the class name stored by writeParcelable and finds its CREATOR
        // through InventoryContent's class loader. A null inventory comes back as null.
        this.inventory = in.readParcelable(InventoryContent.class.getClassLoader());
        this.amountList = in.createTypedArrayList(Amount.CREATOR);
        this.rewardName = in.readString();
        this.rewardObj = in.readParcelable(RewardObject.class.getClassLoader());
    }

    /**
     * The framework uses this entry point to rebuild pages. newArray returns an array of nulls of
     * the requested size.
     */
    public static final Creator<InventoryDetailsPage> CREATOR = new Creator<InventoryDetailsPage>() {
        @Override
        public InventoryDetailsPage createFromParcel(Parcel source) {
            return new InventoryDetailsPage(source);
        }

        @Override
        public InventoryDetailsPage[] newArray(int size) {
            return new InventoryDetailsPage[size];
        }
    };

    public ArrayList<Amount> getAmountList() {
        return amountList;
    }

    public InventoryContent getInventory() {
        return inventory;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this page.
     */
    public ArrayList<ListContObject> getInventoryList() {
        return inventoryList;
    }

    public String getInventoryListId() {
        return inventoryListId;
    }

    public String getInventoryListName() {
        return inventoryListName;
    }

    public String getRewardName() {
        return rewardName;
    }

    public RewardObject getRewardObj() {
        return rewardObj;
    }

    public ListContObject getSeries() {
        return series;
    }

    /**
     * Stores the given list without copying it, so later changes to that list show up here.
     */
    public void setAmountList(ArrayList<Amount> amountList) {
        this.amountList = amountList;
    }

    public void setInventory(InventoryContent inventory) {
        this.inventory = inventory;
    }

    public void setInventoryList(ArrayList<ListContObject> inventoryList) {
        this.inventoryList = inventoryList;
    }

    public void setInventoryListId(String inventoryListId) {
        this.inventoryListId = inventoryListId;
    }

    public void setInventoryListName(String inventoryListName) {
        this.inventoryListName = inventoryListName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setRewardObj(RewardObject rewardObj) {
        this.rewardObj = rewardObj;
    }

    public void setSeries(ListContObject series) {
        this.series = series;
    }
}
