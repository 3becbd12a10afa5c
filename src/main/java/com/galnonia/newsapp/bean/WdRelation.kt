package com.galnonia.newsapp.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * An article linked from a detail page; the app reads none of its fields.
 */
@Keep
@Parcelize
class WdRelation : Parcelable
