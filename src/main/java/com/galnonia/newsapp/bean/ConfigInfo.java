/*
 * Holds a set of configuration values, almost all strings plus two lists, and carries them between
 * Android components as a Parcelable. Values go in through the setters or direct package access
 * and come out through the getters. writeToParcel and the Parcel constructor mirror each other
 * field by field, so both must keep exactly the same order. equals and hashCode cover the same
 * fields that are parcelled, and articleShowThreshold is left out of both, so it is lost whenever
 * an instance is rebuilt from a Parcel.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Fields are package-private, so other classes in this package can read and write them directly
 * without going through the setters.
 */
public class ConfigInfo implements Parcelable {
    String itunesId;//iTunes Id
    String shareTxtFlag;
    String govCloseFlag;
    String govCloseTxt;
    String govGoAskImg;
    String picModeTips;

    String powerNameHot;

    String powerName;
    String picModeTipsV;

    String liveBulletFreq;

    String toLiveSecond;

    String suggestRewardInfo;

    String goVideoReport;

    String videoSize;

    /**
     * Parcelled with writeStringList and read back with createStringArrayList, so a null list
     * stays null after the round trip and does not become an empty list.
     */
    ArrayList<String> videoTypes;

    String contRewardSupportFlag;

    String contRewardSupportWord;

    String integralPrompt;

    String skinPath;

    String skinMinVersion;

    String andriodNewsDetailResourcesUrl;

    String logListMax;

    /**
     * Written with writeTypedList and rebuilt with CommentComplaintType.CREATOR, so the element
     * type must keep a CREATOR that matches its own writeToParcel.
     */
    ArrayList<CommentComplaintType> commentComplaintType;

    String appShareDownloadLink;
    String getVoiceLimitPerRequest;
    String pushFaqId;
    String useOAID;

    // Not written to the parcel and not part of equals/hashCode
    String articleShowThreshold;

    /**
     * Leaves every field null; callers fill the instance afterwards through the setters.
     */
    public ConfigInfo() {
    }

