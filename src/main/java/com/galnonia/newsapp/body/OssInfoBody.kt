/*
 * Holds an optional bucket, endpoint, and image and video name prefixes as a Body.
 */
package com.galnonia.newsapp.body

import androidx.annotation.Keep

@Keep
class OssInfoBody(
    val bucket: String? = null,
    val endPoint: String? = null,
    val imgNamePre: String? = null,
    val videoNamePre: String? = null
) : Body()
