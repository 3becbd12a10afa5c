/*
 * A BaseInfo subclass wrapping one ReceivedPraisesList payload. It parcels the payload after
 * BaseInfo's fields and restores it through CREATOR.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;

/**
 * 我的消息——收到的点赞
 */

public class ReceivedPraisesInfo extends BaseInfo {

    /**
     * Package-private, so code in this package can set it directly as well as through setData.
     */
    ReceivedPraisesList data;

    protected ReceivedPraisesInfo(Parcel in) {
        super(in);
        // Read after super(in), matching writeToParcel, which writes data after the base fields.
        data = in.readParcelable(ReceivedPraisesList.class.getClassLoader());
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

    public ReceivedPraisesList getData() {
        return data;
    }

    public void setData(ReceivedPraisesList data) {
        this.data = data;
    }

    /**
     * The one declared constructor is protected and takes a Parcel, so code outside this package
     * and its subclasses gets instances only through this CREATOR.
     */
    public static final Creator<ReceivedPraisesInfo> CREATOR = new Creator<ReceivedPraisesInfo>() {
        @Override
        public ReceivedPraisesInfo createFromParcel(Parcel in) {
            return new ReceivedPraisesInfo(in);
        }

        @Override
        public ReceivedPraisesInfo[] newArray(int size) {
            return new ReceivedPraisesInfo[size];
        }
    };

}
