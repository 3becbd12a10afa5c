package com.galnonia.newsapp.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A report reason as shown in the list.
 */
@Keep
@Parcelize
class CommentComplaintType(val name: String? = null) : Parcelable
