/*
 * Holds one item of content as plain fields with getters and setters. These include identifying
 * and type strings, text, publish time and date, and lists of ContentItem, ImageObject and
 * VideoObject entries. They also include a nested list of further LiveCont items, a related
 * ListContObject, praise state, a comment id, an author and a top-item flag. It has no BaseInfo
 * superclass, so its Parcel form holds only its own twenty fields. writeToParcel writes them in a
 * fixed order that the protected constructor reads back, with booleans stored as single bytes.
 * equals and hashCode cover isPraised and every reference field but leave out isTopCont. Through
 * htmlList, parceling, equality and hashing all recurse into nested items.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 直播内容
 */

public class LiveCont implements Parcelable {
    String contId;
    String name;
    String text;
    String contType;
    String pubTime;
    ArrayList<ContentItem> content;
    ArrayList<ImageObject> images;
    ArrayList<VideoObject> videos;
    /**
     * Items of this same type. Parceling, equals and hashCode all recurse into each one, so the
     * nesting must not form a cycle back to an enclosing item.
     */
    ArrayList<LiveCont> htmlList;
    ListContObject strongRelateCont;
    String pubDate;
    ArrayList<ImageObject> textImages;
    String praiseTimes; //点赞次数
    /**
     * Stored as one byte in the parcel and included in both equals and hashCode.
     */
    boolean isPraised; //是否已点赞
    String closePraise; //禁止点赞
    String commentId; //评论Id
    String type; //类型
    String contName; //内容标题
    UserInfo userInfo;
    /**
     * Parceled as the final byte but not part of equals or hashCode, so two items differing only
     * in this flag are equal.
     */
    boolean isTopCont; //是否是直播的置顶内容

    /**
     * Leaves every reference null and both flags false.
     */
    public LiveCont() {
    }

