/*
 * Describes one tracked item on top of BaseInfo: ids and names for the tracker, a content item and
 * an event, a tags string, a new-item count, an open flag kept as a string and a list of related
 * ListContObject content. Parceling writes the BaseInfo state first and the nine fields of its own
 * after it, and the Parcel constructor reads them back in that exact order. Equality and hashing
 * chain from the BaseInfo result through the same nine fields.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TrackerInfo extends BaseInfo implements Parcelable {

    /**
     * Uses instanceof plus super.equals, then compares the nine fields null-safely through their
     * getters and stops at the first that differs; contList is compared element by element, in
     * order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TrackerInfo)) return false;
        if (!super.equals(o)) return false;

        TrackerInfo that = (TrackerInfo) o;

        if (getTrackerId() != null ? !getTrackerId().equals(that.getTrackerId()) : that.getTrackerId() != null)
            return false;
        if (getContId() != null ? !getContId().equals(that.getContId()) : that.getContId() != null)
            return false;
        if (getContName() != null ? !getContName().equals(that.getContName()) : that.getContName() != null)
            return false;
        if (getEventId() != null ? !getEventId().equals(that.getEventId()) : that.getEventId() != null)
            return false;
        if (getEventName() != null ? !getEventName().equals(that.getEventName()) : that.getEventName() != null)
            return false;
        if (getTags() != null ? !getTags().equals(that.getTags()) : that.getTags() != null)
            return false;
        if (getNewNum() != null ? !getNewNum().equals(that.getNewNum()) : that.getNewNum() != null)
            return false;
        if (getContList() != null ? !getContList().equals(that.getContList()) : that.getContList() != null)
            return false;
        return getIsOpen() != null ? getIsOpen().equals(that.getIsOpen()) : that.getIsOpen() == null;
    }

    /**
     * Starts from super.hashCode and folds in each field with 31 in the same order equals checks
     * them, treating null as 0, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getTrackerId() != null ? getTrackerId().hashCode() : 0);
        result = 31 * result + (getContId() != null ? getContId().hashCode() : 0);
        result = 31 * result + (getContName() != null ? getContName().hashCode() : 0);
        result = 31 * result + (getEventId() != null ? getEventId().hashCode() : 0);
        result = 31 * result + (getEventName() != null ? getEventName().hashCode() : 0);
        result = 31 * result + (getTags() != null ? getTags().hashCode() : 0);
        result = 31 * result + (getNewNum() != null ? getNewNum().hashCode() : 0);
        result = 31 * result + (getContList() != null ? getContList().hashCode() : 0);
        result = 31 * result + (getIsOpen() != null ? getIsOpen().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base state first, then seven strings, then contList as a typed list, and isOpen
     * last; contList sits between newNum and isOpen, so a field added at the end here must also be
     * read after isOpen in the Parcel constructor. A null contList is written as a marker and read
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeString(this.trackerId);
        dest.writeString(this.contId);
        dest.writeString(this.contName);
        dest.writeString(this.eventId);
        dest.writeString(this.eventName);
        dest.writeString(this.tags);
        dest.writeString(this.newNum);
        dest.writeTypedList(this.contList);
        dest.writeString(this.isOpen);
    }


    /**
     * The fields are package-private, so classes in this package can read and set them without
     * going through the accessors.
     */
    String trackerId;

    String contId;

    String contName;

    String eventId;

    String eventName;

    String tags;

    String newNum;

    ArrayList<ListContObject> contList;

    /**
     * Open state held as text rather than a boolean; equality compares the exact string.
     */
    String isOpen;

    public String getContId() {
        return contId;
    }

    public ArrayList<ListContObject> getContList() {
        return contList;
    }

    public String getContName() {
        return contName;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public String getNewNum() {
        return newNum;
    }

    public String getTags() {
        return tags;
    }

    public String getTrackerId() {
        return trackerId;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public void setContList(ArrayList<ListContObject> contList) {
        this.contList = contList;
    }

    public void setContName(String contName) {
        this.contName = contName;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public void setNewNum(String newNum) {
        this.newNum = newNum;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTrackerId(String trackerId) {
        this.trackerId = trackerId;
    }

    /**
     * Empty instance with every field of its own set to null.
     */
    public TrackerInfo() {
    }

    /**
     * Must call super(in) first so the base state is consumed before the fields of its own; it
     * then reads in write order and rebuilds contList through ListContObject.CREATOR.
     */
    protected TrackerInfo(Parcel in) {
        super(in);
        this.trackerId = in.readString();
        this.contId = in.readString();
        this.contName = in.readString();
        this.eventId = in.readString();
        this.eventName = in.readString();
        this.tags = in.readString();
        this.newNum = in.readString();
        this.contList = in.createTypedArrayList(ListContObject.CREATOR);
        this.isOpen = in.readString();
    }

    public static final Parcelable.Creator<TrackerInfo> CREATOR = new Parcelable.Creator<TrackerInfo>() {
        @Override
        public TrackerInfo createFromParcel(Parcel source) {
            return new TrackerInfo(source);
        }

        @Override
        public TrackerInfo[] newArray(int size) {
            return new TrackerInfo[size];
        }
    };
}
