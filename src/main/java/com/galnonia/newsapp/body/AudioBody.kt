/*
 * Parcelable audio item whose fields all have defaults (zero or null), so it can be built without
 * arguments.
 */
package com.galnonia.newsapp.body

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class AudioBody(
    val bitRate: Int = 0,
    val desc: String? = null,
    val duration: Number? = null,
    val fileSize: Int = 0,
    val url: String? = null,
    val id: String? = null
) : Body(), Parcelable {
}
