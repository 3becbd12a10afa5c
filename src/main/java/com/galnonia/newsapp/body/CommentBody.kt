/*
 * Holds one comment as a Parcelable record whose childList nests further CommentBody replies, so a
 * whole thread can be passed between Android components in one object.
 */
package com.galnonia.newsapp.body

import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CommentBody
(
    var childList: ArrayList<CommentBody>? = null,
    val childNum: String? = null,
    val commentId: Long = 0L,
    val contObject: CardBody? = null,
    val content: String? = null,
    val objectType: Int = 0,
    val parentId:String? = null,
    var praiseTimes:String? = null,
    val pubTime:String? = null,
    val quoteUserInfo: UserBody?,
    val userInfo: UserBody?,
    val objId: Long,
    val ipLocation: String? = null,
    var localHasPraised: Boolean? = false,
) : Parcelable
