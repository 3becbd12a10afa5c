package com.galnonia.newsapp.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A profile field picked from a list: its title, the choices, and the key they are saved under.
 */
@Keep
@Parcelize
class DictLis(
    val title: String? = null,
    val value: ArrayList<String> = ArrayList(),
    val key: String? = null
) : Parcelable
