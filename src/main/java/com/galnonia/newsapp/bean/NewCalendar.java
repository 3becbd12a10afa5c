/*
 * Pairs a DateInfo with a list of NewDay entries on top of the BaseInfo fields and makes the whole
 * object parcelable. Parcelling writes the superclass part first, then dateInfo, then the day
 * list, and the Parcel constructor reads them back in that order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public class NewCalendar extends BaseInfo {
    DateInfo dateInfo;
    ArrayList<NewDay> calendar;

    public NewCalendar() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass() comparison differs from the instanceof checks used elsewhere: a subclass
        // instance never equals a NewCalendar, and the reverse also holds.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        NewCalendar that = (NewCalendar) o;
        return Objects.equals(dateInfo, that.dateInfo) && Objects.equals(calendar, that.calendar);
    }

    @Override
    public int hashCode() {
        // With dateInfo and calendar both null, the result is the superclass hash times 31 times
        // 31.
        int result = super.hashCode();
        result = 31 * result + (dateInfo != null ? dateInfo.hashCode() : 0);
        result = 31 * result + (calendar != null ? calendar.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.dateInfo, flags);
        dest.writeTypedList(this.calendar);
    }

    protected NewCalendar(Parcel in) {
        super(in);
        this.dateInfo = in.readParcelable(DateInfo.class.getClassLoader());
        // createTypedArrayList returns an ArrayList, which matches the field type, and rebuilds
        // each day through NewDay.CREATOR. A list written as null stays null.
        this.calendar = in.createTypedArrayList(NewDay.CREATOR);
    }

    public static final Parcelable.Creator<NewCalendar> CREATOR = new Parcelable.Creator<NewCalendar>() {
        @Override
        public NewCalendar createFromParcel(Parcel source) {
            return new NewCalendar(source);
        }

        @Override
        public NewCalendar[] newArray(int size) {
            return new NewCalendar[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<NewDay> getCalendar() {
        return calendar;
    }

    public DateInfo getDateInfo() {
        return dateInfo;
    }

    public void setCalendar(ArrayList<NewDay> calendar) {
        this.calendar = calendar;
    }

    public void setDateInfo(DateInfo dateInfo) {
        this.dateInfo = dateInfo;
    }
}
