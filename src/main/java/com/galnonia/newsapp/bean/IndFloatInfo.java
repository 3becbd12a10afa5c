/*
 * Bundles a NodeObject, a ListContObject and a picture string for passing through a Parcel.
 * writeToParcel stores the two nested objects with writeParcelable, which records each one's class
 * so that readParcelable can rebuild it, and then writes the string. The Parcel constructor,
 * called by CREATOR, reads them back in the same order. No equals or hashCode is declared, so
 * instances compare by identity.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IndFloatInfo implements Parcelable {
    NodeObject floatNode;

    public NodeObject getFloatNode() {
        return floatNode;
    }

    public void setFloatNode(NodeObject floatNode) {
        this.floatNode = floatNode;
    }

    public ListContObject getFloatCont() {
        return floatCont;
    }

    public void setFloatCont(ListContObject floatCont) {
        this.floatCont = floatCont;
    }

    ListContObject floatCont;
    String pic;

    public IndFloatInfo() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed down so the nested objects are written in the same context as this one.
        dest.writeParcelable(this.floatNode, flags);
        dest.writeParcelable(this.floatCont, flags);
        dest.writeString(this.pic);
    }

    protected IndFloatInfo(Parcel in) {
        // Each nested object is rebuilt with the class loader of its declared type, and read in
        // write order: node, cont, then pic.
        this.floatNode = in.readParcelable(NodeObject.class.getClassLoader());
        this.floatCont = in.readParcelable(ListContObject.class.getClassLoader());
        this.pic = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Static field Parcel uses to rebuild IndFloatInfo instances.
     */
    public static final Parcelable.Creator<IndFloatInfo> CREATOR = new Parcelable.Creator<IndFloatInfo>() {
        @Override
        public IndFloatInfo createFromParcel(Parcel source) {
            return new IndFloatInfo(source);
        }

        @Override
        public IndFloatInfo[] newArray(int size) {
            return new IndFloatInfo[size];
        }
    };
}
