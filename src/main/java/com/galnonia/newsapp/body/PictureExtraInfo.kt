/*
 * Holds a picture's width, height, origin source and display url, and moves them through an
 * Android Parcel in one fixed field order.
 */
package com.galnonia.newsapp.body

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcelize.ClassAnnotation

/**
 * 图文-图片信息
 */
@ClassAnnotation
@Keep
data class PictureExtraInfo(val width: Int, val height: Int, val originSrc: String, var url: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(width)
            writeInt(height)
            writeString(originSrc)
            writeString(url)
        }
    }

    companion object CREATOR : Parcelable.Creator<PictureExtraInfo> {
        override fun createFromParcel(parcel: Parcel): PictureExtraInfo {
            // The reads follow the write order; the !! turns a null string read from the parcel
            // into a NullPointerException, because both string fields are non-null.
            return PictureExtraInfo(parcel.readInt(), parcel.readInt(),
                    parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PictureExtraInfo?> {
            return arrayOfNulls(size)
        }
    }
}
