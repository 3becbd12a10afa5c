/*
 * Stores twelve String fields for one shopping entry, with plain getters and setters and no
 * parsing or checking of the values. equals, hashCode and toString all walk the fields in
 * declaration order, so a field added later must go into all three to keep equal objects hashing
 * alike. getCREATOR hands out the same static instance that the CREATOR field exposes.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class MineShoppingInfo implements Parcelable {
  /**
   * Every field is a String compared by exact text in equals, so values such as "1" and "true", or
   * "a" and "A", never match each other.
   */
  private String entranceHide;
  private String entranceHideSite;
  private String indexTargetType;//外网二跳
  private String indexUrl;//外网二跳
  private String weixinappId;
  private String weixinappPopup;
  private String des;//描述
  private String imageUrl;
  private String name;
  private String position;
  private String targetType;
  private String url;

  /**
   * Requires the exact same class, so a subclass instance is never equal. It then compares the
   * twelve fields in declaration order with Objects.equals, returns false at the first mismatch,
   * and treats two nulls as equal.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    MineShoppingInfo that = (MineShoppingInfo) o;
    if (!Objects.equals(entranceHide, that.entranceHide)) return false;
    if (!Objects.equals(entranceHideSite, that.entranceHideSite)) return false;
    if (!Objects.equals(indexTargetType, that.indexTargetType)) return false;
    if (!Objects.equals(indexUrl, that.indexUrl)) return false;
    if (!Objects.equals(weixinappId, that.weixinappId)) return false;
    if (!Objects.equals(weixinappPopup, that.weixinappPopup)) return false;
    if (!Objects.equals(des, that.des)) return false;
    if (!Objects.equals(imageUrl, that.imageUrl)) return false;
    if (!Objects.equals(name, that.name)) return false;
    if (!Objects.equals(position, that.position)) return false;
    if (!Objects.equals(targetType, that.targetType)) return false;
    return Objects.equals(url, that.url);
  }

  /**
   * Folds the fields in declaration order, multiplying by 31 before each add and using 0 for null.
   * For example, with only url set to "ab", the first eleven steps give 0 and the last gives
   * "ab".hashCode() = 97*31 + 98 = 3105. Because each field lands on a different power of 31,
   * moving a value from name to position changes the hash.
   */
  @Override public int hashCode() {
    int result = entranceHide != null ? entranceHide.hashCode() : 0;
    result = 31 * result + (entranceHideSite != null ? entranceHideSite.hashCode() : 0);
    result = 31 * result + (indexTargetType != null ? indexTargetType.hashCode() : 0);
    result = 31 * result + (indexUrl != null ? indexUrl.hashCode() : 0);
    result = 31 * result + (weixinappId != null ? weixinappId.hashCode() : 0);
    result = 31 * result + (weixinappPopup != null ? weixinappPopup.hashCode() : 0);
    result = 31 * result + (des != null ? des.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (position != null ? position.hashCode() : 0);
    result = 31 * result + (targetType != null ? targetType.hashCode() : 0);
    result = 31 * result + (url != null ? url.hashCode() : 0);
    return result;
  }

  /**
   * This static accessor returns the CREATOR field itself, not a new creator.
   */
  public static Parcelable.Creator<MineShoppingInfo> getCREATOR() {
    return CREATOR;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
  }

  /**
   * The no-argument constructor leaves all twelve fields null, which equals treats as matching any
   * other all-null instance and hashCode maps to 0.
   */
  public MineShoppingInfo() {
  }

  public static final Parcelable.Creator<MineShoppingInfo> CREATOR =
      new Parcelable.Creator<MineShoppingInfo>() {
        @Override public MineShoppingInfo createFromParcel(Parcel source) {
          return new MineShoppingInfo();
        }

        @Override public MineShoppingInfo[] newArray(int size) {
          return new MineShoppingInfo[size];
        }
      };

  public String getDes() {
    return des;
  }

  public String getEntranceHide() {
    return entranceHide;
  }

  public String getEntranceHideSite() {
    return entranceHideSite;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getIndexTargetType() {
    return indexTargetType;
  }

  public String getIndexUrl() {
    return indexUrl;
  }

  public String getName() {
    return name;
  }

  public String getPosition() {
    return position;
  }

  public String getTargetType() {
    return targetType;
  }

  public String getUrl() {
    return url;
  }

  public String getWeixinappId() {
    return weixinappId;
  }

  public String getWeixinappPopup() {
    return weixinappPopup;
  }

  /**
   * Setters store the given reference as is, null included; none of them checks or trims the text.
   */
  public void setDes(String des) {
    this.des = des;
  }

  public void setEntranceHide(String entranceHide) {
    this.entranceHide = entranceHide;
  }

  public void setEntranceHideSite(String entranceHideSite) {
    this.entranceHideSite = entranceHideSite;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setIndexTargetType(String indexTargetType) {
    this.indexTargetType = indexTargetType;
  }

  public void setIndexUrl(String indexUrl) {
    this.indexUrl = indexUrl;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPosition(String position) {
    this.position = position;
  }

  public void setTargetType(String targetType) {
    this.targetType = targetType;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setWeixinappId(String weixinappId) {
    this.weixinappId = weixinappId;
  }

  public void setWeixinappPopup(String weixinappPopup) {
    this.weixinappPopup = weixinappPopup;
  }

  /**
   * Lists the fields in the same order as equals and hashCode, each value between single quotes,
   * so a null prints as 'null'.
   */
  @Override public String toString() {
    return "MineShoppingInfo{"
        + "entranceHide='"
        + entranceHide
        + '\''
        + ", entranceHideSite='"
        + entranceHideSite
        + '\''
        + ", indexTargetType='"
        + indexTargetType
        + '\''
        + ", indexUrl='"
        + indexUrl
        + '\''
        + ", weixinappId='"
        + weixinappId
        + '\''
        + ", weixinappPopup='"
        + weixinappPopup
        + '\''
        + ", des='"
        + des
        + '\''
        + ", imageUrl='"
        + imageUrl
        + '\''
        + ", name='"
        + name
        + '\''
        + ", position='"
        + position
        + '\''
        + ", targetType='"
        + targetType
        + '\''
        + ", url='"
        + url
        + '\''
        + '}';
  }
}
