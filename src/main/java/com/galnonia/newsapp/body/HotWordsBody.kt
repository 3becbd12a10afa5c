/*
 * Represents one hot word with its ranking, remark, word and type, and parcels these four fields
 * as int, string, string, int.
 */
package com.galnonia.newsapp.body

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcelize.ClassAnnotation

/**
 * @描述: 热词
 */
@ClassAnnotation
@Keep
class HotWordsBody(
    val ranking: Int = 0,//排名
    var remark: String? = null,//备注
    var word: String? = null,
    val type: Int = 0
) : Body(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This int-string-string-int order is exactly what createFromParcel reads back. remark and
     * word may be null, and writeString carries that null through.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ranking)
        parcel.writeString(remark)
        parcel.writeString(word)
        parcel.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<HotWordsBody> {
        override fun createFromParcel(parcel: Parcel): HotWordsBody {
            return HotWordsBody(
                parcel.let {
                    it.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HotWordsBody?> {
            return arrayOfNulls(size)
        }
    }
}
