/*
 * Holds one parent comment record as eight strings plus the author's UserInfo, and moves it
 * between Android components through a Parcel. Equality and hashing both cover all nine fields.
 * That lets instances serve as set members or map keys, provided no setter changes them
 * afterwards. The Parcel writer and the Parcel constructor must handle the fields in the same
 * order, because a Parcel is read back purely by position.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ParentInfo implements Parcelable {
    private String commentId;
    private String type;
    private String objectType;
    private String parentId;
    private String content;
    private String praiseTimes;
    private String contId;
    private String pubTime;
    private UserInfo userInfo;

    /**
     * Uses instanceof, so a subclass instance can compare equal to a ParentInfo. Each field is
     * compared through its getter: two nulls count as equal, while null against non-null does not.
     * The first differing field returns false at once.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParentInfo)) {
            return false;
        }

        ParentInfo parentInfo = (ParentInfo) obj;

        if (getCommentId() != null ? !getCommentId().equals(parentInfo.getCommentId()) : parentInfo.getCommentId() != null) {
            return false;
        }
        if (getType() != null ? !getType().equals(parentInfo.getType()) : parentInfo.getType() != null) {
            return false;
        }
        if (getObjectType() != null ? !getObjectType().equals(parentInfo.getObjectType()) : parentInfo.getObjectType() != null) {
            return false;
        }
        if (getParentId() != null ? !getParentId().equals(parentInfo.getParentId()) : parentInfo.getParentId() != null) {
            return false;
        }
        if (getContent() != null ? !getContent().equals(parentInfo.getContent()) : parentInfo.getContent() != null) {
            return false;
        }
        if (getPraiseTimes() != null ? !getPraiseTimes().equals(parentInfo.getPraiseTimes()) : parentInfo.getPraiseTimes() != null) {
            return false;
        }
        if (getContId() != null ? !getContId().equals(parentInfo.getContId()) : parentInfo.getContId() != null) {
            return false;
        }
        if (getPubTime() != null ? !getPubTime().equals(parentInfo.getPubTime()) : parentInfo.getPubTime() != null) {
            return false;
        }
        // The nested author is compared through UserInfo's own equals, so equality here goes only
        // as deep as that method.
        return getUserInfo() != null ? getUserInfo().equals(parentInfo.getUserInfo()) : parentInfo.getUserInfo() == null;

    }

    /**
     * Folds the same nine fields as equals, in the same order, multiplying the running value by 31
     * before adding each one; a null field adds 0. With every field null the result is 0. With
     * only commentId set it is that string's hash times 31 to the eighth power, wrapping on int
     * overflow.
     */
    @Override
    public int hashCode() {
        int result = getCommentId() != null ? getCommentId().hashCode() : 0;
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        result = 31 * result + (getObjectType() != null ? getObjectType().hashCode() : 0);
        result = 31 * result + (getParentId() != null ? getParentId().hashCode() : 0);
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        result = 31 * result + (getPraiseTimes() != null ? getPraiseTimes().hashCode() : 0);
        result = 31 * result + (getContId() != null ? getContId().hashCode() : 0);
        result = 31 * result + (getPubTime() != null ? getPubTime().hashCode() : 0);
        result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eight strings in declaration order and then the author. The Parcel constructor
     * must read them back in exactly this order, or every later field shifts into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentId);
        dest.writeString(this.type);
        dest.writeString(this.objectType);
        dest.writeString(this.parentId);
        dest.writeString(this.content);
        dest.writeString(this.praiseTimes);
        dest.writeString(this.contId);
        dest.writeString(this.pubTime);
        // Passing flags on lets the nested UserInfo apply the same write options. A null author is
        // written as a null marker and read back as null.
        dest.writeParcelable(this.userInfo, flags);
    }

    /**
     * Lets code build an empty instance and fill it through the setters; every field starts as
     * null.
     */
    public ParentInfo() {
    }

    protected ParentInfo(Parcel in) {
        this.commentId = in.readString();
        this.type = in.readString();
        this.objectType = in.readString();
        this.parentId = in.readString();
        this.content = in.readString();
        this.praiseTimes = in.readString();
        this.contId = in.readString();
        this.pubTime = in.readString();
        // UserInfo's class loader is passed so the Parcel can find the class it needs to rebuild
        // the nested author.
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild ParentInfo objects and arrays from a
     * Parcel; createFromParcel hands off to the protected constructor.
     */
    public static final Parcelable.Creator<ParentInfo> CREATOR = new Parcelable.Creator<ParentInfo>() {
        @Override
        public ParentInfo createFromParcel(Parcel source) {
            return new ParentInfo(source);
        }

        @Override
        public ParentInfo[] newArray(int size) {
            return new ParentInfo[size];
        }
    };

    public String getCommentId() {
        return commentId;
    }

    public String getContId() {
        return contId;
    }

    public String getContent() {
        return content;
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

    public String getType() {
        return type;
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

    public void setContent(String content) {
        this.content = content;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
