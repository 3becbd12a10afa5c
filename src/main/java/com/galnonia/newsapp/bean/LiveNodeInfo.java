/*
 * Describes one live item as nineteen fields: eighteen Strings and one Boolean, isPraised, which
 * starts out false. The object is written to and rebuilt from a Parcel field by field in one fixed
 * order. equals and hashCode run over all nineteen fields. Although the class extends BaseInfo,
 * none of these methods involves the superclass, so no BaseInfo state is compared, hashed or
 * parceled here.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class LiveNodeInfo extends BaseInfo implements Parcelable {
    String contId;
    String link;
    String name;
    String cornerLabel;
    String cardMode;
    String forwordType;
    String forwordNodeId;
    String isOutForword;
    String pubTime;
    String liveType;
    String liveTypeStr;
    String pic;
    String interactionNum;
    String replyedNum;
    String status;
    String cornerLabelDesc;
    String closePraise;
    /**
     * Boxed, so it can be null. The no-argument constructor leaves it false, but the Parcel
     * constructor replaces it with whatever readValue returns, and that is null if null was
     * written.
     */
    Boolean isPraised = false;
    String praiseTimes;

    public LiveNodeInfo() {
    }

    /**
     * Compares field by field in declaration order and stops at the first difference. Each String
     * check treats two nulls as equal and a null against a non-null as different. Because the test
     * is instanceof, an instance of a subclass can compare equal to a plain LiveNodeInfo.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LiveNodeInfo)) return false;

        LiveNodeInfo that = (LiveNodeInfo) o;

        if (getContId() != null ? !getContId().equals(that.getContId()) : that.getContId() != null)
            return false;
        if (getLink() != null ? !getLink().equals(that.getLink()) : that.getLink() != null)
            return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null)
            return false;
        if (getCornerLabel() != null ? !getCornerLabel().equals(that.getCornerLabel()) : that.getCornerLabel() != null)
            return false;
        if (getCardMode() != null ? !getCardMode().equals(that.getCardMode()) : that.getCardMode() != null)
            return false;
        if (getForwordType() != null ? !getForwordType().equals(that.getForwordType()) : that.getForwordType() != null)
            return false;
        if (getForwordNodeId() != null ? !getForwordNodeId().equals(that.getForwordNodeId()) : that.getForwordNodeId() != null)
            return false;
        if (getIsOutForword() != null ? !getIsOutForword().equals(that.getIsOutForword()) : that.getIsOutForword() != null)
            return false;
        if (getPubTime() != null ? !getPubTime().equals(that.getPubTime()) : that.getPubTime() != null)
            return false;
        if (getLiveType() != null ? !getLiveType().equals(that.getLiveType()) : that.getLiveType() != null)
            return false;
        if (getLiveTypeStr() != null ? !getLiveTypeStr().equals(that.getLiveTypeStr()) : that.getLiveTypeStr() != null)
            return false;
        if (getPic() != null ? !getPic().equals(that.getPic()) : that.getPic() != null)
            return false;
        if (getInteractionNum() != null ? !getInteractionNum().equals(that.getInteractionNum()) : that.getInteractionNum() != null)
            return false;
        if (getReplyedNum() != null ? !getReplyedNum().equals(that.getReplyedNum()) : that.getReplyedNum() != null)
            return false;
        if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null)
            return false;
        if (getCornerLabelDesc() != null ? !getCornerLabelDesc().equals(that.getCornerLabelDesc()) : that.getCornerLabelDesc() != null)
            return false;
        if (getClosePraise() != null ? !getClosePraise().equals(that.getClosePraise()) : that.getClosePraise() != null)
            return false;
        // Objects.equals gives the same null handling as the String checks above: two nulls match,
        // one null does not. Boolean.TRUE against null therefore makes equals return false.
        if (!Objects.equals(isPraised, that.isPraised)) return false;
        return getPraiseTimes() != null ? getPraiseTimes().equals(that.getPraiseTimes()) : that.getPraiseTimes() == null;

    }

    @Override
    public int hashCode() {
        // Nineteen terms are folded with a factor of 31, with null counting as 0. With every field
        // null the hash is 0. With only contId set to a string of hash h, the result is h
        // multiplied by 31 eighteen times, wrapping around on int overflow.
        int result = getContId() != null ? getContId().hashCode() : 0;
        result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getCornerLabel() != null ? getCornerLabel().hashCode() : 0);
        result = 31 * result + (getCardMode() != null ? getCardMode().hashCode() : 0);
        result = 31 * result + (getForwordType() != null ? getForwordType().hashCode() : 0);
        result = 31 * result + (getForwordNodeId() != null ? getForwordNodeId().hashCode() : 0);
        result = 31 * result + (getIsOutForword() != null ? getIsOutForword().hashCode() : 0);
        result = 31 * result + (getPubTime() != null ? getPubTime().hashCode() : 0);
        result = 31 * result + (getLiveType() != null ? getLiveType().hashCode() : 0);
        result = 31 * result + (getLiveTypeStr() != null ? getLiveTypeStr().hashCode() : 0);
        result = 31 * result + (getPic() != null ? getPic().hashCode() : 0);
        result = 31 * result + (getInteractionNum() != null ? getInteractionNum().hashCode() : 0);
        result = 31 * result + (getReplyedNum() != null ? getReplyedNum().hashCode() : 0);
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        result = 31 * result + (getCornerLabelDesc() != null ? getCornerLabelDesc().hashCode() : 0);
        result = 31 * result + (getClosePraise() != null ? getClosePraise().hashCode() : 0);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a default-constructed node
        // (all Strings null, isPraised false) hashes to 1237 * 31 = 38347 after the final step,
        // not to 0.
        result = 31 * result + (isPraised != null ? isPraised.hashCode() : 0);
        result = 31 * result + (getPraiseTimes() != null ? getPraiseTimes().hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contId);
        dest.writeString(this.link);
        dest.writeString(this.name);
        dest.writeString(this.cornerLabel);
        dest.writeString(this.cardMode);
        dest.writeString(this.forwordType);
        dest.writeString(this.forwordNodeId);
        dest.writeString(this.isOutForword);
        dest.writeString(this.pubTime);
        dest.writeString(this.liveType);
        dest.writeString(this.liveTypeStr);
        dest.writeString(this.pic);
        dest.writeString(this.interactionNum);
        dest.writeString(this.replyedNum);
        dest.writeString(this.status);
        dest.writeString(this.cornerLabelDesc);
        dest.writeString(this.closePraise);
        // Uses writeValue rather than a primitive write because it stores a type tag with the
        // value, which lets a null Boolean survive the round trip.
        dest.writeValue(this.isPraised);
        dest.writeString(this.praiseTimes);
    }

    protected LiveNodeInfo(Parcel in) {
        // Each readString must line up with the matching writeString in writeToParcel. A null
        // String written there comes back as null here.
        this.contId = in.readString();
        this.link = in.readString();
        this.name = in.readString();
        this.cornerLabel = in.readString();
        this.cardMode = in.readString();
        this.forwordType = in.readString();
        this.forwordNodeId = in.readString();
        this.isOutForword = in.readString();
        this.pubTime = in.readString();
        this.liveType = in.readString();
        this.liveTypeStr = in.readString();
        this.pic = in.readString();
        this.interactionNum = in.readString();
        this.replyedNum = in.readString();
        this.status = in.readString();
        this.cornerLabelDesc = in.readString();
        this.closePraise = in.readString();
        // readValue returns Object, so the cast restores the Boolean. If null was written,
        // isPraised becomes null here instead of keeping the false default.
        this.isPraised = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.praiseTimes = in.readString();
    }

    public static final Parcelable.Creator<LiveNodeInfo> CREATOR = new Parcelable.Creator<LiveNodeInfo>() {
        @Override
        public LiveNodeInfo createFromParcel(Parcel source) {
            return new LiveNodeInfo(source);
        }

        // Allocates a LiveNodeInfo array of the given size with every slot null.
        @Override
        public LiveNodeInfo[] newArray(int size) {
            return new LiveNodeInfo[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCardMode() {
        return cardMode;
    }

    public String getClosePraise() {
        return closePraise;
    }

    public String getContId() {
        return contId;
    }

    public String getCornerLabel() {
        return cornerLabel;
    }

    public String getCornerLabelDesc() {
        return cornerLabelDesc;
    }

    public String getForwordNodeId() {
        return forwordNodeId;
    }

    public String getForwordType() {
        return forwordType;
    }

    public String getInteractionNum() {
        return interactionNum;
    }

    public String getIsOutForword() {
        return isOutForword;
    }

    public String getLink() {
        return link;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getLiveTypeStr() {
        return liveTypeStr;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getPraiseTimes() {
        return praiseTimes;
    }

    /**
     * Passes the boxed isPraised value through unchanged, so null can be stored and returned.
     * Unboxing that null in a caller would throw NullPointerException.
     */
    public Boolean getPraised() {
        return isPraised;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getReplyedNum() {
        return replyedNum;
    }

    public String getStatus() {
        return status;
    }

    public void setCardMode(String cardMode) {
        this.cardMode = cardMode;
    }

    public void setClosePraise(String closePraise) {
        this.closePraise = closePraise;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public void setCornerLabel(String cornerLabel) {
        this.cornerLabel = cornerLabel;
    }

    public void setCornerLabelDesc(String cornerLabelDesc) {
        this.cornerLabelDesc = cornerLabelDesc;
    }

    public void setForwordNodeId(String forwordNodeId) {
        this.forwordNodeId = forwordNodeId;
    }

    public void setForwordType(String forwordType) {
        this.forwordType = forwordType;
    }

    public void setInteractionNum(String interactionNum) {
        this.interactionNum = interactionNum;
    }

    /**
     * Assigns without this. because the parameter is named outForword, so it does not hide the
     * isOutForword field.
     */
    public void setIsOutForword(String outForword) {
        isOutForword = outForword;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public void setLiveTypeStr(String liveTypeStr) {
        this.liveTypeStr = liveTypeStr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPraiseTimes(String praiseTimes) {
        this.praiseTimes = praiseTimes;
    }

    public void setPraised(Boolean praised) {
        isPraised = praised;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setReplyedNum(String replyedNum) {
        this.replyedNum = replyedNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
