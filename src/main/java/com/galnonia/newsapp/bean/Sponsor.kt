package com.galnonia.newsapp.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A node's sponsor; the app reads none of its fields.
 */
@Keep
@Parcelize
class Sponsor : Parcelable
