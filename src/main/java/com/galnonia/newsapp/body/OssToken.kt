/*
 * Parcels a token made of an OssTokenInfo and Credentials by delegating to each of them.
 * writeToParcel lets each part write itself in turn, and createFromParcel reads them back in the
 * same order, with ossInfo first.
 */
package com.galnonia.newsapp.body

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator
import parcelize.ClassAnnotation

@ClassAnnotation
@Keep
data class OssToken(var ossInfo: OssTokenInfo, var credentials: Credentials) : Body(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        ossInfo.writeToParcel(out, flags)
        credentials.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OssToken> = object : Parcelable.Creator<OssToken> {
            override fun createFromParcel(parcel: Parcel): OssToken {
                // parcelableCreator finds the CREATOR for Credentials, and it reads what
                // credentials.writeToParcel wrote right after ossInfo's four strings.
                return OssToken(ossInfo = OssTokenInfo.CREATOR.createFromParcel(parcel), credentials = parcelableCreator<Credentials>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<OssToken?> = arrayOfNulls(size)
        }
    }

}
