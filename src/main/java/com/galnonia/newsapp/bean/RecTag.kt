package com.galnonia.newsapp.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A recommendation tag of a list item; the app reads none of its fields.
 */
@Keep
@Parcelize
class RecTag : Parcelable
