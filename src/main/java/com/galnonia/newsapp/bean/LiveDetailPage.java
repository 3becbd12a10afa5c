/*
 * Wraps a single LiveDetailPageData on top of the fields of BaseInfo and moves the pair through a
 * Parcel. The BaseInfo part is written and read first through the super calls, then the nested
 * data object. Equality needs BaseInfo equality plus equal data, and Objects.equals treats two
 * null data values as equal.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class LiveDetailPage extends BaseInfo implements Cloneable {
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LiveDetailPage)) return false;
        if (!super.equals(o)) return false;

        LiveDetailPage that = (LiveDetailPage) o;

        return Objects.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    public LiveDetailPage() {
    }

    LiveDetailPageData data;

    public LiveDetailPageData getData() {
        return data;
    }

    public void setData(LiveDetailPageData data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come before the data write, because the Parcel constructor calls super(in) first
        // and only then reads data from the next position.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected LiveDetailPage(Parcel in) {
        super(in);
        this.data = in.readParcelable(LiveDetailPageData.class.getClassLoader());
    }

    public static final Parcelable.Creator<LiveDetailPage> CREATOR = new Parcelable.Creator<LiveDetailPage>() {
        @Override
        public LiveDetailPage createFromParcel(Parcel source) {
            return new LiveDetailPage(source);
        }

        @Override
        public LiveDetailPage[] newArray(int size) {
            return new LiveDetailPage[size];
        }
    };

    @Override
    public LiveDetailPage clone() {
        // Stays null when super.clone throws CloneNotSupportedException. The trace is only
        // printed, so callers must be ready for a null copy.
        LiveDetailPage temp = null;
        try {
            temp = (LiveDetailPage) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return temp;
    }
}
