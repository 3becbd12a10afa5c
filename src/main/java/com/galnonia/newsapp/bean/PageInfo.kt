package com.galnonia.newsapp.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Paging state of a list; the app reads none of its fields.
 */
@Keep
@Parcelize
class PageInfo : Parcelable
