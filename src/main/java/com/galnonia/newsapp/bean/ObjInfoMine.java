/*
 * Holds nine string attributes of one object and passes them between Android components as a
 * Parcelable: type, contId, name, the three forword fields, link, userId and shareUrl. Unlike the
 * other beans in this package it does not extend BaseInfo, so its parcel holds only these nine
 * strings. equals and hashCode both read all nine fields through the getters. writeToParcel and
 * the Parcel constructor must keep the fields in the same order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ObjInfoMine implements Parcelable {
    private String objectType;
    private String contId;
    private String name;
    private String forwordType;
    private String isOutForword;
    private String forwordNodeId;
    private String link;
    private String userId;
    private String shareUrl;

    /**
     * Uses instanceof rather than a class check, so an instance of a subclass can equal an
     * ObjInfoMine. Each field pair counts as equal when both are null or when equals holds, and
     * the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ObjInfoMine)) return false;

        ObjInfoMine that = (ObjInfoMine) o;

        if (getObjectType() != null ? !getObjectType().equals(that.getObjectType()) : that.getObjectType() != null)
            return false;
        if (getContId() != null ? !getContId().equals(that.getContId()) : that.getContId() != null) return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
        if (getForwordType() != null ? !getForwordType().equals(that.getForwordType()) : that.getForwordType() != null)
            return false;
        if (getIsOutForword() != null ? !getIsOutForword().equals(that.getIsOutForword()) : that.getIsOutForword() != null)
            return false;
        if (getForwordNodeId() != null ? !getForwordNodeId().equals(that.getForwordNodeId()) : that.getForwordNodeId() != null)
            return false;
        if (getLink() != null ? !getLink().equals(that.getLink()) : that.getLink() != null) return false;
        if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) return false;
        // This last comparison is the result: it returns true only when every earlier field has
        // matched and shareUrl matches too.
        return getShareUrl() != null ? getShareUrl().equals(that.getShareUrl()) : that.getShareUrl() == null;

    }

    @Override
    public int hashCode() {
        // Folds the nine fields left to right with the multiply-by-31 scheme, with null counting
        // as 0. If every field is null the result is 0. If only objectType is set, with hash h,
        // the result is h*31^8, wrapped to int.
        int result = getObjectType() != null ? getObjectType().hashCode() : 0;
        result = 31 * result + (getContId() != null ? getContId().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getForwordType() != null ? getForwordType().hashCode() : 0);
        result = 31 * result + (getIsOutForword() != null ? getIsOutForword().hashCode() : 0);
        result = 31 * result + (getForwordNodeId() != null ? getForwordNodeId().hashCode() : 0);
        result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
        result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
        result = 31 * result + (getShareUrl() != null ? getShareUrl().hashCode() : 0);
        return result;
    }

    /**
     * Leaves every field null until a setter assigns it.
     */
    public ObjInfoMine() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format: the Parcel constructor reads the same nine
        // strings in this order. writeString accepts null, and readString returns it as null.
        dest.writeString(this.objectType);
        dest.writeString(this.contId);
        dest.writeString(this.name);
        dest.writeString(this.forwordType);
        dest.writeString(this.isOutForword);
        dest.writeString(this.forwordNodeId);
        dest.writeString(this.link);
        dest.writeString(this.userId);
        dest.writeString(this.shareUrl);
    }

    protected ObjInfoMine(Parcel in) {
        this.objectType = in.readString();
        this.contId = in.readString();
        this.name = in.readString();
        this.forwordType = in.readString();
        this.isOutForword = in.readString();
        this.forwordNodeId = in.readString();
        this.link = in.readString();
        this.userId = in.readString();
        this.shareUrl = in.readString();
    }

    /**
     * The platform uses this to rebuild an ObjInfoMine from a Parcel and to size arrays of it;
     * newArray returns an array of nulls.
     */
    public static final Creator<ObjInfoMine> CREATOR = new Creator<ObjInfoMine>() {
        public ObjInfoMine createFromParcel(Parcel source) {
            return new ObjInfoMine(source);
        }

        public ObjInfoMine[] newArray(int size) {
            return new ObjInfoMine[size];
        }
    };

    public String getContId() {
        return contId;
    }

    public String getForwordNodeId() {
        return forwordNodeId;
    }

    public String getForwordType() {
        return forwordType;
    }

    public String getIsOutForword() {
        return isOutForword;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public void setForwordNodeId(String forwordNodeId) {
        this.forwordNodeId = forwordNodeId;
    }

    public void setForwordType(String forwordType) {
        this.forwordType = forwordType;
    }

    public void setIsOutForword(String isOutForword) {
        this.isOutForword = isOutForword;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
