/*
 * Registration input made of mail, verification code, sname and password, all kept as strings. It
 * can be built directly through the four-argument constructor, empty through the no-argument
 * constructor, or from a parcel. writeToParcel writes the four strings in declaration order, and
 * the Parcel constructor reads them back in that same order. equals and hashCode cover all four
 * fields.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 注册
 */

public class RegisterInfo implements Parcelable {

        /**
         * These fields have package access, so other classes in this package can read or change
         * them without going through the setters.
         */
        String mail;
        String verCode;
        String sname;
        String pwd;

    /**
     * Stores the arguments as given. No argument is checked, and any of them may be null.
     */
    public RegisterInfo(String mail, String verCode, String sname, String pwd) {
        this.mail = mail;
        this.verCode = verCode;
        this.sname = sname;
        this.pwd = pwd;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so a subclass instance can compare equal to a RegisterInfo with the
        // same four fields.
        if (!(o instanceof RegisterInfo)) return false;

        RegisterInfo that = (RegisterInfo) o;

        // Each field is compared null-safely: two nulls match, while null against a value does
        // not.
        if (getMail() != null ? !getMail().equals(that.getMail()) : that.getMail() != null) return false;
        if (getVerCode() != null ? !getVerCode().equals(that.getVerCode()) : that.getVerCode() != null)
            return false;
        if (getSname() != null ? !getSname().equals(that.getSname()) : that.getSname() != null)
            return false;
        return getPwd() != null ? getPwd().equals(that.getPwd()) : that.getPwd() == null;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals checks, with 31 as multiplier. A null field
        // counts as 0.
        int result = getMail() != null ? getMail().hashCode() : 0;
        result = 31 * result + (getVerCode() != null ? getVerCode().hashCode() : 0);
        result = 31 * result + (getSname() != null ? getSname().hashCode() : 0);
        result = 31 * result + (getPwd() != null ? getPwd().hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is mail, verCode, sname, pwd. The Parcel constructor depends on this order.
        dest.writeString(this.mail);
        dest.writeString(this.verCode);
        dest.writeString(this.sname);
        dest.writeString(this.pwd);
    }

    /**
     * Leaves all four fields null until the setters are called.
     */
    public RegisterInfo() {
    }

    protected RegisterInfo(Parcel in) {
        this.mail = in.readString();
        this.verCode = in.readString();
        this.sname = in.readString();
        this.pwd = in.readString();
    }

    public static final Parcelable.Creator<RegisterInfo> CREATOR = new Parcelable.Creator<RegisterInfo>() {
        @Override
        public RegisterInfo createFromParcel(Parcel source) {
            return new RegisterInfo(source);
        }

        @Override
        public RegisterInfo[] newArray(int size) {
            return new RegisterInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMail() {
        return mail;
    }

    public String getPwd() {
        return pwd;
    }

    public String getSname() {
        return sname;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }
}
