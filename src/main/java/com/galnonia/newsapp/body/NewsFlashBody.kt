/*
 * Carries one news-flash entry's date parts, timestamps, content identifiers and nested time list
 * as a parcelable Body.
 */
package com.galnonia.newsapp.body

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so isAudioPlay is passed along
 * too; it is the only field that can change after construction.
 */
@Parcelize
@Keep
data class NewsFlashBody(
        val day: Int,
        val month: Int,
        val year: Int,
        val week: String?,
        val firstPublishTime: Long?, // 为发布时间
        val firstPubTime: Long?, // 为app展示时间
        val activityType: Long?,
        val interleaveIndex: Int?,
        val contId: Long?,
        val contType: Int?,
        val cardMode: Int?,
        val name: String?,
        val empty: Boolean = false,
        val timeList: ArrayList<NewsFlashTimeBody>?,
        var isAudioPlay: Boolean = false
) : Body(), Parcelable
