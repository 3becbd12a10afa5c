/*
 * A Parcelable value object for one reporter or user card that holds seven strings (card style,
 * news id, forward type, avatar picture, certification, user id and user name) on top of the state
 * BaseInfo keeps. Parcelling and equality both handle the superclass first and then the seven
 * fields in declaration order. The Parcel constructor and writeToParcel must therefore keep the
 * same sequence. equals and hashCode agree with each other: both combine super's result with the
 * same seven fields, count null as equal to null, and hash null as 0.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

public class ReporterObject extends BaseInfo implements Parcelable, Cloneable {

    String cardMode;   //卡片样式

    String contId;     //新闻id

    String forwardType;

    String pic;         //用户头像

    String userCert;

    String userId;

    String userName;

    /**
     * Rebuilds an instance from a Parcel. super(in) must consume BaseInfo's part first. The seven
     * reads must then mirror writeToParcel exactly, because Parcel reads are positional: swapping
     * two reads would put, say, the user id into pic.
     */
    protected ReporterObject(Parcel in) {
        super(in);
        cardMode = in.readString();
        contId = in.readString();
        forwardType = in.readString();
        pic = in.readString();
        userCert = in.readString();
        userId = in.readString();
        userName = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays when a ReporterObject is read back
     * from a Parcel, for example from a Bundle or Intent.
     */
    public static final Creator<ReporterObject> CREATOR = new Creator<ReporterObject>() {
        @Override
        public ReporterObject createFromParcel(Parcel in) {
            return new ReporterObject(in);
        }

        @Override
        public ReporterObject[] newArray(int size) {
            return new ReporterObject[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass() check makes equality exact-type, so a subclass instance never equals a
        // plain ReporterObject even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ReporterObject that = (ReporterObject) o;
        if (!Objects.equals(cardMode, that.cardMode))
            return false;
        if (!Objects.equals(contId, that.contId))
            return false;
        if (!Objects.equals(forwardType, that.forwardType))
            return false;
        if (!Objects.equals(pic, that.pic))
            return false;
        if (!Objects.equals(userCert, that.userCert))
            return false;
        if (!Objects.equals(userId, that.userId))
            return false;
        return Objects.equals(userName, that.userName);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the field's hash, or 0 for null. Example: with all
        // seven fields null the result is super.hashCode() * 31^7, and setting any one field
        // changes it.
        int result = super.hashCode();
        result = 31 * result + (cardMode != null ? cardMode.hashCode() : 0);
        result = 31 * result + (contId != null ? contId.hashCode() : 0);
        result = 31 * result + (forwardType != null ? forwardType.hashCode() : 0);
        result = 31 * result + (pic != null ? pic.hashCode() : 0);
        result = 31 * result + (userCert != null ? userCert.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (userName != null ? userName.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(cardMode);
        dest.writeString(contId);
        dest.writeString(forwardType);
        dest.writeString(pic);
        dest.writeString(userCert);
        dest.writeString(userId);
        dest.writeString(userName);
    }

    public ReporterObject() {
    }

    /**
     * Calls the inherited clone path. Cloneable is declared on this class so that Object.clone
     * accepts it, and how far nested state is shared depends on super.clone().
     */
    @NonNull
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns BaseInfo's value instead of a fixed 0, so any content flag the superclass reports
     * carries through.
     */
    @Override
    public int describeContents() {
        return super.describeContents();
    }

    public String getCardMode() {
        return cardMode;
    }

    public String getContId() {
        return contId;
    }

    public String getForwardType() {
        return forwardType;
    }

    public String getPic() {
        return pic;
    }

    public String getUserCert() {
        return userCert;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCardMode(String cardMode) {
        this.cardMode = cardMode;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public void setForwardType(String forwardType) {
        this.forwardType = forwardType;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setUserCert(String userCert) {
        this.userCert = userCert;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Lists only the seven fields declared here; state held by BaseInfo does not appear in the
     * output.
     */
    @Override
    public String toString() {
        return "ReportersObject{" +
                "cardMode='" + cardMode + '\'' +
                ", contId='" + contId + '\'' +
                ", forwardType='" + forwardType + '\'' +
                ", pic='" + pic + '\'' +
                ", userCert='" + userCert + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }
}
