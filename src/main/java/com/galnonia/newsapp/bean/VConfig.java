/*
 * Carries five optional strings as a plain mutable value that can be sent through an Android
 * Parcel and compared by content. equals and hashCode walk the same five fields in the same order,
 * so equal instances always hash alike. The Parcel writer and reader must also keep one shared
 * field order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VConfig implements Parcelable {
  String topBgC;
  String optColor;
  String bottomBgC;
  String cardDimImg;
  String transLucentImg;

  public VConfig() {
  }

  /**
   * A null field equals only a null field. Because this is an instanceof test, a subclass instance
   * can equal a VConfig holding the same five values.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof VConfig)) return false;

    VConfig vConfig = (VConfig)o;

    if (getTopBgC() != null ? !getTopBgC().equals(vConfig.getTopBgC())
        : vConfig.getTopBgC() != null) {
      return false;
    }
    if (getOptColor() != null ? !getOptColor().equals(vConfig.getOptColor())
        : vConfig.getOptColor() != null) {
      return false;
    }
    if (getBottomBgC() != null ? !getBottomBgC().equals(vConfig.getBottomBgC())
        : vConfig.getBottomBgC() != null) {
      return false;
    }
    if (getCardDimImg() != null ? !getCardDimImg().equals(vConfig.getCardDimImg())
        : vConfig.getCardDimImg() != null) {
      return false;
    }
    return getTransLucentImg() != null ? getTransLucentImg().equals(vConfig.getTransLucentImg())
        : vConfig.getTransLucentImg() == null;
  }

  @Override
  public int hashCode() {
    // Uses the usual multiplier of 31, with null counted as 0. With only topBgC set to "a" (hash
    // 97), the result is 97 * 31^4 = 89581537. Larger values wrap silently on int overflow.
    int result = getTopBgC() != null ? getTopBgC().hashCode() : 0;
    result = 31 * result + (getOptColor() != null ? getOptColor().hashCode() : 0);
    result = 31 * result + (getBottomBgC() != null ? getBottomBgC().hashCode() : 0);
    result = 31 * result + (getCardDimImg() != null ? getCardDimImg().hashCode() : 0);
    result = 31 * result + (getTransLucentImg() != null ? getTransLucentImg().hashCode() : 0);
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the fields in the order the Parcel constructor reads them, and null strings come back
   * as null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.topBgC);
    dest.writeString(this.optColor);
    dest.writeString(this.bottomBgC);
    dest.writeString(this.cardDimImg);
    dest.writeString(this.transLucentImg);
  }

  /**
   * Reads the fields back in exactly the order writeToParcel wrote them. Reordering either side
   * would shift every later value into the wrong field.
   */
  protected VConfig(Parcel in) {
    this.topBgC = in.readString();
    this.optColor = in.readString();
    this.bottomBgC = in.readString();
    this.cardDimImg = in.readString();
    this.transLucentImg = in.readString();
  }

  /**
   * The Android framework uses this to rebuild instances and arrays from a Parcel, so it must stay
   * public, static and named CREATOR.
   */
  public static final Creator<VConfig> CREATOR = new Creator<VConfig>() {
    @Override
    public VConfig createFromParcel(Parcel source) {return new VConfig(source);}

    @Override
    public VConfig[] newArray(int size) {return new VConfig[size];}
  };

  public String getBottomBgC() {
    return bottomBgC;
  }

  public String getCardDimImg() {
    return cardDimImg;
  }

  public String getOptColor() {
    return optColor;
  }

  public String getTopBgC() {
    return topBgC;
  }

  public String getTransLucentImg() {
    return transLucentImg;
  }

  public void setBottomBgC(String bottomBgC) {
    this.bottomBgC = bottomBgC;
  }

  public void setCardDimImg(String cardDimImg) {
    this.cardDimImg = cardDimImg;
  }

  public void setOptColor(String optColor) {
    this.optColor = optColor;
  }

  public void setTopBgC(String topBgC) {
    this.topBgC = topBgC;
  }

  public void setTransLucentImg(String transLucentImg) {
    this.transLucentImg = transLucentImg;
  }
}
