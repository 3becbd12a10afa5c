/*
 * Holds one page of MineInventoryInfo items and the URL of the next page, and moves them between
 * Android components as a Parcelable built on BaseInfo. writeToParcel emits BaseInfo's fields,
 * then nextUrl, then the list, and the Parcel constructor reads them back in that same order, so
 * both sides must change together.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MineInventoryList extends BaseInfo {

  String nextUrl;
  ArrayList<MineInventoryInfo> newsList = new ArrayList<>();

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.nextUrl);
    dest.writeList(this.newsList);
  }

  public MineInventoryList() {
  }

  protected MineInventoryList(Parcel in) {
    super(in);
    this.nextUrl = in.readString();
    this.newsList = new ArrayList<MineInventoryInfo>();
    // readList fills the list in place and resolves each element's class through
    // MineInventoryInfo's class loader; reading out of order would misread every later value.
    in.readList(this.newsList, MineInventoryInfo.class.getClassLoader());
  }

  public static final Parcelable.Creator<MineInventoryList> CREATOR =
      new Parcelable.Creator<MineInventoryList>() {
        @Override public MineInventoryList createFromParcel(Parcel source) {
          return new MineInventoryList(source);
        }

        @Override public MineInventoryList[] newArray(int size) {
          return new MineInventoryList[size];
        }
      };

  public ArrayList<MineInventoryInfo> getNewsList() {
    return newsList;
  }

  public void setNewsList(ArrayList<MineInventoryInfo> newsList) {
    this.newsList = newsList;
  }

  public String getNextUrl() {
    return nextUrl;
  }

  public void setNextUrl(String nextUrl) {
    this.nextUrl = nextUrl;
  }
}
