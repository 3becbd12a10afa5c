/*
 * Response wrapper that adds a RedMarkData payload to the fields BaseInfo already carries.
 * Equality, hashing and parcelling each handle the BaseInfo part first and then the payload. The
 * parcel constructor reads the base part through super(in) before the payload, mirroring
 * writeToParcel.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RedMark extends BaseInfo {
    private RedMarkData data;

    public RedMark() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RedMark)) return false;
        // The base fields must match before the payload is compared. Two marks with equal data but
        // different base fields are therefore unequal.
        if (!super.equals(o)) return false;

        RedMark redMark = (RedMark) o;

        return getData() != null ? getData().equals(redMark.getData()) : redMark.getData() == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Starts from the base hash so it agrees with equals, which also checks the base part. A
        // null payload contributes 0.
        result = 31 * result + (getData() != null ? getData().hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must be written before the payload, because the Parcel constructor calls
        // super(in) before reading data.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected RedMark(Parcel in) {
        super(in);
        this.data = in.readParcelable(RedMarkData.class.getClassLoader());
    }

    public static final Parcelable.Creator<RedMark> CREATOR = new Parcelable.Creator<RedMark>() {
        @Override
        public RedMark createFromParcel(Parcel source) {
            return new RedMark(source);
        }

        @Override
        public RedMark[] newArray(int size) {
            return new RedMark[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public RedMarkData getData() {
        return data;
    }

    public void setData(RedMarkData data) {
        this.data = data;
    }
}
