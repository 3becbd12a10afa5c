/*
 * Adds one verification-code string to the state inherited from BaseInfo, and extends equality,
 * hashing and the Parcel form to cover that field.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Vericodek extends BaseInfo {
  //验证码
  private String vericodek;

  public Vericodek() {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Vericodek)) return false;
    // Checks the superclass's fields first, so two instances match only if the inherited state
    // matches as well as the code.
    if (!super.equals(o)) return false;

    Vericodek vericodek1 = (Vericodek)o;

    return getVericodek() != null ? getVericodek().equals(vericodek1.getVericodek())
        : vericodek1.getVericodek() == null;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (getVericodek() != null ? getVericodek().hashCode() : 0);
    return result;
  }

  /**
   * Superclass data comes first in the parcel and the code follows, mirroring writeToParcel; the
   * two must stay in step.
   */
  protected Vericodek(Parcel in) {
    super(in);
    this.vericodek = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.vericodek);
  }

  /**
   * Lets the framework rebuild a Vericodek, inherited fields included, from a Parcel.
   */
  public static final Parcelable.Creator<Vericodek> CREATOR = new Parcelable.Creator<Vericodek>() {
    @Override
    public Vericodek createFromParcel(Parcel source) {return new Vericodek(source);}

    @Override
    public Vericodek[] newArray(int size) {return new Vericodek[size];}
  };

  public String getVericodek() {
    return vericodek;
  }

  public void setVericodek(String vericodek) {
    this.vericodek = vericodek;
  }
}
