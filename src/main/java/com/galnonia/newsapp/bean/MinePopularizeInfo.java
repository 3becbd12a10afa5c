/*
 * Carries the text and image fields of one course promotion entry, read and written only through
 * plain getters and setters. equals, hashCode and toString each walk the same seven fields in
 * declaration order. A new field therefore has to be added to all three so that equal objects
 * still hash alike.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
* 课程推广
 */
public class MinePopularizeInfo implements Parcelable {

  private String courseId; //课程id
  private String forwordType;//路由ID
  private String pic;//图片
  private String popularizeTitle;//标题
  private String smallPic;//图片
  /**
   * summary and title, like every field here, start as null and stay null until a setter is
   * called.
   */
  private String summary;
  private String title;

  /**
   * Requires the exact same class, then compares field by field and stops at the first difference.
   * Objects.equals counts two nulls as equal, so two fresh instances are equal.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    MinePopularizeInfo that = (MinePopularizeInfo) o;
    if (!Objects.equals(courseId, that.courseId)) return false;
    if (!Objects.equals(forwordType, that.forwordType)) return false;
    if (!Objects.equals(pic, that.pic)) return false;
    if (!Objects.equals(popularizeTitle, that.popularizeTitle)) return false;
    if (!Objects.equals(smallPic, that.smallPic)) return false;
    if (!Objects.equals(summary, that.summary)) return false;
    return Objects.equals(title, that.title);
  }

  /**
   * Each step multiplies the running value by 31 and adds the next field's hash, with null adding
   * 0. For example, with only title set to "a", the first six steps give 0 and the last gives 31*0
   * + 97 = 97.
   */
  @Override public int hashCode() {
    int result = courseId != null ? courseId.hashCode() : 0;
    result = 31 * result + (forwordType != null ? forwordType.hashCode() : 0);
    result = 31 * result + (pic != null ? pic.hashCode() : 0);
    result = 31 * result + (popularizeTitle != null ? popularizeTitle.hashCode() : 0);
    result = 31 * result + (smallPic != null ? smallPic.hashCode() : 0);
    result = 31 * result + (summary != null ? summary.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
  }

  public MinePopularizeInfo() {
  }

  public static final Parcelable.Creator<MinePopularizeInfo> CREATOR =
      new Creator<MinePopularizeInfo>() {
        @Override public MinePopularizeInfo createFromParcel(Parcel source) {
          return new MinePopularizeInfo();
        }

        @Override public MinePopularizeInfo[] newArray(int size) {
          return new MinePopularizeInfo[size];
        }
      };

  public String getCourseId() {
    return courseId;
  }

  public String getForwordType() {
    return forwordType;
  }

  public String getPic() {
    return pic;
  }

  public String getPopularizeTitle() {
    return popularizeTitle;
  }

  public String getSmallPic() {
    return smallPic;
  }

  public String getSummary() {
    return summary;
  }

  public String getTitle() {
    return title;
  }

  public void setCourseId(String courseId) {
    this.courseId = courseId;
  }

  public void setForwordType(String forwordType) {
    this.forwordType = forwordType;
  }

  public void setPic(String pic) {
    this.pic = pic;
  }

  public void setPopularizeTitle(String popularizeTitle) {
    this.popularizeTitle = popularizeTitle;
  }

  public void setSmallPic(String smallPic) {
    this.smallPic = smallPic;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Each value is printed between single quotes, so a null field appears as 'null'.
   */
  @Override public String toString() {
    return "MinePopularizeInfo{"
        + "courseId='"
        + courseId
        + '\''
        + ", forwordType='"
        + forwordType
        + '\''
        + ", pic='"
        + pic
        + '\''
        + ", popularizeTitle='"
        + popularizeTitle
        + '\''
        + ", smallPic='"
        + smallPic
        + '\''
        + ", summary='"
        + summary
        + '\''
        + ", title='"
        + title
        + '\''
        + '}';
  }
}
