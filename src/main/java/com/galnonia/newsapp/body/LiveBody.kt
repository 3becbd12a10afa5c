/*
 * Parcelable live item data: stream type, URL, preview time and booking state.
 */
package com.galnonia.newsapp.body

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * liveType and bookLive are var, so they can change after construction.
 */
@Keep
@Parcelize
class LiveBody(
    var liveType: Int = 0,
    val liveUrl: String?,
    //直播预告时间
    val livePreTime: String?,
    //预约推送状态了
    var bookLive: Boolean
) : Body(), Parcelable
