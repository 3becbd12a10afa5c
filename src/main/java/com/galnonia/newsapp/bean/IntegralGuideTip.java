/*
 * Holds a tip made of a type string and a text string, with value equality and Parcel support.
 * writeToParcel stores type and then txt, and the protected Parcel constructor reads them in that
 * order. Since that is the only constructor declared, instances come from CREATOR, from subclasses
 * or from code in this package.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IntegralGuideTip implements Parcelable {

    String type;
    String txt;

    /**
     * Uses instanceof, so subclass instances pass the type check; then type and txt are compared
     * null-aware.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IntegralGuideTip)) return false;

        IntegralGuideTip that = (IntegralGuideTip) o;

        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null)
            return false;
        return getTxt() != null ? getTxt().equals(that.getTxt()) : that.getTxt() == null;
    }

    /**
     * A 31-based fold starting from type; type null with txt "a" gives 97, and type "a" with txt
     * null gives 97 * 31 = 3007.
     */
    @Override
    public int hashCode() {
        int result = getType() != null ? getType().hashCode() : 0;
        result = 31 * result + (getTxt() != null ? getTxt().hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.txt);
    }

    /**
     * Must read type before txt to mirror writeToParcel.
     */
    protected IntegralGuideTip(Parcel in) {
        this.type = in.readString();
        this.txt = in.readString();
    }

    /**
     * Static field Parcel uses to rebuild IntegralGuideTip instances.
     */
    public static final Parcelable.Creator<IntegralGuideTip> CREATOR = new Parcelable.Creator<IntegralGuideTip>() {
        @Override
        public IntegralGuideTip createFromParcel(Parcel source) {
            return new IntegralGuideTip(source);
        }

        @Override
        public IntegralGuideTip[] newArray(int size) {
            return new IntegralGuideTip[size];
        }
    };

    public String getTxt() {
        return txt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getType() {
        return type;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setType(String type) {
        this.type = type;
    }
}
