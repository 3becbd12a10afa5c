/*
 * Holds one block of an article body (a text string, lists of image, video and audio objects, and
 * a list of image URL strings) and carries it across Android's Parcel. A parcel holds no field
 * names, so writeToParcel and the Parcel constructor must handle the fields in the same order:
 * content, images, videos, audios, URLs. equals and hashCode both cover all five fields, so two
 * items match only when every field matches by Objects.equals. Getters and setters pass the list
 * references themselves, so changing a returned list changes this item.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public class ContentItem implements Parcelable {

    String content;
    ArrayList<ImageObject> imageInfoList;
    ArrayList<VideoObject> videoList;
    ArrayList<AudioObject> audioList;
    ArrayList<String> imgListUrl;

    public ArrayList<AudioObject> getAudioList() {
        return audioList;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<ImageObject> getImageInfoList() {
        return imageInfoList;
    }

    /**
     * The same list object the item holds is returned, so adding to it here changes what
     * writeToParcel and equals later see.
     */
    public ArrayList<String> getImgListUrl() {
        return imgListUrl;
    }

    public ArrayList<VideoObject> getVideoList() {
        return videoList;
    }

    public void setAudioList(ArrayList<AudioObject> audioList) {
        this.audioList = audioList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageInfoList(ArrayList<ImageObject> imageInfoList) {
        this.imageInfoList = imageInfoList;
    }

    public void setImgListUrl(ArrayList<String> imgListUrl) {
        this.imgListUrl = imgListUrl;
    }

    public void setVideoList(ArrayList<VideoObject> videoList) {
        this.videoList = videoList;
    }

    public ContentItem() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain ContentItem, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        ContentItem that = (ContentItem) o;
        if (!Objects.equals(content, that.content)) return false;
        if (!Objects.equals(imageInfoList, that.imageInfoList))
            return false;
        if (!Objects.equals(videoList, that.videoList))
            return false;
        if (!Objects.equals(audioList, that.audioList))
            return false;
        return Objects.equals(imgListUrl, that.imgListUrl);
    }

    @Override
    public int hashCode() {
        // A null field adds 0. With content "a" (hash 97) and every list null, the result is 97 *
        // 31^4 = 89581537; larger sums wrap silently in int arithmetic.
        int result = content != null ? content.hashCode() : 0;
        result = 31 * result + (imageInfoList != null ? imageInfoList.hashCode() : 0);
        result = 31 * result + (videoList != null ? videoList.hashCode() : 0);
        result = 31 * result + (audioList != null ? audioList.hashCode() : 0);
        result = 31 * result + (imgListUrl != null ? imgListUrl.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
        // null, so null and empty lists stay distinct after a round trip.
        dest.writeTypedList(this.imageInfoList);
        dest.writeTypedList(this.videoList);
        dest.writeTypedList(this.audioList);
        dest.writeStringList(this.imgListUrl);
    }

    /**
     * Each read here must match the type and position of the matching write above; reading out of
     * order misaligns every later field.
     */
    protected ContentItem(Parcel in) {
        this.content = in.readString();
        this.imageInfoList = in.createTypedArrayList(ImageObject.CREATOR);
        this.videoList = in.createTypedArrayList(VideoObject.CREATOR);
        this.audioList = in.createTypedArrayList(AudioObject.CREATOR);
        this.imgListUrl = in.createStringArrayList();
    }

    /**
     * Android finds this static field by name when rebuilding items, and ContentObject's parcel
     * constructor passes it to createTypedArrayList for its content list.
     */
    public static final Parcelable.Creator<ContentItem> CREATOR = new Parcelable.Creator<ContentItem>() {
        @Override
        public ContentItem createFromParcel(Parcel source) {
            return new ContentItem(source);
        }

        @Override
        public ContentItem[] newArray(int size) {
            return new ContentItem[size];
        }
    };
}
