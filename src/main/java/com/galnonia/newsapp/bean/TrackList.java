/*
 * Extends BaseInfo with a tracking summary: a new-item count string, a list of TrackerInfo
 * entries, a single TrackerInfo and a list of ListContObject content items. Parceling writes the
 * base-class state first and then these four fields, and the Parcel constructor mirrors this by
 * calling super(in) before reading anything else. Equality and hashing start from the BaseInfo
 * result and add all four fields.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TrackList extends BaseInfo {

    /**
     * Returns false early when super.equals fails, so two instances with equal fields of their own
     * still differ if their base state differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TrackList)) return false;
        if (!super.equals(o)) return false;

        TrackList trackList = (TrackList) o;

        if (getAllNewNum() != null ? !getAllNewNum().equals(trackList.getAllNewNum()) : trackList.getAllNewNum() != null)
            return false;
        if (getTrackerList() != null ? !getTrackerList().equals(trackList.getTrackerList()) : trackList.getTrackerList() != null)
            return false;
        if (getTracker() != null ? !getTracker().equals(trackList.getTracker()) : trackList.getTracker() != null)
            return false;
        return getContList() != null ? getContList().equals(trackList.getContList()) : trackList.getContList() == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getAllNewNum() != null ? getAllNewNum().hashCode() : 0);
        result = 31 * result + (getTrackerList() != null ? getTrackerList().hashCode() : 0);
        result = 31 * result + (getTracker() != null ? getTracker().hashCode() : 0);
        result = 31 * result + (getContList() != null ? getContList().hashCode() : 0);
        return result;
    }

    private String allNewNum;

    private List<TrackerInfo> trackerList;

    private TrackerInfo tracker;

    ArrayList<ListContObject> contList;

    public String getAllNewNum() {
        return allNewNum;
    }

    public List<TrackerInfo> getTrackerList() {
        return trackerList;
    }

    public TrackerInfo getTracker() {
        return tracker;
    }

    public void setAllNewNum(String allNewNum) {
        this.allNewNum = allNewNum;
    }

    public void setTrackerList(List<TrackerInfo> trackerList) {
        this.trackerList = trackerList;
    }

    public void setTracker(TrackerInfo tracker) {
        this.tracker = tracker;
    }

    public ArrayList<ListContObject> getContList() {
        return contList;
    }

    public void setContList(ArrayList<ListContObject> contList) {
        this.contList = contList;
    }

    /**
     * Empty instance; all four fields of its own start null.
     */
    public TrackList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The typed lists are written without class names and rebuilt with the matching CREATOR, while
     * tracker is written with its class name and read back with TrackerInfo's class loader; a null
     * list or tracker comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.allNewNum);
        dest.writeTypedList(this.trackerList);
        dest.writeParcelable(this.tracker, flags);
        dest.writeTypedList(this.contList);
    }

    /**
     * Reads in exactly the write order: base state through super(in), then allNewNum, trackerList,
     * tracker and contList.
     */
    protected TrackList(Parcel in) {
        super(in);
        this.allNewNum = in.readString();
        this.trackerList = in.createTypedArrayList(TrackerInfo.CREATOR);
        this.tracker = in.readParcelable(TrackerInfo.class.getClassLoader());
        this.contList = in.createTypedArrayList(ListContObject.CREATOR);
    }

    public static final Parcelable.Creator<TrackList> CREATOR = new Parcelable.Creator<TrackList>() {
        @Override
        public TrackList createFromParcel(Parcel source) {
            return new TrackList(source);
        }

        @Override
        public TrackList[] newArray(int size) {
            return new TrackList[size];
        }
    };
}
