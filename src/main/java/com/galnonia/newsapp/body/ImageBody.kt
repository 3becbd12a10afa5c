/*
 * Describes one image in article content: author, description, size, identifiers, URL and an
 * interaction count kept as a string. It parcels nine fields, of which height and width are the
 * only ints. createFromParcel reads them back in the same order.
 */
package com.galnonia.newsapp.body

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcelize.ClassAnnotation

/**
 * @描述: 正文图片
 */
@ClassAnnotation
@Keep
class ImageBody(
    val author: String?,
    var desc: String?,//描述
    val height: Int = 0,
    val width: Int = 0,
    val id: String?,
    val imageName: String?,
    val tag: String?,
    val url: String?,//	图片url
    val interactionNum: String?
) : Body(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Height and width are written third and fourth as ints, and every other field is a nullable
     * string. The reading side must therefore call readInt at exactly those two positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(author)
        parcel.writeString(desc)
        parcel.writeInt(height)
        parcel.writeInt(width)
        parcel.writeString(id)
        parcel.writeString(imageName)
        parcel.writeString(tag)
        parcel.writeString(url)
        parcel.writeString(interactionNum)
    }

    companion object CREATOR : Parcelable.Creator<ImageBody> {
        override fun createFromParcel(parcel: Parcel): ImageBody {
            return ImageBody(
                parcel.let {
                    it.readString()
                },
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ImageBody?> {
            return arrayOfNulls(size)
        }
    }
}
