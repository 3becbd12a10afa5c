package com.galnonia.newsapp.lib.push

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The target of a tapped push: the splash carries it as "key_push_data" and
 * PageJumper.jumpByPushBody dispatches it by forwardType.
 */
@Keep
@Parcelize
data class PushBody(
    var contId: String? = null,
    var link: String? = null,
    var forwardType: Int = 0
) : Parcelable
