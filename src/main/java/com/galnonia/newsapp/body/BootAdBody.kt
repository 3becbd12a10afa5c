/*
 * Parcelable boot ad with two images, a video, a link and display settings; only buttonText and
 * cardMode have defaults, the rest must be passed.
 */
package com.galnonia.newsapp.body

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class BootAdBody(
    val buttonText: String? = null,
    val cardMode: Int = 0,
    val contId: Long,
    val forwardType: Int,
    val image: ImageBody?,
    val image2: ImageBody?,
    val video: VideoBody?,
    val link: String?,
    val mediaType: Int,
    val openType: Int,
    val showAdLabel: Boolean
) : Body(), Parcelable {
}
