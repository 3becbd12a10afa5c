package com.galnonia.newsapp.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The user's shell balance; the app reads none of its fields.
 */
@Keep
@Parcelize
class Seashell : Parcelable
