/*
 * Describes one article as a wide set of mostly string fields plus nested lists and objects (body
 * blocks, images, video, audio, votes, reporters, user, node and voice info) and carries it across
 * Android's Parcel. writeToParcel and the Parcel constructor walk one fixed sequence of fields,
 * and adding or moving a field in one without the other shifts every later read. html, coverPic
 * and shareInfo have storage and accessors but take no part in equals, hashCode or the parcel, so
 * an object rebuilt through CREATOR has them null. Accessors hand out and store the caller's own
 * list and object references rather than copies.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public class ContentObject implements Parcelable{

    String html;

    String coverPic;

    String contId;
    String name;
    String summary;
    String author;
    String pubTime;
    /**
     * Body blocks in reading order; each ContentItem is written and rebuilt through ContentItem's
     * own parcel code, and list equality compares the blocks pairwise in this order.
     */
    ArrayList<ContentItem> content;
    String source;
    ArrayList<ImageObject> images;
    /**
     * A single nested object rather than a list, so it is parceled with writeParcelable, which
     * records its class name and lets readParcelable rebuild the right type.
     */
    VideoObject video;
    ArrayList<AudioObject> audios;
    ArrayList<VoteObject> votes;
    String interactionNum;
    NodeObject nodeInfo;
    UserInfo suggestUserInfo;
    UserInfo jphUserInfo;
    /**
     * Flags and counts such as this one are kept as text, so equals compares strings: "1" and "01"
     * count as different values.
     */
    String isTracked;
    String forwordType;
    String isFavorited;
    String shareUrl;
    String sharePic;
    String shareTitle;
    String shareSummary;
    String imageNum;
    String praiseTimes;
    String trackKeyword;
    String closePraise;
    String isSad;
    String commentNum;
    String responEditor;
    String sign;
    ArrayList<ImageObject> textImages;
    ArrayList<ReporterObject> reporters;
    String hideVideoFlag;
    String qrCodeShareUrl;
    UserInfo userInfo;
    VoiceInfo voiceInfo;
    String desclamer;
    /**
     * The only field with an initializer, so a new instance starts at false; setPraised can still
     * store null, and the parcel form keeps that null.
     */
    Boolean isPraised=false;
    ShareInfo shareInfo;

    public ArrayList<AudioObject> getAudios() {
        return audios;
    }

    public String getAuthor() {
        return author;
    }

    public String getClosePraise() {
        return closePraise;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getContId() {
        return contId;
    }

    /**
     * Returns the held list itself, so edits through it change this object's equality, hash and
     * parcel output.
     */
    public ArrayList<ContentItem> getContent() {
        return content;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getDesclamer() {
        return desclamer;
    }

    public String getForwordType() {
        return forwordType;
    }

    public String getHideVideoFlag() {
        return hideVideoFlag;
    }

    public String getHtml() {
        return html;
    }

    public String getImageNum() {
        return imageNum;
    }

    public ArrayList<ImageObject> getImages() {
        return images;
    }

    public String getInteractionNum() {
        return interactionNum;
    }

    public String getIsFavorited() {
        return isFavorited;
    }

    public String getIsSad() {
        return isSad;
    }

    public String getIsTracked() {
        return isTracked;
    }

    public UserInfo getJphUserInfo() {
        return jphUserInfo;
    }

    public String getName() {
        return name;
    }

    public NodeObject getNodeInfo() {
        return nodeInfo;
    }

    public String getPraiseTimes() {
        return praiseTimes;
    }

    /**
     * Returns a boxed Boolean; a caller unboxing it into a boolean gets a NullPointerException if
     * null was stored through setPraised or read back from a parcel.
     */
    public Boolean getPraised() {
        return isPraised;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getQrCodeShareUrl() {
        return qrCodeShareUrl;
    }

    public ArrayList<ReporterObject> getReporters() {
        return reporters;
    }

    public String getResponEditor() {
        return responEditor;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getSharePic() {
        return sharePic;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSign() {
        return sign;
    }

    public String getSource() {
        return source;
    }

    public UserInfo getSuggestUserInfo() {
        return suggestUserInfo;
    }

    public String getSummary() {
        return summary;
    }

    public ArrayList<ImageObject> getTextImages() {
        return textImages;
    }

    public String getTrackKeyword() {
        return trackKeyword;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public VideoObject getVideo() {
        return video;
    }

    public VoiceInfo getVoiceInfo() {
        return voiceInfo;
    }

    public ArrayList<VoteObject> getVotes() {
        return votes;
    }

    public void setAudios(ArrayList<AudioObject> audios) {
        this.audios = audios;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setClosePraise(String closePraise) {
        this.closePraise = closePraise;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public void setContent(ArrayList<ContentItem> content) {
        this.content = content;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setDesclamer(String desclamer) {
        this.desclamer = desclamer;
    }

    public void setForwordType(String forwordType) {
        this.forwordType = forwordType;
    }

    public void setHideVideoFlag(String hideVideoFlag) {
        this.hideVideoFlag = hideVideoFlag;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setImageNum(String imageNum) {
        this.imageNum = imageNum;
    }

    public void setImages(ArrayList<ImageObject> images) {
        this.images = images;
    }

    public void setInteractionNum(String interactionNum) {
        this.interactionNum = interactionNum;
    }

    public void setIsFavorited(String isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setIsSad(String isSad) {
        this.isSad = isSad;
    }

    public void setIsTracked(String isTracked) {
        this.isTracked = isTracked;
    }

    public void setJphUserInfo(UserInfo jphUserInfo) {
        this.jphUserInfo = jphUserInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNodeInfo(NodeObject nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void setPraiseTimes(String praiseTimes) {
        this.praiseTimes = praiseTimes;
    }

    /**
     * No this-prefix is needed because the parameter name differs from the field name isPraised.
     */
    public void setPraised(Boolean praised) {
        isPraised = praised;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setQrCodeShareUrl(String qrCodeShareUrl) {
        this.qrCodeShareUrl = qrCodeShareUrl;
    }

    public void setReporters(ArrayList<ReporterObject> reporters) {
        this.reporters = reporters;
    }

    public void setResponEditor(String responEditor) {
        this.responEditor = responEditor;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSuggestUserInfo(UserInfo suggestUserInfo) {
        this.suggestUserInfo = suggestUserInfo;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTextImages(ArrayList<ImageObject> textImages) {
        this.textImages = textImages;
    }

    public void setTrackKeyword(String trackKeyword) {
        this.trackKeyword = trackKeyword;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setVideo(VideoObject video) {
        this.video = video;
    }

    public void setVoiceInfo(VoiceInfo voiceInfo) {
        this.voiceInfo = voiceInfo;
    }

    public void setVotes(ArrayList<VoteObject> votes) {
        this.votes = votes;
    }

    /**
     * Leaves every field null except isPraised, which stays false from its initializer.
     */
    public ContentObject() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality rules out subclasses, keeping the comparison symmetric between a
        // ContentObject and any subclass instance.
        if (o == null || getClass() != o.getClass()) return false;
        ContentObject that = (ContentObject) o;
        if (!Objects.equals(contId, that.contId)) return false;
        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(summary, that.summary)) return false;
        if (!Objects.equals(author, that.author)) return false;
        if (!Objects.equals(pubTime, that.pubTime))
            return false;
        if (!Objects.equals(content, that.content)) return false;
        if (!Objects.equals(source, that.source)) return false;
        if (!Objects.equals(images, that.images)) return false;
        if (!Objects.equals(video, that.video)) return false;
        if (!Objects.equals(audios, that.audios)) return false;
        if (!Objects.equals(votes, that.votes)) return false;
        if (!Objects.equals(interactionNum, that.interactionNum))
            return false;
        if (!Objects.equals(nodeInfo, that.nodeInfo)) return false;
        if (!Objects.equals(suggestUserInfo, that.suggestUserInfo))
            return false;
        if (!Objects.equals(jphUserInfo, that.jphUserInfo)) return false;
        if (!Objects.equals(isTracked, that.isTracked)) return false;
        if (!Objects.equals(forwordType, that.forwordType)) return false;
        if (!Objects.equals(isFavorited, that.isFavorited)) return false;
        if (!Objects.equals(shareUrl, that.shareUrl)) return false;
        if (!Objects.equals(sharePic, that.sharePic)) return false;
        if (!Objects.equals(shareTitle, that.shareTitle)) return false;
        if (!Objects.equals(shareSummary, that.shareSummary))
            return false;
        if (!Objects.equals(imageNum, that.imageNum)) return false;
        if (!Objects.equals(praiseTimes, that.praiseTimes)) return false;
        if (!Objects.equals(trackKeyword, that.trackKeyword)) return false;
        if (!Objects.equals(closePraise, that.closePraise)) return false;
        if (!Objects.equals(isSad, that.isSad)) return false;
        if (!Objects.equals(commentNum, that.commentNum)) return false;
        if (!Objects.equals(responEditor, that.responEditor))
            return false;
        if (!Objects.equals(sign, that.sign)) return false;
        if (!Objects.equals(textImages, that.textImages))
            return false;
        if (!Objects.equals(reporters, that.reporters)) return false;
        if (!Objects.equals(hideVideoFlag, that.hideVideoFlag))
            return false;
        if (!Objects.equals(qrCodeShareUrl, that.qrCodeShareUrl))
            return false;
        if (!Objects.equals(userInfo, that.userInfo)) return false;
        if (!Objects.equals(desclamer, that.desclamer)) return false;
        if (!Objects.equals(voiceInfo, that.voiceInfo)) return false;
        // Compared as Boolean objects, so a null value and false are unequal even though both mean
        // not praised to most callers.
        return Objects.equals(isPraised, that.isPraised);
    }

    @Override
    public int hashCode() {
        int result = contId != null ? contId.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (summary != null ? summary.hashCode() : 0);
        result = 31 * result + (author != null ? author.hashCode() : 0);
        result = 31 * result + (pubTime != null ? pubTime.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        result = 31 * result + (images != null ? images.hashCode() : 0);
        result = 31 * result + (video != null ? video.hashCode() : 0);
        result = 31 * result + (audios != null ? audios.hashCode() : 0);
        result = 31 * result + (votes != null ? votes.hashCode() : 0);
        result = 31 * result + (interactionNum != null ? interactionNum.hashCode() : 0);
        result = 31 * result + (nodeInfo != null ? nodeInfo.hashCode() : 0);
        result = 31 * result + (suggestUserInfo != null ? suggestUserInfo.hashCode() : 0);
        result = 31 * result + (jphUserInfo != null ? jphUserInfo.hashCode() : 0);
        result = 31 * result + (isTracked != null ? isTracked.hashCode() : 0);
        result = 31 * result + (forwordType != null ? forwordType.hashCode() : 0);
        result = 31 * result + (isFavorited != null ? isFavorited.hashCode() : 0);
        result = 31 * result + (shareUrl != null ? shareUrl.hashCode() : 0);
        result = 31 * result + (sharePic != null ? sharePic.hashCode() : 0);
        result = 31 * result + (shareTitle != null ? shareTitle.hashCode() : 0);
        result = 31 * result + (shareSummary != null ? shareSummary.hashCode() : 0);
        result = 31 * result + (imageNum != null ? imageNum.hashCode() : 0);
        result = 31 * result + (praiseTimes != null ? praiseTimes.hashCode() : 0);
        result = 31 * result + (trackKeyword != null ? trackKeyword.hashCode() : 0);
        result = 31 * result + (closePraise != null ? closePraise.hashCode() : 0);
        result = 31 * result + (isSad != null ? isSad.hashCode() : 0);
        result = 31 * result + (commentNum != null ? commentNum.hashCode() : 0);
        result = 31 * result + (responEditor != null ? responEditor.hashCode() : 0);
        result = 31 * result + (sign != null ? sign.hashCode() : 0);
        result = 31 * result + (textImages != null ? textImages.hashCode() : 0);
        result = 31 * result + (reporters != null ? reporters.hashCode() : 0);
        result = 31 * result + (hideVideoFlag != null ? hideVideoFlag.hashCode() : 0);
        result = 31 * result + (qrCodeShareUrl != null ? qrCodeShareUrl.hashCode() : 0);
        result = 31 * result + (userInfo != null ? userInfo.hashCode() : 0);
        result = 31 * result + (desclamer != null ? desclamer.hashCode() : 0);
        // isPraised is hashed before voiceInfo, the reverse of the order in equals; this does not
        // affect consistency with equals but does change the resulting number.
        result = 31 * result + (isPraised != null ? isPraised.hashCode() : 0);
        result = 31 * result + (voiceInfo != null ? voiceInfo.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contId);
        dest.writeString(this.name);
        dest.writeString(this.summary);
        dest.writeString(this.author);
        dest.writeString(this.pubTime);
        // A null list is written as -1 and comes back null from createTypedArrayList, while an
        // empty list comes back empty.
        dest.writeTypedList(this.content);
        dest.writeString(this.source);
        dest.writeTypedList(this.images);
        // writeParcelable stores the object's class name before its data, and stores a null marker
        // when the object is null, so readParcelable returns null in that case.
        dest.writeParcelable(this.video, flags);
        dest.writeTypedList(this.audios);
        dest.writeTypedList(this.votes);
        dest.writeString(this.interactionNum);
        dest.writeParcelable(this.nodeInfo, flags);
        dest.writeParcelable(this.suggestUserInfo, flags);
        dest.writeParcelable(this.jphUserInfo, flags);
        dest.writeString(this.isTracked);
        dest.writeString(this.forwordType);
        dest.writeString(this.isFavorited);
        dest.writeString(this.shareUrl);
        dest.writeString(this.sharePic);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareSummary);
        dest.writeString(this.imageNum);
        dest.writeString(this.praiseTimes);
        dest.writeString(this.trackKeyword);
        dest.writeString(this.closePraise);
        dest.writeString(this.isSad);
        dest.writeString(this.commentNum);
        dest.writeString(this.responEditor);
        dest.writeString(this.sign);
        dest.writeTypedList(this.textImages);
        dest.writeTypedList(this.reporters);
        dest.writeString(this.hideVideoFlag);
        dest.writeString(this.qrCodeShareUrl);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.voiceInfo, flags);
        dest.writeString(this.desclamer);
        // writeValue tags the value with its type, which lets a null Boolean be written and read
        // back, unlike a plain boolean write.
        dest.writeValue(this.isPraised);
    }

    /**
     * Rebuilds an object from a parcel by reading each field in exactly the order writeToParcel
     * wrote it; fields that are never written (html, coverPic, shareInfo) keep their default null.
     */
    protected ContentObject(Parcel in) {
        this.contId = in.readString();
        this.name = in.readString();
        this.summary = in.readString();
        this.author = in.readString();
        this.pubTime = in.readString();
        // Each element is rebuilt through ContentItem.CREATOR, which in turn reads that item's own
        // image, video and audio lists.
        this.content = in.createTypedArrayList(ContentItem.CREATOR);
        this.source = in.readString();
        this.images = in.createTypedArrayList(ImageObject.CREATOR);
        // The class loader is used to resolve the class name stored by writeParcelable; one that
        // cannot see the written class makes the read fail.
        this.video = in.readParcelable(VideoObject.class.getClassLoader());
        this.audios = in.createTypedArrayList(AudioObject.CREATOR);
        this.votes = in.createTypedArrayList(VoteObject.CREATOR);
        this.interactionNum = in.readString();
        this.nodeInfo = in.readParcelable(NodeObject.class.getClassLoader());
        this.suggestUserInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.jphUserInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.isTracked = in.readString();
        this.forwordType = in.readString();
        this.isFavorited = in.readString();
        this.shareUrl = in.readString();
        this.sharePic = in.readString();
        this.shareTitle = in.readString();
        this.shareSummary = in.readString();
        this.imageNum = in.readString();
        this.praiseTimes = in.readString();
        this.trackKeyword = in.readString();
        this.closePraise = in.readString();
        this.isSad = in.readString();
        this.commentNum = in.readString();
        this.responEditor = in.readString();
        this.sign = in.readString();
        this.textImages = in.createTypedArrayList(ImageObject.CREATOR);
        this.reporters = in.createTypedArrayList(ReporterObject.CREATOR);
        this.hideVideoFlag = in.readString();
        this.qrCodeShareUrl = in.readString();
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.voiceInfo = in.readParcelable(VoiceInfo.class.getClassLoader());
        this.desclamer = in.readString();
        // readValue returns an Object matching the tag written by writeValue, so the cast yields a
        // Boolean or null.
        this.isPraised = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to rebuild instances; newArray supplies
     * typed arrays when a parcel holds an array of these objects.
     */
    public static final Parcelable.Creator<ContentObject> CREATOR = new Parcelable.Creator<ContentObject>() {
        @Override
        public ContentObject createFromParcel(Parcel source) {
            return new ContentObject(source);
        }

        @Override
        public ContentObject[] newArray(int size) {
            return new ContentObject[size];
        }
    };
}
