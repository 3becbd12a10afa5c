/*
 * Holds details of one app version as strings plus a list of description lines, and moves them
 * between Android components through a Parcel. equals and hashCode cover all seven fields in one
 * order, while the Parcel writer and reader share a fixed order that both must keep. Setters and
 * getters neither check nor copy values. A caller that changes the list returned by getUpdateDesc
 * therefore changes this object and its hash.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VersionInfo implements Parcelable {

  String versionCode;
  String versionName;
  String updateType;
  String updateTitle;
  /**
   * Compared with ArrayList.equals, so element order and every element matter, and a null list is
   * not equal to an empty one.
   */
  ArrayList<String> updateDesc;
  String address;
  String md5str;

  public VersionInfo() {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof VersionInfo)) return false;

    VersionInfo that = (VersionInfo)o;

    if (getVersionCode() != null ? !getVersionCode().equals(that.getVersionCode())
        : that.getVersionCode() != null) {
      return false;
    }
    if (getVersionName() != null ? !getVersionName().equals(that.getVersionName())
        : that.getVersionName() != null) {
      return false;
    }
    if (getUpdateType() != null ? !getUpdateType().equals(that.getUpdateType())
        : that.getUpdateType() != null) {
      return false;
    }
    if (getUpdateTitle() != null ? !getUpdateTitle().equals(that.getUpdateTitle())
        : that.getUpdateTitle() != null) {
      return false;
    }
    if (getUpdateDesc() != null ? !getUpdateDesc().equals(that.getUpdateDesc())
        : that.getUpdateDesc() != null) {
      return false;
    }
    if (getAddress() != null ? !getAddress().equals(that.getAddress())
        : that.getAddress() != null) {
      return false;
    }
    return getMd5str() != null ? getMd5str().equals(that.getMd5str()) : that.getMd5str() == null;
  }

  @Override
  public int hashCode() {
    // Mixes each field in with a multiplier of 31, counting null as 0. An object with every field
    // null hashes to 0, and one with only md5str set hashes to md5str's own hash.
    int result = getVersionCode() != null ? getVersionCode().hashCode() : 0;
    result = 31 * result + (getVersionName() != null ? getVersionName().hashCode() : 0);
    result = 31 * result + (getUpdateType() != null ? getUpdateType().hashCode() : 0);
    result = 31 * result + (getUpdateTitle() != null ? getUpdateTitle().hashCode() : 0);
    result = 31 * result + (getUpdateDesc() != null ? getUpdateDesc().hashCode() : 0);
    result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
    result = 31 * result + (getMd5str() != null ? getMd5str().hashCode() : 0);
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.versionCode);
    dest.writeString(this.versionName);
    dest.writeString(this.updateType);
    dest.writeString(this.updateTitle);
    // Writes either a null marker or the list's length and strings. createStringArrayList in the
    // constructor turns that back into null or a new ArrayList.
    dest.writeStringList(this.updateDesc);
    dest.writeString(this.address);
    dest.writeString(this.md5str);
  }

  /**
   * Must read in the order writeToParcel writes, with the list fifth; a mismatch misaligns every
   * field after it.
   */
  protected VersionInfo(Parcel in) {
    this.versionCode = in.readString();
    this.versionName = in.readString();
    this.updateType = in.readString();
    this.updateTitle = in.readString();
    this.updateDesc = in.createStringArrayList();
    this.address = in.readString();
    this.md5str = in.readString();
  }

  /**
   * Framework hook that rebuilds a VersionInfo, or an array of them, from a Parcel.
   */
  public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
    @Override
    public VersionInfo createFromParcel(Parcel source) {return new VersionInfo(source);}

    @Override
    public VersionInfo[] newArray(int size) {return new VersionInfo[size];}
  };

  public String getAddress() {
    return address;
  }

  public String getMd5str() {
    return md5str;
  }

  /**
   * Returns the stored list itself rather than a copy.
   */
  public ArrayList<String> getUpdateDesc() {
    return updateDesc;
  }

  public String getUpdateTitle() {
    return updateTitle;
  }

  public String getUpdateType() {
    return updateType;
  }

  public String getVersionCode() {
    return versionCode;
  }

  public String getVersionName() {
    return versionName;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setMd5str(String md5str) {
    this.md5str = md5str;
  }

  public void setUpdateDesc(ArrayList<String> updateDesc) {
    this.updateDesc = updateDesc;
  }

  public void setUpdateTitle(String updateTitle) {
    this.updateTitle = updateTitle;
  }

  public void setUpdateType(String updateType) {
    this.updateType = updateType;
  }

  public void setVersionCode(String versionCode) {
    this.versionCode = versionCode;
  }

  public void setVersionName(String versionName) {
    this.versionName = versionName;
  }
}
