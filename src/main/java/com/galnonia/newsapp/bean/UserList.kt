package com.galnonia.newsapp.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A user who gave a reward; only the avatar is shown.
 */
@Keep
@Parcelize
class UserList(val pic: String? = null) : Parcelable
