/*
 * Parcelable body holding related news cards; relatedNews may be null, not just empty.
 */
package com.galnonia.newsapp.body

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class NewsRelateBody(
        val relatedNews: ArrayList<CardBody>?): Body(), Parcelable
