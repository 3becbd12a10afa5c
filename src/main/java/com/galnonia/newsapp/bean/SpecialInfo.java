/*
 * Carries one topic's display, sharing and editor data as a Parcelable bean: mostly strings, plus
 * a NewsTimeline, a ListContObject, an AdInfo and two string lists. Plain getters and setters read
 * and replace the fields directly. Thirty of the fields are treated as the value: equals and
 * hashCode compare the same thirty, and writeToParcel and the Parcel constructor move the same
 * thirty in one fixed order, which CREATOR uses to rebuild instances. The other four fields are
 * shareCoverAdInfo, shareCoverAdUrl, bigSubTitles and bigTitle. They take part in neither, so they
 * never affect equality and are null in an instance rebuilt from a Parcel.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Fields are package-private, so other classes in this package can read and write them without
 * going through the accessors.
 */
public class SpecialInfo implements Parcelable {

    String pic;//图片 s
    String realTitle;//真正的专题名称 s
    NewsTimeline newsTimeline;//新闻时间轴 o
    ListContObject topContInfo;//置顶文章或轮播图 o
    String name;//专题名称 s
    String nodeId;//专题id标识 s
    String isOrder;//自定义 0：默认，1：自定义
    String contId;//专题栏目id s
    String desc;//专题描述s
    String shareUrl;//分享链接s
    String sharePic;//分享图片
    String shareTitle;//分享标题
    String weChatShareTitle;//微信朋友圈分享标题
    String responEditor;//s 责编
    String imageEditor;//编辑图片责编
    String title;
    String nodeSummary;//导读
    String logo;//水印图片URL
    String logo2;//Logo ，有无Logo 以此字段为准
    String sloganPic;//边上图
    String sloganPic2;//o 顶部图，有无顶部图以此字段为准
    String naming;//操盘命名
    String shareName;//自定义分享名称
    String shareSummary;//自定义分享简介
    String specialType;
    String majorEditor;//主编名称
    String isUpdateNotify;//s 是否更新提醒，0:No  1:Yes
    AdInfo shareCoverAdInfo;//分享页广告（跳转详情页）
    String shareCoverAdUrl;//分享页广告（h5，s）非跳转
    String siteTextPic;//站点专题背景图
    String insetPic;
    ArrayList<String> shareCoverContentTitles;//分享页标题（精选整合、实时热点、小时间轴、延伸阅读、微信群）
    ArrayList<String> bigSubTitles;
    String bigTitle;


    public String getIsOrder() {
        return isOrder;
    }

    public String getNaming() {
        return naming;
    }

    public String getSloganPic() {
        return sloganPic;
    }

    public String getLogo2() {
        return logo2;
    }

    public String getLogo() {
        return logo;
    }

    public String getPic() {
        return pic;
    }

    public String getContId() {
        return contId;
    }

    public String getName() {
        return name;
    }

    public String getRealTitle() {
        return realTitle;
    }

