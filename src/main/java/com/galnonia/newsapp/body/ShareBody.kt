/*
 * Bundles the text, links, pictures and optional date info used for sharing, and sends them
 * through a Parcel as a Body. writeToParcel and CREATOR.createFromParcel must walk the same field
 * order, because a Parcel stores no field names.
 */
package com.galnonia.newsapp.body

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcelize.ClassAnnotation
import java.util.ArrayList

/**
 * 分享到微信/朋友圈
 */
@ClassAnnotation
@Keep
class ShareBody(val nodeName: String? = null, val qrCodeShareUrl: String? = null, val sharePic: String? = null,
                val shareUrl: String? = null, val subTitle: String? = null, val summary: String? = null,
                val title: String? = null, val coverPic: String? = null, val dateInfo: DateInfoBody? = null,
                var titles: ArrayList<String>? = null, var bigSharePic: String? = null,
                val quickPic: String? = null) : Body(),
        Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(nodeName)
            writeString(qrCodeShareUrl)
            writeString(sharePic)
            writeString(shareUrl)
            writeString(subTitle)
            writeString(summary)
            writeString(title)
            writeString(coverPic)
            // A 0 or 1 int tells the reader whether a DateInfoBody follows; a null dateInfo writes
            // only the 0.
            if (dateInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                dateInfo.writeToParcel(dest, flags)
            }
            // writeStringList accepts a null list, and createStringArrayList reads it back as
            // null.
            writeStringList(titles)
            writeString(bigSharePic)
            writeString(quickPic)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShareBody> {
        override fun createFromParcel(parcel: Parcel): ShareBody {
            // Arguments are evaluated left to right, in write order: eight strings, the dateInfo
            // flag and body, the titles list, then bigSharePic and quickPic.
            return ShareBody(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    if (parcel.readInt() == 0) null else DateInfoBody.CREATOR.createFromParcel(parcel),
                    parcel.createStringArrayList(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ShareBody?> {
            return arrayOfNulls(size)
        }
    }

}
