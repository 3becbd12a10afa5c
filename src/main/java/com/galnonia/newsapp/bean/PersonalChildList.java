/*
 * Holds one entry made of nine strings (letterId, title, link, linkType, cid, outOpen, pubTime,
 * forwordType and detail) and moves them through a Parcel. Equality and hashing use only the first
 * seven of these. The Parcel writer and reader handle all nine. As a result, two entries that
 * differ only in forwordType or detail compare equal yet still parcel differently.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalChildList implements Parcelable {
    /**
     * The fields have package access, so other classes in this package can read or set them
     * directly, bypassing the accessors.
     */
    String letterId;

    String title;

    String link;

    String linkType;

    String cid;

    String outOpen;

    String pubTime;

    String forwordType;

    String detail;

    /**
     * The instanceof check lets subclass instances compare equal. For each field, nulls on both
     * sides count as a match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonalChildList)) {
            return false;
        }

        PersonalChildList that = (PersonalChildList) obj;

        if (getLetterId() != null ? !getLetterId().equals(that.getLetterId()) : that.getLetterId() != null) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getLink() != null ? !getLink().equals(that.getLink()) : that.getLink() != null) {
            return false;
        }
        if (getLinkType() != null ? !getLinkType().equals(that.getLinkType()) : that.getLinkType() != null) {
            return false;
        }
        if (getCid() != null ? !getCid().equals(that.getCid()) : that.getCid() != null) {
            return false;
        }
        if (getOutOpen() != null ? !getOutOpen().equals(that.getOutOpen()) : that.getOutOpen() != null) {
            return false;
        }
        // pubTime is the last field compared; forwordType and detail play no part in equality.
        return getPubTime() != null ? getPubTime().equals(that.getPubTime()) : that.getPubTime() == null;

    }

    /**
     * Mirrors equals over the same seven fields so equal entries get equal hashes. Example: with
     * only title set to "a", the title step gives 97. The five remaining null fields then multiply
     * it by 31 to the fifth power, 2777027647, which wraps to -1517939649.
     */
    @Override
    public int hashCode() {
        int result = getLetterId() != null ? getLetterId().hashCode() : 0;
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
        result = 31 * result + (getLinkType() != null ? getLinkType().hashCode() : 0);
        result = 31 * result + (getCid() != null ? getCid().hashCode() : 0);
        result = 31 * result + (getOutOpen() != null ? getOutOpen().hashCode() : 0);
        result = 31 * result + (getPubTime() != null ? getPubTime().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all nine strings, including the two that equality leaves out. The Parcel constructor
     * must read them in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.letterId);
        dest.writeString(this.title);
        dest.writeString(this.link);
        dest.writeString(this.linkType);
        dest.writeString(this.cid);
        dest.writeString(this.outOpen);
        dest.writeString(this.pubTime);
        dest.writeString(this.forwordType);
        dest.writeString(this.detail);
    }

    /**
     * Leaves every field null for callers that fill the entry through setters.
     */
    public PersonalChildList() {
    }

    protected PersonalChildList(Parcel in) {
        this.letterId = in.readString();
        this.title = in.readString();
        this.link = in.readString();
        this.linkType = in.readString();
        this.cid = in.readString();
        this.outOpen = in.readString();
        this.pubTime = in.readString();
        this.forwordType = in.readString();
        this.detail = in.readString();
    }

    public static final Parcelable.Creator<PersonalChildList> CREATOR = new Parcelable.Creator<PersonalChildList>() {
        @Override
        public PersonalChildList createFromParcel(Parcel source) {
            return new PersonalChildList(source);
        }

        @Override
        public PersonalChildList[] newArray(int size) {
            return new PersonalChildList[size];
        }
    };

    public String getCid() {
        return cid;
    }

    public String getDetail() {
        return detail;
    }

    public String getForwordType() {
        return forwordType;
    }

    public String getLetterId() {
        return letterId;
    }

    public String getLink() {
        return link;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getOutOpen() {
        return outOpen;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getTitle() {
        return title;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setForwordType(String forwordType) {
        this.forwordType = forwordType;
    }

    public void setLetterId(String letterId) {
        this.letterId = letterId;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setOutOpen(String outOpen) {
        this.outOpen = outOpen;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
