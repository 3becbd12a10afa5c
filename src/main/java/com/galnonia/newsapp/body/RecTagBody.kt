/*
 * Carries a recommended tag's type, value, name and id as a Body that can be written to a Parcel
 * and rebuilt from one.
 */
package com.galnonia.newsapp.body

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcelize.ClassAnnotation

/**
 * 推荐卡片-热搜词
 */

@ClassAnnotation
@Keep
class RecTagBody(val tagType: Int, val tagValue: String?, val name: String?, val tagId: Long = 0) : Body(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(tagType)
            writeString(tagValue)
            writeString(name)
            writeLong(tagId)
        }
    }

    companion object CREATOR : Parcelable.Creator<RecTagBody> {
        override fun createFromParcel(parcel: Parcel): RecTagBody {
            // Reads an int, two strings and a long in the order writeToParcel wrote them; null
            // strings pass into the nullable fields.
            return RecTagBody(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<RecTagBody?> {
            return arrayOfNulls(size)
        }
    }
}
