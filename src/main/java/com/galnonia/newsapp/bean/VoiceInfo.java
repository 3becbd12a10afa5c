/*
 * A Parcelable audio item that pairs an image, a title, a content id and a source with a
 * ListContObject, plus duration, card, share, summary and a voice flag. Only imgSrc, title, contId
 * and listContObject cross a Parcel. After unparceling, src, duration, cardBody, shareInfo,
 * summary and isHaveVoice keep their defaults of null or 0. Several setters return this so calls
 * can be chained. Others return void.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galnonia.newsapp.body.CardBody;

public class VoiceInfo  implements Parcelable {
    String imgSrc;
    String title;
    String contId;
    long duration;
    CardBody cardBody;
    String src;
    ListContObject listContObject;
    ShareInfo shareInfo;
    String summary;
    /**
     * Kept as a string. haveVoice treats only the exact value "1" as true.
     */
    String isHaveVoice;

    public VoiceInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes four fields in the order imgSrc, title, contId, listContObject, which the Parcel
        // constructor reads back in the same order.
        dest.writeString(this.imgSrc);
        dest.writeString(this.title);
        dest.writeString(this.contId);
        dest.writeParcelable(this.listContObject, flags);
    }

    /**
     * src is set here but is not written to a Parcel, so a copy rebuilt from a Parcel has a null
     * src.
     */
    public VoiceInfo(String imgSrc, String title, String contId, String src, ListContObject contObject) {
        this.imgSrc = imgSrc;
        this.title = title;
        this.contId = contId;
        this.src = src;
        this.listContObject=contObject;
    }

    protected VoiceInfo(Parcel in) {
        this.imgSrc = in.readString();
        this.title = in.readString();
        this.contId = in.readString();
        // listContObject is read last, with its own class loader, to match its position in
        // writeToParcel.
        this.listContObject = in.readParcelable(ListContObject.class.getClassLoader());
    }

    public static final Parcelable.Creator<VoiceInfo> CREATOR = new Parcelable.Creator<VoiceInfo>() {
        @Override
        public VoiceInfo createFromParcel(Parcel source) {
            return new VoiceInfo(source);
        }

        @Override
        public VoiceInfo[] newArray(int size) {
            return new VoiceInfo[size];
        }
    };

    public CardBody getCardBody() {
        return cardBody;
    }

    public String getContId() {
        return contId;
    }

    public long getDuration() {
        return duration;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public ListContObject getListContObject() {
        return listContObject;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getSrc() {
        return src;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    /**
     * TextUtils.equals accepts null. A null or "0" value gives false, and "1" gives true.
     */
    public boolean haveVoice(){
        return TextUtils.equals(isHaveVoice,"1");
    }

    /**
     * setImgSrc, setTitle, setContId, setSrc and setListContObject return this for chaining.
     * setDuration, setCardBody, setSummary, setShareInfo and setIsHaveVoice return nothing, so a
     * chain must end before any of them.
     */
    public VoiceInfo setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
        return this;
    }

    public VoiceInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public VoiceInfo setContId(String contId) {
        this.contId = contId;
        return this;
    }

    public VoiceInfo setSrc(String src) {
        this.src = src;
        return this;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setCardBody(CardBody cardBody) {
        this.cardBody = cardBody;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public VoiceInfo setListContObject(ListContObject listContObject) {
        this.listContObject = listContObject;
        return this;
    }

    public void setIsHaveVoice(String isHaveVoice) {
        this.isHaveVoice = isHaveVoice;
    }
}
