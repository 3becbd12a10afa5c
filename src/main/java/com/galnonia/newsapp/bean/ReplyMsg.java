/*
 * One reply message: ten string fields plus three nested Parcelable objects, namely the author's
 * UserInfo, the replied-to content as ListContObject, and an optional quote. The parcel form is
 * the ten strings in a fixed order, followed by userInfo, objInfo and quoteInfo. writeToParcel,
 * the Parcel constructor and readFromParcel all follow that same sequence. This order differs from
 * the field declaration order, because objInfo is declared after floor but written after userInfo.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReplyMsg implements  Parcelable {
    private String commentId;
    private String contId;
    private String contName;
    private String content;
    private String createTime;
    /**
     * Kept as text like every other scalar here. No number or time value is parsed by this class.
     */
    private String floor;
    /**
     * Parcelled after userInfo, not in declaration order.
     */
    private ListContObject objInfo;
    private String objectType;
    private String parentId;
    private String praiseTimes;
    private String pubTime;
    /**
     * May be null when the reply quotes nothing. writeParcelable and readParcelable carry a null
     * through as null.
     */
    private ReplyMsgQuoteInfo quoteInfo;
    private UserInfo userInfo;

    public ReplyMsg() {
    }

    /**
     * Refills an existing instance in place. Its read sequence must stay identical to the Parcel
     * constructor and to writeToParcel, or every later field is read from the wrong position.
     */
    public void readFromParcel(Parcel source) {
        this.commentId = source.readString();
        this.contId = source.readString();
        this.contName = source.readString();
        this.content = source.readString();
        this.createTime = source.readString();
        this.floor = source.readString();
        this.objectType = source.readString();
        this.parentId = source.readString();
        this.praiseTimes = source.readString();
        this.pubTime = source.readString();
        // Each nested object is read with its own class's loader so readParcelable can resolve the
        // class name stored in the parcel.
        this.userInfo = source.readParcelable(UserInfo.class.getClassLoader());
        this.objInfo = source.readParcelable(ListContObject.class.getClassLoader());
        this.quoteInfo = source.readParcelable(ReplyMsgQuoteInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten strings first, in this order. Both readers expect the nested objects only after all
        // of them.
        dest.writeString(this.commentId);
        dest.writeString(this.contId);
        dest.writeString(this.contName);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.floor);
        dest.writeString(this.objectType);
        dest.writeString(this.parentId);
        dest.writeString(this.praiseTimes);
        dest.writeString(this.pubTime);
        // writeParcelable stores each nested object's class name before its data. This is what
        // lets the readers restore the concrete type.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.objInfo, flags);
        dest.writeParcelable(this.quoteInfo, flags);
    }

    /**
     * Same read sequence as readFromParcel, but it builds a new instance. CREATOR uses it.
     */
    protected ReplyMsg(Parcel in) {
        this.commentId = in.readString();
        this.contId = in.readString();
        this.contName = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
        this.floor = in.readString();
        this.objectType = in.readString();
        this.parentId = in.readString();
        this.praiseTimes = in.readString();
        this.pubTime = in.readString();
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.objInfo = in.readParcelable(ListContObject.class.getClassLoader());
        this.quoteInfo = in.readParcelable(ReplyMsgQuoteInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReplyMsg> CREATOR = new Parcelable.Creator<ReplyMsg>() {
        @Override
        public ReplyMsg createFromParcel(Parcel source) {
            return new ReplyMsg(source);
        }

        @Override
        public ReplyMsg[] newArray(int size) {
            return new ReplyMsg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContId() {
        return contId;
    }

    public String getContName() {
        return contName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFloor() {
        return floor;
    }

    /**
     * Returns the stored object itself, so changes made by the caller are visible in this message.
     */
    public ListContObject getObjInfo() {
        return objInfo;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPraiseTimes() {
        return praiseTimes;
    }

    public String getPubTime() {
        return pubTime;
    }

    public ReplyMsgQuoteInfo getQuoteInfo() {
        return quoteInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public void setContName(String contName) {
        this.contName = contName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setObjInfo(ListContObject objInfo) {
        this.objInfo = objInfo;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPraiseTimes(String praiseTimes) {
        this.praiseTimes = praiseTimes;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setQuoteInfo(ReplyMsgQuoteInfo quoteInfo) {
        this.quoteInfo = quoteInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
