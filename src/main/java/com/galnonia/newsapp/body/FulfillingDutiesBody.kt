/*
 * Stores four counts for advices, bills, news and speeches, and parcels them as longs in
 * declaration order. It also reports whether every count is zero.
 */
package com.galnonia.newsapp.body

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcelize.ClassAnnotation

/**
 * @描述: 履职
 */
@ClassAnnotation
@Keep
class FulfillingDutiesBody(
    val advicesCount: Long = 0L,
    val billsCount: Long = 0L,
    val newsCount: Long = 0L,
    val speechsCount: Long = 0L
) : Body(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 判空
     */
    fun isNullOrEmpty(): Boolean {
        // True only when all four counts are 0. advicesCount must be 0 and each other count must
        // equal it, so (0,0,0,0) gives true while (0,0,3,0) gives false.
        return advicesCount == 0L && billsCount == advicesCount && advicesCount == newsCount && speechsCount == advicesCount
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(advicesCount)
        parcel.writeLong(billsCount)
        parcel.writeLong(newsCount)
        parcel.writeLong(speechsCount)
    }

    companion object CREATOR : Parcelable.Creator<FulfillingDutiesBody> {
        override fun createFromParcel(parcel: Parcel): FulfillingDutiesBody {
            // Four readLong calls in the write order restore advices, bills, news and speeches in
            // turn.
            return FulfillingDutiesBody(
                parcel.let {
                    it.readLong()
                },
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<FulfillingDutiesBody?> {
            return arrayOfNulls(size)
        }
    }
}
