/*
 * Carries the data of one share item as a mutable set of strings, string lists, ShareCont items
 * and a UserInfo, filled through setters and read through getters. It is Parcelable so it can
 * cross Android component boundaries: writeToParcel flattens 35 of its 41 fields in a fixed order,
 * and the protected Parcel constructor, reached through CREATOR, reads them back in that same
 * order. equals and hashCode both use the same 33 fields. Two instances that differ only in
 * shareTitle, desc, position, livingDate, livingTime, pubTime, page or hotspots therefore count as
 * equal. No field has a default, so every one starts as null.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

/**
 * <p>
 * Description:分享实体类
 */
public class ShareInfo implements Parcelable {
    private String title;
    private String subtitle;
    private String summary;
    private String comments;
    private String pic;
    private String sharePic;
    private String shareUrl;
    private String sloganPic;
    private String naming;
    /**
     * Parceled with writeTypedList and rebuilt through ShareCont.CREATOR, so ShareCont must stay
     * Parcelable; a null list is still null after a round trip.
     */
    private ArrayList<ShareCont> shareConts;
    private String shareDate;
    private String coverPic;
    private String qrCodeShareUrl;

    private String shareName;
    private String shareIntroduction;
    /**
     * Parceled as a plain string list; a null list comes back null.
     */
    private ArrayList<String> titles;
    /**
     * Written with writeParcelable and read back with UserInfo's class loader; it also takes part
     * in equals and hashCode through UserInfo's own methods.
     */
    private UserInfo userInfo;

    /**
     * In this group, position, livingDate and livingTime are neither parceled nor compared in
     * equals, so a copy rebuilt from a Parcel has them null; time and liveType are both parceled
     * and compared.
     */
    private String position;
    private String time;
    private String liveType;
    private String livingDate;
    private String livingTime;

    /**
     * shareTitle and desc are parceled but left out of equals and hashCode. pubTime, page and
     * hotspots are neither parceled nor compared, so an instance made through CREATOR has them
     * null.
     */
    private String shareTitle;
    private String desc;
    private String pubTime;
    private String page;
    private ArrayList<String> hotspots;
    private String source;

    private String isSpecialCover;
    private String type;
    private String rank;
    private String level;
    private String content;
    private String rankType;

    private String firstContent;
    private String secondContent;
    private String thirdContent;
    private String fourthContent;
    private String shareType;
    private String rewardType;
    private String specialCoverPic;

    /**
     * For callers that fill the fields through setters; CREATOR uses the Parcel constructor
     * instead.
     */
    public ShareInfo() {
    }

