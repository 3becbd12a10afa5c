/*
 * Describes one event on a timeline: its name, its time, an integer position and type, and an
 * optional TimelineRelated target, all movable between components as a Parcel. Equality and
 * hashing consider name, occurrenceTime and related only, so events that differ just in position
 * or type compare equal and share a hash.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class TimelineEvent implements Parcelable {
    String name;
    String occurrenceTime;
    int position;
    int type;
    TimelineRelated related;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TimelineEvent that = (TimelineEvent) o;
        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(occurrenceTime, that.occurrenceTime))
            return false;
        return Objects.equals(related, that.related);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (occurrenceTime != null ? occurrenceTime.hashCode() : 0);
        result = 31 * result + (related != null ? related.hashCode() : 0);
        return result;
    }

    public String getName() {
        return name;
    }

    public String getOccurrenceTime() {
        return occurrenceTime;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public TimelineRelated getRelated() {
        return related;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOccurrenceTime(String occurrenceTime) {
        this.occurrenceTime = occurrenceTime;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRelated(TimelineRelated related) {
        this.related = related;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, occurrenceTime, the related object and type in that order, and the Parcel
     * constructor reads them back in the same order; the related object is written with its class
     * name, and a null one comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.occurrenceTime);
        dest.writeParcelable(this.related, flags);
        dest.writeInt(this.type);

    }

    /**
     * Empty event: the strings and related start null, position and type start at 0.
     */
    public TimelineEvent() {
    }

    /**
     * Reads related with TimelineRelated's class loader so the class named in the parcel can be
     * found when rebuilding it.
     */
    protected TimelineEvent(Parcel in) {
        this.name = in.readString();
        this.occurrenceTime = in.readString();
        this.related = in.readParcelable(TimelineRelated.class.getClassLoader());
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<TimelineEvent> CREATOR = new Parcelable.Creator<TimelineEvent>() {
        @Override
        public TimelineEvent createFromParcel(Parcel source) {
            return new TimelineEvent(source);
        }

        @Override
        public TimelineEvent[] newArray(int size) {
            return new TimelineEvent[size];
        }
    };

}
