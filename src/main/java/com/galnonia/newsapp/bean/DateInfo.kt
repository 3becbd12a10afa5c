package com.galnonia.newsapp.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A date as the server sends it; the app reads none of its fields.
 */
@Keep
@Parcelize
class DateInfo : Parcelable
