/*
 * A BaseInfo subclass carrying two ListContObject lists, relateConts and contList. It parcels them
 * after BaseInfo's fields and compares and hashes them by value together with the base part.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;

import java.util.ArrayList;

public class RecContList extends BaseInfo{
    private ArrayList<ListContObject> relateConts;
    private ArrayList<ListContObject> contList;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // relateConts is written before contList, and the Parcel constructor reads them in that
        // order; swapping either side alone would swap the two lists.
        dest.writeTypedList(this.relateConts);
        dest.writeTypedList(this.contList);
    }

    public RecContList() {
    }

    protected RecContList(Parcel in) {
        super(in);
        this.relateConts = in.createTypedArrayList(ListContObject.CREATOR);
        this.contList = in.createTypedArrayList(ListContObject.CREATOR);
    }

    public static final Creator<RecContList> CREATOR = new Creator<RecContList>() {
        @Override
        public RecContList createFromParcel(Parcel source) {
            return new RecContList(source);
        }

        @Override
        public RecContList[] newArray(int size) {
            return new RecContList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<ListContObject> getRelateConts() {
        return relateConts;
    }

    public void setRelateConts(ArrayList<ListContObject> relateConts) {
        this.relateConts = relateConts;
    }

    public ArrayList<ListContObject> getContList() {
        return contList;
    }

    public void setContList(ArrayList<ListContObject> contList) {
        this.contList = contList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because it compares getClass() rather than using instanceof, a subclass instance never
        // equals a RecContList.
        if (o == null || getClass() != o.getClass()) return false;
        // BaseInfo's equals must accept first, so the base fields take part in equality as well.
        if (!super.equals(o)) return false;

        RecContList that = (RecContList) o;

        // ArrayList equality checks the size and then the elements pairwise in order, so the same
        // items in another order are unequal.
        if (!java.util.Objects.equals(relateConts, that.relateConts))
            return false;
        return java.util.Objects.equals(contList, that.contList);

    }

    @Override
    public int hashCode() {
        // Seeds from super.hashCode() so that the hash covers the same fields as equals, base part
        // included.
        int result = super.hashCode();
        result = 31 * result + (relateConts != null ? relateConts.hashCode() : 0);
        result = 31 * result + (contList != null ? contList.hashCode() : 0);
        return result;
    }
}
