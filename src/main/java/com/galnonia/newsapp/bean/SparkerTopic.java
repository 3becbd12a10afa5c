/*
 * Pairs a title string with a list of ListContObject items, on top of BaseInfo's fields. It is
 * Parcelable: BaseInfo writes its part first, then title and topicList follow, and the Parcel
 * constructor reached through CREATOR reads them back in that order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public class SparkerTopic extends BaseInfo implements Parcelable {
    //导语
    String title;
    //话题列表
    ArrayList<ListContObject> topicList;

    public SparkerTopic() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a subclass never matches. BaseInfo's equals must also agree,
        // and then title and topicList compare through Objects.equals, where null equals null.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        SparkerTopic that = (SparkerTopic) o;
        return Objects.equals(title, that.title) && Objects.equals(topicList, that.topicList);
    }

    @Override
    public int hashCode() {
        // Starts from BaseInfo's hash and mixes in title and topicList with multiplier 31, a null
        // field counting as 0, covering the same fields equals compares.
        int result = super.hashCode();
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (topicList != null ? topicList.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order base, title, topicList must match the constructor's reads exactly; otherwise
        // values shift into the wrong fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeTypedList(this.topicList);
    }

    protected SparkerTopic(Parcel in) {
        super(in);
        this.title = in.readString();
        // ListContObject.CREATOR rebuilds each element, and a list written as null stays null.
        this.topicList = in.createTypedArrayList(ListContObject.CREATOR);
    }

    public static final Creator<SparkerTopic> CREATOR = new Creator<SparkerTopic>() {
        @Override
        public SparkerTopic createFromParcel(Parcel source) {
            return new SparkerTopic(source);
        }

        @Override
        public SparkerTopic[] newArray(int size) {
            return new SparkerTopic[size];
        }
    };

    public String getTitle() {
        return title;
    }

    /**
     * Returns the live list, so changes through it alter this object's equality and hash.
     */
    public ArrayList<ListContObject> getTopicList() {
        return topicList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicList(ArrayList<ListContObject> topicList) {
        this.topicList = topicList;
    }
}
