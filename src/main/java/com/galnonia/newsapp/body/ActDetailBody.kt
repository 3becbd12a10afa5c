/*
 * Parcelable activity detail with an intro string, a paged card list, a production card list and
 * detailed content.
 */
package com.galnonia.newsapp.body

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ActDetailBody(
    val content: String? = null, //活动介绍
    val pageInfo: PageBody<CardBody>?,
    val productionList: ArrayList<CardBody>?,
    val textInfo: NewsContentBody?//详细内容
) : Body(), Parcelable {

}
