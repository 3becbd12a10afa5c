/*
 * Carries a follow count and an optional page of card items. Parcelling adds a presence flag so
 * that a null page survives the round trip. Reading mirrors writing: the count, then the flag,
 * then the page's own data.
 */
package com.galnonia.newsapp.body

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcelize.ClassAnnotation

/**
 * @描述: 关注用户新闻
 */
@ClassAnnotation
@Keep
class FollowUserNewsBody(
    val followNum: Int = 0,
    val pageInfo: PageBody<CardBody>? = null
) : Body(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(followNum)
        // A marker int comes before the page: 0 means null, and 1 means PageBody's own data
        // follows.
        if (pageInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pageInfo.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FollowUserNewsBody> {
        override fun createFromParcel(parcel: Parcel): FollowUserNewsBody {
            return FollowUserNewsBody(
                parcel.let {
                    it.readInt()
                },
                parcel.let {
                    if (it.readInt() == 0) {
                        null
                    }else{
                        // The flag was 1, so PageBody's creator reads the page from the current
                        // position. Because of erasure, the cast to CardBody elements is not
                        // checked at runtime.
                        PageBody.CREATOR.createFromParcel(it) as PageBody<CardBody>
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FollowUserNewsBody?> {
            return arrayOfNulls(size)
        }
    }

}
