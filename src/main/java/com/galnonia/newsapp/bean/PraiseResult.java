/*
 * Adds a PraiseResultData payload on top of BaseInfo and moves both through a Parcel, writing and
 * reading BaseInfo's part first. Its only constructor takes a Parcel.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PraiseResult extends BaseInfo implements Parcelable {

    public PraiseResultData data;

    protected PraiseResult(Parcel in) {
        super(in);
        // Reads data with PraiseResultData's class loader after the BaseInfo fields, matching the
        // order used in writeToParcel.
        data = in.readParcelable(PraiseResultData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PraiseResult> CREATOR = new Creator<PraiseResult>() {
        @Override
        public PraiseResult createFromParcel(Parcel in) {
            return new PraiseResult(in);
        }

        @Override
        public PraiseResult[] newArray(int size) {
            return new PraiseResult[size];
        }
    };

    public PraiseResultData getData() {
        return data;
    }

    public void setData(PraiseResultData data) {
        this.data = data;
    }
}
