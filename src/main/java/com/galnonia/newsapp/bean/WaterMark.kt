package com.galnonia.newsapp.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A badge on a cover: type "1" to "4", its text, and a video's size shown on mobile data.
 */
@Keep
@Parcelize
class WaterMark(
    var type: String? = null,
    var value: String? = null,
    var videoSize: String? = null
) : Parcelable
