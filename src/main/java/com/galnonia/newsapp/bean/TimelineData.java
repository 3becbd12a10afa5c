/*
 * Groups the timeline events that share one occurrence day and carries them across Android
 * components as a Parcel. The day is kept as a plain string and the events as a list of
 * TimelineEvent, each written and rebuilt through TimelineEvent's own parceling.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public class TimelineData implements Parcelable {
    String occurrenceDay;
    ArrayList<TimelineEvent> eventList;

    /**
     * Uses an exact class match, so a subclass never equals a TimelineData; the list comparison
     * relies on TimelineEvent.equals, element by element and in order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TimelineData that = (TimelineData) o;
        if (!Objects.equals(occurrenceDay, that.occurrenceDay)) return false;
        return Objects.equals(eventList, that.eventList);
    }

    @Override
    public int hashCode() {
        int result = occurrenceDay != null ? occurrenceDay.hashCode() : 0;
        result = 31 * result + (eventList != null ? eventList.hashCode() : 0);
        return result;
    }

    public String getOccurrenceDay() {
        return occurrenceDay;
    }

    public ArrayList<TimelineEvent> getEventList() {
        return eventList;
    }

    public void setEventList(ArrayList<TimelineEvent> eventList) {
        this.eventList = eventList;
    }

    public void setOccurrenceDay(String occurrenceDay) {
        this.occurrenceDay = occurrenceDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The day goes first and the typed list second, matching the read order in the Parcel
     * constructor; a null list is written as a marker and comes back as null rather than as an
     * empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.occurrenceDay);
        dest.writeTypedList(this.eventList);
    }

    public TimelineData() {
    }

    protected TimelineData(Parcel in) {
        this.occurrenceDay = in.readString();
        this.eventList = in.createTypedArrayList(TimelineEvent.CREATOR);
    }

    public static final Parcelable.Creator<TimelineData> CREATOR = new Parcelable.Creator<TimelineData>() {
        @Override
        public TimelineData createFromParcel(Parcel source) {
            return new TimelineData(source);
        }

        @Override
        public TimelineData[] newArray(int size) {
            return new TimelineData[size];
        }
    };
}
