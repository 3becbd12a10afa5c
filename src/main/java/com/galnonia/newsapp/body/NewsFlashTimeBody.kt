package com.galnonia.newsapp.body

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Only parent is mutable. It is kept out of the constructor, so equals, hashCode, toString and the
 * parcel leave it out and never loop back through its timeList. Omitted flags default to false.
 */
@Parcelize
@Keep
data class NewsFlashTimeBody(val contId: Long ,val forwardType: Int,  val link: String?, val time: String?,  val text: String?,
                              val  weight: Boolean = false, val red: Boolean = false,
                              val image: ImageBody?, val interactionNum: String?, val shareInfo: ShareBody?,
                              val stockList: ArrayList<NewsFlashStockBody>? = null,val voiceUrl: String? = null,val title: String? = null, val closeFrontComment:Boolean = false): Body(), Parcelable {
    @IgnoredOnParcel
    var parent: NewsFlashBody? = null
}
