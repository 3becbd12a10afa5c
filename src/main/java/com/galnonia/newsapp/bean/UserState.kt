package com.galnonia.newsapp.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The reader's state on a detail page; the app reads none of its fields.
 */
@Keep
@Parcelize
class UserState : Parcelable
