/*
 * Immutable, Keep-annotated wrapper around one media-picker VideoItem.
 */
package com.galnonia.newsapp.bean

import androidx.annotation.Keep
import com.galnonia.newsapp.lib.mediapicker.bean.VideoItem

@Keep
data class VideoPathEvent(
    val info: VideoItem
)
