/*
 * Holds a video's name, its address and cltImageUrl as strings, with content equality and an
 * Android Parcel form so it can be passed between components. equals, hashCode and the Parcel
 * writer and reader all use the order name, url, cltImageUrl. The Parcel writer and reader in
 * particular must keep that order in step.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoLivingRoomSrc implements Parcelable {
  String videoName;
  String videoUrl;
  String cltImageUrl;

  public VideoLivingRoomSrc() {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Uses instanceof, so a subclass instance may compare equal. Field by field, null matches only
    // null.
    if (!(o instanceof VideoLivingRoomSrc)) return false;

    VideoLivingRoomSrc that = (VideoLivingRoomSrc)o;

    if (getVideoName() != null ? !getVideoName().equals(that.getVideoName())
        : that.getVideoName() != null) {
      return false;
    }
    if (getVideoUrl() != null ? !getVideoUrl().equals(that.getVideoUrl())
        : that.getVideoUrl() != null) {
      return false;
    }
    return getCltImageUrl() != null ? getCltImageUrl().equals(that.getCltImageUrl())
        : that.getCltImageUrl() == null;
  }

  @Override
  public int hashCode() {
    // With the name "a" (hash 97) and the other fields null, the result is 97 * 31 * 31 = 93217.
    // If all fields are null, the result is 0.
    int result = getVideoName() != null ? getVideoName().hashCode() : 0;
    result = 31 * result + (getVideoUrl() != null ? getVideoUrl().hashCode() : 0);
    result = 31 * result + (getCltImageUrl() != null ? getCltImageUrl().hashCode() : 0);
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.videoName);
    dest.writeString(this.videoUrl);
    dest.writeString(this.cltImageUrl);
  }

  /**
   * Reads the fields in writeToParcel's order, and a null written there comes back as null.
   */
  protected VideoLivingRoomSrc(Parcel in) {
    this.videoName = in.readString();
    this.videoUrl = in.readString();
    this.cltImageUrl = in.readString();
  }

  /**
   * Framework hook for rebuilding instances and arrays from a Parcel.
   */
  public static final Creator<VideoLivingRoomSrc> CREATOR = new Creator<VideoLivingRoomSrc>() {
    @Override
    public VideoLivingRoomSrc createFromParcel(Parcel source) {return new VideoLivingRoomSrc(source);}

    @Override
    public VideoLivingRoomSrc[] newArray(int size) {return new VideoLivingRoomSrc[size];}
  };

  public String getCltImageUrl() {
    return cltImageUrl;
  }

  public String getVideoName() {
    return videoName;
  }

  public String getVideoUrl() {
    return videoUrl;
  }

  public void setCltImageUrl(String cltImageUrl) {
    this.cltImageUrl = cltImageUrl;
  }

  public void setVideoName(String videoName) {
    this.videoName = videoName;
  }

  public void setVideoUrl(String videoUrl) {
    this.videoUrl = videoUrl;
  }
}