    /**
     * Compares every field except articleShowThreshold with Objects.equals, so two nulls count as
     * equal and a null against a value does not. The first mismatch returns false at once.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference skips the field-by-field comparison.
        if (this == o) return true;
        // getClass() rather than instanceof means an instance of a subclass is never equal to a
        // plain ConfigInfo, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        ConfigInfo that = (ConfigInfo) o;
        if (!Objects.equals(itunesId, that.itunesId)) return false;
        if (!Objects.equals(shareTxtFlag, that.shareTxtFlag))
            return false;
        if (!Objects.equals(govCloseFlag, that.govCloseFlag))
            return false;
        if (!Objects.equals(govCloseTxt, that.govCloseTxt))
            return false;
        if (!Objects.equals(govGoAskImg, that.govGoAskImg))
            return false;
        if (!Objects.equals(picModeTips, that.picModeTips))
            return false;
        if (!Objects.equals(powerNameHot, that.powerNameHot))
            return false;
        if (!Objects.equals(powerName, that.powerName))
            return false;
        if (!Objects.equals(picModeTipsV, that.picModeTipsV))
            return false;
        if (!Objects.equals(liveBulletFreq, that.liveBulletFreq))
            return false;
        if (!Objects.equals(toLiveSecond, that.toLiveSecond))
            return false;
        if (!Objects.equals(suggestRewardInfo, that.suggestRewardInfo))
            return false;
        if (!Objects.equals(goVideoReport, that.goVideoReport))
            return false;
        if (!Objects.equals(videoSize, that.videoSize)) return false;
        // ArrayList equality goes element by element in order, so the same video types listed in a
        // different order make the objects unequal.
        if (!Objects.equals(videoTypes, that.videoTypes)) return false;
        if (!Objects.equals(contRewardSupportFlag, that.contRewardSupportFlag))
            return false;
        if (!Objects.equals(contRewardSupportWord, that.contRewardSupportWord))
            return false;
        if (!Objects.equals(integralPrompt, that.integralPrompt))
            return false;
        if (!Objects.equals(skinPath, that.skinPath)) return false;
        if (!Objects.equals(skinMinVersion, that.skinMinVersion))
            return false;
        if (!Objects.equals(andriodNewsDetailResourcesUrl, that.andriodNewsDetailResourcesUrl))
            return false;
        if (!Objects.equals(logListMax, that.logListMax)) return false;
        if (!Objects.equals(appShareDownloadLink, that.appShareDownloadLink))
            return false;
        if (!Objects.equals(getVoiceLimitPerRequest, that.getVoiceLimitPerRequest))
            return false;
        if (!Objects.equals(pushFaqId, that.pushFaqId))
            return false;
        if (!Objects.equals(useOAID, that.useOAID))
            return false;
        // Checked last here although hashCode mixes it in between logListMax and
        // appShareDownloadLink. The order of checks does not matter, but both methods must cover
        // the same set of fields so that equal objects get equal hash codes.
        return Objects.equals(commentComplaintType, that.commentComplaintType);
    }

    /**
     * Mixes the same fields that equals compares, with null counting as 0, by multiplying the
     * running value by 31 before each addition; int overflow just wraps. Example: with every field
     * null except useOAID = "a", the result stays 0 until the last step, giving 31 * 0 + 97 = 97.
     */
    @Override
    public int hashCode() {
        int result = itunesId != null ? itunesId.hashCode() : 0;
        result = 31 * result + (shareTxtFlag != null ? shareTxtFlag.hashCode() : 0);
        result = 31 * result + (govCloseFlag != null ? govCloseFlag.hashCode() : 0);
        result = 31 * result + (govCloseTxt != null ? govCloseTxt.hashCode() : 0);
        result = 31 * result + (govGoAskImg != null ? govGoAskImg.hashCode() : 0);
        result = 31 * result + (picModeTips != null ? picModeTips.hashCode() : 0);
        result = 31 * result + (powerNameHot != null ? powerNameHot.hashCode() : 0);
        result = 31 * result + (powerName != null ? powerName.hashCode() : 0);
        result = 31 * result + (picModeTipsV != null ? picModeTipsV.hashCode() : 0);
        result = 31 * result + (liveBulletFreq != null ? liveBulletFreq.hashCode() : 0);
        result = 31 * result + (toLiveSecond != null ? toLiveSecond.hashCode() : 0);
        result = 31 * result + (suggestRewardInfo != null ? suggestRewardInfo.hashCode() : 0);
        result = 31 * result + (goVideoReport != null ? goVideoReport.hashCode() : 0);
        result = 31 * result + (videoSize != null ? videoSize.hashCode() : 0);
        result = 31 * result + (videoTypes != null ? videoTypes.hashCode() : 0);
        result = 31 * result + (contRewardSupportFlag != null ? contRewardSupportFlag.hashCode() : 0);
        result = 31 * result + (contRewardSupportWord != null ? contRewardSupportWord.hashCode() : 0);
        result = 31 * result + (integralPrompt != null ? integralPrompt.hashCode() : 0);
        result = 31 * result + (skinPath != null ? skinPath.hashCode() : 0);
        result = 31 * result + (skinMinVersion != null ? skinMinVersion.hashCode() : 0);
        result = 31 * result + (andriodNewsDetailResourcesUrl != null ? andriodNewsDetailResourcesUrl.hashCode() : 0);
        result = 31 * result + (logListMax != null ? logListMax.hashCode() : 0);
        result = 31 * result + (commentComplaintType != null ? commentComplaintType.hashCode() : 0);
        result = 31 * result + (appShareDownloadLink != null ? appShareDownloadLink.hashCode() : 0);
        result = 31 * result + (getVoiceLimitPerRequest != null ? getVoiceLimitPerRequest.hashCode() : 0);
        result = 31 * result + (pushFaqId != null ? pushFaqId.hashCode() : 0);
        result = 31 * result + (useOAID != null ? useOAID.hashCode() : 0);
        return result;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one to one. Adding,
     * removing or moving a field here needs the same change there, or every later field is read
     * from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itunesId);
        dest.writeString(this.shareTxtFlag);
        dest.writeString(this.govCloseFlag);
        dest.writeString(this.govCloseTxt);
        dest.writeString(this.govGoAskImg);
        dest.writeString(this.picModeTips);
        dest.writeString(this.powerNameHot);
        dest.writeString(this.powerName);
        dest.writeString(this.picModeTipsV);
        dest.writeString(this.liveBulletFreq);
        dest.writeString(this.toLiveSecond);
        dest.writeString(this.suggestRewardInfo);
        dest.writeString(this.goVideoReport);
        dest.writeString(this.videoSize);
        dest.writeStringList(this.videoTypes);
        dest.writeString(this.contRewardSupportFlag);
        dest.writeString(this.contRewardSupportWord);
        dest.writeString(this.integralPrompt);
        dest.writeString(this.skinPath);
        dest.writeString(this.skinMinVersion);
        dest.writeString(this.andriodNewsDetailResourcesUrl);
        dest.writeString(this.logListMax);
        // A typed list stores a count (-1 for null) and then each element's own data without its
        // class name, so the reader must supply the matching CREATOR.
        dest.writeTypedList(this.commentComplaintType);
        dest.writeString(this.appShareDownloadLink);
        dest.writeString(this.getVoiceLimitPerRequest);
        dest.writeString(this.pushFaqId);
        dest.writeString(this.useOAID);
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them; articleShowThreshold is
     * therefore null on every instance built here.
     */
    protected ConfigInfo(Parcel in) {
        this.itunesId = in.readString();
        this.shareTxtFlag = in.readString();
        this.govCloseFlag = in.readString();
        this.govCloseTxt = in.readString();
        this.govGoAskImg = in.readString();
        this.picModeTips = in.readString();
        this.powerNameHot = in.readString();
        this.powerName = in.readString();
        this.picModeTipsV = in.readString();
        this.liveBulletFreq = in.readString();
        this.toLiveSecond = in.readString();
        this.suggestRewardInfo = in.readString();
        this.goVideoReport = in.readString();
        this.videoSize = in.readString();
        // Counterpart of writeStringList; returns null when a null list was written.
        this.videoTypes = in.createStringArrayList();
        this.contRewardSupportFlag = in.readString();
        this.contRewardSupportWord = in.readString();
        this.integralPrompt = in.readString();
        this.skinPath = in.readString();
        this.skinMinVersion = in.readString();
        this.andriodNewsDetailResourcesUrl = in.readString();
        this.logListMax = in.readString();
        // Uses CommentComplaintType.CREATOR for each element, matching the writeTypedList call in
        // writeToParcel.
        this.commentComplaintType = in.createTypedArrayList(CommentComplaintType.CREATOR);
        this.appShareDownloadLink = in.readString();
        this.getVoiceLimitPerRequest = in.readString();
        this.pushFaqId = in.readString();
        this.useOAID = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild a ConfigInfo from a Parcel, for example from an Intent
     * extra or a Bundle, and to allocate typed arrays.
     */
    public static final Creator<ConfigInfo> CREATOR = new Creator<ConfigInfo>() {
        @Override
        public ConfigInfo createFromParcel(Parcel source) {
            return new ConfigInfo(source);
        }

        @Override
        public ConfigInfo[] newArray(int size) {
            return new ConfigInfo[size];
        }
    };

    public String getAndriodNewsDetailResourcesUrl() {
        return andriodNewsDetailResourcesUrl;
    }

    public String getAppShareDownloadLink() {
        return appShareDownloadLink;
    }

    /**
     * Returns null on any copy rebuilt from a Parcel, because this value is never restored there.
     */
    public String getArticleShowThreshold() {
        return articleShowThreshold;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it also changes this
     * object's equals and hashCode results.
     */
    public ArrayList<CommentComplaintType> getCommentComplaintType() {
        return commentComplaintType;
    }

    public String getContRewardSupportFlag() {
        return contRewardSupportFlag;
    }

    public String getContRewardSupportWord() {
        return contRewardSupportWord;
    }

    public String getGetVoiceLimitPerRequest() {
        return getVoiceLimitPerRequest;
    }

    public String getGoVideoReport() {
        return goVideoReport;
    }

    public String getGovCloseFlag() {
        return govCloseFlag;
    }

    public String getGovCloseTxt() {
        return govCloseTxt;
    }

    public String getGovGoAskImg() {
        return govGoAskImg;
    }

    public String getIntegralPrompt() {
        return integralPrompt;
    }

    public String getItunesId() {
        return itunesId;
    }

    public String getLiveBulletFreq() {
        return liveBulletFreq;
    }

    public String getLogListMax() {
        return logListMax;
    }

    public String getPicModeTips() {
        return picModeTips;
    }

    public String getPicModeTipsV() {
        return picModeTipsV;
    }

    public String getPowerName() {
        return powerName;
    }

    public String getPowerNameHot() {
        return powerNameHot;
    }

    public String getPushFaqId() {
        return pushFaqId;
    }

    public String getShareTxtFlag() {
        return shareTxtFlag;
    }

    public String getSkinMinVersion() {
        return skinMinVersion;
    }

    public String getSkinPath() {
        return skinPath;
    }

    public String getSuggestRewardInfo() {
        return suggestRewardInfo;
    }

    public String getToLiveSecond() {
        return toLiveSecond;
    }

    public String getUseOAID() {
        return useOAID;
    }

    public String getVideoSize() {
        return videoSize;
    }

    /**
     * Also returns the stored list itself, not a copy.
     */
    public ArrayList<String> getVideoTypes() {
        return videoTypes;
    }

    public void setAndriodNewsDetailResourcesUrl(String andriodNewsDetailResourcesUrl) {
        this.andriodNewsDetailResourcesUrl = andriodNewsDetailResourcesUrl;
    }

    public void setAppShareDownloadLink(String appShareDownloadLink) {
        this.appShareDownloadLink = appShareDownloadLink;
    }

    /**
     * Changing this value does not affect equals or hashCode, so two instances that differ only
     * here compare equal.
     */
    public void setArticleShowThreshold(String articleShowThreshold) {
        this.articleShowThreshold = articleShowThreshold;
    }

    /**
     * Keeps the passed list by reference, so later changes the caller makes to it show through
     * this object.
     */
    public void setCommentComplaintType(ArrayList<CommentComplaintType> commentComplaintType) {
        this.commentComplaintType = commentComplaintType;
    }

    public void setContRewardSupportFlag(String contRewardSupportFlag) {
        this.contRewardSupportFlag = contRewardSupportFlag;
    }

    public void setContRewardSupportWord(String contRewardSupportWord) {
        this.contRewardSupportWord = contRewardSupportWord;
    }

    public void setGetVoiceLimitPerRequest(String getVoiceLimitPerRequest) {
        this.getVoiceLimitPerRequest = getVoiceLimitPerRequest;
    }

    public void setGoVideoReport(String goVideoReport) {
        this.goVideoReport = goVideoReport;
    }

    public void setGovCloseFlag(String govCloseFlag) {
        this.govCloseFlag = govCloseFlag;
    }

    public void setGovCloseTxt(String govCloseTxt) {
        this.govCloseTxt = govCloseTxt;
    }

    public void setGovGoAskImg(String govGoAskImg) {
        this.govGoAskImg = govGoAskImg;
    }

    public void setIntegralPrompt(String integralPrompt) {
        this.integralPrompt = integralPrompt;
    }

    public void setItunesId(String itunesId) {
        this.itunesId = itunesId;
    }

    public void setLiveBulletFreq(String liveBulletFreq) {
        this.liveBulletFreq = liveBulletFreq;
    }

    public void setLogListMax(String logListMax) {
        this.logListMax = logListMax;
    }

    public void setPicModeTips(String picModeTips) {
        this.picModeTips = picModeTips;
    }

    public void setPicModeTipsV(String picModeTipsV) {
        this.picModeTipsV = picModeTipsV;
    }

    public void setPowerName(String powerName) {
        this.powerName = powerName;
    }

    public void setPowerNameHot(String powerNameHot) {
        this.powerNameHot = powerNameHot;
    }

    public void setPushFaqId(String pushFaqId) {
        this.pushFaqId = pushFaqId;
    }

    public void setShareTxtFlag(String shareTxtFlag) {
        this.shareTxtFlag = shareTxtFlag;
    }

    public void setSkinMinVersion(String skinMinVersion) {
        this.skinMinVersion = skinMinVersion;
    }

    public void setSkinPath(String skinPath) {
        this.skinPath = skinPath;
    }

    public void setSuggestRewardInfo(String suggestRewardInfo) {
        this.suggestRewardInfo = suggestRewardInfo;
    }

    public void setToLiveSecond(String toLiveSecond) {
        this.toLiveSecond = toLiveSecond;
    }

    public void setUseOAID(String useOAID) {
        this.useOAID = useOAID;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    /**
     * Stores the caller's list by reference, like setCommentComplaintType.
     */
    public void setVideoTypes(ArrayList<String> videoTypes) {
        this.videoTypes = videoTypes;
    }
}