    /**
     * Compares isPraised first, then each reference field with a null-safe pattern: two nulls
     * match, a null against a value fails, and otherwise the field's own equals decides. No
     * superclass state is involved, unlike Letter.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rejects null and accepts subclasses, so equals(null) returns false.
        if (!(o instanceof LiveCont)) {
            return false;
        }

        LiveCont cont = (LiveCont) o;

        if (isPraised() != cont.isPraised()) {
            return false;
        }
        if (getContType() != null ? !getContType().equals(cont.getContType()) :
                cont.getContType() != null) {
            return false;
        }
        if (getContId() != null ? !getContId().equals(cont.getContId()) : cont.getContId() != null) {
            return false;
        }
        if (getName() != null ? !getName().equals(cont.getName()) : cont.getName() != null) {
            return false;
        }
        if (getText() != null ? !getText().equals(cont.getText()) : cont.getText() != null) {
            return false;
        }
        if (getPubTime() != null ? !getPubTime().equals(cont.getPubTime()) :
                cont.getPubTime() != null) {
            return false;
        }
        // List fields use ArrayList equality, which compares element by element in order. The same
        // images in a different order therefore make two items unequal.
        if (getContent() != null ? !getContent().equals(cont.getContent()) :
                cont.getContent() != null) {
            return false;
        }
        if (getImages() != null ? !getImages().equals(cont.getImages()) : cont.getImages() != null) {
            return false;
        }
        if (getVideos() != null ? !getVideos().equals(cont.getVideos()) : cont.getVideos() != null) {
            return false;
        }
        // Comparing htmlList calls this equals on each nested LiveCont in turn.
        if (getHtmlList() != null ? !getHtmlList().equals(cont.getHtmlList()) : cont.getHtmlList() !=
                null) {
            return false;
        }
        if (getStrongRelateCont() != null ? !getStrongRelateCont().equals(cont.getStrongRelateCont())
                : cont.getStrongRelateCont() != null) {
            return false;
        }
        if (getPubDate() != null ? !getPubDate().equals(cont.getPubDate()) : cont.getPubDate() != null) {
            return false;
        }
        if (getTextImages() != null ? !getTextImages().equals(cont.getTextImages()) :
                cont.getTextImages() != null) {
            return false;
        }
        if (getPraiseTimes() != null ? !getPraiseTimes().equals(cont.getPraiseTimes()) :
                cont.getPraiseTimes() != null) {
            return false;
        }
        if (getClosePraise() != null ? !getClosePraise().equals(cont.getClosePraise()) :
                cont.getClosePraise() != null) {
            return false;
        }
        if (getCommentId() != null ? !getCommentId().equals(cont.getCommentId()) :
                cont.getCommentId() != null) {
            return false;
        }
        if (getType() != null ? !getType().equals(cont.getType()) : cont.getType() != null) {
            return false;
        }
        if (getContName() != null ? !getContName().equals(cont.getContName()) :
                cont.getContName() != null) {
            return false;
        }
        // The author comparison is returned directly; isTopCont is never checked.
        return getUserInfo() != null ? getUserInfo().equals(cont.getUserInfo()) :
                cont.getUserInfo() == null;
    }

    /**
     * Combines the same fields that equals compares, starting from contType, so equal items get
     * equal hashes.
     */
    @Override
    public int hashCode() {
        int result = getContType() != null ? getContType().hashCode() : 0;
        result = 31 * result + (getContId() != null ? getContId().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getText() != null ? getText().hashCode() : 0);
        result = 31 * result + (getPubTime() != null ? getPubTime().hashCode() : 0);
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        result = 31 * result + (getImages() != null ? getImages().hashCode() : 0);
        result = 31 * result + (getVideos() != null ? getVideos().hashCode() : 0);
        result = 31 * result + (getHtmlList() != null ? getHtmlList().hashCode() : 0);
        result = 31 * result + (getStrongRelateCont() != null ? getStrongRelateCont().hashCode() : 0);
        result = 31 * result + (getPubDate() != null ? getPubDate().hashCode() : 0);
        result = 31 * result + (getTextImages() != null ? getTextImages().hashCode() : 0);
        result = 31 * result + (getPraiseTimes() != null ? getPraiseTimes().hashCode() : 0);
        // Adds 1 for true and 0 for false. If every reference field is null, the result stays 0
        // until this step makes it 31*0+1 = 1 for a praised item. The five remaining steps then
        // multiply by 31, giving 31^5 = 28629151.
        result = 31 * result + (isPraised() ? 1 : 0);
        result = 31 * result + (getClosePraise() != null ? getClosePraise().hashCode() : 0);
        result = 31 * result + (getCommentId() != null ? getCommentId().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        result = 31 * result + (getContName() != null ? getContName().hashCode() : 0);
        result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
        return result;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * contType goes first even though contId is declared first, and the constructor follows this
     * write order. Each field must be read at the same position where it is written, or all later
     * values shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contType);
        dest.writeString(this.contId);
        dest.writeString(this.name);
        dest.writeString(this.text);
        dest.writeString(this.pubTime);
        // Each typed list writes its size, or -1 when null, then each element's own data without a
        // class name. That is why createTypedArrayList needs the element type's CREATOR to read it
        // back.
        dest.writeTypedList(this.content);
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.videos);
        // Nested items are written through this same method, so a deeply nested htmlList gives a
        // correspondingly deep parcel.
        dest.writeTypedList(this.htmlList);
        dest.writeParcelable(this.strongRelateCont, flags);
        dest.writeString(this.pubDate);
        dest.writeTypedList(this.textImages);
        dest.writeString(this.praiseTimes);
        // Booleans are stored as one byte: 1 for true, 0 for false.
        dest.writeByte(this.isPraised ? (byte) 1 : (byte) 0);
        dest.writeString(this.closePraise);
        dest.writeString(this.commentId);
        dest.writeString(this.type);
        dest.writeString(this.contName);
        dest.writeParcelable(this.userInfo, flags);
        // Written last, so it must also stay the last read in the constructor.
        dest.writeByte(this.isTopCont ? (byte) 1 : (byte) 0);
    }

    protected LiveCont(Parcel in) {
        this.contType = in.readString();
        this.contId = in.readString();
        this.name = in.readString();
        this.text = in.readString();
        this.pubTime = in.readString();
        this.content = in.createTypedArrayList(ContentItem.CREATOR);
        this.images = in.createTypedArrayList(ImageObject.CREATOR);
        this.videos = in.createTypedArrayList(VideoObject.CREATOR);
        // Passing LiveCont.CREATOR means each nested item is built through this same constructor.
        this.htmlList = in.createTypedArrayList(LiveCont.CREATOR);
        this.strongRelateCont = in.readParcelable(ListContObject.class.getClassLoader());
        this.pubDate = in.readString();
        this.textImages = in.createTypedArrayList(ImageObject.CREATOR);
        this.praiseTimes = in.readString();
        // Any non-zero byte reads back as true.
        this.isPraised = in.readByte() != 0;
        this.closePraise = in.readString();
        this.commentId = in.readString();
        this.type = in.readString();
        this.contName = in.readString();
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.isTopCont = in.readByte() != 0;
    }

    /**
     * The framework and the nested htmlList read use this to rebuild items. newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<LiveCont> CREATOR = new Creator<LiveCont>() {
        @Override
        public LiveCont createFromParcel(Parcel source) {
            return new LiveCont(source);
        }

        @Override
        public LiveCont[] newArray(int size) {
            return new LiveCont[size];
        }
    };

    public String getClosePraise() {
        return closePraise;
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

    public String getContType() {
        return contType;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this item and its
     * equality and hash.
     */
    public ArrayList<ContentItem> getContent() {
        return content;
    }

    public ArrayList<LiveCont> getHtmlList() {
        return htmlList;
    }

    public ArrayList<ImageObject> getImages() {
        return images;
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

    public ListContObject getStrongRelateCont() {
        return strongRelateCont;
    }

    public String getText() {
        return text;
    }

    public ArrayList<ImageObject> getTextImages() {
        return textImages;
    }

    public String getType() {
        return type;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ArrayList<VideoObject> getVideos() {
        return videos;
    }

    public boolean isPraised() {
        return isPraised;
    }

    public boolean isTopCont() {
        return isTopCont;
    }

    public void setClosePraise(String closePraise) {
        this.closePraise = closePraise;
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

    public void setContType(String contType) {
        this.contType = contType;
    }

    public void setContent(ArrayList<ContentItem> content) {
        this.content = content;
    }

    public void setHtmlList(ArrayList<LiveCont> htmlList) {
        this.htmlList = htmlList;
    }

    public void setImages(ArrayList<ImageObject> images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPraiseTimes(String praiseTimes) {
        this.praiseTimes = praiseTimes;
    }

    /**
     * Changes a field that equals and hashCode use. Changing it while the item is held in a
     * hash-based set or map leaves the entry under its old hash.
     */
    public void setPraised(boolean praised) {
        isPraised = praised;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setStrongRelateCont(ListContObject strongRelateCont) {
        this.strongRelateCont = strongRelateCont;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextImages(ArrayList<ImageObject> textImages) {
        this.textImages = textImages;
    }

    /**
     * The top-item flag does not affect equals or hashCode.
     */
    public void setTopCont(boolean topCont) {
        isTopCont = topCont;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setVideos(ArrayList<VideoObject> videos) {
        this.videos = videos;
    }
}
