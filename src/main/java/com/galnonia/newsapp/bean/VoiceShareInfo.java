/*
 * A BaseInfo subclass that adds one ShareInfo payload named data. It parcels data after whatever
 * BaseInfo writes, and reads it back after BaseInfo's own fields.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VoiceShareInfo extends BaseInfo {
    private ShareInfo data;

    public VoiceShareInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part is written first, because the Parcel constructor calls super(in)
        // before reading data. Swapping the two steps would make the reader misread the stream.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected VoiceShareInfo(Parcel in) {
        super(in);
        // data may be null. It is read with the ShareInfo class loader so that ShareInfo's CREATOR
        // can be resolved.
        this.data = in.readParcelable(ShareInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<VoiceShareInfo> CREATOR = new Parcelable.Creator<VoiceShareInfo>() {
        @Override
        public VoiceShareInfo createFromParcel(Parcel source) {
            return new VoiceShareInfo(source);
        }

        @Override
        public VoiceShareInfo[] newArray(int size) {
            return new VoiceShareInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ShareInfo getData() {
        return data;
    }

    public void setData(ShareInfo data) {
        this.data = data;
    }
}
