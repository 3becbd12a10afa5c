/*
 * Holds a paged list of QaList entries with a next-page URL and a total record count kept as text,
 * on top of BaseInfo's fields. Equality and hashing cover BaseInfo's part plus all three fields.
 * Parcel writing and reading follow one fixed order: BaseInfo, nextUrl, recordTotal, qaList.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MineMoreCommon extends BaseInfo {

  private String nextUrl;

  private String recordTotal;

  private List<QaList> qaList;

  public String getNextUrl() {
    return nextUrl;
  }

  public List<QaList> getQaList() {
    return qaList;
  }

  public String getRecordTotal() {
    return recordTotal;
  }

  public void setNextUrl(String nextUrl) {
    this.nextUrl = nextUrl;
  }

  public void setQaList(List<QaList> qaList) {
    this.qaList = qaList;
  }

  public void setRecordTotal(String recordTotal) {
    this.recordTotal = recordTotal;
  }

  public MineMoreCommon() {
  }

  /**
   * Equal only when the other object is a MineMoreCommon, BaseInfo's equals agrees, and each field
   * matches, with two nulls counted as a match.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MineMoreCommon)) return false;
    if (!super.equals(o)) return false;

    MineMoreCommon that = (MineMoreCommon) o;

    if (getNextUrl() != null ? !getNextUrl().equals(that.getNextUrl()) : that.getNextUrl() != null)
      return false;
    if (getRecordTotal() != null ? !getRecordTotal().equals(that.getRecordTotal())
        : that.getRecordTotal() != null) {
      return false;
    }
    return getQaList() != null ? getQaList().equals(that.getQaList()) : that.getQaList() == null;
  }

  /**
   * Starts from BaseInfo's hash and folds in each field by multiplying by 31, with a null field
   * adding 0, so objects that are equal under equals hash the same.
   */
  @Override public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (getNextUrl() != null ? getNextUrl().hashCode() : 0);
    result = 31 * result + (getRecordTotal() != null ? getRecordTotal().hashCode() : 0);
    result = 31 * result + (getQaList() != null ? getQaList().hashCode() : 0);
    return result;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.nextUrl);
    dest.writeString(this.recordTotal);
    // writeTypedList writes a length of -1 for a null list, and createTypedArrayList below turns
    // that back into null rather than an empty list.
    dest.writeTypedList(this.qaList);
  }

  protected MineMoreCommon(Parcel in) {
    super(in);
    this.nextUrl = in.readString();
    this.recordTotal = in.readString();
    this.qaList = in.createTypedArrayList(QaList.CREATOR);
  }

  public static final Parcelable.Creator<MineMoreCommon> CREATOR =
      new Parcelable.Creator<MineMoreCommon>() {
        @Override public MineMoreCommon createFromParcel(Parcel source) {
          return new MineMoreCommon(source);
        }

        @Override public MineMoreCommon[] newArray(int size) {
          return new MineMoreCommon[size];
        }
      };
}
