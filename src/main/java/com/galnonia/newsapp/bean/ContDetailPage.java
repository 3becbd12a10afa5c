/*
 * Wraps one ContDetailPageData on top of the BaseInfo data and carries both as a Parcelable. The
 * BaseInfo fields are written first and the data object after them, and the Parcel constructor
 * reads them back in that order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ContDetailPage extends BaseInfo implements Parcelable {
    ContDetailPageData data;

    public ContDetailPage() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass() check means only exact ContDetailPage instances can be equal; after that
        // the BaseInfo fields and data must both match.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ContDetailPage that = (ContDetailPage) o;
        return Objects.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written together with its class name, so a null data comes back from the round trip as
        // null.
        dest.writeParcelable(this.data, flags);
    }

    protected ContDetailPage(Parcel in) {
        super(in);
        // Must stay after super(in), since the base fields come first in the parcel.
        this.data = in.readParcelable(ContDetailPageData.class.getClassLoader());
    }

    public static final Parcelable.Creator<ContDetailPage> CREATOR = new Parcelable.Creator<ContDetailPage>() {
        @Override
        public ContDetailPage createFromParcel(Parcel source) {
            return new ContDetailPage(source);
        }

        @Override
        public ContDetailPage[] newArray(int size) {
            return new ContDetailPage[size];
        }
    };

    public ContDetailPageData getData() {
        return data;
    }

    public void setData(ContDetailPageData data) {
        this.data = data;
    }
}
