/*
 * Wraps a single ListContObject as the content of a BaseInfo result and includes it in equality,
 * hashing and parceling.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PyqContent extends BaseInfo implements Parcelable {


    ListContObject content;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PyqContent)) return false;
        if (!super.equals(o)) return false;

        PyqContent that = (PyqContent) o;

        // Content equality delegates to ListContObject.equals, and two null contents count as
        // equal.
        return getContent() != null ? getContent().equals(that.getContent()) : that.getContent() == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Combines the inherited hash with the content hash, using 0 for null content, matching
        // the fields equals checks.
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The nested object is written with its class name after the base fields; the Parcel
        // constructor reads it back with ListContObject's class loader in that same position.
        dest.writeParcelable(this.content, flags);
    }

    protected PyqContent(Parcel in) {
        super(in);
        this.content = in.readParcelable(ListContObject.class.getClassLoader());
    }

    public static final Creator<PyqContent> CREATOR = new Creator<PyqContent>() {
        @Override
        public PyqContent createFromParcel(Parcel source) {
            return new PyqContent(source);
        }

        @Override
        public PyqContent[] newArray(int size) {
            return new PyqContent[size];
        }
    };

    public PyqContent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ListContObject getContent() {
        return content;
    }

    public void setContent(ListContObject content) {
        this.content = content;
    }
}
