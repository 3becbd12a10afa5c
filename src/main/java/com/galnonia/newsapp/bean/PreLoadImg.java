/*
 * Carries one headPic string, parcels it as a single string, and bases equality and hashing on
 * that value alone.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PreLoadImg implements Parcelable {
    String headPic;

    /**
     * Two instances are equal when both headPic values are null or the strings match. Because of
     * instanceof, subclass instances can compare equal too.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreLoadImg)) {
            return false;
        }

        PreLoadImg that = (PreLoadImg) obj;

        return getHeadPic() != null ? getHeadPic().equals(that.getHeadPic()) : that.getHeadPic() == null;

    }

    /**
     * Returns the string's own hash, for example 97 for "a", and 0 when headPic is null.
     */
    @Override
    public int hashCode() {
        return getHeadPic() != null ? getHeadPic().hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headPic);
    }

    public PreLoadImg() {
    }

    protected PreLoadImg(Parcel in) {
        this.headPic = in.readString();
    }

    public static final Parcelable.Creator<PreLoadImg> CREATOR = new Parcelable.Creator<PreLoadImg>() {
        @Override
        public PreLoadImg createFromParcel(Parcel source) {
            return new PreLoadImg(source);
        }

        @Override
        public PreLoadImg[] newArray(int size) {
            return new PreLoadImg[size];
        }
    };

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
