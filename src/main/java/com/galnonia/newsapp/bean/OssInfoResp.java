/*
 * Wraps one OssInfo object in a BaseInfo response and parcels it: the base state first, then the
 * nested OssInfo written with writeParcelable. Reading uses OssInfo's class loader so the nested
 * object can be rebuilt, and a null data field comes back as null.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.galnonia.newsapp.bean.leak.OssInfo;

public class OssInfoResp extends BaseInfo {

    private OssInfo data;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public OssInfoResp() {
    }

    protected OssInfoResp(Parcel in) {
        super(in);
        this.data = in.readParcelable(OssInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OssInfoResp> CREATOR = new Parcelable.Creator<OssInfoResp>() {
        public OssInfoResp createFromParcel(Parcel source) {
            return new OssInfoResp(source);
        }

        public OssInfoResp[] newArray(int size) {
            return new OssInfoResp[size];
        }
    };

    public OssInfo getData() {
        return data;
    }


    /**
     * Reads only the data field, at the parcel's current position.
     */
    public void readFromParcel(Parcel source) {
        this.data = source.readParcelable(OssInfo.class.getClassLoader());
    }

    public void setData(OssInfo data) {
        this.data = data;
    }
}
