/*
 * Carries one live room's details as received, nearly all as strings, plus a list of
 * VideoLivingRoomSrc entries, a top ImageObject and a ShareInfo. equals and hashCode look at the
 * same 21 fields. They leave out topPic, shareInfo, liveType, showBulletComments, liveStartTime,
 * bookingStatus and anything held by BaseInfo. writeToParcel emits all 27 fields in one fixed
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so the two must be edited together. clone makes a shallow copy that shares the list
 * and nested objects with the original.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 直播间详情
 */
public class LivingRoomInfo extends BaseInfo implements Parcelable,Cloneable {

    /**
     * Counts and flags such as this one, commentNum and praiseTimes are kept as text, so equals
     * compares them literally: "05" and "5" differ.
     */
    String isTracked;
    String commentNum;
    String closeComment;
    String videoLivingRoomImage;
    String videoLivingRoomNewImage;
    String pic;
    String contId;
    String nodeId;
    String isFavorited;
    String shareUrl;
    String qrCodeShareUrl;
    String interactionNum;
    String videoLivingRoomDes;
    /**
     * May be null; the Parcel round trip keeps null as null, and clones share this same list
     * instance.
     */
    java.util.ArrayList<VideoLivingRoomSrc> videoLivingRoomSrcs;
    String liveUrl;
    String praiseTimes;
    String name;
    String sharePic;
    String coverPic;
    String closePraise;
    String hideVideoFlag;
    /**
     * topPic, shareInfo and the four fields below them are outside equals and hashCode, so two
     * rooms that differ only in these still compare equal.
     */
    ImageObject topPic;
    ShareInfo shareInfo;
    String liveType;
    String showBulletComments;//直播间是否显示弹幕评论
    String liveStartTime;//	直播开始时间
    String bookingStatus;//	预约状态

    /**
     * Leaves every field null; values arrive through the setters.
     */
    public LivingRoomInfo() {
    }

    /**
     * Each field is compared null-safely: two nulls match, and null against a value does not.
     * BaseInfo's equals is not called, so instances that differ only in inherited state still
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses and rejects null, so equals(null) returns false.
        if (!(o instanceof LivingRoomInfo)) return false;

        LivingRoomInfo that = (LivingRoomInfo) o;

        if (getIsTracked() != null ? !getIsTracked().equals(that.getIsTracked()) : that.getIsTracked() != null)
            return false;
        if (getCommentNum() != null ? !getCommentNum().equals(that.getCommentNum()) : that.getCommentNum() != null)
            return false;
        if (getCloseComment() != null ? !getCloseComment().equals(that.getCloseComment()) : that.getCloseComment() != null)
            return false;
        if (getVideoLivingRoomImage() != null ? !getVideoLivingRoomImage().equals(that.getVideoLivingRoomImage()) : that.getVideoLivingRoomImage() != null)
            return false;
        if (getVideoLivingRoomNewImage() != null ? !getVideoLivingRoomNewImage().equals(that.getVideoLivingRoomNewImage()) : that.getVideoLivingRoomNewImage() != null)
            return false;
        if (getPic() != null ? !getPic().equals(that.getPic()) : that.getPic() != null)
            return false;
        if (getContId() != null ? !getContId().equals(that.getContId()) : that.getContId() != null)
            return false;
        if (getNodeId() != null ? !getNodeId().equals(that.getNodeId()) : that.getNodeId() != null)
            return false;
        if (getIsFavorited() != null ? !getIsFavorited().equals(that.getIsFavorited()) : that.getIsFavorited() != null)
            return false;
        if (getShareUrl() != null ? !getShareUrl().equals(that.getShareUrl()) : that.getShareUrl() != null)
            return false;
        if (getQrCodeShareUrl() != null ? !getQrCodeShareUrl().equals(that.getQrCodeShareUrl()) : that.getQrCodeShareUrl() != null)
            return false;
        if (getInteractionNum() != null ? !getInteractionNum().equals(that.getInteractionNum()) : that.getInteractionNum() != null)
            return false;
        if (getVideoLivingRoomDes() != null ? !getVideoLivingRoomDes().equals(that.getVideoLivingRoomDes()) : that.getVideoLivingRoomDes() != null)
            return false;
        // ArrayList equality goes element by element in order, so the same sources in a different
        // order make the rooms unequal; it relies on VideoLivingRoomSrc.equals.
        if (getVideoLivingRoomSrcs() != null ? !getVideoLivingRoomSrcs().equals(that.getVideoLivingRoomSrcs()) : that.getVideoLivingRoomSrcs() != null)
            return false;
        if (getPraiseTimes() != null ? !getPraiseTimes().equals(that.getPraiseTimes()) : that.getPraiseTimes() != null)
            return false;
        if (getLiveUrl() != null ? !getLiveUrl().equals(that.getLiveUrl()) : that.getLiveUrl() != null)
            return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null)
            return false;
        if (getSharePic() != null ? !getSharePic().equals(that.getSharePic()) : that.getSharePic() != null)
            return false;
        if (getCoverPic() != null ? !getCoverPic().equals(that.getCoverPic()) : that.getCoverPic() != null)
            return false;
        if (getHideVideoFlag() != null ? !getHideVideoFlag().equals(that.getHideVideoFlag()) : that.getHideVideoFlag() != null)
            return false;
        // Only reached when all earlier fields match; its result is the final answer.
        return getClosePraise() != null ? getClosePraise().equals(that.getClosePraise()) : that.getClosePraise() == null;
    }

    /**
     * Built from the same 21 fields as equals, so equal rooms hash alike; a field added to one
     * method must be added to the other.
     */
    @Override
    public int hashCode() {
        int result = getIsTracked() != null ? getIsTracked().hashCode() : 0;
        // A null field contributes 0. Example: isTracked "a" (hash 97) then commentNum "b" (98)
        // gives 31 * 97 + 98 = 3105 after this line, and each later line multiplies by 31 again,
        // wrapping silently on int overflow.
        result = 31 * result + (getCommentNum() != null ? getCommentNum().hashCode() : 0);
        result = 31 * result + (getCloseComment() != null ? getCloseComment().hashCode() : 0);
        result = 31 * result + (getVideoLivingRoomImage() != null ? getVideoLivingRoomImage().hashCode() : 0);
        result = 31 * result + (getVideoLivingRoomNewImage() != null ? getVideoLivingRoomNewImage().hashCode() : 0);
        result = 31 * result + (getPic() != null ? getPic().hashCode() : 0);
        result = 31 * result + (getContId() != null ? getContId().hashCode() : 0);
        result = 31 * result + (getNodeId() != null ? getNodeId().hashCode() : 0);
        result = 31 * result + (getIsFavorited() != null ? getIsFavorited().hashCode() : 0);
        result = 31 * result + (getShareUrl() != null ? getShareUrl().hashCode() : 0);
        result = 31 * result + (getQrCodeShareUrl() != null ? getQrCodeShareUrl().hashCode() : 0);
        result = 31 * result + (getInteractionNum() != null ? getInteractionNum().hashCode() : 0);
        result = 31 * result + (getVideoLivingRoomDes() != null ? getVideoLivingRoomDes().hashCode() : 0);
        result = 31 * result + (getVideoLivingRoomSrcs() != null ? getVideoLivingRoomSrcs().hashCode() : 0);
        result = 31 * result + (getLiveUrl() != null ? getLiveUrl().hashCode() : 0);
        // praiseTimes and liveUrl come here in the reverse of their order in equals; the order
        // changes the hash value, but equal rooms still hash alike.
        result = 31 * result + (getPraiseTimes() != null ? getPraiseTimes().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getSharePic() != null ? getSharePic().hashCode() : 0);
        result = 31 * result + (getCoverPic() != null ? getCoverPic().hashCode() : 0);
        result = 31 * result + (getClosePraise() != null ? getClosePraise().hashCode() : 0);
        result = 31 * result + (getHideVideoFlag() != null ? getHideVideoFlag().hashCode() : 0);
        return result;
    }

