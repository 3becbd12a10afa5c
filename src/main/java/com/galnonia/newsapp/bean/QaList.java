/*
 * A mutable Parcelable bean holding thirty fields: twenty-three strings, a boxed Boolean, a
 * primitive boolean and five nested Parcelable objects, two of them of type ParentInfo. Callers
 * build it with the no-argument constructor and setters. A Parcel holding it is turned back into
 * an object through CREATOR, which calls the protected Parcel constructor. That constructor and
 * writeToParcel must handle the fields in the same order, because a Parcel stores values by
 * position and not by name. equals and hashCode each cover all thirty fields, so two instances are
 * equal only when every field matches.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QaList implements Parcelable{
    private String commentId;
    private String type;
    private String objectType;
    private String contId;
    private String contName;
    private String parentId;
    private String content;
    /**
     * praiseTimes, answerNums and newNums are Strings, not numbers, so equals compares them as
     * text; "05" and "5" count as different, and any arithmetic on them needs a parse first.
     */
    private String praiseTimes;
    /**
     * Boxed Boolean with package access that starts as false. setPraised(null) can still make it
     * null, and equals (via Objects.equals), hashCode (null adds 0) and writeValue all accept that
     * case.
     */
    Boolean isPraised = false;
    private String createTime;
    private String pubTime;
    private String answerNums;
    private String newNums;
    /**
     * The four nested objects from here down, and parent below, are parcelled with
     * writeParcelable, and each may be null; their equality comes from their own equals methods.
     */
    private UserInfo userInfo;
    private ObjInfoMine objInfo;
    private QuoteInfoMine quoteInfo;
    private ParentInfo parentInfo;
    private String topicId;
    private String category;
    private String categoryName;
    private String description;
    private String floor;
    private String title;
    private String status;
    private String pic;
    private String publishTime;
    private String forwordType;
    private String shareUrl;
    /**
     * A primitive, so unlike isPraised it can never be null and starts as false.
     */
    private boolean isComment;
    /**
     * Same ParentInfo type as parentInfo but a separate field: it is set, compared, hashed and
     * parcelled on its own, and it is written last in the parcel.
     */
    private ParentInfo parent;

    public boolean isComment() {
        return isComment;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }

    public ParentInfo getParent() {
        return parent;
    }

    public void setParent(ParentInfo parent) {
        this.parent = parent;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getContId() {
        return contId;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public String getContName() {
        return contName;
    }

    public void setContName(String contName) {
        this.contName = contName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPraiseTimes() {
        return praiseTimes;
    }

    public void setPraiseTimes(String praiseTimes) {
        this.praiseTimes = praiseTimes;
    }

    /**
     * Returns the boxed value, which is null after setPraised(null); unboxing that into a boolean
     * at the call site would throw NullPointerException.
     */
    public Boolean getPraised() {
        return isPraised;
    }

    public void setPraised(Boolean praised) {
        isPraised = praised;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public String getAnswerNums() {
        return answerNums;
    }

    public void setAnswerNums(String answerNums) {
        this.answerNums = answerNums;
    }

    public String getNewNums() {
        return newNums;
    }

    public void setNewNums(String newNums) {
        this.newNums = newNums;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public ObjInfoMine getObjInfo() {
        return objInfo;
    }

    public void setObjInfo(ObjInfoMine objInfo) {
        this.objInfo = objInfo;
    }

    public QuoteInfoMine getQuoteInfo() {
        return quoteInfo;
    }

    public void setQuoteInfo(QuoteInfoMine quoteInfo) {
        this.quoteInfo = quoteInfo;
    }

    public ParentInfo getParentInfo() {
        return parentInfo;
    }

    public void setParentInfo(ParentInfo parentInfo) {
        this.parentInfo = parentInfo;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getForwordType() {
        return forwordType;
    }

    public void setForwordType(String forwordType) {
        this.forwordType = forwordType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Checks identity first, then type with instanceof, so an instance of a subclass can compare
     * equal; then each field in turn, returning false at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QaList)) return false;

        QaList qaList = (QaList) o;

        // The two flags are checked first. Objects.equals keeps the Boolean check null-safe: null
        // matches null but not false.
        if (isComment() != qaList.isComment()) return false;
        if (!java.util.Objects.equals(isPraised, qaList.isPraised))
            return false;
        // Each string and nested object uses the same null-safe ternary: two nulls match, a null
        // against a non-null fails, and otherwise the left value's equals decides.
        if (getCommentId() != null ? !getCommentId().equals(qaList.getCommentId()) : qaList.getCommentId() != null)
            return false;
        if (getType() != null ? !getType().equals(qaList.getType()) : qaList.getType() != null)
            return false;
        if (getObjectType() != null ? !getObjectType().equals(qaList.getObjectType()) : qaList.getObjectType() != null)
            return false;
        if (getContId() != null ? !getContId().equals(qaList.getContId()) : qaList.getContId() != null)
            return false;
        if (getContName() != null ? !getContName().equals(qaList.getContName()) : qaList.getContName() != null)
            return false;
        if (getParentId() != null ? !getParentId().equals(qaList.getParentId()) : qaList.getParentId() != null)
            return false;
        if (getContent() != null ? !getContent().equals(qaList.getContent()) : qaList.getContent() != null)
            return false;
        if (getPraiseTimes() != null ? !getPraiseTimes().equals(qaList.getPraiseTimes()) : qaList.getPraiseTimes() != null)
            return false;
        if (getCreateTime() != null ? !getCreateTime().equals(qaList.getCreateTime()) : qaList.getCreateTime() != null)
            return false;
        if (getPubTime() != null ? !getPubTime().equals(qaList.getPubTime()) : qaList.getPubTime() != null)
            return false;
        if (getAnswerNums() != null ? !getAnswerNums().equals(qaList.getAnswerNums()) : qaList.getAnswerNums() != null)
            return false;
        if (getNewNums() != null ? !getNewNums().equals(qaList.getNewNums()) : qaList.getNewNums() != null)
            return false;
        // Nested objects compare through their own equals; for any type that does not override it,
        // this falls back to identity, so two separately parcelled copies would then differ.
        if (getUserInfo() != null ? !getUserInfo().equals(qaList.getUserInfo()) : qaList.getUserInfo() != null)
            return false;
        if (getObjInfo() != null ? !getObjInfo().equals(qaList.getObjInfo()) : qaList.getObjInfo() != null)
            return false;
        if (getQuoteInfo() != null ? !getQuoteInfo().equals(qaList.getQuoteInfo()) : qaList.getQuoteInfo() != null)
            return false;
        if (getParentInfo() != null ? !getParentInfo().equals(qaList.getParentInfo()) : qaList.getParentInfo() != null)
            return false;
        if (getTopicId() != null ? !getTopicId().equals(qaList.getTopicId()) : qaList.getTopicId() != null)
            return false;
        if (getCategory() != null ? !getCategory().equals(qaList.getCategory()) : qaList.getCategory() != null)
            return false;
        if (getCategoryName() != null ? !getCategoryName().equals(qaList.getCategoryName()) : qaList.getCategoryName() != null)
            return false;
        if (getDescription() != null ? !getDescription().equals(qaList.getDescription()) : qaList.getDescription() != null)
            return false;
        if (getFloor() != null ? !getFloor().equals(qaList.getFloor()) : qaList.getFloor() != null)
            return false;
        if (getTitle() != null ? !getTitle().equals(qaList.getTitle()) : qaList.getTitle() != null)
            return false;
        if (getStatus() != null ? !getStatus().equals(qaList.getStatus()) : qaList.getStatus() != null)
            return false;
        if (getPic() != null ? !getPic().equals(qaList.getPic()) : qaList.getPic() != null)
            return false;
        if (getPublishTime() != null ? !getPublishTime().equals(qaList.getPublishTime()) : qaList.getPublishTime() != null)
            return false;
        if (getForwordType() != null ? !getForwordType().equals(qaList.getForwordType()) : qaList.getForwordType() != null)
            return false;
        if (getShareUrl() != null ? !getShareUrl().equals(qaList.getShareUrl()) : qaList.getShareUrl() != null)
            return false;
        // Returns directly, so reaching this line means the 29 fields before it all matched, and
        // parent alone decides the result.
        return getParent() != null ? getParent().equals(qaList.getParent()) : qaList.getParent() == null;

    }

    /**
     * Folds every field that equals compares into one int with the 31-multiplier pattern, a null
     * field adding 0, so equal instances always hash equal. A field added to equals must be added
     * here too, or hash-based collections will misplace instances. Example: with isPraised false,
     * result starts at Boolean.FALSE.hashCode(), 1237; a null commentId then gives 31 * 1237 + 0 =
     * 38347. Overflow wraps silently, as int arithmetic does.
     */
    @Override
    public int hashCode() {
        // Seeds from isPraised rather than the first declared field. The field order differs from
        // equals, which is harmless as long as the two use the same set of fields.
        int result = isPraised != null ? isPraised.hashCode() : 0;
        result = 31 * result + (getCommentId() != null ? getCommentId().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        result = 31 * result + (getObjectType() != null ? getObjectType().hashCode() : 0);
        result = 31 * result + (getContId() != null ? getContId().hashCode() : 0);
        result = 31 * result + (getContName() != null ? getContName().hashCode() : 0);
        result = 31 * result + (getParentId() != null ? getParentId().hashCode() : 0);
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        result = 31 * result + (getPraiseTimes() != null ? getPraiseTimes().hashCode() : 0);
        result = 31 * result + (getCreateTime() != null ? getCreateTime().hashCode() : 0);
        result = 31 * result + (getPubTime() != null ? getPubTime().hashCode() : 0);
        result = 31 * result + (getAnswerNums() != null ? getAnswerNums().hashCode() : 0);
        result = 31 * result + (getNewNums() != null ? getNewNums().hashCode() : 0);
        result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
        result = 31 * result + (getObjInfo() != null ? getObjInfo().hashCode() : 0);
        result = 31 * result + (getQuoteInfo() != null ? getQuoteInfo().hashCode() : 0);
        result = 31 * result + (getParentInfo() != null ? getParentInfo().hashCode() : 0);
        result = 31 * result + (getTopicId() != null ? getTopicId().hashCode() : 0);
        result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
        result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getFloor() != null ? getFloor().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        result = 31 * result + (getPic() != null ? getPic().hashCode() : 0);
        result = 31 * result + (getPublishTime() != null ? getPublishTime().hashCode() : 0);
        result = 31 * result + (getForwordType() != null ? getForwordType().hashCode() : 0);
        result = 31 * result + (getShareUrl() != null ? getShareUrl().hashCode() : 0);
        // isComment contributes 1 for true and 0 for false.
        result = 31 * result + (isComment() ? 1 : 0);
        result = 31 * result + (getParent() != null ? getParent().hashCode() : 0);
        return result;
    }

    /**
     * 0 declares that the parcel holds no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a write without the matching read shifts every later value
     * into the wrong field, or into the wrong type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with the value, so a null Boolean comes back as null. It is
        // written first even though the field is declared further down; only agreement with the
        // reader matters.
        dest.writeValue(this.isPraised);
        dest.writeString(this.commentId);
        dest.writeString(this.type);
        dest.writeString(this.objectType);
        dest.writeString(this.contId);
        dest.writeString(this.contName);
        dest.writeString(this.parentId);
        dest.writeString(this.content);
        dest.writeString(this.praiseTimes);
        dest.writeString(this.createTime);
        dest.writeString(this.pubTime);
        dest.writeString(this.answerNums);
        dest.writeString(this.newNums);
        // writeParcelable records the object's class name before its data so that readParcelable
        // can find the right CREATOR; a null written here reads back as null.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.objInfo, flags);
        dest.writeParcelable(this.quoteInfo, flags);
        dest.writeParcelable(this.parentInfo, flags);
        dest.writeString(this.topicId);
        dest.writeString(this.category);
        dest.writeString(this.categoryName);
        dest.writeString(this.description);
        dest.writeString(this.floor);
        dest.writeString(this.title);
        dest.writeString(this.status);
        dest.writeString(this.pic);
        dest.writeString(this.publishTime);
        dest.writeString(this.forwordType);
        dest.writeString(this.shareUrl);
        // A boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isComment ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.parent, flags);
    }

    /**
     * Used by code that fills the bean through setters; every reference field starts null except
     * isPraised, which starts false.
     */
    public QaList() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, starting with the tagged Boolean. Passing
     * Boolean's class loader is enough for readValue to rebuild a boxed flag.
     */
    protected QaList(Parcel in) {
        this.isPraised = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.commentId = in.readString();
        this.type = in.readString();
        this.objectType = in.readString();
        this.contId = in.readString();
        this.contName = in.readString();
        this.parentId = in.readString();
        this.content = in.readString();
        this.praiseTimes = in.readString();
        this.createTime = in.readString();
        this.pubTime = in.readString();
        this.answerNums = in.readString();
        this.newNums = in.readString();
        // Each nested read passes that type's own class loader so its CREATOR can be found; the
        // loader must match the type written in the same slot.
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.objInfo = in.readParcelable(ObjInfoMine.class.getClassLoader());
        this.quoteInfo = in.readParcelable(QuoteInfoMine.class.getClassLoader());
        this.parentInfo = in.readParcelable(ParentInfo.class.getClassLoader());
        this.topicId = in.readString();
        this.category = in.readString();
        this.categoryName = in.readString();
        this.description = in.readString();
        this.floor = in.readString();
        this.title = in.readString();
        this.status = in.readString();
        this.pic = in.readString();
        this.publishTime = in.readString();
        this.forwordType = in.readString();
        this.shareUrl = in.readString();
        // Any non-zero byte reads as true, so the 1 written above becomes true and 0 becomes
        // false.
        this.isComment = in.readByte() != 0;
        this.parent = in.readParcelable(ParentInfo.class.getClassLoader());
    }

    /**
     * Android finds this public static field by name when it unmarshals a QaList; createFromParcel
     * simply delegates to the protected constructor.
     */
    public static final Creator<QaList> CREATOR = new Creator<QaList>() {
        @Override
        public QaList createFromParcel(Parcel source) {
            return new QaList(source);
        }

        @Override
        public QaList[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return new QaList[size];
        }
    };
}
