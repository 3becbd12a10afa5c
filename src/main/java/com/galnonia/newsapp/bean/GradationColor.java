/*
 * Holds three color strings for font, start and end, with value equality and Parcel support. It
 * extends no other class, so equality, the hash and the parcel cover only these three strings.
 * writeToParcel and the Parcel constructor handle them in the same order: fontColor, startColor,
 * endColor.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class GradationColor implements Parcelable {
    public static final Creator<GradationColor> CREATOR = new Creator<GradationColor>() {
        @Override
        public GradationColor createFromParcel(Parcel source) {
            return new GradationColor(source);
        }

        @Override
        public GradationColor[] newArray(int size) {
            return new GradationColor[size];
        }
    };
    /**
     * Stored as strings; nothing in this class parses or checks their format.
     */
    String fontColor;
    String startColor;
    String endColor;

    public GradationColor() {
    }

    /**
     * Compares getClass(), so an instance of a subclass never equals a plain GradationColor; a
     * null field matches only another null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        GradationColor that = (GradationColor) obj;

        if (!Objects.equals(fontColor, that.fontColor)) return false;
        if (!Objects.equals(startColor, that.startColor)) return false;
        return Objects.equals(endColor, that.endColor);
    }

    /**
     * There is no superclass hash, so the fold starts from fontColor; all three null gives 0, and
     * only endColor set to "a" gives 97.
     */
    @Override
    public int hashCode() {
        int result = fontColor != null ? fontColor.hashCode() : 0;
        result = 31 * result + (startColor != null ? startColor.hashCode() : 0);
        result = 31 * result + (endColor != null ? endColor.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order fontColor, startColor, endColor must match the reads in the Parcel
        // constructor.
        dest.writeString(this.fontColor);
        dest.writeString(this.startColor);
        dest.writeString(this.endColor);
    }

    /**
     * Reads the three strings back in write order.
     */
    protected GradationColor(Parcel in) {
        this.fontColor = in.readString();
        this.startColor = in.readString();
        this.endColor = in.readString();
    }

    public String getEndColor() {
        return endColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getStartColor() {
        return startColor;
    }

    public void setEndColor(String endColor) {
        this.endColor = endColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setStartColor(String startColor) {
        this.startColor = startColor;
    }

}
