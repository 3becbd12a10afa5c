/*
 * Holds one date's calendar fields as nullable strings plus an integer year, and flattens them
 * into a Parcel and back. writeToParcel and CREATOR.createFromParcel must agree field for field:
 * thirteen values in a fixed order, with year as the only int.
 */
package com.galnonia.newsapp.body

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcelize.ClassAnnotation

@ClassAnnotation
@Keep
class DateInfoBody(
    val day: String? = null,
    val eraDay: String? = null,
    val eraHour: String? = null,
    val eraMonth: String? = null,
    val eraYear: String? = null,
    val lunarDay: String? = null,
    val lunarMonth: String? = null,
    val month: String? = null,
    val solarTerms: String? = null,
    val week: String? = null,
    val year: Int = 0,
    val hour: String? = null,
    val minute: String? = null
) : Body(), Parcelable {

    /**
     * Returns 0, so no special contents such as file descriptors are reported for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order matters: year goes in as an int between week and hour, and moving any line here means
     * moving the matching read in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeString(eraDay)
        parcel.writeString(eraHour)
        parcel.writeString(eraMonth)
        parcel.writeString(eraYear)
        parcel.writeString(lunarDay)
        parcel.writeString(lunarMonth)
        parcel.writeString(month)
        parcel.writeString(solarTerms)
        parcel.writeString(week)
        parcel.writeInt(year)
        parcel.writeString(hour)
        parcel.writeString(minute)
    }

    companion object CREATOR : Parcelable.Creator<DateInfoBody> {
        override fun createFromParcel(parcel: Parcel): DateInfoBody {
            // Arguments are read by position in the write order, so the first readString returns
            // day and the single readInt returns year.
            return DateInfoBody(
                parcel.let {
                    it.readString()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DateInfoBody?> {
            return arrayOfNulls(size)
        }
    }
}
