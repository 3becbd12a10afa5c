/*
 * A Parcelable video bean that extends the player's PPVideoObject with text, picture, share and
 * layout strings, two boolean flags and a nested ImageObject. The subclass fields are moved across
 * a Parcel in one fixed sequence. writeToParcel first lets the superclass write its own part, then
 * writes each subclass field. The protected Parcel constructor calls super(in) and then reads the
 * fields back in exactly that sequence. CREATOR calls that constructor when Android rebuilds an
 * instance. equals and hashCode are built from the same subset of fields, so objects that compare
 * equal also hash alike.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratetia.player.source.PPVideoObject;

import java.util.Objects;

public class VideoObject extends PPVideoObject implements Parcelable {
    String name;
    String desc;
    String tags;
    String duration;
    String url2;
    String format;
    String level;
    String playTimes;
    String shareUrl;
    String sharePic;
    String summary;
    String videoPic;
    String shortVideoPic;
    String coverPic;
    String pic;
    String hideVideoFlag;
    /**
     * Both flags are plain booleans rather than strings. They travel through the Parcel as one
     * byte each, and both take part in equals and hashCode, so toggling either one changes how the
     * object compares and hashes.
     */
    boolean isDesExpand;
    boolean hasShowed;

    /**
     * A nested Parcelable that is written with writeParcelable and read back with ImageObject's
     * class loader. It may be null.
     */
    ImageObject imageObj;
    String width;
    String height;
    /**
     * contId, forwordType, picHeight and picWidth are parceled but left out of equals and
     * hashCode. Two objects that differ only in these four fields therefore compare equal.
     */
    String contId;
    String forwordType;
    String picHeight;
    String picWidth;

    public boolean isHasShowed() {
        return hasShowed;
    }

    public void setHasShowed(boolean hasShowed) {
        this.hasShowed = hasShowed;
    }

    public VideoObject() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance is never equal to a plain VideoObject,
        // even when every compared field matches.
        if (o == null || getClass() != o.getClass()) return false;
        VideoObject that = (VideoObject) o;
        if (isDesExpand != that.isDesExpand) return false;
        if (hasShowed != that.hasShowed) return false;
        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(desc, that.desc)) return false;
        if (!Objects.equals(tags, that.tags)) return false;
        if (!Objects.equals(duration, that.duration)) return false;
        if (!Objects.equals(url2, that.url2)) return false;
        if (!Objects.equals(format, that.format)) return false;
        if (!Objects.equals(level, that.level)) return false;
        if (!Objects.equals(playTimes, that.playTimes)) return false;
        if (!Objects.equals(shareUrl, that.shareUrl)) return false;
        if (!Objects.equals(sharePic, that.sharePic)) return false;
        if (!Objects.equals(summary, that.summary)) return false;
        if (!Objects.equals(videoPic, that.videoPic)) return false;
        if (!Objects.equals(shortVideoPic, that.shortVideoPic)) return false;
        if (!Objects.equals(coverPic, that.coverPic)) return false;
        if (!Objects.equals(hideVideoFlag, that.hideVideoFlag)) return false;
        if (!Objects.equals(imageObj, that.imageObj)) return false;
        if (!Objects.equals(pic, that.pic)) return false;
        if (!Objects.equals(width, that.width)) return false;
        if (!Objects.equals(height, that.height)) return false;
        if (!Objects.equals(imageObj, that.imageObj)) return false;
        // title is the only inherited field used here. Inherited url, hdurl and videoSize do not
        // affect equality.
        return Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running result by 31 and adds the next field's hash, with 0 for
        // null. Example: if every field is null and only isDesExpand is true, the result is 0 up
        // to that point and then 1. The five later steps each multiply by 31, giving 31^5 =
        // 28629151.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (desc != null ? desc.hashCode() : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + (url2 != null ? url2.hashCode() : 0);
        result = 31 * result + (format != null ? format.hashCode() : 0);
        result = 31 * result + (level != null ? level.hashCode() : 0);
        result = 31 * result + (playTimes != null ? playTimes.hashCode() : 0);
        result = 31 * result + (shareUrl != null ? shareUrl.hashCode() : 0);
        result = 31 * result + (sharePic != null ? sharePic.hashCode() : 0);
        result = 31 * result + (summary != null ? summary.hashCode() : 0);
        result = 31 * result + (videoPic != null ? videoPic.hashCode() : 0);
        result = 31 * result + (shortVideoPic != null ? shortVideoPic.hashCode() : 0);
        result = 31 * result + (coverPic != null ? coverPic.hashCode() : 0);
        result = 31 * result + (pic != null ? pic.hashCode() : 0);
        result = 31 * result + (hideVideoFlag != null ? hideVideoFlag.hashCode() : 0);
        // Booleans add 1 for true and 0 for false, which matches how they are compared in equals.
        result = 31 * result + (isDesExpand ? 1 : 0);
        result = 31 * result + (hasShowed ? 1 : 0);
        result = 31 * result + (imageObj != null ? imageObj.hashCode() : 0);
        result = 31 * result + (width != null ? width.hashCode() : 0);
        result = 31 * result + (height != null ? height.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are inside the parceled data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part must be written first, because the Parcel constructor calls
        // super(in) before reading anything else. Reordering any write below without the matching
        // read would shift every later field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.tags);
        dest.writeString(this.duration);
        dest.writeString(this.url2);
        dest.writeString(this.format);
        dest.writeString(this.level);
        dest.writeString(this.playTimes);
        dest.writeString(this.shareUrl);
        dest.writeString(this.sharePic);
        dest.writeString(this.summary);
        dest.writeString(this.videoPic);
        dest.writeString(this.shortVideoPic);
        dest.writeString(this.coverPic);
        dest.writeString(this.pic);
        dest.writeString(this.hideVideoFlag);
        // Parcel has no boolean writer used here, so each flag becomes byte 1 or 0. The
        // constructor turns it back with != 0.
        dest.writeByte(this.isDesExpand ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasShowed ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.imageObj, flags);
        dest.writeString(this.width);
        dest.writeString(this.height);
        // title belongs to the superclass but is written here, after imageObj, width and height.
        // The constructor reads it back at the same position.
        dest.writeString(this.title);
        dest.writeString(this.contId);
        dest.writeString(this.forwordType);
        dest.writeString(this.picHeight);
        dest.writeString(this.picWidth);
    }

    protected VideoObject(Parcel in) {
        // Lets PPVideoObject consume its own portion of the Parcel before the subclass fields are
        // read in the order writeToParcel wrote them.
        super(in);
        this.name = in.readString();
        this.desc = in.readString();
        this.tags = in.readString();
        this.duration = in.readString();
        this.url2 = in.readString();
        this.format = in.readString();
        this.level = in.readString();
        this.playTimes = in.readString();
        this.shareUrl = in.readString();
        this.sharePic = in.readString();
        this.summary = in.readString();
        this.videoPic = in.readString();
        this.shortVideoPic = in.readString();
        this.coverPic = in.readString();
        this.pic = in.readString();
        this.hideVideoFlag = in.readString();
        this.isDesExpand = in.readByte() != 0;
        this.hasShowed = in.readByte() != 0;
        // The ImageObject class loader is passed so the nested object's CREATOR can be found when
        // it is unparceled.
        this.imageObj = in.readParcelable(ImageObject.class.getClassLoader());
        this.width = in.readString();
        this.height = in.readString();
        this.title = in.readString();
        this.contId = in.readString();
        this.forwordType = in.readString();
        this.picHeight = in.readString();
        this.picWidth = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild VideoObject instances and
     * typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<VideoObject> CREATOR = new Parcelable.Creator<VideoObject>() {
        @Override
        public VideoObject createFromParcel(Parcel source) {
            return new VideoObject(source);
        }

        @Override
        public VideoObject[] newArray(int size) {
            return new VideoObject[size];
        }
    };

    public String getContId() {
        return contId;
    }


    public String getCoverPic() {
        return coverPic;
    }


    public String getDesc() {
        return desc;
    }


    public String getDuration() {
        return duration;
    }

    public String getFormat() {
        return format;
    }

    public String getForwordType() {
        return forwordType;
    }

    /**
     * Returns the hdurl field inherited from PPVideoObject directly. setHdurl, getUrl,
     * getVideoSize and getTitle do the same with their inherited fields.
     */
    @Override
    public String getHdurl() {
        return hdurl;
    }

    public String getHeight() {
        return height;
    }

    public String getHideVideoFlag() {
        return hideVideoFlag;
    }

    public ImageObject getImageObj() {
        return imageObj;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getPicHeight() {
        return picHeight;
    }

    public String getPicWidth() {
        return picWidth;
    }


    public String getPlayTimes() {
        return playTimes;
    }

    public String getSharePic() {
        return sharePic;
    }


    public String getShareUrl() {
        return shareUrl;
    }

    public String getShortVideoPic() {
        return shortVideoPic;
    }

    public String getSummary() {
        return summary;
    }

    public String getTags() {
        return tags;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public String getUrl2() {
        return url2;
    }

    public String getVideoPic() {
        return videoPic;
    }

    @Override
    public String getVideoSize() {
        return videoSize;
    }

    public String getWidth() {
        return width;
    }

    public boolean isDesExpand() {
        return isDesExpand;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    /**
     * The setter name drops the "is" prefix but writes the isDesExpand field, which is read back
     * through isDesExpand().
     */
    public void setDesExpand(boolean desExpand) {
        isDesExpand = desExpand;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setForwordType(String forwordType) {
        this.forwordType = forwordType;
    }

    @Override
    public void setHdurl(String hdurl) {
        this.hdurl = hdurl;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHideVideoFlag(String hideVideoFlag) {
        this.hideVideoFlag = hideVideoFlag;
    }

    public void setImageObj(ImageObject imageObj) {
        this.imageObj = imageObj;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPicHeight(String picHeight) {
        this.picHeight = picHeight;
    }

    public void setPicWidth(String picWidth) {
        this.picWidth = picWidth;
    }

    public void setPlayTimes(String playTimes) {
        this.playTimes = playTimes;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShortVideoPic(String shortVideoPic) {
        this.shortVideoPic = shortVideoPic;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    @Override
    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
