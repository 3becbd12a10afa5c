/*
 * Holds six string fields and moves them between Android components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds instances through that constructor. equals and hashCode cover all six fields through
 * their getters and treat two nulls as equal, so an instance can be a set member or map key as
 * long as no field changes while it is stored.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The fields are package-private, so other classes in this package can read and write them without
 * the setters. equals and hashCode still go through the getters.
 */
public class MountInfo implements Parcelable {
    String contId;
    String haveVideo;
    String name;
    String cornerLabel;
    String prefixName;

    String forwordType;

    public MountInfo() {
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof check also rejects null. It accepts subclasses, so a subclass instance
        // can compare equal to a plain MountInfo.
        if (this == o) return true;
        if (!(o instanceof MountInfo)) return false;

        MountInfo mountInfo = (MountInfo) o;

        if (getContId() != null ? !getContId().equals(mountInfo.getContId()) : mountInfo.getContId() != null)
            return false;
        if (getHaveVideo() != null ? !getHaveVideo().equals(mountInfo.getHaveVideo()) : mountInfo.getHaveVideo() != null)
            return false;
        if (getName() != null ? !getName().equals(mountInfo.getName()) : mountInfo.getName() != null) return false;
        if (getCornerLabel() != null ? !getCornerLabel().equals(mountInfo.getCornerLabel()) : mountInfo.getCornerLabel() != null)
            return false;
        if (getPrefixName() != null ? !getPrefixName().equals(mountInfo.getPrefixName()) : mountInfo.getPrefixName() != null)
            return false;
        return getForwordType() != null ? getForwordType().equals(mountInfo.getForwordType()) : mountInfo.getForwordType() == null;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result*31 plus its hash, with null counting as 0. If only
        // prefixName is "a" (hash 97), the result is 97*31 = 3007; if every field is null, it is
        // 0.
        int result = getContId() != null ? getContId().hashCode() : 0;
        result = 31 * result + (getHaveVideo() != null ? getHaveVideo().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getCornerLabel() != null ? getCornerLabel().hashCode() : 0);
        result = 31 * result + (getPrefixName() != null ? getPrefixName().hashCode() : 0);
        result = 31 * result + (getForwordType() != null ? getForwordType().hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. Any field added, removed or moved needs the same
        // change in the Parcel constructor, or values land in the wrong fields. Null strings are
        // written as null and read back as null.
        dest.writeString(this.contId);
        dest.writeString(this.haveVideo);
        dest.writeString(this.name);
        dest.writeString(this.cornerLabel);
        dest.writeString(this.prefixName);
        dest.writeString(this.forwordType);
    }

    protected MountInfo(Parcel in) {
        this.contId = in.readString();
        this.haveVideo = in.readString();
        this.name = in.readString();
        this.cornerLabel = in.readString();
        this.prefixName = in.readString();
        this.forwordType = in.readString();
    }

    public static final Parcelable.Creator<MountInfo> CREATOR = new Parcelable.Creator<MountInfo>() {
        @Override
        public MountInfo createFromParcel(Parcel source) {
            return new MountInfo(source);
        }

        @Override
        public MountInfo[] newArray(int size) {
            return new MountInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContId() {
        return contId;
    }

    public String getCornerLabel() {
        return cornerLabel;
    }

    public String getForwordType() {
        return forwordType;
    }

    public String getHaveVideo() {
        return haveVideo;
    }

    public String getName() {
        return name;
    }

    public String getPrefixName() {
        return prefixName;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public void setCornerLabel(String cornerLabel) {
        this.cornerLabel = cornerLabel;
    }

    public void setForwordType(String forwordType) {
        this.forwordType = forwordType;
    }

    public void setHaveVideo(String haveVideo) {
        this.haveVideo = haveVideo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrefixName(String prefixName) {
        this.prefixName = prefixName;
    }
}
