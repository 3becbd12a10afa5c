package com.galnonia.newsapp.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The vote option a comment chose; the app reads none of its fields.
 */
@Keep
@Parcelize
class VoteOptionObject : Parcelable
