/*
 * Describes one video by its cover, standard and high-definition addresses and size, all stored as
 * strings, and carries them through an Android Parcel. The accessors use other names than the
 * fields: cover maps to coverPic, sdPath to url and size to videoSize.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class VideoInfo implements Parcelable {
  //视频封面
  private String coverPic;
  //标清
  private String url;
  //高清
  private String hdPath;
  //视频的大小
  private String videoSize;

  public VideoInfo() {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass requires exactly the same class, unlike an instanceof test, so a subclass instance
    // never equals a plain VideoInfo.
    if (o == null || getClass() != o.getClass()) return false;
    VideoInfo videoInfo = (VideoInfo)o;
    return Objects.equals(coverPic, videoInfo.coverPic) && Objects.equals(url, videoInfo.url) &&
        Objects.equals(hdPath, videoInfo.hdPath) &&
        Objects.equals(videoSize, videoInfo.videoSize);
  }

  @Override
  public int hashCode() {
    // Null fields count as 0 with 31 as the multiplier, which agrees with the Objects.equals
    // checks above. If all four fields are null, the result is 0.
    int result = coverPic != null ? coverPic.hashCode() : 0;
    result = 31 * result + (url != null ? url.hashCode() : 0);
    result = 31 * result + (hdPath != null ? hdPath.hashCode() : 0);
    result = 31 * result + (videoSize != null ? videoSize.hashCode() : 0);
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.coverPic);
    dest.writeString(this.url);
    dest.writeString(this.hdPath);
    dest.writeString(this.videoSize);
  }

  /**
   * Reads the four strings in the order writeToParcel writes them: cover, url, hdPath, size.
   */
  protected VideoInfo(Parcel in) {
    this.coverPic = in.readString();
    this.url = in.readString();
    this.hdPath = in.readString();
    this.videoSize = in.readString();
  }

  public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
    @Override
    public VideoInfo createFromParcel(Parcel source) {return new VideoInfo(source);}

    @Override
    public VideoInfo[] newArray(int size) {return new VideoInfo[size];}
  };

  public String getCover() {
    return coverPic;
  }

  public String getHdPath() {
    return hdPath;
  }

  /**
   * The standard-definition address is kept in the field named url.
   */
  public String getSdPath() {
    return url;
  }

  public String getSize() {
    return videoSize;
  }

  public void setCover(String cover) {
    this.coverPic = cover;
  }

  public void setHdPath(String hdPath) {
    this.hdPath = hdPath;
  }

  public void setSdPath(String sdPath) {
    this.url = sdPath;
  }

  public void setSize(String size) {
    this.videoSize = size;
  }
}
