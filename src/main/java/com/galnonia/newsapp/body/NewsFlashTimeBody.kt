package com.galnonia.newsapp.body

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Only parent is mutable, and as a constructor property, reassigning it changes equals and
 * hashCode. Omitted flags default to false.
 */
@Parcelize
@Keep
data class NewsFlashTimeBody(val contId: Long ,val forwardType: Int,  val link: String?, val time: String?,  val text: String?,
                              val  weight: Boolean = false, val red: Boolean = false,
                              val image: ImageBody?, val interactionNum: String?, val shareInfo: ShareBody?,
                              var parent: NewsFlashBody? = null,val stockList: ArrayList<NewsFlashStockBody>? = null,val voiceUrl: String? = null,val title: String? = null, val closeFrontComment:Boolean = false): Body(), Parcelable
