package com.galnonia.newsapp.body

import android.os.Parcelable
import androidx.annotation.Keep
import parcelize.ClassAnnotation

/**
 * Plain class, so equality is by reference. relatedNews may be null.
 */
@ClassAnnotation
@Keep
class NewsRelateBody(
        val relatedNews: ArrayList<CardBody>?): Body(), Parcelable
