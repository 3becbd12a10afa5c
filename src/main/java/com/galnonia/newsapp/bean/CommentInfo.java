/*
 * Holds one comment record as a Parcelable bean on top of BaseInfo, so it can be passed between
 * Android components in an Intent or Bundle. writeToParcel and the Parcel constructor work as a
 * pair. BaseInfo's fields go first through the super calls, then this class's fields follow in one
 * fixed sequence, and CREATOR rebuilds an instance by calling that constructor. The nested
 * commentObject is written with writeParcelable and read back with CommentObject's class loader.
 * The rest is plain getter and setter access with no checks or defaults beyond Java's zero and
 * null.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentInfo extends BaseInfo {
    private int childNums;
    private int commentId;
    private int commentType;
    private int contId;
    private String contName;
    private String content;
    private String createTime;
    private String delUrl;
    private int floor;
    private String integralDoc;
    private String ip;
    private int isGood;
    private int newChildNums;
    private int objectType;
    private int parentId;
    private String parentIds;
    private String pic;
    private int platform;
    private int praiseTimes;
    private String quote;
    private int quoteId;
    private int status;
    private String updateTime;
    private int userDel;
    private int userId;
    private String userName;
    /**
     * Nested object written last in the parcel; a null value goes through as null, because
     * writeParcelable and readParcelable both handle null.
     */
    private CommentObject commentObject;
    /**
     * Declared last, but parcelled between quoteId and status; both writeToParcel and the Parcel
     * constructor must keep it in that slot.
     */
    private String sName;

    /**
     * Android looks up this public static final field named CREATOR to recreate instances from a
     * Parcel; without it, unparcelling this type fails.
     */
    public static final Parcelable.Creator<CommentInfo> CREATOR = new Parcelable.Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel source) {
            return new CommentInfo(source);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new CommentInfo[size];
        }
    };

    /**
     * Leaves every int at 0 and every String and commentObject at null until setters run.
     */
    public CommentInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its own fields first; the Parcel constructor calls super(in) first
        // for the same reason, so both sides stay aligned.
        super.writeToParcel(dest, flags);
        // A Parcel stores no field names, only values in sequence, so each write here has a
        // matching read in the constructor at the same position. Adding, removing or moving a line
        // on one side only shifts every later value into the wrong field; for example, dropping
        // the floor write would make every read after it land one value off.
        dest.writeInt(this.childNums);
        dest.writeInt(this.commentId);
        dest.writeInt(this.commentType);
        dest.writeInt(this.contId);
        dest.writeString(this.contName);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.delUrl);
        dest.writeInt(this.floor);
        dest.writeString(this.integralDoc);
        dest.writeString(this.ip);
        dest.writeInt(this.isGood);
        dest.writeInt(this.newChildNums);
        dest.writeInt(this.objectType);
        dest.writeInt(this.parentId);
        dest.writeString(this.parentIds);
        dest.writeString(this.pic);
        dest.writeInt(this.platform);
        dest.writeInt(this.praiseTimes);
        dest.writeString(this.quote);
        dest.writeInt(this.quoteId);
        // sName is written here, after quoteId and before status, rather than at the end where it
        // is declared.
        dest.writeString(this.sName);
        dest.writeInt(this.status);
        dest.writeString(this.updateTime);
        dest.writeInt(this.userDel);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
        // writeParcelable stores the object's class name before its contents, which is why the
        // reader needs a class loader.
        dest.writeParcelable(this.commentObject, flags);
    }

    protected CommentInfo(Parcel in) {
        // Must run before any field read so the parcel's read position passes over BaseInfo's data
        // first.
        super(in);
        this.childNums = in.readInt();
        this.commentId = in.readInt();
        this.commentType = in.readInt();
        this.contId = in.readInt();
        this.contName = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
        this.delUrl = in.readString();
        this.floor = in.readInt();
        this.integralDoc = in.readString();
        this.ip = in.readString();
        this.isGood = in.readInt();
        this.newChildNums = in.readInt();
        this.objectType = in.readInt();
        this.parentId = in.readInt();
        this.parentIds = in.readString();
        this.pic = in.readString();
        this.platform = in.readInt();
        this.praiseTimes = in.readInt();
        this.quote = in.readString();
        this.quoteId = in.readInt();
        // Read at the same position it was written, between quoteId and status.
        this.sName= in.readString();
        this.status = in.readInt();
        this.updateTime = in.readString();
        this.userDel = in.readInt();
        this.userId = in.readInt();
        this.userName = in.readString();
        // CommentObject's class loader resolves the class name stored by writeParcelable; a null
        // written there comes back as null.
        this.commentObject = in.readParcelable(CommentObject.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened contents hold no file descriptors.
        return 0;
    }

    public int getChildNums() {
        return childNums;
    }

    public int getCommentId() {
        return commentId;
    }

    public CommentObject getCommentObject() {
        return commentObject;
    }

    public int getCommentType() {
        return commentType;
    }

    public int getContId() {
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

    public String getDelUrl() {
        return delUrl;
    }

    public int getFloor() {
        return floor;
    }

    public String getIntegralDoc() {
        return integralDoc;
    }

    public String getIp() {
        return ip;
    }

    public int getIsGood() {
        return isGood;
    }

    public int getNewChildNums() {
        return newChildNums;
    }

    public int getObjectType() {
        return objectType;
    }

    public int getParentId() {
        return parentId;
    }

    public String getParentIds() {
        return parentIds;
    }

    public String getPic() {
        return pic;
    }

    public int getPlatform() {
        return platform;
    }

    public int getPraiseTimes() {
        return praiseTimes;
    }

    public String getQuote() {
        return quote;
    }

    public int getQuoteId() {
        return quoteId;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUserDel() {
        return userDel;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getsName() {
        return sName;
    }

    public void setChildNums(int childNums) {
        this.childNums = childNums;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setCommentObject(CommentObject commentObject) {
        this.commentObject = commentObject;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setContId(int contId) {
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

    public void setDelUrl(String delUrl) {
        this.delUrl = delUrl;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setIntegralDoc(String integralDoc) {
        this.integralDoc = integralDoc;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    public void setNewChildNums(int newChildNums) {
        this.newChildNums = newChildNums;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setParentIds(String parentIds) {
        this.parentIds = parentIds;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPraiseTimes(int praiseTimes) {
        this.praiseTimes = praiseTimes;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public void setQuoteId(int quoteId) {
        this.quoteId = quoteId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserDel(int userDel) {
        this.userDel = userDel;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }
}