    public String getIsTracked() {
        return isTracked;
    }

    public void setIsTracked(String isTracked) {
        this.isTracked = isTracked;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getCloseComment() {
        return closeComment;
    }

    public void setCloseComment(String closeComment) {
        this.closeComment = closeComment;
    }

    public String getVideoLivingRoomImage() {
        return videoLivingRoomImage;
    }

    public void setVideoLivingRoomImage(String videoLivingRoomImage) {
        this.videoLivingRoomImage = videoLivingRoomImage;
    }

    public String getVideoLivingRoomNewImage() {
        return videoLivingRoomNewImage;
    }

    public void setVideoLivingRoomNewImage(String videoLivingRoomNewImage) {
        this.videoLivingRoomNewImage = videoLivingRoomNewImage;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getContId() {
        return contId;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(String isFavorited) {
        this.isFavorited = isFavorited;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getQrCodeShareUrl() {
        return qrCodeShareUrl;
    }

    public void setQrCodeShareUrl(String qrCodeShareUrl) {
        this.qrCodeShareUrl = qrCodeShareUrl;
    }

    public String getInteractionNum() {
        return interactionNum;
    }

    public void setInteractionNum(String interactionNum) {
        this.interactionNum = interactionNum;
    }

    public String getVideoLivingRoomDes() {
        return videoLivingRoomDes;
    }

    public void setVideoLivingRoomDes(String videoLivingRoomDes) {
        this.videoLivingRoomDes = videoLivingRoomDes;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this room and any
     * clone of it.
     */
    public java.util.ArrayList<VideoLivingRoomSrc> getVideoLivingRoomSrcs() {
        return videoLivingRoomSrcs;
    }

    public void setVideoLivingRoomSrcs(java.util.ArrayList<VideoLivingRoomSrc> videoLivingRoomSrcs) {
        this.videoLivingRoomSrcs = videoLivingRoomSrcs;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public String getPraiseTimes() {
        return praiseTimes;
    }

    public void setPraiseTimes(String praiseTimes) {
        this.praiseTimes = praiseTimes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getClosePraise() {
        return closePraise;
    }

    public void setClosePraise(String closePraise) {
        this.closePraise = closePraise;
    }

    public String getHideVideoFlag() {
        return hideVideoFlag;
    }

    public void setHideVideoFlag(String hideVideoFlag) {
        this.hideVideoFlag = hideVideoFlag;
    }

    public ImageObject getTopPic() {
        return topPic;
    }

    public void setTopPic(ImageObject topPic) {
        this.topPic = topPic;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public String getShowBulletComments() {
        return showBulletComments;
    }

    public void setShowBulletComments(String showBulletComments) {
        this.showBulletComments = showBulletComments;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * No super.writeToParcel call comes before these writes, so the Parcel constructor must not
     * read inherited data first. Each write here has a read at the same position there, and a
     * mismatch shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(this.isTracked);
            dest.writeString(this.commentNum);
            dest.writeString(this.closeComment);
            dest.writeString(this.videoLivingRoomImage);
            dest.writeString(this.videoLivingRoomNewImage);
            dest.writeString(this.pic);
            dest.writeString(this.contId);
            dest.writeString(this.nodeId);
            dest.writeString(this.isFavorited);
            dest.writeString(this.shareUrl);
            dest.writeString(this.qrCodeShareUrl);
            dest.writeString(this.interactionNum);
            dest.writeString(this.videoLivingRoomDes);
            // writeTypedList stores a count (-1 for null) and then each element through its own
            // writeToParcel; createTypedArrayList in the constructor reverses this.
            dest.writeTypedList(this.videoLivingRoomSrcs);
            dest.writeString(this.liveUrl);
            dest.writeString(this.praiseTimes);
            dest.writeString(this.name);
            dest.writeString(this.sharePic);
            dest.writeString(this.coverPic);
            dest.writeString(this.closePraise);
            dest.writeString(this.hideVideoFlag);
            // writeParcelable records the object's class name before its data, and writes a null
            // marker when topPic is null.
            dest.writeParcelable(this.topPic, flags);
            dest.writeString(this.liveType);
            dest.writeString(this.showBulletComments);
            dest.writeString(this.liveStartTime);
            dest.writeString(this.bookingStatus);
            // shareInfo goes last, so the constructor's final read must stay readParcelable with
            // ShareInfo's class loader.
            dest.writeParcelable(this.shareInfo, flags);

    }

    /**
     * Used by CREATOR to rebuild a room, reading fields in exactly the order writeToParcel wrote
     * them.
     */
    protected LivingRoomInfo(Parcel in) {
            this.isTracked = in.readString();
            this.commentNum = in.readString();
            this.closeComment = in.readString();
            this.videoLivingRoomImage = in.readString();
            this.videoLivingRoomNewImage = in.readString();
            this.pic = in.readString();
            this.contId = in.readString();
            this.nodeId = in.readString();
            this.isFavorited = in.readString();
            this.shareUrl = in.readString();
            this.qrCodeShareUrl = in.readString();
            this.interactionNum = in.readString();
            this.videoLivingRoomDes = in.readString();
            // VideoLivingRoomSrc.CREATOR rebuilds each element; a stored count of -1 yields null
            // rather than an empty list.
            this.videoLivingRoomSrcs = in.createTypedArrayList(VideoLivingRoomSrc.CREATOR);
            this.liveUrl = in.readString();
            this.praiseTimes = in.readString();
            this.name = in.readString();
            this.sharePic = in.readString();
            this.coverPic = in.readString();
            this.closePraise = in.readString();
            this.hideVideoFlag = in.readString();
            // The class loader lets the framework find the class named in the Parcel; a null
            // marker gives back null.
            this.topPic = in.readParcelable(ImageObject.class.getClassLoader());
            this.liveType = in.readString();
            this.showBulletComments = in.readString();
            this.liveStartTime = in.readString();
            this.bookingStatus = in.readString();
        this.shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());

    }

    /**
     * Object.clone copies field references, so the clone shares videoLivingRoomSrcs, topPic and
     * shareInfo with this room; replace those before changing them on only one side.
     */
    @Override
    public LivingRoomInfo clone() {
        try {
            return (LivingRoomInfo)super.clone();
        } catch (CloneNotSupportedException e) {
            // If cloning is refused, the stack trace is printed and null is returned below, so
            // callers must check for null rather than catch an exception.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 0 declares that the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable machinery looks up this static field by the name CREATOR to rebuild
     * instances; newArray returns arrays of nulls to be filled.
     */
    public static final Creator<LivingRoomInfo> CREATOR = new Creator<LivingRoomInfo>() {
        @Override
        public LivingRoomInfo createFromParcel(Parcel source) {
            return new LivingRoomInfo(source);
        }

        @Override
        public LivingRoomInfo[] newArray(int size) {
            return new LivingRoomInfo[size];
        }
    };
}
