/*
 * Represents one message entry as plain values with getters and setters. It holds text and link
 * strings, a publish time, an author UserInfo, a cover ImageObject, a list of PersonalChildList
 * children and an unread count. All fifteen of its fields are written to a Parcel after the
 * BaseInfo part and read back by the protected constructor in the same order, with CREATOR
 * rebuilding instances. equals and hashCode build on the superclass versions and cover every field
 * except forwordType. As a result, two letters that differ only in forwordType count as equal and
 * hash alike.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Letter extends BaseInfo implements Parcelable {

    String letterId; // 消息ID
    String title; // 标题
    String detail; //详情
    String link; // 消息链接
    String linkType;//链接类型
    String isPolicy;//消息链接类型
    String cid; // 栏目ID
    String outOpen; // 打开方式（内部或外部）
    String pubTime; // 时间
    UserInfo userInfo; // 用户内容
    ImageObject image; // 封面图
    String summary; //摘要
    /**
     * Declared as a List, but reading from a parcel always produces an ArrayList, whatever List
     * type was set before.
     */
    List<PersonalChildList> childList; //评论内容--消息
    String unReadNum; //未读数
    /**
     * Parceled last but left out of equals and hashCode, so letters that differ only here are
     * equal.
     */
    String forwordType;//消息类型

    public Letter() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseInfo writes its part first, matching super(in) in the constructor. The fifteen
        // fields then follow in declaration order, and the constructor must read them in exactly
        // this sequence.
        super.writeToParcel(dest, flags);
        dest.writeString(this.letterId);
        dest.writeString(this.title);
        dest.writeString(this.detail);
        dest.writeString(this.link);
        dest.writeString(this.linkType);
        dest.writeString(this.isPolicy);
        dest.writeString(this.cid);
        dest.writeString(this.outOpen);
        dest.writeString(this.pubTime);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.image, flags);
        dest.writeString(this.summary);
        // A null childList is written with count -1 and read back as null; an empty one comes back
        // as an empty list.
        dest.writeTypedList(this.childList);
        dest.writeString(this.unReadNum);
        dest.writeString(this.forwordType);
    }

    protected Letter(Parcel in) {
        super(in);
        this.letterId = in.readString();
        this.title = in.readString();
        this.detail = in.readString();
        this.link = in.readString();
        this.linkType = in.readString();
        this.isPolicy = in.readString();
        this.cid = in.readString();
        this.outOpen = in.readString();
        this.pubTime = in.readString();
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.image = in.readParcelable(ImageObject.class.getClassLoader());
        this.summary = in.readString();
        this.childList = in.createTypedArrayList(PersonalChildList.CREATOR);
        this.unReadNum = in.readString();
        // A new field has to be added at the same position in both writeToParcel and this
        // constructor. Otherwise every value after it is read into the wrong field.
        this.forwordType = in.readString();
    }

    /**
     * The framework and typed-list reads use this to rebuild letters. newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<Letter> CREATOR = new Creator<Letter>() {
        @Override
        public Letter createFromParcel(Parcel source) {
            return new Letter(source);
        }

        @Override
        public Letter[] newArray(int size) {
            return new Letter[size];
        }
    };

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<PersonalChildList> getChildList() {
        return childList;
    }

    public String getCid() {
        return cid;
    }

    public String getDetail() {
        return detail;
    }

    public String getForwordType() {
        return forwordType;
    }

    public ImageObject getImage() {
        return image;
    }

    public String getIsPolicy() {
        return isPolicy;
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

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getUnReadNum() {
        return unReadNum;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setChildList(List<PersonalChildList> childList) {
        this.childList = childList;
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

    public void setImage(ImageObject image) {
        this.image = image;
    }

    public void setIsPolicy(String isPolicy) {
        this.isPolicy = isPolicy;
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

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnReadNum(String unReadNum) {
        this.unReadNum = unReadNum;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Checks identity, then type, then the BaseInfo part through super.equals, and only then
     * compares fields one by one. Each comparison is null-safe: two nulls match, a null against a
     * value fails, and otherwise the field's own equals decides.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rejects null and accepts subclasses, so equals(null) returns false.
        if (!(o instanceof Letter)) {
            return false;
        }
        // Letters whose BaseInfo parts differ are unequal even when every one of their own fields
        // matches.
        if (!super.equals(o)) {
            return false;
        }

        Letter letter = (Letter) o;

        if (getLetterId() != null ? !getLetterId().equals(letter.getLetterId()) :
                letter.getLetterId() != null) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(letter.getTitle()) : letter.getTitle() != null) {
            return false;
        }
        if (getDetail() != null ? !getDetail().equals(letter.getDetail()) :
                letter.getDetail() != null) {
            return false;
        }
        if (getLink() != null ? !getLink().equals(letter.getLink()) : letter.getLink() != null) {
            return false;
        }
        if (getLinkType() != null ? !getLinkType().equals(letter.getLinkType()) :
                letter.getLinkType() != null) {
            return false;
        }
        if (getIsPolicy() != null ? !getIsPolicy().equals(letter.getIsPolicy()) :
                letter.getIsPolicy() != null) {
            return false;
        }
        if (getCid() != null ? !getCid().equals(letter.getCid()) : letter.getCid() != null) {
            return false;
        }
        if (getOutOpen() != null ? !getOutOpen().equals(letter.getOutOpen()) :
                letter.getOutOpen() != null) {
            return false;
        }
        if (getPubTime() != null ? !getPubTime().equals(letter.getPubTime()) :
                letter.getPubTime() != null) {
            return false;
        }
        if (getUserInfo() != null ? !getUserInfo().equals(letter.getUserInfo()) :
                letter.getUserInfo() != null) {
            return false;
        }
        if (getImage() != null ? !getImage().equals(letter.getImage()) : letter.getImage() != null) {
            return false;
        }
        if (getSummary() != null ? !getSummary().equals(letter.getSummary()) :
                letter.getSummary() != null) {
            return false;
        }
        // List equality compares elements in order, so the same children in a different order make
        // two letters unequal.
        if (getChildList() != null ? !getChildList().equals(letter.getChildList()) :
                letter.getChildList() != null) {
            return false;
        }
        // The unread-count comparison is returned directly as the final result.
        return getUnReadNum() != null ? getUnReadNum().equals(letter.getUnReadNum()) :
                letter.getUnReadNum() == null;
    }

    /**
     * Starts from super.hashCode and folds in the same fourteen fields that equals compares, so
     * equal letters get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 31 and adds the field's hash, or 0 for null. With a superclass
        // hash of 0, a letterId hash of 5 and a null title, the result is 5 after this line and
        // 155 after the next. Int overflow simply wraps around.
        result = 31 * result + (getLetterId() != null ? getLetterId().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getDetail() != null ? getDetail().hashCode() : 0);
        result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
        result = 31 * result + (getLinkType() != null ? getLinkType().hashCode() : 0);
        result = 31 * result + (getIsPolicy() != null ? getIsPolicy().hashCode() : 0);
        result = 31 * result + (getCid() != null ? getCid().hashCode() : 0);
        result = 31 * result + (getOutOpen() != null ? getOutOpen().hashCode() : 0);
        result = 31 * result + (getPubTime() != null ? getPubTime().hashCode() : 0);
        result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
        result = 31 * result + (getImage() != null ? getImage().hashCode() : 0);
        result = 31 * result + (getSummary() != null ? getSummary().hashCode() : 0);
        result = 31 * result + (getChildList() != null ? getChildList().hashCode() : 0);
        result = 31 * result + (getUnReadNum() != null ? getUnReadNum().hashCode() : 0);
        return result;
    }
}
