/*
 * Wraps a MyCollectData payload on top of the fields inherited from BaseInfo and makes the pair
 * parcelable. Parcelling writes the superclass part first and then the payload, and the Parcel
 * constructor reads them back in that same order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCollect extends BaseInfo implements Parcelable {
    MyCollectData data;

    public MyCollect() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MyCollect)) return false;
        // The superclass fields must match before the payload is compared; hashCode likewise
        // starts from the superclass hash.
        if (!super.equals(o)) return false;

        MyCollect myCollect = (MyCollect) o;

        return getData() != null ? getData().equals(myCollect.getData()) : myCollect.getData() == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getData() != null ? getData().hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected MyCollect(Parcel in) {
        super(in);
        // MyCollectData's class loader is passed so the nested object's class can be resolved when
        // unparcelling. A payload written as null comes back as null.
        this.data = in.readParcelable(MyCollectData.class.getClassLoader());
    }

    public static final Parcelable.Creator<MyCollect> CREATOR = new Parcelable.Creator<MyCollect>() {
        @Override
        public MyCollect createFromParcel(Parcel source) {
            return new MyCollect(source);
        }

        @Override
        public MyCollect[] newArray(int size) {
            return new MyCollect[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public MyCollectData getData() {
        return data;
    }

    public void setData(MyCollectData data) {
        this.data = data;
    }
}
