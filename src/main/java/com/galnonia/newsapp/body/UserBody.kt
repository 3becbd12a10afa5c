/*
 * Holds a user's profile fields and carries them across an Android Parcel. writeToParcel writes
 * all ten fields in constructor order, and CREATOR.createFromParcel passes positional reads to the
 * constructor in that same order, so adding or moving a field means changing both places together.
 */
package com.galnonia.newsapp.body

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcelize.ClassAnnotation

/**
 *
 * @param pic 用户头像
 * @param userCert 加v认证信息
 * @param userId 用户ID
 * @param userIntro 用户简介
 * @param nickname 用户昵称
 * @param userType 用户类型
 * @param name 用户真实姓名
 * @param isFollow 用户是否已关注
 * @param sex 性别
 * @param userArea 用户区域
 */
@Keep
@ClassAnnotation
open class UserBody(
  var pic: String? = null,
  var userCert: String? = null,
  var userId: Long = 0L,
  var userIntro: String? = null,
  var nickname: String? = null,
  var userType: Int = 0,
  var name: String? = null,
  var isFollow: Boolean = false,
  var sex: Int = 0,
  var userArea: String? = null
) : Body(), Parcelable {

  /**
   * The key joins only the id, pic, nickname, name, intro and follow flag, so two users differing
   * only in userCert, userType, sex or userArea get the same key. The last separator is a
   * full-width comma, so userId 5 with pic a, nickname b, name c, intro d and isFollow true gives
   * "5, a, b, c, d，true".
   */
  fun uniqueKey() = "$userId, $pic, $nickname, $name, $userIntro，$isFollow"

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(pic)
    out.writeString(userCert)
    out.writeLong(userId)
    out.writeString(userIntro)
    out.writeString(nickname)
    out.writeInt(userType)
    out.writeString(name)
    // The Boolean is stored as 1 or 0, and createFromParcel turns any non-zero int back into true.
    out.writeInt(if (isFollow) 1 else 0)
    out.writeInt(sex)
    out.writeString(userArea)
  }

  /**
   * Each read must match the type and position of the matching write, or later fields pick up
   * shifted values.
   */
  companion object CREATOR : Parcelable.Creator<UserBody> {
    override fun createFromParcel(parcel: Parcel): UserBody {
      return UserBody(
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<UserBody?> {
      return arrayOfNulls(size)
    }
  }
}
