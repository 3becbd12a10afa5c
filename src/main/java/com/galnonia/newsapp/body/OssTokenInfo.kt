/*
 * Holds four non-null strings and parcels them as four strings in constructor order: bucket,
 * endPoint, imgNamePre, videoNamePre.
 */
package com.galnonia.newsapp.body

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcelize.ClassAnnotation

@ClassAnnotation
@Keep
data class OssTokenInfo(var bucket: String = "", var endPoint: String = "", var imgNamePre: String = "", var videoNamePre: String = "") : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(bucket)
        out.writeString(endPoint)
        out.writeString(imgNamePre)
        out.writeString(videoNamePre)
    }

    companion object {
        /**
         * 实现了Parcelable接口的类中必须包含一个名为CREATOR的静态域，否则运行时会报错
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OssTokenInfo> = object : Parcelable.Creator<OssTokenInfo> {
            // The !! assertions hold for parcels made by writeToParcel, because every property is
            // non-null. A parcel that carries a null string at one of these positions throws
            // NullPointerException here. The four reads must keep the same order as the writes.
            override fun createFromParcel(`in`: Parcel) =
                OssTokenInfo(`in`.readString()!!, `in`.readString()!!, `in`.readString()!!, `in`.readString()!!)

            /**
             * 根据返回具体对象数组的大小
             */
            override fun newArray(size: Int): Array<OssTokenInfo?> = arrayOfNulls(size)
        }
    }

}
