/*
 * Holds a mail string, a code string, a check URL, an integer type, a UserInfo and a
 * MineUsersData, and carries them between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor handle the BaseInfo part first and then the same six fields in the same
 * order. equals and hashCode both start from BaseInfo and cover the same five fields, so equal
 * objects hash alike.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckVerCode extends BaseInfo {
    private String mail;
    private String verCode;
    private String afsCheckUrl;

    public MineUsersData getData() {
        return data;
    }

    public void setData(MineUsersData data) {
        this.data = data;
    }

    private MineUsersData data;

    public int getVerType() {
        return verType;
    }

    public void setVerType(int verType) {
        this.verType = verType;
    }

    private int verType;
    private UserInfo userInfo;

    /**
     * userInfo has a setter here, and it is carried through the Parcel with the other fields.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CheckVerCode)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        CheckVerCode that = (CheckVerCode) o;

        // verType is a primitive int, so it is compared directly without a null check.
        if (getVerType() != that.getVerType()) {
            return false;
        }
        if (getMail() != null ? !getMail().equals(that.getMail()) : that.getMail() != null) {
            return false;
        }
        if (getAfsCheckUrl() != null ? !getAfsCheckUrl().equals(that.getAfsCheckUrl()) : that.getAfsCheckUrl() != null) {
            return false;
        }
        if (getVerCode() != null ? !getVerCode().equals(that.getVerCode()) : that.getVerCode() != null) {
            return false;
        }
        return getData() != null ? getData().equals(that.getData()) : that.getData() == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getMail() != null ? getMail().hashCode() : 0);
        result = 31 * result + (getVerCode() != null ? getVerCode().hashCode() : 0);
        result = 31 * result + (getAfsCheckUrl() != null ? getAfsCheckUrl().hashCode() : 0);
        // The int value is added as it is. For example, a result of 10 and a verType of 2 give 31
        // * 10 + 2 = 312.
        result = 31 * result + getVerType();
        result = 31 * result + (getData() != null ? getData().hashCode() : 0);
        return result;
    }

    public String getAfsCheckUrl() {
        return afsCheckUrl;
    }

    public void setAfsCheckUrl(String afsCheckUrl) {
        this.afsCheckUrl = afsCheckUrl;
    }

    /**
     * Leaves the references null and verType at 0 until the setters are called.
     */
    public CheckVerCode() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mail);
        dest.writeString(this.verCode);
        dest.writeString(this.afsCheckUrl);
        // verType takes one int slot, which the Parcel constructor reads with readInt at the same
        // position.
        dest.writeInt(this.verType);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected CheckVerCode(Parcel in) {
        // The BaseInfo data is read first, matching super.writeToParcel in writeToParcel.
        super(in);
        this.mail = in.readString();
        this.verCode = in.readString();
        this.afsCheckUrl = in.readString();
        this.verType = in.readInt();
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        // data is written and read last, after userInfo. Each is resolved with its own class's
        // loader from the class name that writeParcelable stored.
        this.data = in.readParcelable(MineUsersData.class.getClassLoader());
    }

    public static final Parcelable.Creator<CheckVerCode> CREATOR = new Parcelable.Creator<CheckVerCode>() {
        @Override
        public CheckVerCode createFromParcel(Parcel source) {
            return new CheckVerCode(source);
        }

        @Override
        public CheckVerCode[] newArray(int size) {
            return new CheckVerCode[size];
        }
    };

}
