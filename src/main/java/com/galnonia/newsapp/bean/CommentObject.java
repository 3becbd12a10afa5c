/*
 * Holds one comment's data as a bean that the app can pass between Android components through a
 * Parcel, and can also compare, hash and copy. Comments nest: answerList and childList hold
 * further CommentObject instances, and quoteInfo, commentInfo, parentInfo, parent and
 * parentComment each point at another one. Equality, hashing and parceling therefore walk nested
 * comments recursively, except parentComment, which none of the three touch. writeToParcel and the
 * Parcel constructor are a pair: the constructor must read exactly what was written, in the same
 * order. CREATOR rebuilds instances, including the nested ones inside lists.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public class CommentObject extends BaseInfo implements Parcelable, Cloneable {

    /**
     * Kept only in memory: it is neither compared in equals or hashCode nor written to a Parcel,
     * so a comment rebuilt from a Parcel always has false here.
     */
    boolean isDetailsHotComment;
    String commentId;//评论id
    String type;
    String objectType;
    String contId;
    String contName;
    String parentId;
    String content;
    String userName;
    String sname;
    /**
     * Nested comments. Both lists take part in equals and hashCode and are written with
     * writeTypedList, so each element is parcelled in full. A null list reads back as null, not as
     * an empty list.
     */
    ArrayList<CommentObject> answerList;
    ArrayList<CommentObject> childList;
    /**
     * Like commentInfo, parentInfo and parent below, this is one nested comment that is compared,
     * hashed and parcelled recursively. A chain of these references that leads back to the same
     * object would make those recursions never end.
     */
    CommentObject quoteInfo;
    String floor;
    /**
     * Counts such as this and opposeTimes are held as text, so equals compares strings: "5" and
     * "05" are different values.
     */
    String praiseTimes;
    String opposeTimes;
    CommentObject commentInfo;
    CommentObject parentInfo;
    CommentObject parent;
    String isAttented;
    String unNums;
    String answerNums;
    String isExpand;
    String forwordType;
    UserInfo userInfo;
    UserInfo replyUserInfo;
    String pubTime;
    String isAnswer;
    ListContObject objInfo;
    String askOrAnswer;
    ImageObject imageList;
    String hiddenLine;
    String sectionType;
    String topicId;
    String category;
    String categoryName;
    String title;
    String userId;
    String parentPraiseTimes;
    String isMedia;
    String quoteId;
    String shareUrl;
    String sharePic;
    /**
     * Set through setParentComment as a copy with no child list. It is left out of equals,
     * hashCode and the Parcel, so it is null in any copy rebuilt from a Parcel.
     */
    CommentObject parentComment;
    String label;
    String nextUrl;
    /**
     * Neither parcelled nor compared, so it is null after a Parcel round trip and two comments
     * that differ only here are equal.
     */
    ShareInfo shareInfo;
    /**
     * Public and not parcelled; also outside equals and hashCode, so it is null in a copy rebuilt
     * from a Parcel.
     */
    public ListContObject contObject;
    /**
     * These boxed flags start as false, but the setters and readValue can store null. equals and
     * hashCode treat null as its own value, distinct from false.
     */
    Boolean isPraised = false;
    Boolean isOpposed = false;

    /**
     * A Boolean flag, separate from the quoteId string above; both take part in equals and
     * hashCode.
     */
    Boolean isQuoteId = false;
    Boolean isAuthor = false;//是否为楼主
    /**
     * Starts as the empty string rather than null. The Parcel carries whichever of the two was
     * set.
     */
    String floorNum = "";
    /**
     * Parcelled with writeInt but left out of equals and hashCode, so changing it never changes
     * equality or the hash.
     */
    int bindViewHashCode;//ViewHolder 对应数据的hashcode

    String showedLevelNum;
    String expandLevelNum;
    String wonderfulLevel;
    /**
     * Compared with Objects.equals in equals and hashed in hashCode like the other fields.
     */
    String childNums;//子评论数量
    /**
     * Parcelled but left out of equals and hashCode.
     */
    String interactionNum;//评论的互动数
    /**
     * Compared, hashed and parcelled. It is written last and read last, so it must stay last in
     * both Parcel methods.
     */
    VoteOptionObject voteOptionObject;

    /**
     * Stores a copy of the given comment with its child list removed, so the parent kept here
     * carries no children. The null is set on the copy only, so the caller's object keeps its own
     * list. A null argument throws NullPointerException at clone. If clone returns null, the next
     * line throws the same way.
     */
    public void setParentComment(CommentObject parentComment) {
        CommentObject clone = parentComment.clone();
        clone.setChildList(null);
        this.parentComment = clone;
    }

    /**
     * Compares exactly the fields that hashCode hashes, one by one with null-safe checks where two
     * nulls match, and returns false at the first mismatch. Left out are isDetailsHotComment,
     * bindViewHashCode, interactionNum, shareInfo, parentComment and contObject. Nested comments
     * and lists use their own equals, so one call can descend through whole comment trees.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof accepts subclasses of CommentObject, and it also rejects null, since null
        // instanceof anything is false.
        if (!(o instanceof CommentObject)) return false;

        CommentObject that = (CommentObject) o;

        // Every check follows one pattern: if this side is non-null, compare with equals;
        // otherwise the other side must be null too.
        if (getCommentId() != null ? !getCommentId().equals(that.getCommentId()) : that.getCommentId() != null)
            return false;
        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) return false;
        if (getObjectType() != null ? !getObjectType().equals(that.getObjectType()) : that.getObjectType() != null)
            return false;
        if (getContId() != null ? !getContId().equals(that.getContId()) : that.getContId() != null) return false;
        if (getContName() != null ? !getContName().equals(that.getContName()) : that.getContName() != null)
            return false;
        if (getParentId() != null ? !getParentId().equals(that.getParentId()) : that.getParentId() != null)
            return false;
        if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) return false;
        if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null)
            return false;
        if (getSname() != null ? !getSname().equals(that.getSname()) : that.getSname() != null) return false;
        // ArrayList.equals compares size and then elements in order, so the same answers in a
        // different order make the comments unequal.
        if (getAnswerList() != null ? !getAnswerList().equals(that.getAnswerList()) : that.getAnswerList() != null)
            return false;
        if (getChildList() != null ? !getChildList().equals(that.getChildList()) : that.getChildList() != null)
            return false;
        if (getQuoteInfo() != null ? !getQuoteInfo().equals(that.getQuoteInfo()) : that.getQuoteInfo() != null)
            return false;
        if (getFloor() != null ? !getFloor().equals(that.getFloor()) : that.getFloor() != null) return false;
        if (getPraiseTimes() != null ? !getPraiseTimes().equals(that.getPraiseTimes()) : that.getPraiseTimes() != null)
            return false;
        if (getOpposeTimes() != null ? !getOpposeTimes().equals(that.getOpposeTimes()) : that.getOpposeTimes() != null)
            return false;
        if (getCommentInfo() != null ? !getCommentInfo().equals(that.getCommentInfo()) : that.getCommentInfo() != null)
            return false;
        if (getParentInfo() != null ? !getParentInfo().equals(that.getParentInfo()) : that.getParentInfo() != null)
            return false;
        // parent is compared recursively through its own equals, so two comments are equal only if
        // their parent chains match as well.
        if (getParent() != null ? !getParent().equals(that.getParent()) : that.getParent() != null) return false;
        if (getIsAttented() != null ? !getIsAttented().equals(that.getIsAttented()) : that.getIsAttented() != null)
            return false;
        if (getUnNums() != null ? !getUnNums().equals(that.getUnNums()) : that.getUnNums() != null) return false;
        if (getAnswerNums() != null ? !getAnswerNums().equals(that.getAnswerNums()) : that.getAnswerNums() != null)
            return false;
        if (getIsExpand() != null ? !getIsExpand().equals(that.getIsExpand()) : that.getIsExpand() != null)
            return false;
        if (getForwordType() != null ? !getForwordType().equals(that.getForwordType()) : that.getForwordType() != null)
            return false;
        if (getUserInfo() != null ? !getUserInfo().equals(that.getUserInfo()) : that.getUserInfo() != null)
            return false;
        if (getReplyUserInfo() != null ? !getReplyUserInfo().equals(that.getReplyUserInfo()) : that.getReplyUserInfo() != null)
            return false;
        if (getPubTime() != null ? !getPubTime().equals(that.getPubTime()) : that.getPubTime() != null) return false;
        if (getIsAnswer() != null ? !getIsAnswer().equals(that.getIsAnswer()) : that.getIsAnswer() != null)
            return false;
        if (getObjInfo() != null ? !getObjInfo().equals(that.getObjInfo()) : that.getObjInfo() != null) return false;
        if (getAskOrAnswer() != null ? !getAskOrAnswer().equals(that.getAskOrAnswer()) : that.getAskOrAnswer() != null)
            return false;
        if (getImageList() != null ? !getImageList().equals(that.getImageList()) : that.getImageList() != null)
            return false;
        if (getHiddenLine() != null ? !getHiddenLine().equals(that.getHiddenLine()) : that.getHiddenLine() != null)
            return false;
        if (getSectionType() != null ? !getSectionType().equals(that.getSectionType()) : that.getSectionType() != null)
            return false;
        if (getTopicId() != null ? !getTopicId().equals(that.getTopicId()) : that.getTopicId() != null) return false;
        if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null)
            return false;
        if (getCategoryName() != null ? !getCategoryName().equals(that.getCategoryName()) : that.getCategoryName() != null)
            return false;
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
        if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) return false;
        if (getParentPraiseTimes() != null ? !getParentPraiseTimes().equals(that.getParentPraiseTimes()) : that.getParentPraiseTimes() != null)
            return false;
        if (getIsMedia() != null ? !getIsMedia().equals(that.getIsMedia()) : that.getIsMedia() != null) return false;
        if (getQuoteId() != null ? !getQuoteId().equals(that.getQuoteId()) : that.getQuoteId() != null) return false;
        if (getShareUrl() != null ? !getShareUrl().equals(that.getShareUrl()) : that.getShareUrl() != null)
            return false;
        if (getSharePic() != null ? !getSharePic().equals(that.getSharePic()) : that.getSharePic() != null)
            return false;
        if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null) return false;
        if (getNextUrl() != null ? !getNextUrl().equals(that.getNextUrl()) : that.getNextUrl() != null) return false;
        // Objects.equals gives the same null-safe result as the ternary checks around it.
        if (!Objects.equals(isPraised, that.isPraised)) return false;
        if (!Objects.equals(isOpposed, that.isOpposed)) return false;
        if (getIsQuoteId() != null ? !getIsQuoteId().equals(that.getIsQuoteId()) : that.getIsQuoteId() != null)
            return false;
        if (!Objects.equals(isAuthor, that.isAuthor)) return false;
        if (getFloorNum() != null ? !getFloorNum().equals(that.getFloorNum()) : that.getFloorNum() != null)
            return false;
        if (getShowedLevelNum() != null ? !getShowedLevelNum().equals(that.getShowedLevelNum()) : that.getShowedLevelNum() != null)
            return false;
        if (getExpandLevelNum() != null ? !getExpandLevelNum().equals(that.getExpandLevelNum()) : that.getExpandLevelNum() != null)
            return false;
        if (getVoteOptionObject() != null ? !getVoteOptionObject().equals(that.getVoteOptionObject()) : that.getVoteOptionObject() != null)
            return false;
        if (!Objects.equals(childNums, that.childNums)) return false;
        // The last field decides the result directly: both null, or equal strings, gives true.
        return getWonderfulLevel() != null ? getWonderfulLevel().equals(that.getWonderfulLevel()) : that.getWonderfulLevel() == null;
    }

    /**
     * Combines the hash of each field that equals compares with the usual multiplier of 31,
     * starting from commentId's hash and using 0 for null. Equal objects therefore get equal
     * hashes, and any field added to equals must be added here as well. Example of the first two
     * steps: commentId "a" (hash 97) and a null type give 31 * 97 + 0 = 3007. Int overflow wraps
     * without error.
     */
    @Override
    public int hashCode() {
        int result = getCommentId() != null ? getCommentId().hashCode() : 0;
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        result = 31 * result + (getObjectType() != null ? getObjectType().hashCode() : 0);
        result = 31 * result + (getContId() != null ? getContId().hashCode() : 0);
        result = 31 * result + (getContName() != null ? getContName().hashCode() : 0);
        result = 31 * result + (getParentId() != null ? getParentId().hashCode() : 0);
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
        result = 31 * result + (getSname() != null ? getSname().hashCode() : 0);
        // Lists and nested comments hash through their own hashCode, so the cost grows with the
        // size of the tree. Changing any hashed field, such as praiseTimes or childList, changes
        // the result, so the comment must not be modified while it is a key in a hash-based
        // collection.
        result = 31 * result + (getAnswerList() != null ? getAnswerList().hashCode() : 0);
        result = 31 * result + (getChildList() != null ? getChildList().hashCode() : 0);
        result = 31 * result + (getQuoteInfo() != null ? getQuoteInfo().hashCode() : 0);
        result = 31 * result + (getFloor() != null ? getFloor().hashCode() : 0);
        result = 31 * result + (getPraiseTimes() != null ? getPraiseTimes().hashCode() : 0);
        result = 31 * result + (getOpposeTimes() != null ? getOpposeTimes().hashCode() : 0);
        result = 31 * result + (getCommentInfo() != null ? getCommentInfo().hashCode() : 0);
        result = 31 * result + (getParentInfo() != null ? getParentInfo().hashCode() : 0);
        result = 31 * result + (getParent() != null ? getParent().hashCode() : 0);
        result = 31 * result + (getIsAttented() != null ? getIsAttented().hashCode() : 0);
        result = 31 * result + (getUnNums() != null ? getUnNums().hashCode() : 0);
        result = 31 * result + (getAnswerNums() != null ? getAnswerNums().hashCode() : 0);
        result = 31 * result + (getIsExpand() != null ? getIsExpand().hashCode() : 0);
        result = 31 * result + (getForwordType() != null ? getForwordType().hashCode() : 0);
        result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
        result = 31 * result + (getReplyUserInfo() != null ? getReplyUserInfo().hashCode() : 0);
        result = 31 * result + (getPubTime() != null ? getPubTime().hashCode() : 0);
        result = 31 * result + (getIsAnswer() != null ? getIsAnswer().hashCode() : 0);
        result = 31 * result + (getObjInfo() != null ? getObjInfo().hashCode() : 0);
        result = 31 * result + (getAskOrAnswer() != null ? getAskOrAnswer().hashCode() : 0);
        result = 31 * result + (getImageList() != null ? getImageList().hashCode() : 0);
        result = 31 * result + (getHiddenLine() != null ? getHiddenLine().hashCode() : 0);
        result = 31 * result + (getSectionType() != null ? getSectionType().hashCode() : 0);
        result = 31 * result + (getTopicId() != null ? getTopicId().hashCode() : 0);
        result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
        result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
        result = 31 * result + (getParentPraiseTimes() != null ? getParentPraiseTimes().hashCode() : 0);
        result = 31 * result + (getIsMedia() != null ? getIsMedia().hashCode() : 0);
        result = 31 * result + (getQuoteId() != null ? getQuoteId().hashCode() : 0);
        result = 31 * result + (getShareUrl() != null ? getShareUrl().hashCode() : 0);
        result = 31 * result + (getSharePic() != null ? getSharePic().hashCode() : 0);
        result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
        result = 31 * result + (getNextUrl() != null ? getNextUrl().hashCode() : 0);
        // A fresh object's false flags each add Boolean.FALSE.hashCode(), not 0, so a default
        // comment does not hash as if these flags were null.
        result = 31 * result + (isPraised != null ? isPraised.hashCode() : 0);
        result = 31 * result + (isOpposed != null ? isOpposed.hashCode() : 0);
        result = 31 * result + (getIsQuoteId() != null ? getIsQuoteId().hashCode() : 0);
        result = 31 * result + (isAuthor != null ? isAuthor.hashCode() : 0);
        // childNums comes earlier here than in equals. Order changes only the number produced, not
        // the agreement with equals.
        result = 31 * result + (childNums != null ? childNums.hashCode() : 0);
        result = 31 * result + (getFloorNum() != null ? getFloorNum().hashCode() : 0);
        result = 31 * result + (getShowedLevelNum() != null ? getShowedLevelNum().hashCode() : 0);
        result = 31 * result + (getExpandLevelNum() != null ? getExpandLevelNum().hashCode() : 0);
        result = 31 * result + (getWonderfulLevel() != null ? getWonderfulLevel().hashCode() : 0);
        result = 31 * result + (getVoteOptionObject() != null ? getVoteOptionObject().hashCode() : 0);
        return result;
    }

    /**
     * Writes every parcelled field in a fixed order, and the Parcel constructor reads them back in
     * that order with matching methods. Adding, removing or moving one write without the same
     * change there shifts every later read and corrupts the rebuilt object. The fields left out
     * are isDetailsHotComment, shareInfo, parentComment and contObject.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentId);
        dest.writeString(this.type);
        dest.writeString(this.objectType);
        dest.writeString(this.contId);
        dest.writeString(this.contName);
        dest.writeString(this.parentId);
        dest.writeString(this.content);
        dest.writeString(this.userName);
        dest.writeString(this.sname);
        // writeTypedList writes the list size and then each element's own writeToParcel. A null
        // list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.answerList);
        dest.writeTypedList(this.childList);
        // writeParcelable records the class name before the content, so the reader can rebuild the
        // right type. A null reference is written as a marker and read back as null.
        dest.writeParcelable(this.quoteInfo, flags);
        dest.writeString(this.floor);
        dest.writeString(this.praiseTimes);
        dest.writeString(this.opposeTimes);
        dest.writeParcelable(this.commentInfo, flags);
        dest.writeParcelable(this.parentInfo, flags);
        dest.writeParcelable(this.parent, flags);
        dest.writeString(this.isAttented);
        dest.writeString(this.unNums);
        dest.writeString(this.answerNums);
        dest.writeString(this.isExpand);
        dest.writeString(this.forwordType);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.replyUserInfo, flags);
        dest.writeString(this.pubTime);
        dest.writeString(this.isAnswer);
        dest.writeParcelable(this.objInfo, flags);
        dest.writeString(this.askOrAnswer);
        dest.writeParcelable(this.imageList, flags);
        dest.writeString(this.hiddenLine);
        dest.writeString(this.sectionType);
        dest.writeString(this.topicId);
        dest.writeString(this.category);
        dest.writeString(this.categoryName);
        dest.writeString(this.title);
        dest.writeString(this.userId);
        dest.writeString(this.parentPraiseTimes);
        dest.writeString(this.isMedia);
        dest.writeString(this.quoteId);
        dest.writeString(this.shareUrl);
        dest.writeString(this.sharePic);
        dest.writeString(this.label);
        dest.writeString(this.nextUrl);
        // writeValue tags each Boolean with its type, so a null flag survives the round trip and
        // readValue restores null, not false.
        dest.writeValue(this.isPraised);
        dest.writeValue(this.isOpposed);
        dest.writeValue(this.isQuoteId);
        dest.writeValue(this.isAuthor);
        dest.writeString(this.floorNum);
        // Written as a plain int, so it comes back unchanged; it has no null case.
        dest.writeInt(this.bindViewHashCode);
        dest.writeString(this.showedLevelNum);
        dest.writeString(this.expandLevelNum);
        dest.writeString(this.wonderfulLevel);
        dest.writeString(this.childNums);
        dest.writeString(this.interactionNum);
        dest.writeParcelable(this.voteOptionObject, flags);
    }

    /**
     * Field initializers still run, so a new comment starts with all four Boolean flags false and
     * floorNum empty; every other reference is null.
     */
    public CommentObject() {
    }

    /**
     * Returns the result of super.clone cast to CommentObject. If super.clone throws
     * CloneNotSupportedException, the stack trace is printed and null is returned, so callers such
     * as setParentComment receive null rather than an exception.
     */
    @Override
    public CommentObject clone() {
        CommentObject clone = null;
        try {
            clone = (CommentObject) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    /**
     * Rebuilds a comment from a Parcel by reading each field in exactly the order writeToParcel
     * wrote it. Field initializers run before this body, so the false defaults and the empty
     * floorNum are replaced by whatever was read, null included. Fields that were never written
     * keep their defaults: false for isDetailsHotComment and null for shareInfo, parentComment and
     * contObject.
     */
    protected CommentObject(Parcel in) {
        this.commentId = in.readString();
        this.type = in.readString();
        this.objectType = in.readString();
        this.contId = in.readString();
        this.contName = in.readString();
        this.parentId = in.readString();
        this.content = in.readString();
        this.userName = in.readString();
        this.sname = in.readString();
        // Each list element is built through CREATOR, so nested answers and children pass through
        // this same constructor recursively.
        this.answerList = in.createTypedArrayList(CommentObject.CREATOR);
        this.childList = in.createTypedArrayList(CommentObject.CREATOR);
        // The class loader lets readParcelable load the class named in the stream; nested comments
        // again come through CREATOR.
        this.quoteInfo = in.readParcelable(CommentObject.class.getClassLoader());
        this.floor = in.readString();
        this.praiseTimes = in.readString();
        this.opposeTimes = in.readString();
        this.commentInfo = in.readParcelable(CommentObject.class.getClassLoader());
        this.parentInfo = in.readParcelable(CommentObject.class.getClassLoader());
        this.parent = in.readParcelable(CommentObject.class.getClassLoader());
        this.isAttented = in.readString();
        this.unNums = in.readString();
        this.answerNums = in.readString();
        this.isExpand = in.readString();
        this.forwordType = in.readString();
        // UserInfo, ListContObject, ImageObject and VoteOptionObject are each read with their own
        // class loader, matching the writeParcelable calls in writeToParcel.
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.replyUserInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.pubTime = in.readString();
        this.isAnswer = in.readString();
        this.objInfo = in.readParcelable(ListContObject.class.getClassLoader());
        this.askOrAnswer = in.readString();
        this.imageList = in.readParcelable(ImageObject.class.getClassLoader());
        this.hiddenLine = in.readString();
        this.sectionType = in.readString();
        this.topicId = in.readString();
        this.category = in.readString();
        this.categoryName = in.readString();
        this.title = in.readString();
        this.userId = in.readString();
        this.parentPraiseTimes = in.readString();
        this.isMedia = in.readString();
        this.quoteId = in.readString();
        this.shareUrl = in.readString();
        this.sharePic = in.readString();
        this.label = in.readString();
        this.nextUrl = in.readString();
        // readValue returns an Object, so the cast is needed; it yields null when null was
        // written.
        this.isPraised = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isOpposed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isQuoteId = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isAuthor = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.floorNum = in.readString();
        // Must stay between floorNum and showedLevelNum, mirroring the writeInt position in
        // writeToParcel.
        this.bindViewHashCode = in.readInt();
        this.showedLevelNum = in.readString();
        this.expandLevelNum = in.readString();
        this.wonderfulLevel = in.readString();
        this.childNums = in.readString();
        this.interactionNum = in.readString();
        this.voteOptionObject = in.readParcelable(VoteOptionObject.class.getClassLoader());
    }

    /**
     * Returns 0, which declares that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Required by Parcelable. It is used here by createTypedArrayList for the two lists and by
     * readParcelable for the single nested comments.
     */
    public static final Parcelable.Creator<CommentObject> CREATOR = new Parcelable.Creator<CommentObject>() {
        @Override
        public CommentObject createFromParcel(Parcel source) {
            return new CommentObject(source);
        }

        @Override
        public CommentObject[] newArray(int size) {
            return new CommentObject[size];
        }
    };

    public ArrayList<CommentObject> getAnswerList() {
        return answerList;
    }

    public String getAnswerNums() {
        return answerNums;
    }

    public String getAskOrAnswer() {
        return askOrAnswer;
    }

    /**
     * Returns the boxed flag as stored, which may be null if null was set. Unboxing a null result
     * to boolean throws NullPointerException.
     */
    public Boolean getAuthor() {
        return isAuthor;
    }

    /**
     * Returns the int stored by setBindViewHashCode or read from the Parcel; it defaults to 0.
     */
    public int getBindViewHashCode() {
        return bindViewHashCode;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Returns the live list, not a copy. Adding or removing children through it changes this
     * comment's equals and hashCode results.
     */
    public ArrayList<CommentObject> getChildList() {
        return childList;
    }

    public String getChildNums() {
        return childNums;
    }

    public String getCommentId() {
        return commentId;
    }

    public CommentObject getCommentInfo() {
        return commentInfo;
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

    public String getExpandLevelNum() {
        return expandLevelNum;
    }

    public String getFloor() {
        return floor;
    }

    public String getFloorNum() {
        return floorNum;
    }

    public String getForwordType() {
        return forwordType;
    }

    public String getHiddenLine() {
        return hiddenLine;
    }

    public ImageObject getImageList() {
        return imageList;
    }

    public String getInteractionNum() {
        return interactionNum;
    }

    public String getIsAnswer() {
        return isAnswer;
    }

    public String getIsAttented() {
        return isAttented;
    }

    public String getIsExpand() {
        return isExpand;
    }

    public String getIsMedia() {
        return isMedia;
    }

    /**
     * Returns the Boolean flag, not the quoteId string; compare getQuoteId.
     */
    public Boolean getIsQuoteId() {
        return isQuoteId;
    }

    public String getLabel() {
        return label;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public ListContObject getObjInfo() {
        return objInfo;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getOpposeTimes() {
        return opposeTimes;
    }

    /**
     * Boxed like getAuthor, so a null result must be checked before unboxing.
     */
    public Boolean getOpposed() {
        return isOpposed;
    }

    public CommentObject getParent() {
        return parent;
    }

    /**
     * Returns the copy stored by setParentComment, or null if none was set or the comment was
     * rebuilt from a Parcel.
     */
    public CommentObject getParentComment() {
        return parentComment;
    }

    public String getParentId() {
        return parentId;
    }

    public CommentObject getParentInfo() {
        return parentInfo;
    }

    public String getParentPraiseTimes() {
        return parentPraiseTimes;
    }

    public String getPraiseTimes() {
        return praiseTimes;
    }

    /**
     * Boxed like getAuthor: null is possible after setPraised(null) or after reading null from a
     * Parcel.
     */
    public Boolean getPraised() {
        return isPraised;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public CommentObject getQuoteInfo() {
        return quoteInfo;
    }

    public UserInfo getReplyUserInfo() {
        return replyUserInfo;
    }

    public String getSectionType() {
        return sectionType;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getSharePic() {
        return sharePic;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShowedLevelNum() {
        return showedLevelNum;
    }

    public String getSname() {
        return sname;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getType() {
        return type;
    }

    public String getUnNums() {
        return unNums;
    }

    public String getUserId() {
        return userId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getUserName() {
        return userName;
    }

    public VoteOptionObject getVoteOptionObject() {
        return voteOptionObject;
    }

    public String getWonderfulLevel() {
        return wonderfulLevel;
    }

    /**
     * Returns the in-memory flag. It is false for any comment that came from a Parcel, whatever
     * the sender held.
     */
    public boolean isDetailsHotComment() {
        return isDetailsHotComment;
    }

    public void setAnswerList(ArrayList<CommentObject> answerList) {
        this.answerList = answerList;
    }

    public void setAnswerNums(String answerNums) {
        this.answerNums = answerNums;
    }

    public void setAskOrAnswer(String askOrAnswer) {
        this.askOrAnswer = askOrAnswer;
    }

    public void setAuthor(Boolean author) {
        isAuthor = author;
    }

    public void setBindViewHashCode(int bindViewHashCode) {
        this.bindViewHashCode = bindViewHashCode;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * setParentComment calls this on its copy with null, so the stored parent has no child list.
     */
    public void setChildList(ArrayList<CommentObject> childList) {
        this.childList = childList;
    }

    public void setChildNums(String childNums) {
        this.childNums = childNums;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentInfo(CommentObject commentInfo) {
        this.commentInfo = commentInfo;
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

    public void setDetailsHotComment(boolean detailsHotComment) {
        isDetailsHotComment = detailsHotComment;
    }

    public void setExpandLevelNum(String expandLevelNum) {
        this.expandLevelNum = expandLevelNum;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setFloorNum(String floorNum) {
        this.floorNum = floorNum;
    }

    public void setForwordType(String forwordType) {
        this.forwordType = forwordType;
    }

    public void setHiddenLine(String hiddenLine) {
        this.hiddenLine = hiddenLine;
    }

    public void setImageList(ImageObject imageList) {
        this.imageList = imageList;
    }

    public void setInteractionNum(String interactionNum) {
        this.interactionNum = interactionNum;
    }

    public void setIsAnswer(String isAnswer) {
        this.isAnswer = isAnswer;
    }

    public void setIsAttented(String isAttented) {
        this.isAttented = isAttented;
    }

    public void setIsExpand(String isExpand) {
        this.isExpand = isExpand;
    }

    public void setIsMedia(String isMedia) {
        this.isMedia = isMedia;
    }

    /**
     * Despite the parameter name, this sets the Boolean isQuoteId flag, not the quoteId string.
     */
    public void setIsQuoteId(Boolean quoteId) {
        isQuoteId = quoteId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public void setObjInfo(ListContObject objInfo) {
        this.objInfo = objInfo;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setOpposeTimes(String opposeTimes) {
        this.opposeTimes = opposeTimes;
    }

    public void setOpposed(Boolean opposed) {
        isOpposed = opposed;
    }

    /**
     * Unlike setParentComment, this keeps the given reference as is, without copying; later
     * changes to that object show through here and in equals and hashCode.
     */
    public void setParent(CommentObject parent) {
        this.parent = parent;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentInfo(CommentObject parentInfo) {
        this.parentInfo = parentInfo;
    }

    public void setParentPraiseTimes(String parentPraiseTimes) {
        this.parentPraiseTimes = parentPraiseTimes;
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

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    /**
     * Keeps the given reference without copying, so edits to the quoted comment affect this
     * comment's equals and hashCode.
     */
    public void setQuoteInfo(CommentObject quoteInfo) {
        this.quoteInfo = quoteInfo;
    }

    public void setReplyUserInfo(UserInfo replyUserInfo) {
        this.replyUserInfo = replyUserInfo;
    }

    public void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }

    /**
     * shareInfo is not parcelled, so a value set here does not reach a copy rebuilt from a Parcel.
     */
    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShowedLevelNum(String showedLevelNum) {
        this.showedLevelNum = showedLevelNum;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnNums(String unNums) {
        this.unNums = unNums;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVoteOptionObject(VoteOptionObject voteOptionObject) {
        this.voteOptionObject = voteOptionObject;
    }

    public void setWonderfulLevel(String wonderfulLevel) {
        this.wonderfulLevel = wonderfulLevel;
    }
}
