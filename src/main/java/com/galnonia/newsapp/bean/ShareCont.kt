package com.galnonia.newsapp.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A share text; the app reads none of its fields.
 */
@Keep
@Parcelize
class ShareCont : Parcelable
