/*
 * A Parcelable recommendation card holding a link id, type, card title, title and two
 * ListContObject values. writeToParcel and the Parcel constructor handle the six fields in the
 * same fixed order. equals and hashCode cover all six fields through their getters, with null-safe
 * checks.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoRecom implements Parcelable {
    String linkid;
    String type;
    String cardTitle;
    ListContObject listContObject;
    String title;
    ListContObject contCard;
    public VideoRecom() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so an instance of a subclass can compare equal to a VideoRecom with the
        // same field values.
        if (!(o instanceof VideoRecom)) return false;

        VideoRecom that = (VideoRecom) o;

        // Each field check treats two nulls as equal and a null against a non-null as unequal. Two
        // freshly built objects with every field null are therefore equal.
        if (getLinkid() != null ? !getLinkid().equals(that.getLinkid()) : that.getLinkid() != null)
            return false;
        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null)
            return false;
        if (getCardTitle() != null ? !getCardTitle().equals(that.getCardTitle()) : that.getCardTitle() != null)
            return false;
        if (getListContObject() != null ? !getListContObject().equals(that.getListContObject()) : that.getListContObject() != null)
            return false;
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null)
            return false;
        return getContCard() != null ? getContCard().equals(that.getContCard()) : that.getContCard() == null;
    }

    @Override
    public int hashCode() {
        // Uses the same getters as equals and follows the same scheme: multiply the running result
        // by 31, then add the field's hash or 0. With all fields null the hash is 0.
        int result = getLinkid() != null ? getLinkid().hashCode() : 0;
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        result = 31 * result + (getCardTitle() != null ? getCardTitle().hashCode() : 0);
        result = 31 * result + (getListContObject() != null ? getListContObject().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getContCard() != null ? getContCard().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is linkid, type, cardTitle, listContObject, title, contCard. The Parcel
        // constructor must read in this exact order.
        dest.writeString(this.linkid);
        dest.writeString(this.type);
        dest.writeString(this.cardTitle);
        // Either ListContObject may be null. writeParcelable records the null, and readParcelable
        // returns null for it.
        dest.writeParcelable(this.listContObject, flags);
        dest.writeString(this.title);
        dest.writeParcelable(this.contCard, flags);
    }

    protected VideoRecom(Parcel in) {
        this.linkid = in.readString();
        this.type = in.readString();
        this.cardTitle = in.readString();
        this.listContObject = in.readParcelable(ListContObject.class.getClassLoader());
        this.title = in.readString();
        // Both nested objects are read with the ListContObject class loader, because both fields
        // have that type.
        this.contCard = in.readParcelable(ListContObject.class.getClassLoader());
    }

    public static final Parcelable.Creator<VideoRecom> CREATOR = new Parcelable.Creator<VideoRecom>() {
        @Override
        public VideoRecom createFromParcel(Parcel source) {
            return new VideoRecom(source);
        }

        @Override
        public VideoRecom[] newArray(int size) {
            return new VideoRecom[size];
        }
    };

    public String getCardTitle() {
        return cardTitle;
    }

    public ListContObject getContCard() {
        return contCard;
    }

    public String getLinkid() {
        return linkid;
    }

    public ListContObject getListContObject() {
        return listContObject;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setContCard(ListContObject contCard) {
        this.contCard = contCard;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public void setListContObject(ListContObject listContObject) {
        this.listContObject = listContObject;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
