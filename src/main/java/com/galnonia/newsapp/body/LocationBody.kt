package com.galnonia.newsapp.body

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 地址信息 body
 */
@Keep
@Parcelize
data class LocationBody(
    val locationName: String?,
    val latitude: String?,
    val longitude: String?
): Body(), Parcelable
