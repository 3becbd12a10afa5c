package com.galnonia.newsapp.body

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcelize.ClassAnnotation

/**
 *
 * @param bitRate 码率
 * @param coverUrl 封面
 * @param desc 描述
 * @param duration 时长
 * @param durationFormat 格式化后的时长
 * @param fileSize 视频大小
 * @param height 高度
 * @param url 视频地址
 * @param videoId 视频ID
 * @param width 宽度
 */
@Keep
@ClassAnnotation
class VideoBody(
  val bitRate: Int = 0,
  val coverUrl: String? = null,
  val desc: String? = null,
  val duration: Long = 0L,
  val durationFormat: String? = null,
  val fileSize: Int = 0,
  val height: Int = 0,
  val url: String? = null,
  val videoId: String? = null,
  val width: Int = 0,
) : Body(), Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Order and types must match createFromParcel. duration uses writeLong/readLong, while fileSize
   * uses writeInt/readInt.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(bitRate)
    out.writeString(coverUrl)
    out.writeString(desc)
    out.writeLong(duration)
    out.writeString(durationFormat)
    out.writeInt(fileSize)
    out.writeInt(height)
    out.writeString(url)
    out.writeString(videoId)
    out.writeInt(width)
  }

  companion object CREATOR : Parcelable.Creator<VideoBody> {
    override fun createFromParcel(parcel: Parcel): VideoBody {
      // Positional arguments follow the constructor order, bitRate first and width last.
      return VideoBody(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
      )
    }

    override fun newArray(size: Int): Array<VideoBody?> {
      return arrayOfNulls(size)
    }
  }
}
