/*
 * Represents one entry of NewCalendar's day list: a day string, a contId and a list of
 * ListContObject nodes, parcelled in that order. Equality and hashing cover all three fields and
 * reject subclasses.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public class NewDay implements Parcelable {
    String day;
    String contId;
    ArrayList<ListContObject> nodeList;

    /**
     * The only constructor takes a Parcel, so instances come from CREATOR, subclasses or
     * same-package code. Fields must be read in the order that writeToParcel writes them.
     */
    protected NewDay(Parcel in) {
        day = in.readString();
        contId = in.readString();
        nodeList = in.createTypedArrayList(ListContObject.CREATOR);
    }

    public static final Creator<NewDay> CREATOR = new Creator<NewDay>() {
        @Override
        public NewDay createFromParcel(Parcel in) {
            return new NewDay(in);
        }

        @Override
        public NewDay[] newArray(int size) {
            return new NewDay[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // After the class check, the three fields are compared with Objects.equals, so matching
        // nulls count as equal.
        if (o == null || getClass() != o.getClass()) return false;
        NewDay newDay = (NewDay) o;
        if (!Objects.equals(day, newDay.day)) return false;
        if (!Objects.equals(contId, newDay.contId)) return false;
        return Objects.equals(nodeList, newDay.nodeList);
    }

    @Override
    public int hashCode() {
        // For example, day "a" (hash 97) with contId and nodeList null gives 97*31*31 = 93217.
        int result = day != null ? day.hashCode() : 0;
        result = 31 * result + (contId != null ? contId.hashCode() : 0);
        result = 31 * result + (nodeList != null ? nodeList.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(day);
        dest.writeString(contId);
        // A null nodeList is written as a null marker and comes back from createTypedArrayList as
        // null, not as an empty list.
        dest.writeTypedList(nodeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDay() {
        return day;
    }

    public String getContId() {
        return contId;
    }

    public ArrayList<ListContObject> getNodeList() {
        return nodeList;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public void setNodeList(ArrayList<ListContObject> nodeList) {
        this.nodeList = nodeList;
    }
}
