package com.galnonia.newsapp.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * An entry of a user's dynamics; the app reads none of its fields.
 */
@Keep
@Parcelize
class DynamicData : Parcelable
