package com.galnonia.newsapp.bean.leak

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Where news-tip media are uploaded.
 */
@Keep
@Parcelize
class OssInfo(val bucket: String? = null, val endPoint: String? = null) : Parcelable
