/*
 * Wraps a list of strings so it can travel in an Android Parcel and compare by content. The
 * no-argument constructor starts with an empty list, and the Parcel constructor rebuilds the list
 * that writeToParcel wrote, so the two must keep reading and writing the same single field in the
 * same form.
 */
package com.galnonia.newsapp.bean.parse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CacheInfo implements Parcelable {
    ArrayList<String> caches;

    public CacheInfo() {
        this.caches = new ArrayList<>();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CacheInfo)) return false;
        CacheInfo that = (CacheInfo) obj;
        // Two lists are equal when they hold the same strings in the same order, and a null list
        // equals only another null list.
        return getCaches() != null ? getCaches().equals(that.getCaches()) : that.getCaches() == null;
    }

    protected CacheInfo(Parcel in) {
        this.caches = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<String> getCaches() {
        return caches;
    }

    @Override
    public int hashCode() {
        return (getCaches() != null ? getCaches().hashCode() : 0);
    }

    public void setCaches(ArrayList<String> caches) {
        this.caches = caches;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.caches);
    }

    public static final Parcelable.Creator<CacheInfo> CREATOR = new Parcelable.Creator<CacheInfo>() {
        @Override
        public CacheInfo createFromParcel(Parcel source) {
            return new CacheInfo(source);
        }

        @Override
        public CacheInfo[] newArray(int size) {
            return new CacheInfo[size];
        }
    };
}
