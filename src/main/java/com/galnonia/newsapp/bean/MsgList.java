/*
 * Carries one message entry as seven strings and passes it across Android components as a
 * Parcelable. Parcelling writes the fields in a fixed order, the Parcel constructor reads them in
 * that same order, and CREATOR builds instances from a Parcel through that constructor. Equality
 * and hashing cover every field through the getters, with two nulls counting as equal, so two
 * entries match only when all seven values match.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgList implements Parcelable {

    private String title;
    private String summary;
    private String link;
    private String linkType;
    private String cid;
    private String outOpen;
    private String pubTime;

    public MsgList() {
    }


    @Override
    public boolean equals(Object o) {
        // The instanceof test returns false for null and lets subclasses through. Each field is
        // then compared in turn, and the first mismatch ends the check.
        if (this == o) return true;
        if (!(o instanceof MsgList)) return false;

        MsgList msgList = (MsgList) o;

        if (getTitle() != null ? !getTitle().equals(msgList.getTitle()) : msgList.getTitle() != null) return false;
        if (getSummary() != null ? !getSummary().equals(msgList.getSummary()) : msgList.getSummary() != null)
            return false;
        if (getLink() != null ? !getLink().equals(msgList.getLink()) : msgList.getLink() != null) return false;
        if (getLinkType() != null ? !getLinkType().equals(msgList.getLinkType()) : msgList.getLinkType() != null)
            return false;
        if (getCid() != null ? !getCid().equals(msgList.getCid()) : msgList.getCid() != null) return false;
        if (getOutOpen() != null ? !getOutOpen().equals(msgList.getOutOpen()) : msgList.getOutOpen() != null)
            return false;
        return getPubTime() != null ? getPubTime().equals(msgList.getPubTime()) : msgList.getPubTime() == null;
    }

    @Override
    public int hashCode() {
        // The hash is built as result*31 plus each field's hash in declaration order, with null
        // counting as 0. With only outOpen set to "a" (hash 97), the result is 97*31 = 3007; with
        // only pubTime set to "a", it is 97.
        int result = getTitle() != null ? getTitle().hashCode() : 0;
        result = 31 * result + (getSummary() != null ? getSummary().hashCode() : 0);
        result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
        result = 31 * result + (getLinkType() != null ? getLinkType().hashCode() : 0);
        result = 31 * result + (getCid() != null ? getCid().hashCode() : 0);
        result = 31 * result + (getOutOpen() != null ? getOutOpen().hashCode() : 0);
        result = 31 * result + (getPubTime() != null ? getPubTime().hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the Parcel layout. The Parcel constructor must read title, summary,
        // link, linkType, cid, outOpen and pubTime in this same order, or each value shifts into a
        // neighbouring field.
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.link);
        dest.writeString(this.linkType);
        dest.writeString(this.cid);
        dest.writeString(this.outOpen);
        dest.writeString(this.pubTime);
    }

    protected MsgList(Parcel in) {
        this.title = in.readString();
        this.summary = in.readString();
        this.link = in.readString();
        this.linkType = in.readString();
        this.cid = in.readString();
        this.outOpen = in.readString();
        this.pubTime = in.readString();
    }

    /**
     * This is the unparcelling entry point that the Parcelable contract requires. newArray
     * supplies correctly typed arrays when a whole array of entries is read from a Parcel.
     */
    public static final Parcelable.Creator<MsgList> CREATOR = new Parcelable.Creator<MsgList>() {
        @Override
        public MsgList createFromParcel(Parcel source) {
            return new MsgList(source);
        }

        @Override
        public MsgList[] newArray(int size) {
            return new MsgList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCid() {
        return cid;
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

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setCid(String cid) {
        this.cid = cid;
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

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
