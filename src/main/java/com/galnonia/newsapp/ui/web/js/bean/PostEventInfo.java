/*
 * Holds a pushed post event, with Gson mapping each field to a post_-prefixed JSON key, and passes
 * through Android Parcels as four strings. Writing and both reading paths use the same order:
 * topicId, topicName, guideStr, pushUrl.
 */
package com.galnonia.newsapp.ui.web.js.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 吧主推帖事件
 */
public class PostEventInfo implements Parcelable {

  //话题ID
  @com.google.gson.annotations.SerializedName("post_topicId")
  public String topicId;
  //标题
  @com.google.gson.annotations.SerializedName("post_topicName")
  public String topicName;
  //吧主解读
  @com.google.gson.annotations.SerializedName("post_guideStr")
  public String guideStr;
  //原文链接
  @com.google.gson.annotations.SerializedName("post_pushUrl")
  public String pushUrl;

  /// begin of Parcelable
  public PostEventInfo() {
  }

  /**
   * Refills an existing instance from a parcel; like the Parcel constructor, it must read the four
   * strings in the order writeToParcel writes them, or the fields shift.
   */
  public void readFromParcel(Parcel source) {
    topicId = source.readString();
    topicName = source.readString();
    guideStr = source.readString();
    pushUrl = source.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.topicId);
    dest.writeString(this.topicName);
    dest.writeString(this.guideStr);
    dest.writeString(this.pushUrl);
  }

  protected PostEventInfo(Parcel in) {
    this.topicId = in.readString();
    this.topicName = in.readString();
    this.guideStr = in.readString();
    this.pushUrl = in.readString();
  }

  /**
   * Android uses this to rebuild instances through the protected Parcel constructor.
   */
  public static final Parcelable.Creator<PostEventInfo> CREATOR = new Parcelable.Creator<PostEventInfo>() {
    @Override
    public PostEventInfo createFromParcel(Parcel source) {
      return new PostEventInfo(source);
    }

    @Override
    public PostEventInfo[] newArray(int size) {
      return new PostEventInfo[size];
    }
  };
  /// end of Parcelable
}
