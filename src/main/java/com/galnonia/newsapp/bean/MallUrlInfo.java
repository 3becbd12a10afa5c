/*
 * Wraps a single url on top of BaseInfo; equality, hashing and Parcel transport all handle the
 * inherited part before the url.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商城地址信息
 */
public class MallUrlInfo extends BaseInfo {
    String url;

    public MallUrlInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MallUrlInfo)) return false;
        // The url is compared only when BaseInfo's own comparison passes; two nulls count as
        // equal.
        if (!super.equals(o)) return false;

        MallUrlInfo that = (MallUrlInfo) o;

        return getUrl() != null ? getUrl().equals(that.getUrl()) : that.getUrl() == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        return result;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay before the url write, since the Parcel constructor reads super(in) first and
        // then the url.
        super.writeToParcel(dest, flags);
        dest.writeString(this.url);
    }

    protected MallUrlInfo(Parcel in) {
        super(in);
        this.url = in.readString();
    }

    /**
     * The framework finds this by the name CREATOR and rebuilds instances through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<MallUrlInfo> CREATOR = new Parcelable.Creator<MallUrlInfo>() {
        @Override
        public MallUrlInfo createFromParcel(Parcel source) {
            return new MallUrlInfo(source);
        }

        @Override
        public MallUrlInfo[] newArray(int size) {
            return new MallUrlInfo[size];
        }
    };
}
