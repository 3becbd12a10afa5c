/*
 * Pairs a nextUrl string with a list of ListContObject items on top of BaseInfo, and moves both
 * through a Parcel after the BaseInfo part. equals and hashCode combine the BaseInfo result with
 * these two fields. Two instances are therefore equal only when the parent state, the string and
 * every item, in order, all match.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SubjectNodeList extends BaseInfo {
    String nextUrl;
    ArrayList<ListContObject> nodeList;//专题列表

    public String getNextUrl() {
        return nextUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public ArrayList<ListContObject> getNodeList() {
        return nodeList;
    }

    public void setNodeList(ArrayList<ListContObject> nodeList) {
        this.nodeList = nodeList;
    }
    public SubjectNodeList() {
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubjectNodeList)) return false;
        // super.equals runs before the field checks, so the BaseInfo state is compared as well.
        if (!super.equals(o)) return false;

        SubjectNodeList that = (SubjectNodeList) o;

        if (getNextUrl() != null ? !getNextUrl().equals(that.getNextUrl()) : that.getNextUrl() != null)
            return false;
        return getNodeList() != null ? getNodeList().equals(that.getNodeList()) : that.getNodeList() == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // For example, with both fields declared here null, the result is the BaseInfo hash times
        // 31 times 31, that is times 961.
        result = 31 * result + (getNextUrl() != null ? getNextUrl().hashCode() : 0);
        result = 31 * result + (getNodeList() != null ? getNodeList().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first, matching super(in) reading first in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.nextUrl);
        // A null list is written as a -1 count, so createTypedArrayList returns null for it
        // instead of an empty list.
        dest.writeTypedList(this.nodeList);
    }

    protected SubjectNodeList(Parcel in) {
        super(in);
        this.nextUrl = in.readString();
        // ListContObject.CREATOR builds each element; the element type and order must match
        // writeTypedList above.
        this.nodeList = in.createTypedArrayList(ListContObject.CREATOR);
    }

    public static final Parcelable.Creator<SubjectNodeList> CREATOR = new Parcelable.Creator<SubjectNodeList>() {
        @Override
        public SubjectNodeList createFromParcel(Parcel source) {
            return new SubjectNodeList(source);
        }

        @Override
        public SubjectNodeList[] newArray(int size) {
            return new SubjectNodeList[size];
        }
    };
}
