/*
 * Pairs a nullable text with an optional list of image objects.
 */
package com.galnonia.newsapp.body

import androidx.annotation.Keep
import com.galnonia.newsapp.bean.ImageObject
import java.util.ArrayList

@Keep
class HallHtmlBody(
    val text: String?,
    val images: ArrayList<ImageObject>? = null
) : Body()
