/*
 * Wraps one PushHistory as the data of a BaseInfo response and passes it through a Parcel after
 * the base fields.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PushHistoryResponse extends BaseInfo {


    private PushHistory data;

  
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the concrete class before the contents, which is why reading
        // needs PushHistory's class loader to find it.
        dest.writeParcelable(this.data, flags);
    }

    protected PushHistoryResponse(Parcel in) {
        super(in);
        this.data = in.readParcelable(PushHistory.class.getClassLoader());
    }

    public static final Parcelable.Creator<PushHistoryResponse> CREATOR = new Parcelable.Creator<PushHistoryResponse>() {
        @Override
        public PushHistoryResponse createFromParcel(Parcel source) {
            return new PushHistoryResponse(source);
        }

        @Override
        public PushHistoryResponse[] newArray(int size) {
            return new PushHistoryResponse[size];
        }
    };

    public PushHistoryResponse() {
    }


    /**
     * Restores only data and not the BaseInfo part written before it, so the parcel must be
     * positioned at the nested object.
     */
    public void readFromParcel(Parcel source) {
        this.data = source.readParcelable(PushHistory.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PushHistory getData() {
        return data;
    }

    public void setData(PushHistory data) {
        this.data = data;
    }
}
