/*
 * A Parcelable summary of a reward block: a title, a total kept as a string and a list of UserList
 * entries, plus BaseInfo state. The Parcel constructor and writeToParcel handle super first, then
 * title, total and the typed list, and UserList.CREATOR rebuilds the list elements. equals
 * requires the exact same class and, like hashCode, covers super plus the three fields.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RewardObject extends BaseInfo implements Parcelable {
    String title;  //   标题
    /**
     * total is stored as given and is never computed from userList here.
     */
    String total;  //   总数
    ArrayList<UserList> userList;  //   列表

    protected RewardObject(Parcel in) {
        super(in);
        title = in.readString();
        total = in.readString();
        // createTypedArrayList returns null when a null list was written, so userList can still be
        // null after a round trip.
        userList = in.createTypedArrayList(UserList.CREATOR);
    }

    public static final Creator<RewardObject> CREATOR = new Creator<RewardObject>() {
        @Override
        public RewardObject createFromParcel(Parcel in) {
            return new RewardObject(in);
        }

        @Override
        public RewardObject[] newArray(int size) {
            return new RewardObject[size];
        }
    };

    public RewardObject() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        RewardObject that = (RewardObject) o;
        if (title != null ? !title.equals(that.title) : that.title != null)
            return false;
        if (total != null ? !total.equals(that.total) : that.total != null)
            return false;
        // Compares userList element by element through UserList.equals, so order matters.
        return userList != null ? userList.equals(that.userList) : that.userList == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (total != null ? total.hashCode() : 0);
        result = 31 * result + (userList != null ? userList.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(total);
        dest.writeTypedList(userList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public ArrayList<UserList> getUserList() {
        return userList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUserList(ArrayList<UserList> userList) {
        this.userList = userList;
    }
}
