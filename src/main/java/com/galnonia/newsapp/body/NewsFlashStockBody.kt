package com.galnonia.newsapp.body

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * NewsFlash股票对象
 */
@Parcelize
@Keep
data class NewsFlashStockBody(
    val contId: Long,
    val forwardType: Int,
    val link: String?,
    val increasePercent: Float?,
    val companyName: String?,
    val empty: Boolean = false
):Body(),Parcelable
