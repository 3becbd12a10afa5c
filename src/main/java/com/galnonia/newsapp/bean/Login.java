/*
 * Adds afsCheckUrl, a UserInfo and a UserInfoData to BaseInfo's state. Every equals, hashCode and
 * Parcel step handles BaseInfo first and then these three fields.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Login extends BaseInfo {

    private String afsCheckUrl;
    private UserInfo userInfo;
    private UserInfoData data;

    public Login() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Login)) return false;
        // Inherited state must match too before the three own fields are compared.
        if (!super.equals(o)) return false;

        Login login = (Login) o;

        if (getAfsCheckUrl() != null ? !getAfsCheckUrl().equals(login.getAfsCheckUrl()) : login.getAfsCheckUrl() != null)
            return false;
        if (getData() != null ? !getData().equals(login.getData()) : login.getData() != null) return false;
        return getUserInfo() != null ? getUserInfo().equals(login.getUserInfo()) : login.getUserInfo() == null;

    }

    @Override
    public int hashCode() {
        // Starts from BaseInfo's hash so inherited state counts, as it does in equals.
        int result = super.hashCode();
        result = 31 * result + (getAfsCheckUrl() != null ? getAfsCheckUrl().hashCode() : 0);
        result = 31 * result + (getData() != null ? getData().hashCode() : 0);
        result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
        return result;
    }

    public String getAfsCheckUrl() {
        return afsCheckUrl;
    }

    public void setAfsCheckUrl(String afsCheckUrl) {
        this.afsCheckUrl = afsCheckUrl;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfoData getData() {
        return data;
    }

    public void setData(UserInfoData data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * BaseInfo's data goes first because the Parcel constructor calls super(in) first; the own
     * fields then follow in the order afsCheckUrl, userInfo, data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.afsCheckUrl);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected Login(Parcel in) {
        super(in);
        this.afsCheckUrl = in.readString();
        // Nested objects are rebuilt with their own class loaders; a null written by
        // writeParcelable reads back as null.
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.data = in.readParcelable(UserInfoData.class.getClassLoader());
    }

    /**
     * Rebuilds a Login through the Parcel constructor, so the BaseInfo part is read before the own
     * fields.
     */
    public static final Parcelable.Creator<Login> CREATOR = new Parcelable.Creator<Login>() {
        @Override
        public Login createFromParcel(Parcel source) {
            return new Login(source);
        }

        @Override
        public Login[] newArray(int size) {
            return new Login[size];
        }
    };
}
