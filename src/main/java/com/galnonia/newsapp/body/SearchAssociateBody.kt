/*
 * Parcelable holder for a list of cards plus an optional word, which defaults to null.
 */
package com.galnonia.newsapp.body

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class SearchAssociateBody(
    val list: ArrayList<CardBody>,
    val word: String? = null
) : Parcelable
