/*
 * Immutable, Keep-annotated wrapper around one media-picker ImageItem.
 */
package com.galnonia.newsapp.bean

import androidx.annotation.Keep
import com.galnonia.newsapp.lib.mediapicker.bean.ImageItem

@Keep
data class PhotoPathEvent(
    val imageInfo: ImageItem
)
