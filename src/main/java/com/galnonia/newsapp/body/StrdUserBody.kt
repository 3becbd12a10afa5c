/*
 * Holds a verified user's avatar, job, name, title, id, deputy type and optional watermark as a
 * Body, written to a Parcel in declaration order.
 */
package com.galnonia.newsapp.body

import android.os.Parcel
import android.os.Parcelable
import parcelize.ClassAnnotation

/**
 * 行情相关
 * 登载用户(实名认证)
 */
@ClassAnnotation
class StrdUserBody(val avatar: String?, val jobDesc: String?, val name: String?, val title: String?, val userId: Long, val deputyType: Int, val h5Watermark: String? = null) : Body(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * h5Watermark is written last even when it is null, so the reader always has a final string to
     * read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(avatar)
                writeString(jobDesc)
                writeString(name)
                writeString(title)
                writeLong(userId)
                writeInt(deputyType)
                writeString(h5Watermark)
            }
    }

    companion object CREATOR : Parcelable.Creator<StrdUserBody> {
        override fun createFromParcel(parcel: Parcel): StrdUserBody {
            // Reads four strings, a long, an int and a string in the order writeToParcel wrote
            // them; reordering either side shifts every field after the change.
            return StrdUserBody(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<StrdUserBody?> {
            return arrayOfNulls(size)
        }
    }
}
