/*
 * Records whether an item has voice and the address of its voice image, writing hasVoice as an int
 * and then imgSrc, and reading them back in that order.
 */
package com.galnonia.newsapp.body

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcelize.ClassAnnotation

@Keep
@ClassAnnotation
class VoiceBody(
  //是否有语音
  val hasVoice: Boolean,
  //语音图地址
  val imgSrc: String?
) : Body(), Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // 1 means true and 0 means false; any non-zero value is read back as true.
    out.writeInt(if (hasVoice) 1 else 0)
    out.writeString(imgSrc)
  }

  companion object CREATOR : Parcelable.Creator<VoiceBody> {
    override fun createFromParcel(parcel: Parcel): VoiceBody {
      return VoiceBody(
        parcel.readInt() != 0,
        parcel.readString(),
      )
    }

    override fun newArray(size: Int): Array<VoiceBody?> {
      return arrayOfNulls(size)
    }
  }
}
