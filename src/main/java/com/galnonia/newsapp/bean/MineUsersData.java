/*
 * Wraps a single UserInfo on top of BaseInfo's fields. Equality, hashing and Parcel round trips
 * cover BaseInfo's part first and then userInfo.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MineUsersData extends BaseInfo{
    public  UserInfo userInfo;

    public MineUsersData() {
    }

    /**
     * The instanceof check accepts subclasses. After BaseInfo's equals agrees, userInfo must match
     * by its own equals, or both must be null.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MineUsersData)) return false;
        if (!super.equals(o)) return false;

        MineUsersData that = (MineUsersData) o;

        return getUserInfo() != null ? getUserInfo().equals(that.getUserInfo())
            : that.getUserInfo() == null;
    }

    /**
     * The result is BaseInfo's hash times 31 plus the userInfo hash, or plus 0 when userInfo is
     * null.
     */
    @Override public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
        return result;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.userInfo, flags);
    }

    protected MineUsersData(Parcel in) {
        super(in);
        // Must come after super(in) because writeToParcel wrote BaseInfo's fields before userInfo;
        // readParcelable returns null when null was written.
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<MineUsersData> CREATOR =
        new Parcelable.Creator<MineUsersData>() {
            @Override public MineUsersData createFromParcel(Parcel source) {
                return new MineUsersData(source);
            }

            @Override public MineUsersData[] newArray(int size) {
                return new MineUsersData[size];
            }
        };

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

}
