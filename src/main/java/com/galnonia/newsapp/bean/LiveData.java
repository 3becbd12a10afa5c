/*
 * Holds one dated group of live entries (a pubDate string, a pubTime string and a list of LiveCont
 * items) and carries it across Android Parcels. writeToParcel and the Parcel constructor must stay
 * in step, writing and reading the date, then the time, then the list. The CREATOR hands that
 * constructor to the framework. equals and hashCode cover the same three fields and treat two
 * nulls as equal.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LiveData implements Parcelable {
    String pubDate;
    String pubTime;
    /**
     * May be null. writeTypedList records a null list and createTypedArrayList gives null back, so
     * after a round trip the field is null, not an empty list.
     */
    ArrayList<LiveCont> contentList;

    public LiveData() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LiveData)) return false;

        LiveData liveData = (LiveData) o;

        if (getPubDate() != null ? !getPubDate().equals(liveData.getPubDate()) : liveData.getPubDate() != null)
            return false;
        if (getPubTime() != null ? !getPubTime().equals(liveData.getPubTime()) : liveData.getPubTime() != null)
            return false;
        return getContentList() != null ? getContentList().equals(liveData.getContentList()) : liveData.getContentList() == null;

    }

    @Override
    public int hashCode() {
        int result = getPubDate() != null ? getPubDate().hashCode() : 0;
        result = 31 * result + (getPubTime() != null ? getPubTime().hashCode() : 0);
        // Each field hash is folded in with a factor of 31, and a null field counts as 0. For
        // example, with only pubDate set to a string whose hash is h, the result is h * 31 * 31 =
        // 961h.
        result = 31 * result + (getContentList() != null ? getContentList().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pubDate);
        dest.writeString(this.pubTime);
        dest.writeTypedList(this.contentList);
    }

    protected LiveData(Parcel in) {
        this.pubDate = in.readString();
        this.pubTime = in.readString();
        this.contentList = in.createTypedArrayList(LiveCont.CREATOR);
    }

    public static final Parcelable.Creator<LiveData> CREATOR = new Parcelable.Creator<LiveData>() {
        @Override
        public LiveData createFromParcel(Parcel source) {
            return new LiveData(source);
        }

        @Override
        public LiveData[] newArray(int size) {
            return new LiveData[size];
        }
    };

    public ArrayList<LiveCont> getContentList() {
        return contentList;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setContentList(ArrayList<LiveCont> contentList) {
        this.contentList = contentList;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }
}
