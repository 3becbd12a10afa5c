/*
 * Wraps a single like-count string as a data class, so equality follows that string, and parcels
 * it as one string.
 */
package com.galnonia.newsapp.body

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcelize.ClassAnnotation

@ClassAnnotation
@Keep
data class LikeCountBody(
    val likeCount: String
): Body(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(likeCount)
    }

    companion object CREATOR : Parcelable.Creator<LikeCountBody> {
        override fun createFromParcel(parcel: Parcel): LikeCountBody {
            return LikeCountBody(
                parcel.let {
                    // The !! holds for parcels written by writeToParcel, since likeCount is
                    // non-null. A null at this position would throw instead.
                    it.readString()!!
                }
            )
        }

        override fun newArray(size: Int): Array<LikeCountBody?> {
            return arrayOfNulls(size)
        }
    }
}
