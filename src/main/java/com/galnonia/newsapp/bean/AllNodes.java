/*
 * Groups a node list with one node-content object on top of the BaseInfo result fields, and
 * parcels them after the base fields so reading mirrors writing.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AllNodes extends BaseInfo implements Parcelable {


    ArrayList<NodeObject> nodeList;
    NodeContList data;

    public AllNodes() {
        super();
    }

    public static final Creator<AllNodes> CREATOR = new Creator<AllNodes>() {
        @Override
        public AllNodes createFromParcel(Parcel in) {
            return new AllNodes(in);
        }

        @Override
        public AllNodes[] newArray(int size) {
            return new AllNodes[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first; the Parcel constructor calls super(in) before its own reads to
        // consume them in the same order.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.nodeList);
        dest.writeParcelable(this.data,flags);
    }

    protected AllNodes(Parcel in) {
        super(in);
        this.nodeList = in.createTypedArrayList(NodeObject.CREATOR);
        // The NodeContList class loader lets readParcelable find its CREATOR; a null data written
        // by writeParcelable reads back as null.
        this.data = in.readParcelable(NodeContList.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public NodeContList getData() {
        return data;
    }

    public ArrayList<NodeObject> getNodeList() {
        return nodeList;
    }

    public void setData(NodeContList data) {
        this.data = data;
    }

    public void setNodeList(ArrayList<NodeObject> nodeList) {
        this.nodeList = nodeList;
    }
}
