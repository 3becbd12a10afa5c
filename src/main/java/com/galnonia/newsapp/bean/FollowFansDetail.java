/*
 * Holds a titled list of UserInfo entries plus a next-page string, on top of BaseInfo state.
 * Equality and hashing combine BaseInfo's result with the three fields. To parcel, it writes the
 * inherited part, then the title, the typed user list and nextUrl. The protected Parcel
 * constructor, called by CREATOR, reads them back in that order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public class FollowFansDetail extends BaseInfo {
    /**
     * Package-private fields, so other classes in this package can reach them without the
     * accessors.
     */
    String title;
    ArrayList<UserInfo> userList;
    String nextUrl;

    public FollowFansDetail() {
    }


    /**
     * Exact runtime class match and BaseInfo equality come first; then title, userList and nextUrl
     * are compared with Objects.equals, the list element by element.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        if (!super.equals(obj)) return false;

        FollowFansDetail that = (FollowFansDetail) obj;

        if (!Objects.equals(title, that.title)) return false;
        if (!Objects.equals(userList, that.userList)) return false;
        return Objects.equals(nextUrl, that.nextUrl);
    }

    /**
     * 31-based fold over the inherited hash, with a null field counting as 0, so equal objects
     * produce equal hashes.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (userList != null ? userList.hashCode() : 0);
        result = 31 * result + (nextUrl != null ? nextUrl.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        // Each UserInfo is flattened by its own writeToParcel, and the read side rebuilds the
        // entries with UserInfo.CREATOR, so the element type must stay the same on both sides.
        dest.writeTypedList(this.userList);
        dest.writeString(this.nextUrl);
    }

    /**
     * Reads must follow writeToParcel exactly; reading nextUrl before the list, for example, would
     * consume list data as a string.
     */
    protected FollowFansDetail(Parcel in) {
        super(in);
        this.title = in.readString();
        this.userList = in.createTypedArrayList(UserInfo.CREATOR);
        this.nextUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<UserInfo> getUserList() {
        return userList;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserList(ArrayList<UserInfo> userList) {
        this.userList = userList;
    }

    /**
     * Static field Parcel uses to rebuild FollowFansDetail instances.
     */
    public static final Parcelable.Creator<FollowFansDetail> CREATOR = new Parcelable.Creator<FollowFansDetail>() {
        @Override
        public FollowFansDetail createFromParcel(Parcel source) {
            return new FollowFansDetail(source);
        }

        @Override
        public FollowFansDetail[] newArray(int size) {
            return new FollowFansDetail[size];
        }
    };
}