    public void setRealTitle(String realTitle) {
        this.realTitle = realTitle;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored object itself, so changes made through it show up in this instance and in
     * its equals and hashCode results.
     */
    public ListContObject getTopContInfo() {
        return topContInfo;
    }

    public void setTopContInfo(ListContObject topContInfo) {
        this.topContInfo = topContInfo;
    }

    public NewsTimeline getNewsTimeline() {
        return newsTimeline;
    }


    public void setNewsTimeline(NewsTimeline newsTimeline) {
        this.newsTimeline = newsTimeline;
    }

    public String getImageEditor() {
        return imageEditor;
    }

    public String getResponEditor() {
        return responEditor;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getNodeSummary() {
        return nodeSummary;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setIsOrder(String isOrder) {
        this.isOrder = isOrder;
    }

    public void setNaming(String naming) {
        this.naming = naming;
    }

    public void setSloganPic(String sloganPic) {
        this.sloganPic = sloganPic;
    }

    public void setLogo2(String logo2) {
        this.logo2 = logo2;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setImageEditor(String imageEditor) {
        this.imageEditor = imageEditor;
    }

    public void setResponEditor(String responEditor) {
        this.responEditor = responEditor;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeSummary(String nodeSummary) {
        this.nodeSummary = nodeSummary;
    }

    public String getDesc() {
        return desc;
    }

    public void setSloganPic2(String sloganPic2) {
        this.sloganPic2 = sloganPic2;
    }

    public String getSloganPic2() {
        return sloganPic2;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getMajorEditor() {
        return majorEditor;
    }

    public void setMajorEditor(String majorEditor) {
        this.majorEditor = majorEditor;
    }

    public String getSpecialType() {
        return specialType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    public String getIsUpdateNotify() {
        return isUpdateNotify;
    }

    public void setIsUpdateNotify(String isUpdateNotify) {
        this.isUpdateNotify = isUpdateNotify;
    }

    public String getShareCoverAdUrl() {
        return shareCoverAdUrl;
    }

    public void setShareCoverAdUrl(String shareCoverAdUrl) {
        this.shareCoverAdUrl = shareCoverAdUrl;
    }

    /**
     * Returns the list held by this object, not a copy, so adding titles through it changes
     * equals, hashCode and what gets parceled.
     */
    public ArrayList<String> getShareCoverContentTitles() {
        return shareCoverContentTitles;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up here; null is
     * allowed and parcels as a null list.
     */
    public void setShareCoverContentTitles(ArrayList<String> shareCoverContentTitles) {
        this.shareCoverContentTitles = shareCoverContentTitles;
    }

    public AdInfo getShareCoverAdInfo() {
        return shareCoverAdInfo;
    }

    public void setShareCoverAdInfo(AdInfo shareCoverAdInfo) {
        this.shareCoverAdInfo = shareCoverAdInfo;
    }

    public String getWeChatShareTitle() {
        return weChatShareTitle;
    }

    public void setWeChatShareTitle(String weChatShareTitle) {
        this.weChatShareTitle = weChatShareTitle;
    }

    public String getSiteTextPic() {
        return siteTextPic;
    }

    public void setSiteTextPic(String siteTextPic) {
        this.siteTextPic = siteTextPic;
    }

    public String getInsetPic() {
        return insetPic;
    }

    public void setInsetPic(String insetPic) {
        this.insetPic = insetPic;
    }

    /**
     * Returns the stored list itself; unlike shareCoverContentTitles it is neither compared in
     * equals nor written to a Parcel.
     */
    public ArrayList<String> getBigSubTitles() {
        return bigSubTitles;
    }

    public void setBigSubTitles(ArrayList<String> bigSubTitles) {
        this.bigSubTitles = bigSubTitles;
    }

    public String getBigTitle() {
        return bigTitle;
    }

    public void setBigTitle(String bigTitle) {
        this.bigTitle = bigTitle;
    }

    /**
     * Lets callers build an instance field by field; declaring the Parcel constructor removes
     * Java's implicit no-argument constructor, so this one has to be written out.
     */
    public SpecialInfo() {
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true before any of the thirty field checks run.
        if (this == o) return true;
        // Uses a getClass() match rather than instanceof, so an instance of a subclass never
        // equals a plain SpecialInfo, in either direction.
        if (o == null || getClass() != o.getClass()) return false;

        SpecialInfo that = (SpecialInfo) o;

        // Objects.equals treats two nulls as equal and a null against a non-null as different, so
        // a contId left unset on both sides passes.
        if (!Objects.equals(contId, that.contId)) return false;
        if (!Objects.equals(nodeId, that.nodeId)) return false;
        if (!Objects.equals(isOrder, that.isOrder)) return false;
        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(desc, that.desc)) return false;
        if (!Objects.equals(pic, that.pic)) return false;
        if (!Objects.equals(shareUrl, that.shareUrl)) return false;
        if (!Objects.equals(sharePic, that.sharePic)) return false;
        if (!Objects.equals(shareTitle, that.shareTitle)) return false;
        if (!Objects.equals(realTitle, that.realTitle)) return false;
        if (!Objects.equals(weChatShareTitle, that.weChatShareTitle))
            return false;
        if (!Objects.equals(responEditor, that.responEditor)) return false;
        if (!Objects.equals(imageEditor, that.imageEditor)) return false;
        if (!Objects.equals(title, that.title)) return false;
        // Nested beans are compared through their own equals; if ListContObject does not override
        // it, this check falls back to reference identity.
        if (!Objects.equals(topContInfo, that.topContInfo)) return false;
        if (!Objects.equals(nodeSummary, that.nodeSummary)) return false;
        if (!Objects.equals(logo, that.logo)) return false;
        if (!Objects.equals(logo2, that.logo2)) return false;
        if (!Objects.equals(sloganPic, that.sloganPic)) return false;
        if (!Objects.equals(sloganPic2, that.sloganPic2)) return false;
        if (!Objects.equals(naming, that.naming)) return false;
        if (!Objects.equals(shareName, that.shareName)) return false;
        if (!Objects.equals(shareSummary, that.shareSummary)) return false;
        // ArrayList equality goes element by element and depends on order, so [a, b] and [b, a]
        // differ.
        if (!Objects.equals(shareCoverContentTitles, that.shareCoverContentTitles))
            return false;
        if (!Objects.equals(majorEditor, that.majorEditor)) return false;
        if (!Objects.equals(isUpdateNotify, that.isUpdateNotify))
            return false;
        if (!Objects.equals(specialType, that.specialType)) return false;
        if (!Objects.equals(siteTextPic, that.siteTextPic)) return false;
        if (!Objects.equals(insetPic, that.insetPic)) return false;
        // The last comparison's result is returned directly, so reaching this line means all
        // twenty-nine earlier fields matched.
        return Objects.equals(newsTimeline, that.newsTimeline);
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, which agrees with equals treating two nulls as equal.
        int result = contId != null ? contId.hashCode() : 0;
        // Each step multiplies by 31 and adds the next field's hash, and int overflow simply
        // wraps. For example, if only contId is set, with hash h, the result is h * 31^29 mod
        // 2^32, because each of the 29 later steps multiplies by 31 and adds 0.
        result = 31 * result + (nodeId != null ? nodeId.hashCode() : 0);
        result = 31 * result + (isOrder != null ? isOrder.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (desc != null ? desc.hashCode() : 0);
        result = 31 * result + (pic != null ? pic.hashCode() : 0);
        result = 31 * result + (shareUrl != null ? shareUrl.hashCode() : 0);
        result = 31 * result + (sharePic != null ? sharePic.hashCode() : 0);
        result = 31 * result + (shareTitle != null ? shareTitle.hashCode() : 0);
        result = 31 * result + (realTitle != null ? realTitle.hashCode() : 0);
        result = 31 * result + (weChatShareTitle != null ? weChatShareTitle.hashCode() : 0);
        result = 31 * result + (responEditor != null ? responEditor.hashCode() : 0);
        result = 31 * result + (imageEditor != null ? imageEditor.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (topContInfo != null ? topContInfo.hashCode() : 0);
        result = 31 * result + (nodeSummary != null ? nodeSummary.hashCode() : 0);
        result = 31 * result + (logo != null ? logo.hashCode() : 0);
        result = 31 * result + (logo2 != null ? logo2.hashCode() : 0);
        result = 31 * result + (sloganPic != null ? sloganPic.hashCode() : 0);
        result = 31 * result + (sloganPic2 != null ? sloganPic2.hashCode() : 0);
        result = 31 * result + (naming != null ? naming.hashCode() : 0);
        result = 31 * result + (shareName != null ? shareName.hashCode() : 0);
        result = 31 * result + (shareSummary != null ? shareSummary.hashCode() : 0);
        result = 31 * result + (specialType != null ? specialType.hashCode() : 0);
        result = 31 * result + (majorEditor != null ? majorEditor.hashCode() : 0);
        result = 31 * result + (isUpdateNotify != null ? isUpdateNotify.hashCode() : 0);
        result = 31 * result + (shareCoverContentTitles != null ? shareCoverContentTitles.hashCode() : 0);
        result = 31 * result + (newsTimeline != null ? newsTimeline.hashCode() : 0);
        result = 31 * result + (siteTextPic != null ? siteTextPic.hashCode() : 0);
        result = 31 * result + (insetPic != null ? insetPic.hashCode() : 0);
        // Equal objects get equal results because exactly the same thirty fields feed equals and
        // hashCode; a field added to one method must also be added to the other.
        return result;
    }


    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: a Parcel stores no field names, so the Parcel
        // constructor must read each value in exactly this sequence. Moving or inserting a write
        // without the matching read shifts every later field.
        dest.writeString(this.contId);
        dest.writeString(this.nodeId);
        dest.writeString(this.isOrder);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.pic);
        dest.writeString(this.shareUrl);
        dest.writeString(this.sharePic);
        dest.writeString(this.shareTitle);
        dest.writeString(this.realTitle);
        dest.writeString(this.weChatShareTitle);
        dest.writeString(this.responEditor);
        dest.writeString(this.imageEditor);
        dest.writeString(this.title);
        // writeParcelable records the value's class name before its data and handles null, so an
        // absent topContInfo comes back as null.
        dest.writeParcelable(this.topContInfo, flags);
        dest.writeString(this.nodeSummary);
        dest.writeString(this.logo);
        dest.writeString(this.logo2);
        dest.writeString(this.sloganPic);
        dest.writeString(this.sloganPic2);
        dest.writeString(this.naming);
        dest.writeString(this.shareName);
        dest.writeString(this.shareSummary);
        dest.writeString(this.specialType);
        dest.writeString(this.majorEditor);
        dest.writeString(this.isUpdateNotify);
        dest.writeString(this.siteTextPic);
        dest.writeString(this.insetPic);
        // writeStringList marks a null list with a length marker, so a null list comes back null
        // rather than empty.
        dest.writeStringList(this.shareCoverContentTitles);
        dest.writeParcelable(this.newsTimeline, flags);
    }

    /**
     * Mirrors writeToParcel; each read must stay in the same position and use the read call that
     * matches its write.
     */
    protected SpecialInfo(Parcel in) {
        this.contId = in.readString();
        this.nodeId = in.readString();
        this.isOrder = in.readString();
        this.name = in.readString();
        this.desc = in.readString();
        this.pic = in.readString();
        this.shareUrl = in.readString();
        this.sharePic = in.readString();
        this.shareTitle = in.readString();
        this.realTitle = in.readString();
        this.weChatShareTitle = in.readString();
        this.responEditor = in.readString();
        this.imageEditor = in.readString();
        this.title = in.readString();
        // This class loader is used to load the class whose name writeParcelable stored.
        this.topContInfo = in.readParcelable(ListContObject.class.getClassLoader());
        this.nodeSummary = in.readString();
        this.logo = in.readString();
        this.logo2 = in.readString();
        this.sloganPic = in.readString();
        this.sloganPic2 = in.readString();
        this.naming = in.readString();
        this.shareName = in.readString();
        this.shareSummary = in.readString();
        this.specialType = in.readString();
        this.majorEditor = in.readString();
        this.isUpdateNotify = in.readString();
        this.siteTextPic = in.readString();
        this.insetPic = in.readString();
        // Returns null when a null list was written; otherwise it returns a new ArrayList.
        this.shareCoverContentTitles = in.createStringArrayList();
        this.newsTimeline = in.readParcelable(NewsTimeline.class.getClassLoader());
    }

    /**
     * The Android framework looks up this static CREATOR field by name to rebuild SpecialInfo
     * values; SpecialList also passes it to createTypedArrayList.
     */
    public static final Creator<SpecialInfo> CREATOR = new Creator<SpecialInfo>() {
        @Override
        public SpecialInfo createFromParcel(Parcel source) {
            return new SpecialInfo(source);
        }

        @Override
        public SpecialInfo[] newArray(int size) {
            // Allocates an empty array of the requested size for the framework to fill.
            return new SpecialInfo[size];
        }
    };
}
