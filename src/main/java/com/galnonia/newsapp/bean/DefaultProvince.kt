package com.galnonia.newsapp.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The province picked by default; the app reads none of its fields.
 */
@Keep
@Parcelize
class DefaultProvince : Parcelable
