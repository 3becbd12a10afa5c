package com.galnonia.newsapp.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A vote of an article; the app reads none of its fields.
 */
@Keep
@Parcelize
class VoteObject : Parcelable