    /**
     * The getClass check means a subclass instance never equals a plain ShareInfo. Objects.equals
     * treats two nulls as equal, and the lists and userInfo compare through their own equals. A
     * field added here must also be added to hashCode, or equal objects could hash differently.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShareInfo shareInfo = (ShareInfo) o;
        return Objects.equals(title, shareInfo.title) && Objects.equals(subtitle, shareInfo.subtitle) && Objects.equals(summary, shareInfo.summary) && Objects.equals(comments, shareInfo.comments) && Objects.equals(pic, shareInfo.pic) && Objects.equals(sharePic, shareInfo.sharePic) && Objects.equals(shareUrl, shareInfo.shareUrl) && Objects.equals(shareDate, shareInfo.shareDate) && Objects.equals(shareConts, shareInfo.shareConts) && Objects.equals(coverPic, shareInfo.coverPic) && Objects.equals(qrCodeShareUrl, shareInfo.qrCodeShareUrl) && Objects.equals(liveType, shareInfo.liveType) && Objects.equals(sloganPic, shareInfo.sloganPic) && Objects.equals(naming, shareInfo.naming) && Objects.equals(shareName, shareInfo.shareName) && Objects.equals(shareIntroduction, shareInfo.shareIntroduction) && Objects.equals(titles, shareInfo.titles) && Objects.equals(userInfo, shareInfo.userInfo) && Objects.equals(source, shareInfo.source) && Objects.equals(isSpecialCover, shareInfo.isSpecialCover) && Objects.equals(type, shareInfo.type) && Objects.equals(rank, shareInfo.rank) && Objects.equals(time, shareInfo.time) && Objects.equals(level, shareInfo.level) && Objects.equals(content, shareInfo.content) && Objects.equals(rankType, shareInfo.rankType) && Objects.equals(firstContent, shareInfo.firstContent) && Objects.equals(secondContent, shareInfo.secondContent) && Objects.equals(thirdContent, shareInfo.thirdContent) && Objects.equals(fourthContent, shareInfo.fourthContent) && Objects.equals(shareType, shareInfo.shareType) && Objects.equals(rewardType, shareInfo.rewardType) && Objects.equals(specialCoverPic, shareInfo.specialCoverPic);
    }

    /**
     * Folds the same 33 fields as equals into a chain with multiplier 31, where a null field
     * counts as 0 and int overflow simply wraps. An instance with every field null hashes to 0; if
     * only subtitle is "a", the result is 97 after this line and is then multiplied by 31 once for
     * each of the 31 later fields.
     */
    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (summary != null ? summary.hashCode() : 0);
        result = 31 * result + (comments != null ? comments.hashCode() : 0);
        result = 31 * result + (pic != null ? pic.hashCode() : 0);
        result = 31 * result + (sharePic != null ? sharePic.hashCode() : 0);
        result = 31 * result + (shareUrl != null ? shareUrl.hashCode() : 0);
        result = 31 * result + (shareDate != null ? shareDate.hashCode() : 0);
        result = 31 * result + (shareConts != null ? shareConts.hashCode() : 0);
        result = 31 * result + (coverPic != null ? coverPic.hashCode() : 0);
        result = 31 * result + (qrCodeShareUrl != null ? qrCodeShareUrl.hashCode() : 0);
        result = 31 * result + (liveType != null ? liveType.hashCode() : 0);
        result = 31 * result + (sloganPic != null ? sloganPic.hashCode() : 0);
        result = 31 * result + (naming != null ? naming.hashCode() : 0);
        result = 31 * result + (shareName != null ? shareName.hashCode() : 0);
        result = 31 * result + (shareIntroduction != null ? shareIntroduction.hashCode() : 0);
        result = 31 * result + (titles != null ? titles.hashCode() : 0);
        result = 31 * result + (userInfo != null ? userInfo.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        result = 31 * result + (isSpecialCover != null ? isSpecialCover.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (rank != null ? rank.hashCode() : 0);
        result = 31 * result + (time != null ? time.hashCode() : 0);
        result = 31 * result + (level != null ? level.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (rankType != null ? rankType.hashCode() : 0);
        result = 31 * result + (firstContent != null ? firstContent.hashCode() : 0);
        result = 31 * result + (secondContent != null ? secondContent.hashCode() : 0);
        result = 31 * result + (thirdContent != null ? thirdContent.hashCode() : 0);
        result = 31 * result + (fourthContent != null ? fourthContent.hashCode() : 0);
        result = 31 * result + (shareType != null ? shareType.hashCode() : 0);
        result = 31 * result + (rewardType != null ? rewardType.hashCode() : 0);
        result = 31 * result + (specialCoverPic != null ? specialCoverPic.hashCode() : 0);
        return result;
    }

    /**
     * Returning 0 reports that the flattened form holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write here must be matched, in the same position, by a read in the Parcel constructor.
     * Inserting, dropping or reordering one side alone shifts every later value into the wrong
     * field. position, livingDate, livingTime, pubTime, page and hotspots are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.summary);
        dest.writeString(this.comments);
        dest.writeString(this.pic);
        dest.writeString(this.sharePic);
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareDate);
        // writeTypedList writes a count followed by each ShareCont; a null list is written as -1
        // and read back as null.
        dest.writeTypedList(this.shareConts);
        dest.writeString(this.coverPic);
        dest.writeString(this.qrCodeShareUrl);
        dest.writeString(this.liveType);
        dest.writeString(this.sloganPic);
        dest.writeString(this.naming);
        dest.writeString(this.shareName);
        dest.writeString(this.shareIntroduction);
        dest.writeString(this.shareTitle);
        dest.writeString(this.desc);
        dest.writeStringList(this.titles);
        // Passing flags on lets UserInfo's own writer see the same write context as this object.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.source);
        dest.writeString(this.isSpecialCover);
        dest.writeString(this.type);
        dest.writeString(this.rank);
        dest.writeString(this.time);
        dest.writeString(this.level);
        dest.writeString(this.content);
        dest.writeString(this.rankType);
        dest.writeString(this.firstContent);
        dest.writeString(this.secondContent);
        dest.writeString(this.thirdContent);
        dest.writeString(this.fourthContent);
        dest.writeString(this.shareType);
        dest.writeString(this.rewardType);
        dest.writeString(this.specialCoverPic);
    }

    /**
     * Rebuilds an instance from data written by writeToParcel, reading in exactly the same order;
     * fields that were never written stay null. Being protected, it is reached from outside
     * through CREATOR.
     */
    protected ShareInfo(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.summary = in.readString();
        this.comments = in.readString();
        this.pic = in.readString();
        this.sharePic = in.readString();
        this.shareUrl = in.readString();
        this.shareDate = in.readString();
        // Pairs with writeTypedList at the same position, and ShareCont.CREATOR rebuilds each
        // element.
        this.shareConts = in.createTypedArrayList(ShareCont.CREATOR);
        this.coverPic = in.readString();
        this.qrCodeShareUrl = in.readString();
        this.liveType = in.readString();
        this.sloganPic = in.readString();
        this.naming = in.readString();
        this.shareName = in.readString();
        this.shareIntroduction = in.readString();
        this.shareTitle = in.readString();
        this.desc = in.readString();
        // Pairs with writeStringList above.
        this.titles = in.createStringArrayList();
        // UserInfo's class loader lets the Parcel locate UserInfo's CREATOR while unmarshalling; a
        // null written above comes back as null.
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.source = in.readString();
        this.isSpecialCover = in.readString();
        this.type = in.readString();
        this.rank = in.readString();
        this.time = in.readString();
        this.level = in.readString();
        this.content = in.readString();
        this.rankType = in.readString();
        this.firstContent = in.readString();
        this.secondContent = in.readString();
        this.thirdContent = in.readString();
        this.fourthContent = in.readString();
        this.shareType = in.readString();
        this.rewardType = in.readString();
        this.specialCoverPic = in.readString();
    }

    /**
     * The Parcelable contract requires this static field. The framework calls createFromParcel to
     * rebuild one instance and newArray to allocate a typed array.
     */
    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel source) {
            return new ShareInfo(source);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };

    public String getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getDesc() {
        return desc;
    }

    public String getFirstContent() {
        return firstContent;
    }

    public String getFourthContent() {
        return fourthContent;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * object; this list is neither parceled nor compared.
     */
    public ArrayList<String> getHotspots() {
        return hotspots;
    }

    public String getIsSpecialCover() {
        return isSpecialCover;
    }

    public String getLevel() {
        return level;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getLivingDate() {
        return livingDate;
    }

    public String getLivingTime() {
        return livingTime;
    }

    public String getNaming() {
        return naming;
    }

    public String getPage() {
        return page;
    }

    public String getPic() {
        return pic;
    }

    public String getPosition() {
        return position;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getQrCodeShareUrl() {
        return qrCodeShareUrl;
    }

    public String getRank() {
        return rank;
    }

    public String getRankType() {
        return rankType;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getSecondContent() {
        return secondContent;
    }

    /**
     * Returns the live list. shareConts takes part in equals and hashCode, so changing it while
     * this object is a key in a hash map or set changes its hash.
     */
    public ArrayList<ShareCont> getShareConts() {
        return shareConts;
    }

    public String getShareDate() {
        return shareDate;
    }

    public String getShareIntroduction() {
        return shareIntroduction;
    }

    public String getShareName() {
        return shareName;
    }

    public String getSharePic() {
        return sharePic;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareType() {
        return shareType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSloganPic() {
        return sloganPic;
    }

    public String getSource() {
        return source;
    }

    public String getSpecialCoverPic() {
        return specialCoverPic;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getThirdContent() {
        return thirdContent;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the live list; titles feeds equals and hashCode, so changes through it affect both.
     */
    public ArrayList<String> getTitles() {
        return titles;
    }

    public String getType() {
        return type;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    /**
     * desc is parceled but has no effect on equality.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFirstContent(String firstContent) {
        this.firstContent = firstContent;
    }

    public void setFourthContent(String fourthContent) {
        this.fourthContent = fourthContent;
    }

    /**
     * Stores the caller's list as given, without a copy; hotspots is ignored by equals, hashCode
     * and writeToParcel.
     */
    public void setHotspots(ArrayList<String> hotspots) {
        this.hotspots = hotspots;
    }

    public void setIsSpecialCover(String isSpecialCover) {
        this.isSpecialCover = isSpecialCover;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public void setLivingDate(String livingDate) {
        this.livingDate = livingDate;
    }

    public void setLivingTime(String livingTime) {
        this.livingTime = livingTime;
    }

    public void setNaming(String naming) {
        this.naming = naming;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setQrCodeShareUrl(String qrCodeShareUrl) {
        this.qrCodeShareUrl = qrCodeShareUrl;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public void setSecondContent(String secondContent) {
        this.secondContent = secondContent;
    }

    /**
     * Stores the caller's list as given, so later changes the caller makes show up in this object,
     * its hash and its parceled form.
     */
    public void setShareConts(ArrayList<ShareCont> shareConts) {
        this.shareConts = shareConts;
    }

    public void setShareDate(String shareDate) {
        this.shareDate = shareDate;
    }

    public void setShareIntroduction(String shareIntroduction) {
        this.shareIntroduction = shareIntroduction;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    /**
     * shareTitle is parceled but has no effect on equality.
     */
    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSloganPic(String sloganPic) {
        this.sloganPic = sloganPic;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSpecialCoverPic(String specialCoverPic) {
        this.specialCoverPic = specialCoverPic;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setThirdContent(String thirdContent) {
        this.thirdContent = thirdContent;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the caller's list as given, without a copy.
     */
    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stores the reference as given; the UserInfo object is compared and parceled through its own
     * methods.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
