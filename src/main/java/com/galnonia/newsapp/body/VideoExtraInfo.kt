/*
 * Holds a video's duration, addresses, size and content Uri, and moves them through a Parcel in
 * constructor order. Being a data class, equals, hashCode and copy cover all seven properties.
 */
package com.galnonia.newsapp.body

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcelize.ClassAnnotation

/**
 * 视频扩展信息
 * @param duration 时长
 * @param fileUrl 视频地址
 * @param width 宽
 * @param height 高
 * @param playUrl 视频URL
 * @param fileSize 大小
 * @param uri 文件URL
 */
@Keep
@ClassAnnotation
data class VideoExtraInfo(
  val duration: Long,
  val fileUrl: String,
  val width: Int,
  val height: Int,
  val playUrl: String,
  val fileSize: Long,
  val uri: Uri,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeLong(duration)
    out.writeString(fileUrl)
    out.writeInt(width)
    out.writeInt(height)
    out.writeString(playUrl)
    out.writeLong(fileSize)
    // The Uri goes in as a nested Parcelable, so reading it back needs the class loader passed in
    // createFromParcel.
    out.writeParcelable(uri, flags)
  }

  companion object CREATOR : Parcelable.Creator<VideoExtraInfo> {
    override fun createFromParcel(parcel: Parcel): VideoExtraInfo {
      // Both strings and the Uri are non-null properties, so the !! reads throw a
      // NullPointerException if the parcel holds null in those positions.
      return VideoExtraInfo(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readParcelable(VideoExtraInfo::class.java.classLoader)!!
      )
    }

    override fun newArray(size: Int): Array<VideoExtraInfo?> {
      return arrayOfNulls(size)
    }
  }
}
