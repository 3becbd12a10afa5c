/*
 * Holds one page of praises the user has received and carries it across Android Parcel boundaries.
 * The content is a PageInfo, two count strings, a tip string and a list of ListContObject items.
 * writeToParcel puts these five values into the parcel in a fixed order, and the Parcel
 * constructor reads them back in exactly that order. Any field added to one side must be added at
 * the same position on the other.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReceivedPraisesList extends BaseInfo implements Parcelable{

    /**
     * Read back with PageInfo's own class loader, so the nested object keeps its concrete type
     * across the parcel.
     */
    PageInfo pageInfo;
    String allPraiseCount;

    String lastPraiseCount;
    String bottomTips;
    /**
     * Item content is kept as ListContObject, so it is parcelled through that class's CREATOR and
     * not through generic value writing.
     */
    ArrayList<ListContObject> list;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads
        dest.writeParcelable(this.pageInfo, flags);
        dest.writeString(this.allPraiseCount);
        dest.writeString(this.lastPraiseCount);
        dest.writeString(this.bottomTips);
        // writeTypedList writes the size and then each element without its class name. That is why
        // the reader must name ListContObject.CREATOR explicitly, and a null list is written as a
        // negative size.
        dest.writeTypedList(this.list);
    }

    protected ReceivedPraisesList(Parcel in) {
        this.pageInfo = in.readParcelable(PageInfo.class.getClassLoader());
        this.allPraiseCount = in.readString();
        this.lastPraiseCount = in.readString();
        this.bottomTips = in.readString();
        // Must stay the last read, matching writeTypedList being the last write.
        // createTypedArrayList returns null when the written size was negative, so a null list
        // round-trips as null.
        this.list = in.createTypedArrayList(ListContObject.CREATOR);
    }

    public static final Creator<ReceivedPraisesList> CREATOR = new Creator<ReceivedPraisesList>() {
        @Override
        public ReceivedPraisesList createFromParcel(Parcel source) {
            return new ReceivedPraisesList(source);
        }

        @Override
        public ReceivedPraisesList[] newArray(int size) {
            return new ReceivedPraisesList[size];
        }
    };

    public String getAllPraiseCount() {
        return allPraiseCount;
    }

    public String getBottomTips() {
        return bottomTips;
    }

    public String getLastPraiseCount() {
        return lastPraiseCount;
    }

    public ArrayList<ListContObject> getList() {
        return list;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setAllPraiseCount(String allPraiseCount) {
        this.allPraiseCount = allPraiseCount;
    }

    public void setBottomTips(String bottomTips) {
        this.bottomTips = bottomTips;
    }

    public void setLastPraiseCount(String lastPraiseCount) {
        this.lastPraiseCount = lastPraiseCount;
    }

    public void setList(ArrayList<ListContObject> list) {
        this.list = list;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
