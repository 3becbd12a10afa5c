/*
 * Carries app update details (download address, forced-update flag, update log and version
 * strings) and moves them through a Parcel. The writes in writeToParcel and the positional reads
 * in createFromParcel follow one order and must stay in step.
 */
package com.galnonia.newsapp.body

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcelize.ClassAnnotation

@Keep
@ClassAnnotation
class VersionBody(
  //下载地址
  val downloadAddress: String?,
  //是否强制更新
  val forcedUpgrade: Boolean = false,
  //更新日志
  val updateInfo: String?,
  //更新版本
  val updateVersion: String?,
  //版本号
  val versionName: String?
) : Body(), Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(downloadAddress)
    // Stored as 1 or 0, and read back as true for any non-zero value.
    out.writeInt(if (forcedUpgrade) 1 else 0)
    out.writeString(updateInfo)
    out.writeString(updateVersion)
    out.writeString(versionName)
  }

  companion object CREATOR : Parcelable.Creator<VersionBody> {
    override fun createFromParcel(parcel: Parcel): VersionBody {
      // The second positional read fills forcedUpgrade, so its default of false applies only when
      // the class is built directly.
      return VersionBody(
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
      )
    }

    override fun newArray(size: Int): Array<VersionBody?> {
      return arrayOfNulls(size)
    }
  }
}
