/*
 * Holds a record of eight string fields, a nested ShareInfo, a nested ListContObject and a praise
 * flag, and makes it a Parcelable so it can pass between Android components. writeToParcel and the
 * Parcel constructor move the fields in one fixed order. CREATOR calls that constructor when the
 * platform rebuilds an instance. equals and hashCode cover the same eleven fields, so instances
 * with equal contents compare equal and hash alike.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class CaiXunCont implements Parcelable{
    /**
     * Fields have package access, so classes in com.galnonia.newsapp.bean can read or assign them
     * without going through the accessors.
     */
    String contId;
    String content;
    String interactionNum;
    String isImportant;
    String name;
    String praiseTimes;
    String pubDate;
    String pubTime;
    ShareInfo shareInfo;
    ListContObject linkCont;
    /**
     * This is the only primitive field, so after the no-arg constructor it is false while every
     * other field is null.
     */
    boolean isPraised;

    @Override
    public boolean equals(Object o) {
        if(this == o){
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals a CaiXunCont, even when
        // all fields match.
        if(null == o || getClass() != o.getClass()){
            return false;
        }
        CaiXunCont data = (CaiXunCont) o;
        // Objects.equals on the fields below counts two nulls as equal. A null and a non-null
        // value count as different.
        if (isPraised != data.isPraised) return false;
        if (!Objects.equals(contId, data.contId)) return false;
        if (!Objects.equals(content, data.content)) return false;
        if (!Objects.equals(interactionNum, data.interactionNum)) return false;
        if (!Objects.equals(isImportant, data.isImportant)) return false;
        if (!Objects.equals(name, data.name)) return false;
        if (!Objects.equals(praiseTimes, data.praiseTimes)) return false;
        if (!Objects.equals(pubDate, data.pubDate)) return false;
        if (!Objects.equals(pubTime, data.pubTime)) return false;
        // The nested objects are compared through their own equals, so their notion of equality
        // carries into this one.
        if (!Objects.equals(shareInfo, data.shareInfo)) return false;
        return Objects.equals(linkCont, data.linkCont);

    }

    @Override
    public int hashCode() {
        // The hash folds the same fields as equals, multiplying by 31 at each step and using 0 for
        // null. With every reference field null, the result is 1 when isPraised is true and 0 when
        // it is false.
        int result = contId != null ? contId.hashCode() : 0;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (interactionNum != null ? interactionNum.hashCode() : 0);
        result = 31 * result + (isImportant != null ? isImportant.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (praiseTimes != null ? praiseTimes.hashCode() : 0);
        result = 31 * result + (pubDate != null ? pubDate.hashCode() : 0);
        result = 31 * result + (pubTime != null ? pubTime.hashCode() : 0);
        result = 31 * result + (shareInfo != null ? shareInfo.hashCode() : 0);
        result = 31 * result + (linkCont != null ? linkCont.hashCode() : 0);
        // Every field has a setter and takes part in the hash, so changing an instance while it is
        // a HashMap key or in a HashSet makes it unreachable there.
        result = 31 * result + (isPraised ? 1 : 0);
        return result;
    }

    public CaiXunCont() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A parcel stores values without names, so this order must match the reading constructor
        // exactly; a change on one side shifts every later value.
        dest.writeString(this.contId);
        dest.writeString(this.content);
        dest.writeString(this.interactionNum);
        dest.writeString(this.isImportant);
        dest.writeString(this.name);
        dest.writeString(this.praiseTimes);
        dest.writeString(this.pubDate);
        dest.writeString(this.pubTime);
        dest.writeParcelable(this.shareInfo, flags);
        dest.writeParcelable(this.linkCont, flags);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isPraised ? (byte) 1 : (byte) 0);
    }

    protected CaiXunCont(Parcel in) {
        this.contId = in.readString();
        this.content = in.readString();
        this.interactionNum = in.readString();
        this.isImportant = in.readString();
        this.name = in.readString();
        this.praiseTimes = in.readString();
        this.pubDate = in.readString();
        this.pubTime = in.readString();
        // Each nested object is read with its own class's loader so its CREATOR can be found; a
        // null written earlier reads back as null.
        this.shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        this.linkCont = in.readParcelable(ListContObject.class.getClassLoader());
        // Any nonzero byte reads as true, not only 1.
        this.isPraised = in.readByte() != 0;
    }

    /**
     * The platform looks up this static CREATOR to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<CaiXunCont> CREATOR = new Parcelable.Creator<CaiXunCont>() {
        @Override
        public CaiXunCont createFromParcel(Parcel source) {
            return new CaiXunCont(source);
        }

        @Override
        public CaiXunCont[] newArray(int size) {
            return new CaiXunCont[size];
        }
    };

    public String getContId() {
        return contId;
    }

    public String getContent() {
        return content;
    }

    public String getInteractionNum() {
        return interactionNum;
    }

    public String getIsImportant() {
        return isImportant;
    }

    public ListContObject getLinkCont() {
        return linkCont;
    }

    public String getName() {
        return name;
    }

    public String getPraiseTimes() {
        return praiseTimes;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getPubTime() {
        return pubTime;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public boolean isPraised() {
        return isPraised;
    }

    public void setPraised(boolean praised) {
        isPraised = praised;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setInteractionNum(String interactionNum) {
        this.interactionNum = interactionNum;
    }

    public void setIsImportant(String isImportant) {
        this.isImportant = isImportant;
    }

    public void setLinkCont(ListContObject linkCont) {
        this.linkCont = linkCont;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPraiseTimes(String praiseTimes) {
        this.praiseTimes = praiseTimes;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    @Override
    public String toString() {
        // Strings are wrapped in quotes even when null, so a null contId prints as contId='null',
        // the same as the text "null".
        return "CaiXunCont{" +
                "contId='" + contId + '\'' +
                ", content='" + content + '\'' +
                ", interactionNum='" + interactionNum + '\'' +
                ", isImportant='" + isImportant + '\'' +
                ", name='" + name + '\'' +
                ", praiseTimes='" + praiseTimes + '\'' +
                ", pubDate='" + pubDate + '\'' +
                ", pubTime='" + pubTime + '\'' +
                ", shareInfo=" + shareInfo +
                ", linkCont=" + linkCont +
                ", isPraised=" + isPraised +
                '}';
    }
}
