/*
 * Carries two lists of NodeObject, list and jphList, between Android components as a Parcelable
 * layered on BaseInfo. The BaseInfo part goes first, then list, then jphList, and the Parcel
 * constructor must read them in that order. The class declares no constructor besides the one that
 * takes a Parcel.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NodeContList extends BaseInfo implements Parcelable{

    ArrayList<NodeObject> list;
    ArrayList<NodeObject> jphList;

    protected NodeContList(Parcel in) {
        super(in);
        // A null list written by writeTypedList comes back as null here, and an empty one comes
        // back as an empty list.
        list = in.createTypedArrayList(NodeObject.CREATOR);
        jphList = in.createTypedArrayList(NodeObject.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.jphList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NodeContList> CREATOR = new Creator<NodeContList>() {
        @Override
        public NodeContList createFromParcel(Parcel in) {
            return new NodeContList(in);
        }

        @Override
        public NodeContList[] newArray(int size) {
            return new NodeContList[size];
        }
    };

    public ArrayList<NodeObject> getJphList() {
        return jphList;
    }

    public ArrayList<NodeObject> getList() {
        return list;
    }

    public void setJphList(ArrayList<NodeObject> jphList) {
        this.jphList = jphList;
    }

    public void setList(ArrayList<NodeObject> list) {
        this.list = list;
    }
}
